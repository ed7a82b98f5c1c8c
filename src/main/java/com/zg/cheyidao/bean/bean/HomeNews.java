/*
 * A home-page headline that holds only its title text.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 首页头条
 */
public class HomeNews implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
