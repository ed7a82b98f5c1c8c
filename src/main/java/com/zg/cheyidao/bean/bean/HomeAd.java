/*
 * Holds one home-page ad as six strings (id, picture, picture link, title, text and text link),
 * each with a plain getter and setter. It is Serializable, so Home can carry a list of them.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class HomeAd implements Serializable {

    private String adv_id;
    /**
     * The picture has two separate fields, adv_pic and adv_pic_url, and the text likewise has
     * adv_word and adv_word_url. The content and its target are therefore set independently, and
     * either can be null on its own.
     */
    private String adv_pic;
    private String adv_pic_url;
    private String adv_title;
    private String adv_word;
    private String adv_word_url;

    public String getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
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

    public String getAdv_title() {
        return adv_title;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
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
