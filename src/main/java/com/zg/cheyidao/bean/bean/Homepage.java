/*
 * Groups the three home screen lists: notices, banner ads and sellers, each held by reference and
 * null until set. The getters hand back the same list objects, so changes to a returned list alter
 * this object.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：首页数据的包装类型
 */
public class Homepage implements Serializable {
    private List<HomepageNotice> firstNews;
    private List<HomepageAd> adsBanner;
    private List<HomepageSeller> transCol13;

    public List<HomepageNotice> getFirstNews() {
        return firstNews;
    }

    public void setFirstNews(List<HomepageNotice> firstNews) {
        this.firstNews = firstNews;
    }

    public List<HomepageAd> getAdsBanner() {
        return adsBanner;
    }

    public void setAdsBanner(List<HomepageAd> adsBanner) {
        this.adsBanner = adsBanner;
    }

    public List<HomepageSeller> getTransCol13() {
        return transCol13;
    }

    public void setTransCol13(List<HomepageSeller> transCol13) {
        this.transCol13 = transCol13;
    }
}
