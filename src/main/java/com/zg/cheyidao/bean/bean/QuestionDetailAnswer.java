/*
 * Holds one answer in a question thread as fourteen strings with plain accessors: who wrote it,
 * when, its text, a quote, ding fields and display switches. QuestionDetailDetail keeps a list of
 * these as its answers. Nothing here parses, validates or links fields, so every value stays
 * exactly the text that was set.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class QuestionDetailAnswer implements Serializable{
    String ding_member;
    /**
     * enable_ding, is_anonymous and is_show_carlog are plain strings. Nothing here turns them into
     * booleans, so any test must compare text with equals, and null must be treated as unset.
     */
    String enable_ding;
    /**
     * faq_addtime is whatever text was set; no date parsing or time-zone handling happens here.
     */
    String faq_addtime;
    String faq_content;
    /**
     * faq_ding and ding_member are stored separately as text. Incrementing or recording one does
     * not touch the other.
     */
    String faq_ding;
    String faq_id;
    /**
     * faq_quote is held as a single string, and the class does not link it to any other answer
     * object.
     */
    String faq_quote;
    String is_anonymous;
    String is_show_carlog;
    /**
     * The member fields use the same names as those in QuestionDetailDetail and
     * QuestionMainDetail, so code reading author data can treat all three the same way.
     */
    String member_avatar;
    String member_id;
    String member_nickname;
    String member_type;
    String sclass_name;

    public String getDing_member() {
        return ding_member;
    }

    public String getEnable_ding() {
        return enable_ding;
    }

    public String getFaq_addtime() {
        return faq_addtime;
    }

    public String getFaq_content() {
        return faq_content;
    }

    public String getFaq_ding() {
        return faq_ding;
    }

    public String getFaq_id() {
        return faq_id;
    }

    public String getFaq_quote() {
        return faq_quote;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getIs_show_carlog() {
        return is_show_carlog;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    public void setDing_member(String ding_member) {
        this.ding_member = ding_member;
    }

    public void setEnable_ding(String enable_ding) {
        this.enable_ding = enable_ding;
    }

    public void setFaq_addtime(String faq_addtime) {
        this.faq_addtime = faq_addtime;
    }

    public void setFaq_content(String faq_content) {
        this.faq_content = faq_content;
    }

    public void setFaq_ding(String faq_ding) {
        this.faq_ding = faq_ding;
    }

    public void setFaq_id(String faq_id) {
        this.faq_id = faq_id;
    }

    public void setFaq_quote(String faq_quote) {
        this.faq_quote = faq_quote;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setIs_show_carlog(String is_show_carlog) {
        this.is_show_carlog = is_show_carlog;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }
}
