/*
 * A home-page notice that holds only its title text.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 首页公告
 */
public class HomepageNotice implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
