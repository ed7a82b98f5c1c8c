/*
 * Groups the home-screen content of the supplies square. It holds an unread-message total, three
 * lists of Ad (banner, single-image and store activity) and lists of recommended stores and goods.
 * The three Ad lists share a type, so only the field they sit in tells them apart.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用品广场首页信息
 */
public class PartsHomeInfo implements Serializable {
    /**
     * Kept as text. Parse it before comparing it or adding to it.
     */
    private String msgCount; // 未读消息总数
    private List<Ad> adsBanner; // 多图广告
    private List<Ad> adsCmGoods; // 单图广告
    private List<RecommendStore> cmstore; // 推荐店铺
    private List<Ad> storeAct; // 店铺活动
    /**
     * Like every list here it may be null. The getter returns the stored reference itself.
     */
    private List<RecommendGoods> cmGoods; // 推荐商品

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public List<Ad> getAdsBanner() {
        return adsBanner;
    }

    public void setAdsBanner(List<Ad> adsBanner) {
        this.adsBanner = adsBanner;
    }

    public List<Ad> getAdsCmGoods() {
        return adsCmGoods;
    }

    public void setAdsCmGoods(List<Ad> adsCmGoods) {
        this.adsCmGoods = adsCmGoods;
    }

    public List<RecommendStore> getCmstore() {
        return cmstore;
    }

    public void setCmstore(List<RecommendStore> cmstore) {
        this.cmstore = cmstore;
    }

    public List<Ad> getStoreAct() {
        return storeAct;
    }

    public void setStoreAct(List<Ad> storeAct) {
        this.storeAct = storeAct;
    }

    public List<RecommendGoods> getCmGoods() {
        return cmGoods;
    }

    public void setCmGoods(List<RecommendGoods> cmGoods) {
        this.cmGoods = cmGoods;
    }
}
