/*
 * Carries a list of ZhimaMsgCenter entries as the data of a Result, stored and returned by
 * reference.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ZhimaMsgCenter;

import java.util.List;

public class ZhimaMsgCenterResult extends Result {

    private List<ZhimaMsgCenter> data;

    public List<ZhimaMsgCenter> getData() {
        return data;
    }

    public void setData(List<ZhimaMsgCenter> data) {
        this.data = data;
    }
}
