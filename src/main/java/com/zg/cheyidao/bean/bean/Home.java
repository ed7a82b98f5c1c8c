/*
 * Collects home-page content in one Serializable object: banner ads, new and hot goods, parts,
 * merchants, news, and a message count. Each list is stored and returned by reference through its
 * setter and getter. Any field stays null until it is set.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Home implements Serializable {
    /**
     * Some field names differ from their element types; for example, adsCmGoods holds
     * HomeNewCommodity and cmstore holds HomeMerchant. Go by the types when binding them to views.
     */
    private ArrayList<HomeAd> adsBanner;
    private ArrayList<HomeNewCommodity> adsCmGoods;
    private ArrayList<HomePart> cmpParts;
    private ArrayList<HomeMerchant> cmstore;
    private ArrayList<HomeNews> firstNews;
    private ArrayList<HomeHotCommodity> hotGoods;
    /**
     * The message count is a raw string, unlike the typed lists around it, so parse it before
     * using it as a number.
     */
    private String msgCount;

    public ArrayList<HomeAd> getAdsBanner() {
        return adsBanner;
    }

    public void setAdsBanner(ArrayList<HomeAd> adsBanner) {
        this.adsBanner = adsBanner;
    }

    public ArrayList<HomeNewCommodity> getAdsCmGoods() {
        return adsCmGoods;
    }

    public void setAdsCmGoods(ArrayList<HomeNewCommodity> adsCmGoods) {
        this.adsCmGoods = adsCmGoods;
    }

    public ArrayList<HomePart> getCmpParts() {
        return cmpParts;
    }

    public void setCmpParts(ArrayList<HomePart> cmpParts) {
        this.cmpParts = cmpParts;
    }

    public ArrayList<HomeMerchant> getCmstore() {
        return cmstore;
    }

    public void setCmstore(ArrayList<HomeMerchant> cmstore) {
        this.cmstore = cmstore;
    }

    public ArrayList<HomeNews> getFirstNews() {
        return firstNews;
    }

    public void setFirstNews(ArrayList<HomeNews> firstNews) {
        this.firstNews = firstNews;
    }

    public ArrayList<HomeHotCommodity> getHotGoods() {
        return hotGoods;
    }

    public void setHotGoods(ArrayList<HomeHotCommodity> hotGoods) {
        this.hotGoods = hotGoods;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

}
