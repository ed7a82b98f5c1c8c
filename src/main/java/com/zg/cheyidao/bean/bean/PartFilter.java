package com.zg.cheyidao.bean.bean;

/**
 * 配件筛选列表项，与 GetGoodsDetail 同一商品列表结构。
 */
public class PartFilter extends GetGoodsDetail {
}
