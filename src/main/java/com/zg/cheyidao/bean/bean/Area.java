/*
 * Result subclass that carries the whole region tree; data holds the provinces, and each province
 * nests its own cities and districts.
 */
package com.zg.cheyidao.bean.bean;

import com.common.commonlibrary.bean.result.Result;

import java.util.ArrayList;

/**
 * 全部地区：省、市、区县三级。
 */
public class Area extends Result {
    private ArrayList<Area1> data;

    public ArrayList<Area1> getData() {
        return data;
    }
}
