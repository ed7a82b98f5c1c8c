/*
 * Holds one question summary (text, audio, images, category, car, author, ding and reply counts,
 * car names, time-left text and an ownership marker) and parses a JSON array of such summaries
 * with Gson. questionListParseJsonFromGet fills fields by matching JSON keys to field names, so
 * each underscore name is a key the parser expects. The six fields declared after the setters have
 * getters only, so only reflection such as Gson's sets them; an instance built by hand leaves them
 * null.
 */
package com.zg.cheyidao.bean.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionMainDetail implements Serializable {
    /**
     * car_did and car_name are separate strings, and no lookup joins them here.
     */
    String car_did;
    String car_name;
    String category_name;
    /**
     * ding_num and reply_num are counts kept as strings. Parse them before any arithmetic, and
     * expect null when the key was absent from the JSON.
     */
    String ding_num;
    String faq_addtime;
    String faq_audio;
    String faq_category;
    String faq_content;
    /**
     * faq_deep is stored and returned as given; nothing in this class reads or interprets its
     * value.
     */
    String faq_deep;
    String faq_id;
    /**
     * The image list is stored and returned as is, with no copy. It stays null, not empty, when
     * unset or missing from the JSON.
     */
    ArrayList<String> faq_images;
    String is_anonymous;
    String is_show_carlog;
    String member_avatar;
    String member_id;
    String member_nickname;
    String member_sex;
    String reply_num;
    /**
     * sclass_name is a plain string with no link to the category fields above.
     */
    String sclass_name;

    public String getCar_did() {
        return car_did;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDing_num() {
        return ding_num;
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

    public String getFaq_deep() {
        return faq_deep;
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

    public String getMember_sex() {
        return member_sex;
    }

    public String getReply_num() {
        return reply_num;
    }

    public String getSclass_name() {
        return sclass_name;
    }

    public void setCar_did(String car_did) {
        this.car_did = car_did;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDing_num(String ding_num) {
        this.ding_num = ding_num;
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

    public void setFaq_deep(String faq_deep) {
        this.faq_deep = faq_deep;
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

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public void setSclass_name(String sclass_name) {
        this.sclass_name = sclass_name;
    }

    /** 品牌 */
    String car_type_cn;

    /**
     * The three car name getters return independent strings, so any combined label must be joined
     * by the caller, skipping nulls.
     */
    public String getCarTypeCn() {
        return car_type_cn;
    }

    /** 车系 */
    String car_series_cn;

    public String getCarSeriesCn() {
        return car_series_cn;
    }

    /** 车型 */
    String car_version_cn;

    public String getCarVersionCn() {
        return car_version_cn;
    }

    /** "1" 表示由我回答的问题 */
    String is_mine;

    /**
     * This returns the raw string. Testing with "1".equals(getIsMine()) gives false for null
     * instead of throwing a NullPointerException.
     */
    public String getIsMine() {
        return is_mine;
    }

    /** 如 "剩余时间：2天" */
    String left_time_txt;

    /**
     * The remaining time arrives as ready-made text, so nothing here computes it or updates it as
     * time passes.
     */
    public String getLeftTimeTxt() {
        return left_time_txt;
    }

    /** 提问人的即时通讯账号 */
    String tim_name;

    /**
     * This is only a getter. The value can be set solely through reflection during parsing.
     */
    public String getTimName() {
        return tim_name;
    }

    /** 把 JSON 数组文本解析成列表 */
    public static ArrayList<QuestionMainDetail> questionListParseJsonFromGet(String json) {
        // This follows the same path as OrderDetail.getListByJson: the TypeToken preserves
        // ArrayList<QuestionMainDetail>, so elements come out typed. Null or empty input returns
        // null, malformed JSON throws JsonSyntaxException, and unknown keys are skipped.
        return new Gson().fromJson(json, new TypeToken<ArrayList<QuestionMainDetail>>() {
        }.getType());
    }
}
