/*
 * Holds one parts-wanted entry as String fields that mirror the tags of the XML sample in the
 * class comment, from car brand, model and sub-model down to part, quantity, frame number and
 * condition. It also carries one boolean, numChange, that matches no tag in the sample. The
 * getters, setters and the is-getter for that flag only read and write fields, with no validation
 * or parsing.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * Serializable with every field non-transient, numChange included, so a serialized copy keeps the
 * flag as well as the tag values. There is no declared serialVersionUID, so changing the fields
 * stops older copies from loading.
 */
public class ToBuyParts implements Serializable {
   /* <car_brand_id>49</car_brand_id>
    <car_brand_name>大众</car_brand_name>
    <car_model_id>235</car_model_id>
    <car_model_name>普桑</car_model_name>
    <car_parent_parts_id>41</car_parent_parts_id>
    <car_parent_parts_name/>
    <car_parts_id>651</car_parts_id>
    <car_parts_name>避光垫/盘</car_parts_name>
    <car_sub_model_id>1098</car_sub_model_id>
    <car_sub_model_name>2016款 1.6L L 秒杀版</car_sub_model_name>
    <demand_quantity>1</demand_quantity>
    <frame_number>85403</frame_number>
    <is_published>0</is_published>
    <lid>2</lid>
    <member_id>1101504</member_id>
    <new_old_degree>全新</new_old_degree>
    <other_brand_info/>
    <other_parts_info/>
    <parts_code>15</parts_code>//供需商品编号
    <addtime>0</addtime>
    <sphrase/>//搜索条件
    <stype/>//搜索类型
    <nearby/>//是否搜索附近订单
*/
    private String car_brand_id;
    private String car_brand_name;
    private String car_model_id;
    private String car_model_name;
    private String car_parent_parts_id;
    /**
     * The sample shows this tag empty (<car_parent_parts_name/>), so expect an empty or null value
     * rather than a name, and handle both when displaying it.
     */
    private String car_parent_parts_name;
    private String car_parts_id;
    private String car_parts_name;
    private String car_sub_model_id;
    private String car_sub_model_name;
    /**
     * The quantity is a String. Arithmetic on it needs Integer.parseInt, which throws
     * NumberFormatException on "" or on non-digits, so guard the value before parsing.
     */
    private String demand_quantity;
    private String frame_number;
    private String is_published;
    private String lid;
    private String member_id;
    private String new_old_degree;
    private String other_brand_info;
    private String other_parts_info;
    private String parts_code;

    /**
     * Starts false on every new instance. Nothing in this class ties it to demand_quantity or to
     * any other field; it holds whatever the last setNumChange call stored.
     */
    private boolean numChange = false;

    /**
     * Reads addtime, which is declared further down beside its setter. Field order has no effect
     * in Java, so this getter works wherever the field sits.
     */
    public String getAddtime() {
        return addtime;
    }

    public String getCar_brand_id() {
        return car_brand_id;
    }

    public String getCar_brand_name() {
        return car_brand_name;
    }

    public String getCar_model_id() {
        return car_model_id;
    }

    public String getCar_model_name() {
        return car_model_name;
    }

    public String getCar_parent_parts_id() {
        return car_parent_parts_id;
    }

    public String getCar_parent_parts_name() {
        return car_parent_parts_name;
    }

    public String getCar_parts_id() {
        return car_parts_id;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public String getCar_sub_model_id() {
        return car_sub_model_id;
    }

    public String getCar_sub_model_name() {
        return car_sub_model_name;
    }

    public String getDemand_quantity() {
        return demand_quantity;
    }

    public String getFrame_number() {
        return frame_number;
    }

    public String getIs_published() {
        return is_published;
    }

    public String getLid() {
        return lid;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getNew_old_degree() {
        return new_old_degree;
    }

    public String getOther_brand_info() {
        return other_brand_info;
    }

    public String getOther_parts_info() {
        return other_parts_info;
    }

    public String getParts_code() {
        return parts_code;
    }

    public boolean isNumChange() {
        return numChange;
    }

    /**
     * The sample gives "0" for this tag, and the value is kept as raw text. Only tags with a
     * matching field are held by instances; sphrase, stype and nearby have no field here.
     */
    private String addtime;
    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setCar_brand_id(String car_brand_id) {
        this.car_brand_id = car_brand_id;
    }

    public void setCar_brand_name(String car_brand_name) {
        this.car_brand_name = car_brand_name;
    }

    public void setCar_model_id(String car_model_id) {
        this.car_model_id = car_model_id;
    }

    public void setCar_model_name(String car_model_name) {
        this.car_model_name = car_model_name;
    }

    public void setCar_parent_parts_id(String car_parent_parts_id) {
        this.car_parent_parts_id = car_parent_parts_id;
    }

    public void setCar_parent_parts_name(String car_parent_parts_name) {
        this.car_parent_parts_name = car_parent_parts_name;
    }

    public void setCar_parts_id(String car_parts_id) {
        this.car_parts_id = car_parts_id;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public void setCar_sub_model_id(String car_sub_model_id) {
        this.car_sub_model_id = car_sub_model_id;
    }

    public void setCar_sub_model_name(String car_sub_model_name) {
        this.car_sub_model_name = car_sub_model_name;
    }

    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
    }

    public void setFrame_number(String frame_number) {
        this.frame_number = frame_number;
    }

    public void setIs_published(String is_published) {
        this.is_published = is_published;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setNew_old_degree(String new_old_degree) {
        this.new_old_degree = new_old_degree;
    }

    public void setNumChange(boolean numChange) {
        this.numChange = numChange;
    }

    public void setOther_brand_info(String other_brand_info) {
        this.other_brand_info = other_brand_info;
    }

    public void setOther_parts_info(String other_parts_info) {
        this.other_parts_info = other_parts_info;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }
}
