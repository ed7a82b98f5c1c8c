/*
 * Holds one page of ToBuy items plus two integer counts, sum_item and total_count, on top of the
 * fields inherited from Result. The setters store references as given and the getters return them
 * unchanged.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.ToBuy;

import java.util.List;

public class ToBuyListResult extends Result{

    private List<ToBuy> data;
    private int sum_item;
    private int total_count;

    public List<ToBuy> getData() {
        return data;
    }

    public int getSum_item() {
        return sum_item;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setData(List<ToBuy> data) {
        this.data = data;
    }

    public void setSum_item(int sum_item) {
        this.sum_item = sum_item;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

}
