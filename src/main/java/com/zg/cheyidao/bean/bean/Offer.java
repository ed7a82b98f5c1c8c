/*
 * One price offer on a demand: offer id, price, seller id and name, warranty flag, logistics
 * payment method and logistics price, all as text. The fields are protected so subclasses can read
 * them directly. Its natural order sorts offers by price, so sorting a list of offers puts the
 * cheapest first.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 求购的一条报价
 */
public class Offer implements Serializable, Comparable<Offer> {
    protected String offer_id;
    protected String offer_price;
    protected String seller_id;
    protected String seller_name;
    protected String is_warranty;
    protected String logistics_paymethod;
    protected String logistics_price;

    public String getOffer_id() {
        return offer_id;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getIs_warranty() {
        return is_warranty;
    }

    public String getLogistics_paymethod() {
        return logistics_paymethod;
    }

    public String getLogistics_price() {
        return logistics_price;
    }

    /**
     * 按报价金额从低到高排序；金额缺失或不是数字的排在最后。
     */
    @Override
    public int compareTo(Offer another) {
        // For example, "80" against "120" gives a negative result, so the 80 offer comes first.
        // Two offers whose prices cannot be parsed compare as equal.
        return Double.compare(price(offer_price), price(another.offer_price));
    }

    private static double price(String text) {
        try {
            // parseDouble trims surrounding whitespace, so " 80 " parses as 80. The text "NaN"
            // parses to NaN, which Double.compare places even after MAX_VALUE.
            return Double.parseDouble(text);
        } catch (Exception e) {
            // Null text throws NullPointerException and bad text throws NumberFormatException.
            // Both are caught here and pushed to the end of the order.
            return Double.MAX_VALUE;
        }
    }
}
