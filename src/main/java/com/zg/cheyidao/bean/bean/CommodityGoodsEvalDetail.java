/*
 * Wrapper for a product's review page; eval_list holds the individual reviews as
 * CommodityGoodsEvalDetailEval entries.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品评价页数据
 */
public class CommodityGoodsEvalDetail implements Serializable {
    private ArrayList<CommodityGoodsEvalDetailEval> eval_list;

    public ArrayList<CommodityGoodsEvalDetailEval> getEval_list() {
        return eval_list;
    }
}
