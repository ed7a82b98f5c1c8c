/*
 * Response wrapper built on Result that adds a detail object and a list of extra strings; both
 * stay null until set.
 */
package com.zg.cheyidao.bean.bean;

import com.zg.cheyidao.bean.result.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class AddPartListGetVin extends Result implements Serializable{
    ArrayList<String> extra;
    /**
     * The parsed detail is held here; check it for null before reading its fields.
     */
    AddPartListGetVinDetail data;

    public AddPartListGetVinDetail getData() {
        return data;
    }

    public ArrayList<String> getExtra() {
        return extra;
    }

    public void setData(AddPartListGetVinDetail data) {
        this.data = data;
    }

    public void setExtra(ArrayList<String> extra) {
        this.extra = extra;
    }
}
