/*
 * Pairs a member's avatar and member name as two package-private strings with plain accessors,
 * both null until set.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class MemberInfo implements Serializable{
    String avatar;
    String membername;

    public String getAvatar() {
        return avatar;
    }

    public String getMembername() {
        return membername;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }
}
