/*
 * Wraps a single VINVerifyDetail as the data of a Result and is declared Serializable.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.VINVerifyDetail;

import java.io.Serializable;

public class VINVerifyData extends Result implements Serializable {
    VINVerifyDetail data;

    public VINVerifyDetail getData() {
        return data;
    }

    public void setData(VINVerifyDetail data) {
        this.data = data;
    }
}
