/*
 * Describes one home page advertisement: its id, title, picture and picture link, plus a line of
 * text with its own link. It is a plain serializable bean with no logic, and every field is a
 * String that stays null until set.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 描述：主页的广告实体类
 */
public class HomepageAd implements Serializable {
    private String adv_id;
    private String adv_title;
    private String adv_pic;
    /**
     * The picture and the text each carry their own link, so they can lead to different targets.
     * Either link may be null, and callers should check before using it.
     */
    private String adv_pic_url;//图片跳转链接
    private String adv_word;//图片下面的第一行文字
    private String adv_word_url;//点击文字后的跳转链接

    public String getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public String getAdv_title() {
        return adv_title;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    public String getAdv_pic() {
        return adv_pic;
    }

    public void setAdv_pic(String adv_pic) {
        this.adv_pic = adv_pic;
    }

    public String getAdv_pic_url() {
        return adv_pic_url;
    }

    public void setAdv_pic_url(String adv_pic_url) {
        this.adv_pic_url = adv_pic_url;
    }

    public String getAdv_word() {
        return adv_word;
    }

    public void setAdv_word(String adv_word) {
        this.adv_word = adv_word;
    }

    public String getAdv_word_url() {
        return adv_word_url;
    }

    public void setAdv_word_url(String adv_word_url) {
        this.adv_word_url = adv_word_url;
    }
}
