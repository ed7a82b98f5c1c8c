/*
 * Wraps a single VIPMainDetail as the data of a Result and is declared Serializable.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.VIPMainDetail;

import java.io.Serializable;

public class VIPMainData extends Result implements Serializable {
    VIPMainDetail data;

    public VIPMainDetail getData() {
        return data;
    }

    public void setData(VIPMainDetail data) {
        this.data = data;
    }
}
