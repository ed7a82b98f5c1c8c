/*
 * Holds one question with its answers: the question's text, audio, images, category, car and
 * author fields, plus a list of QuestionDetailAnswer entries. Apart from getAnswer and setAnswer,
 * every accessor reads or writes the field of the same name. The answer accessors are singular
 * while the field is named answers, so any mapper that matches on field names, such as Gson with
 * default settings, looks for the key answers, not answer.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionDetailDetail implements Serializable{
    /**
     * setAnswer stores the list it is given and getAnswer returns that same list, so edits through
     * either reference are shared. It is null until set.
     */
    ArrayList<QuestionDetailAnswer> answers;
    /**
     * audio_length is text with no unit defined here, and no check ties it to faq_audio.
     */
    String audio_length;
    String car_name;
    String category_name;
    String faq_addtime;
    String faq_audio;
    /**
     * faq_category and category_name are set independently and are not kept consistent by this
     * class.
     */
    String faq_category;
    String faq_content;
    String faq_id;
    /**
     * Like answers, the image list is stored and returned as is. It may be null rather than empty,
     * so callers should check before iterating.
     */
    ArrayList<String> faq_images;
    /**
     * The is_ flags are strings and are never converted here; compare them with equals.
     */
    String is_anonymous;
    String is_show_carlog;
    String member_avatar;
    String member_id;
    String member_nickname;
    String member_type;

    public ArrayList<QuestionDetailAnswer> getAnswer() {
        return answers;
    }

    public String getAudio_length() {
        return audio_length;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getFaq_addtime() {
        return faq_addtime;
    }

    public String getFaq_audio() {
        return faq_audio;
    }

    public String getFaq_category() {
        return faq_category;
    }

    public String getFaq_content() {
        return faq_content;
    }

    public String getFaq_id() {
        return faq_id;
    }

    public ArrayList<String> getFaq_images() {
        return faq_images;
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

    public void setAnswer(ArrayList<QuestionDetailAnswer> answer) {
        this.answers = answer;
    }

    public void setAudio_length(String audio_length) {
        this.audio_length = audio_length;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setFaq_addtime(String faq_addtime) {
        this.faq_addtime = faq_addtime;
    }

    public void setFaq_audio(String faq_audio) {
        this.faq_audio = faq_audio;
    }

    public void setFaq_category(String faq_category) {
        this.faq_category = faq_category;
    }

    public void setFaq_content(String faq_content) {
        this.faq_content = faq_content;
    }

    public void setFaq_id(String faq_id) {
        this.faq_id = faq_id;
    }

    public void setFaq_images(ArrayList<String> faq_images) {
        this.faq_images = faq_images;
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
}
