package com.zg.cheyidao.bean.bean;

/**
 * 用品广场首页广告，与首页广告 HomeAd 同一结构。
 */
public class Ad extends HomeAd {
}
