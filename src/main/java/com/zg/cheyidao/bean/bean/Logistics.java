/*
 * Holds shipping details as three strings (logistics_company, logistics_number_tel and
 * logistics_fee_type), each with a plain getter and setter. It is Serializable.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class Logistics implements Serializable {

    private String logistics_company;
    private String logistics_number_tel;
    /**
     * The fee type stays a raw string; no allowed values are checked here.
     */
    private String logistics_fee_type;

    public String getLogistics_company() {
        return logistics_company;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public String getLogistics_number_tel() {
        return logistics_number_tel;
    }

    public void setLogistics_number_tel(String logistics_number_tel) {
        this.logistics_number_tel = logistics_number_tel;
    }

    public String getLogistics_fee_type() {
        return logistics_fee_type;
    }

    public void setLogistics_fee_type(String logistics_fee_type) {
        this.logistics_fee_type = logistics_fee_type;
    }
}
