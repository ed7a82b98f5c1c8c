/*
 * Adds a list of displacement entries and a total count string to the fields inherited from
 * Result.
 */
package com.zg.cheyidao.bean.bean;

import com.common.commonlibrary.bean.result.Result;

import java.util.ArrayList;

public class DisplacementData extends Result{
    /**
     * The total is kept as a string and is not derived from data.size() here.
     */
    String total_count;
    ArrayList<DisplacementDetail> data;

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public ArrayList<DisplacementDetail> getData() {
        return data;
    }

    public void setData(ArrayList<DisplacementDetail> data) {
        this.data = data;
    }
}
