/*
 * Carries String fields for a part being published. The comment's key list is much longer, but
 * only carPartsId, demandQuantity, newOldDegree, otherPartsInfo, partsRemark, partsTitle and
 * partsCode have a field here. The fields are package-private, and the accessors just copy values
 * in and out.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument one builds an instance with every field
 * null.
 */
public class UploadPublishData implements Serializable{
    /*
     * need_transfer_fee:1//是否需要运费
    rebate:0.1//返点
    is_can_refuse_order:1//是否可以找平台代发货或找车易道做中间人
    fast_hand_time:1//配件到货周期
    fast_hand_free:1//特快送
    price_high_flag:1//报价是否商量
    is_appoint:1//是否指定用户
    is_fix_price:0//是否固定用户
    seller_price:5//固定价格

    is_tobuy_parts:1//是否是求购
    category_id:1986,1977//分类id
    express_id:1//快递id
    buyer_advert:you花呗，约不用桑//广告模板
    demand_quantity:2//供需数量
    unique:0;//是否唯一标记
    new_old_degree:1//新旧
    other_brand_info:其他品牌描述//其他品牌描述
    remark:如需其他信息请打电话咨询//提供信息
    need_rate_sum：25//应付返点

    car_brand_id:17//车品牌id
    car_model_id:762//车型好
    car_sub_model_id:1876//车子型号
    frame_number:xrxtu1222//车架号
    car_parent_parts_id:83//车零件父级id
    car_parent_parts_name:v&f//车零件父级名称
    car_parts_id:971//车零件id

    other_parts_info:底部保护板//其他零件说明
    parts_code:nga7st//想要配件
    parts_title://配件名称
     */

    String carPartsId;
    String demandQuantity;
    String newOldDegree;
    String otherPartsInfo;
    String partsRemark;
    String partsTitle;
    String partsCode;

    public String getCarPartsId() {
        return carPartsId;
    }

    public String getDemandQuantity() {
        return demandQuantity;
    }

    public String getNewOldDegree() {
        return newOldDegree;
    }

    public String getOtherPartsInfo() {
        return otherPartsInfo;
    }

    public String getPartsRemark() {
        return partsRemark;
    }

    public String getPartsTitle() {
        return partsTitle;
    }

    /**
     * The getter and setter are named for parts_code while the field is partsCode. A mapper that
     * works through bean properties sees "parts_code", and one that reads fields sees "partsCode",
     * so renaming either side changes which key binds.
     */
    public String getParts_code() {
        return partsCode;
    }

    public void setCarPartsId(String carPartsId) {
        this.carPartsId = carPartsId;
    }

    public void setDemandQuantity(String demandQuantity) {
        this.demandQuantity = demandQuantity;
    }

    public void setNewOldDegree(String newOldDegree) {
        this.newOldDegree = newOldDegree;
    }

    public void setOtherPartsInfo(String otherPartsInfo) {
        this.otherPartsInfo = otherPartsInfo;
    }

    public void setPartsRemark(String partsRemark) {
        this.partsRemark = partsRemark;
    }

    public void setPartsTitle(String partsTitle) {
        this.partsTitle = partsTitle;
    }

    public void setParts_code(String partsCode) {
        this.partsCode = partsCode;
    }
}
