/*
 * Carries one ZhimaUserInfo as the data of a Result, stored by reference.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ZhimaUserInfo;

public class ZhimaUserInfoResult extends Result {
    private ZhimaUserInfo data;

    public ZhimaUserInfo getData() {
        return data;
    }

    public void setData(ZhimaUserInfo data) {
        this.data = data;
    }
}
