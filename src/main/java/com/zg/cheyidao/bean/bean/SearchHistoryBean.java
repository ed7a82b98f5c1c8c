/*
 * Records one search history entry: the searched text, the add time, the latest search time, a
 * search count and a type code. Values can be filled through the five-argument constructor or
 * through the setters.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {

    /**
     * Kept as a long, with no unit conversion in this class.
     */
    private long search_add_time;
    private String search_content;//搜索历史内容
    private long search_last_time;//搜索历史最近一次搜索时间
    private int search_times;//搜索历史搜索次数
    private int search_type;//搜索类型
    /**
     * Parameters follow field order. search_add_time and search_last_time are both longs and
     * search_times and search_type are both ints, so swapped arguments still compile.
     */
    public SearchHistoryBean(long search_add_time, String search_content,
                             long search_last_time, int search_times, int search_type) {
        this.search_add_time = search_add_time;
        this.search_content = search_content;
        this.search_last_time = search_last_time;
        this.search_times = search_times;
        this.search_type = search_type;
    }
    /**
     * Leaves search_content null and the numeric fields at 0.
     */
    public SearchHistoryBean() {
    }
    public long getSearch_add_time() {
        return search_add_time;
    }
    public void setSearch_add_time(long search_add_time) {
        this.search_add_time = search_add_time;
    }
    public String getSearch_content() {
        return search_content;
    }
    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }
    public long getSearch_last_time() {
        return search_last_time;
    }
    public void setSearch_last_time(long search_last_time) {
        this.search_last_time = search_last_time;
    }
    public int getSearch_times() {
        return search_times;
    }
    /**
     * Stores any int without checks, so a count of zero or a negative count is accepted as given.
     */
    public void setSearch_times(int search_times) {
        this.search_times = search_times;
    }
    public int getSearch_type() {
        return search_type;
    }
    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }
}
