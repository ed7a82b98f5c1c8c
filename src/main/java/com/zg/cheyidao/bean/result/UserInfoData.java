/*
 * Wraps a single UserInfoDetail as the data of a Result and is declared Serializable.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.UserInfoDetail;

import java.io.Serializable;

public class UserInfoData extends Result implements Serializable {

    UserInfoDetail data;

    public UserInfoDetail getData() {
        return data;
    }

    public void setData(UserInfoDetail data) {
        this.data = data;
    }
}
