/*
 * Holds one comment left on an offer: its id, text, star rating and any reply from the seller. The
 * rating is stored as text and parsed into a float each time it is read.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 需求评论
 */
public class NeedComment implements Serializable {

    private String comment_id;// 报价评论id
    private String comment_content;// 报价评论内容
    private String comment_star;// 报价评论星级
    /**
     * Kept as raw text. Nothing in this class turns it into a boolean.
     */
    private String is_back;// 是否有回复信息
    private String back_content;// 商家回复

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    /**
     * Parses comment_star on every call. "4.5" yields 4.5f. Null makes Float.parseFloat throw
     * NullPointerException, and non-numeric text throws NumberFormatException. The catch swallows
     * both and leaves the result at 0.
     */
    public float getComment_star() {
        float star = 0;
        try {
            star = Float.parseFloat(comment_star);
        } catch (Exception e) {
            // 无法解析时按 0 星处理
        }
        return star;
    }

    public void setComment_star(String comment_star) {
        this.comment_star = comment_star;
    }

    public String getIs_back() {
        return is_back;
    }

    public void setIs_back(String is_back) {
        this.is_back = is_back;
    }

    public String getBack_content() {
        return back_content;
    }

    public void setBack_content(String back_content) {
        this.back_content = back_content;
    }
}
