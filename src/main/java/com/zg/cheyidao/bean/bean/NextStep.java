package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * Pairs a title with a next_url string. The fields are package-private, so code in the same
 * package may set them directly.
 */
public class NextStep implements Serializable {
    String ntitle;
    String next_url;

    public String getNtitle() {
        return ntitle;
    }

    public void setNtitle(String ntitle) {
        this.ntitle = ntitle;
    }

    public String getNext_url() {
        return next_url;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }
}
