/*
 * Serializable holder for one answer or reply. It carries the content, category, add time, path,
 * depth and id, the author's id, nickname and type, anonymity and car-log flags, and two counters.
 * Every value is a String, passed through plain accessors with no parsing. Flags and counts such
 * as reply_num therefore need converting before any arithmetic or boolean test. AnswerList holds a
 * list of these under its anwsers field.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class AnswerDetail implements Serializable{
    String faq_addtime;
    String faq_category;
    String faq_content;
    /**
     * faq_deep and faq_path are plain strings; nothing here checks that they agree with each
     * other.
     */
    String faq_deep;
    String faq_ding;
    String faq_id;
    String faq_path;
    /**
     * The flags are strings, so a test must compare the exact text rather than a boolean.
     */
    String is_anonymous;
    String is_show_carlog;
    String member_id;
    String member_nickname;
    String member_type;
    /**
     * A String count: "" or null cannot be added to without parsing first.
     */
    String reply_num;

    public String getFaq_addtime() {
        return faq_addtime;
    }

    public String getFaq_category() {
        return faq_category;
    }

    public String getFaq_content() {
        return faq_content;
    }

    public String getFaq_deep() {
        return faq_deep;
    }

    public String getFaq_ding() {
        return faq_ding;
    }

    public String getFaq_id() {
        return faq_id;
    }

    public String getFaq_path() {
        return faq_path;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getIs_show_carlog() {
        return is_show_carlog;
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

    public String getReply_num() {
        return reply_num;
    }

    public void setFaq_addtime(String faq_addtime) {
        this.faq_addtime = faq_addtime;
    }

    public void setFaq_category(String faq_category) {
        this.faq_category = faq_category;
    }

    public void setFaq_content(String faq_content) {
        this.faq_content = faq_content;
    }

    public void setFaq_deep(String faq_deep) {
        this.faq_deep = faq_deep;
    }

    public void setFaq_ding(String faq_ding) {
        this.faq_ding = faq_ding;
    }

    public void setFaq_id(String faq_id) {
        this.faq_id = faq_id;
    }

    public void setFaq_path(String faq_path) {
        this.faq_path = faq_path;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setIs_show_carlog(String is_show_carlog) {
        this.is_show_carlog = is_show_carlog;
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

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
