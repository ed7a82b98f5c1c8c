/*
 * Serializable top-level question entry. It holds the question's own fields, its category name,
 * the author's avatar and nickname, an instant-messaging name, and a nested list of AnswerDetail
 * replies. parseJson turns a JSON array string into a list of these entries through Gson. Gson
 * fills the fields by matching their names, including the spelling anwsers and the private-looking
 * tim_name. Apart from that, the class is plain getters and setters with no conversion, so every
 * value stays as the string the JSON held.
 */
package com.zg.cheyidao.bean.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

public class AnswerList implements Serializable{
    /**
     * The field name is spelled anwsers, and Gson binds by field name, so the JSON key must use
     * that same spelling for the list to fill.
     */
    ArrayList<AnswerDetail> anwsers;
    String category_name;
    String faq_addtime;
    String faq_category;
    String faq_content;
    String faq_deep;
    String faq_id;
    String faq_path;
    String is_anonymous;
    String is_show_carlog;
    /**
     * Avatar address for the author; the nested AnswerDetail items have no avatar field.
     */
    String member_avatar;
    String member_id;
    String member_nickname;
    String member_type;

    public ArrayList<AnswerDetail> getAnwsers() {
        return anwsers;
    }

    public String getCategory_name() {
        return category_name;
    }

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

    /**
     * Stores the caller's list itself; later changes to that list show up here.
     */
    public void setAnwsers(ArrayList<AnswerDetail> anwsers) {
        this.anwsers = anwsers;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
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

    /** 即时通讯账号；含 "K" 时是群组 */
    String tim_name;

    /**
     * The accessor is named getTimName rather than following the underscore naming of the other
     * accessors, and there is no matching setter.
     */
    public String getTimName() {
        return tim_name;
    }

    /** 把 JSON 数组文本解析成列表 */
    public static ArrayList<AnswerList> parseJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<AnswerList>>() {
        }.getType());
    }
}
