package com.zg.cheyidao.bean.bean;

/**
 * 首页单图广告（adsCmGoods），与 HomeAd 同一结构。
 */
public class HomeNewCommodity extends HomeAd {
}
