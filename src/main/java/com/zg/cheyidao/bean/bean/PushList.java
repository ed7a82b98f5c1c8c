/*
 * Version number and URL pair. No code here assigns either field, so both stay null unless a
 * parser fills them.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 新版本信息
 */
public class PushList implements Serializable {
    private String versionNo;
    private String url;

    public String getVersionNo() {
        return versionNo;
    }

    public String getUrl() {
        return url;
    }
}
