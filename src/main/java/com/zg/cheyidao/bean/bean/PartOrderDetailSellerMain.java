/*
 * A Result response whose payload, a PartOrderSellerDetail, sits in data.
 */
package com.zg.cheyidao.bean.bean;

import com.common.commonlibrary.bean.result.Result;

import java.io.Serializable;

public class PartOrderDetailSellerMain extends Result implements Serializable {
    PartOrderSellerDetail data;

    public PartOrderSellerDetail getData() {
        return data;
    }

    public void setData(PartOrderSellerDetail data) {
        this.data = data;
    }
}
