/*
 * Carries a list of FileUploadDetail entries as the data of a Result, stored and returned without
 * copying.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.FileUploadDetail;

import java.util.List;

public class ZhiMaUpLoadImageResult extends Result {

    private List<FileUploadDetail> data;

    public List<FileUploadDetail> getData() {
        return data;
    }

    public void setData(List<FileUploadDetail> data) {
        this.data = data;
    }
}
