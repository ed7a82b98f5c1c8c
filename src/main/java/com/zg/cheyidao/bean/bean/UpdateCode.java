/*
 * Update info: the URL as text and the version as an int. An absent code reads as 0.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 新版本下载地址和版本号
 */
public class UpdateCode implements Serializable {
    private String url;
    private int code;

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }
}
