/*
 * Carries a page of ZhimaMsgList entries and a total count as the data of a Result.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ZhimaMsgList;

import java.util.List;

public class ZhimaMsgListResult extends Result {

    private List<ZhimaMsgList> data;
    /**
     * Kept as a String, unlike the int counts in ToBuyListResult, so any numeric comparison must
     * parse it first.
     */
    private String total_count;

    public List<ZhimaMsgList> getData() {
        return data;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setData(List<ZhimaMsgList> data) {
        this.data = data;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }
}
