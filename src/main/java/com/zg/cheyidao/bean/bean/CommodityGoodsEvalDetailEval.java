/*
 * One product review: the reviewer's avatar and name, the review text, and the score.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 商品评价，geval_scores 为整数文本。
 */
public class CommodityGoodsEvalDetailEval implements Serializable {
    private String member_avatar;
    private String geval_frommembername;
    private String geval_content;
    /**
     * Any parsing of this value has to cope with null or non-numeric text, because the field is a
     * String.
     */
    private String geval_scores;

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getGeval_frommembername() {
        return geval_frommembername;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public String getGeval_scores() {
        return geval_scores;
    }
}
