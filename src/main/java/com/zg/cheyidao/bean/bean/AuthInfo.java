/*
 * Serializable pair of an apply-for-auth flag and a MemberAuth record, exposed through plain
 * accessors; the flag defaults to false and the record to null.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class AuthInfo implements Serializable {
    private boolean is_apply_auth;
    private MemberAuth member_auth;

    public MemberAuth getMember_auth() {
        return member_auth;
    }

    /**
     * The boolean accessor is named is_apply_auth(), not isIs_apply_auth.
     */
    public boolean is_apply_auth() {
        return is_apply_auth;
    }

    public void setIs_apply_auth(boolean is_apply_auth) {
        this.is_apply_auth = is_apply_auth;
    }

    public void setMember_auth(MemberAuth member_auth) {
        this.member_auth = member_auth;
    }
}
