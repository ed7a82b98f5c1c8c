/*
 * Carries one ZhimaBusinessInfo as the data of a Result, with a plain getter and setter.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ZhimaBusinessInfo;

public class ZhimaBusinessInfoResult extends Result {
    private ZhimaBusinessInfo data;

    public ZhimaBusinessInfo getData() {
        return data;
    }

    public void setData(ZhimaBusinessInfo data) {
        this.data = data;
    }
}
