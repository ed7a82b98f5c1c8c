/*
 * Attachment name, type and URL, read-only apart from parsing.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 附件
 */
public class UploadFile implements Serializable {
    private String filename;
    private String filetype;
    private String fileurl;

    public String getFilename() {
        return filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getFileurl() {
        return fileurl;
    }

    /**
     * 没有下载地址即没有附件。
     */
    public boolean isEmpty() {
        // A null URL and an empty URL both count as empty. Name and type play no part in the test.
        return fileurl == null || fileurl.length() == 0;
    }
}
