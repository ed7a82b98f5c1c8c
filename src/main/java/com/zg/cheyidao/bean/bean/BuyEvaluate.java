/*
 * Serializable holder for a buyer's evaluation: the comment, its id, the star rating, a reply flag
 * and the reply text. All are stored as Strings, but the star rating is read back as a float.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class BuyEvaluate implements Serializable {
    private String back_content;
    private String comment_content;
    private String comment_id;
    private String comment_star;
    private String is_back;

    public String getBack_content() {
        return back_content;
    }

    public String getComment_content() {
        return comment_content;
    }

    public String getComment_id() {
        return comment_id;
    }

    /**
     * Parses the stored text. Null throws NullPointerException and non-numeric text throws
     * NumberFormatException; both are caught, so either gives 0. For example, "4.5" gives 4.5f and
     * "" gives 0.
     */
    public float getComment_star() {
        float star = 0;
        try {
            star = Float.parseFloat(comment_star);
        } catch (Exception ignored) { }
        return star;
    }

    public String getIs_back() {
        return is_back;
    }

    public void setBack_content(String back_content) {
        this.back_content = back_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    /**
     * The rating is kept as given; it is parsed only when getComment_star is read.
     */
    public void setComment_star(String comment_star) {
        this.comment_star = comment_star;
    }

    public void setIs_back(String is_back) {
        this.is_back = is_back;
    }
}
