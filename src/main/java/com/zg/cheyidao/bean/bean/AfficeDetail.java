/*
 * Serializable holder for one notice record: its id, title, content, type, state, date, add time,
 * the admin id, the viewing member id and a list of images. Every value is a String or a list of
 * Strings, stored and returned through plain accessors with no conversion. Dates and states stay
 * as raw text, and absent values remain null.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AfficeDetail implements Serializable {
    String admin_id;
    String affiche_addtime;
    String affiche_content;
    String affiche_date;
    String affiche_id;
    String affiche_state;
    String affiche_title;
    String affiche_type;
    /**
     * The image list is exposed as the held instance. It is null when the source has no images,
     * because no empty list is created.
     */
    ArrayList<String> faq_images;
    /**
     * Only a single member id is kept here, as a String.
     */
    String view_member_id;

    public String getAdmin_id() {
        return admin_id;
    }

    public String getAffiche_addtime() {
        return affiche_addtime;
    }

    public String getAffiche_content() {
        return affiche_content;
    }

    public String getAffiche_date() {
        return affiche_date;
    }

    public String getAffiche_id() {
        return affiche_id;
    }

    public String getAffiche_state() {
        return affiche_state;
    }

    public String getAffiche_title() {
        return affiche_title;
    }

    public String getAffiche_type() {
        return affiche_type;
    }

    public ArrayList<String> getFaq_images() {
        return faq_images;
    }

    public String getView_member_id() {
        return view_member_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setAffiche_addtime(String affiche_addtime) {
        this.affiche_addtime = affiche_addtime;
    }

    public void setAffiche_content(String affiche_content) {
        this.affiche_content = affiche_content;
    }

    public void setAffiche_date(String affiche_date) {
        this.affiche_date = affiche_date;
    }

    public void setAffiche_id(String affiche_id) {
        this.affiche_id = affiche_id;
    }

    public void setAffiche_state(String affiche_state) {
        this.affiche_state = affiche_state;
    }

    public void setAffiche_title(String affiche_title) {
        this.affiche_title = affiche_title;
    }

    public void setAffiche_type(String affiche_type) {
        this.affiche_type = affiche_type;
    }

    public void setFaq_images(ArrayList<String> faq_images) {
        this.faq_images = faq_images;
    }

    public void setView_member_id(String view_member_id) {
        this.view_member_id = view_member_id;
    }
}
