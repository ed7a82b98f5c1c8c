/*
 * Carries a page of ZhimaStoreList entries and a total count as the data of a Result.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ZhimaStoreList;

import java.util.List;

public class ZhimaStoreListResult extends Result {

    private List<ZhimaStoreList> data;
    /**
     * A String, not a number, so it stays exactly as set; callers needing arithmetic must parse
     * it.
     */
    private String total_count;

    public List<ZhimaStoreList> getData() {
        return data;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setData(List<ZhimaStoreList> data) {
        this.data = data;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }
}
