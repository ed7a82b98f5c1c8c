/*
 * Holds one car part as plain text fields plus one local flag, with a getter and setter per field.
 * No method does more than read or write its own field. Prices, quantity, code and condition are
 * all strings, so any arithmetic or comparison must parse them first. Because the class is
 * Serializable, the list of usable models must also be a serializable List for an instance to be
 * written out.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.List;

public class MatchingPart implements Serializable{
    /**
     * Identifier of the part. Nothing in this class checks its format or uniqueness; that depends
     * entirely on whoever fills it.
     */
    private String  car_parts_id ;
    /**
     * Being a primitive, the flag starts as false and is never null. A part counts as off the list
     * until setAddToBuyList(true) is called.
     */
    private boolean addToBuyList;//是否是添加到清单中的零件
    private String  car_parts_name ;
    private String  parts_title ;
    /**
     * The parent id and parent name are separate values with no cross-check, so changing one
     * leaves the other untouched.
     */
    private String  car_parts_parent_id ;
    private String  car_parts_parent_name ;
    /**
     * Both prices are text rather than numbers: a value like "12.50" must be parsed before it can
     * be summed or compared, and null means it was never set.
     */
    private String  factory_price ;  //厂价
    private String  market_price ;//市场价
    private String  car_model_id ;
    private String  car_model_name ;
    private String  car_brand_id ;
    private String  car_brand_name ;
    private String  remark ;  //备注
    /**
     * setUseable_car keeps the list passed in and getUseable_car returns that same object, so a
     * change made through either reference shows up in both. It stays null until set.
     */
    private List<String >  useable_car ;  //可用车型
    /**
     * The quantity is a string, so "3" and "03" count as different values here. Convert it before
     * counting or comparing.
     */
    private String  demand_quantity ;  //数量
    private String  parts_code ;  //配件编号
    private String  newOldDegree ;  //新旧程度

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

    public String getCar_parts_id() {
        return car_parts_id;
    }

    public String getCar_parts_name() {
        return car_parts_name;
    }

    public String getCar_parts_parent_id() {
        return car_parts_parent_id;
    }

    public String getCar_parts_parent_name() {
        return car_parts_parent_name;
    }

    public String getDemand_quantity() {
        return demand_quantity;
    }

    public String getFactory_price() {
        return factory_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getNewOldDegree() {
        return newOldDegree;
    }

    public String getParts_code() {
        return parts_code;
    }

    public String getParts_title() {
        return parts_title;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getUseable_car() {
        return useable_car;
    }

    public boolean isAddToBuyList() {
        return addToBuyList;
    }

    /**
     * This is the only writer of the flag, and flipping it changes no other field.
     */
    public void setAddToBuyList(boolean addToBuyList) {
        this.addToBuyList = addToBuyList;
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

    public void setCar_parts_id(String car_parts_id) {
        this.car_parts_id = car_parts_id;
    }

    public void setCar_parts_name(String car_parts_name) {
        this.car_parts_name = car_parts_name;
    }

    public void setCar_parts_parent_id(String car_parts_parent_id) {
        this.car_parts_parent_id = car_parts_parent_id;
    }

    public void setCar_parts_parent_name(String car_parts_parent_name) {
        this.car_parts_parent_name = car_parts_parent_name;
    }

    public void setDemand_quantity(String demand_quantity) {
        this.demand_quantity = demand_quantity;
    }

    public void setFactory_price(String factory_price) {
        this.factory_price = factory_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setNewOldDegree(String newOldDegree) {
        this.newOldDegree = newOldDegree;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }

    public void setParts_title(String parts_title) {
        this.parts_title = parts_title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUseable_car(List<String> useable_car) {
        this.useable_car = useable_car;
    }

}
