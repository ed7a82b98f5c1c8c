/*
 * A Result response whose payload, a PartOrderBuyerDetail, sits in data.
 */
package com.zg.cheyidao.bean.bean;

import com.common.commonlibrary.bean.result.Result;

import java.io.Serializable;

public class PartOrderDetailBuyerMain extends Result implements Serializable {
    PartOrderBuyerDetail data;

    public PartOrderBuyerDetail getData() {
        return data;
    }

    public void setData(PartOrderBuyerDetail data) {
        this.data = data;
    }
}
