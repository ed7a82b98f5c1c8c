/*
 * Carries a page of ZhimaService1 entries and a total count as the data of a Result.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ZhimaService1;

import java.util.List;

public class ZhimaServiceResult extends Result {

    private List<ZhimaService1> data;
    /**
     * Stored as a String rather than an int; code that compares it with a list size has to convert
     * it first.
     */
    private String total_count;

    public List<ZhimaService1> getData() {
        return data;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setData(List<ZhimaService1> data) {
        this.data = data;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }
}
