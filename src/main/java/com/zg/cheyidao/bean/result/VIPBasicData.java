/*
 * Wraps a single VIPBasicDetail as the data of a Result and is declared Serializable.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.VIPBasicDetail;

import java.io.Serializable;

public class VIPBasicData extends Result implements Serializable{
    VIPBasicDetail data;

    public VIPBasicDetail getData() {
        return data;
    }

    public void setData(VIPBasicDetail data) {
        this.data = data;
    }
}
