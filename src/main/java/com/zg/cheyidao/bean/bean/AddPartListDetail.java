/*
 * Serializable holder for one part entry. It holds car brand, model, sub-model, part and parent
 * part as id and name pairs, plus prices, member, source, count, remark, part code and a list of
 * usable cars. All values are Strings or a list of Strings with no validation or conversion.
 * parts_title can be reached under two names: getPartName and setPartName read and write the same
 * field as getParts_title and setParts_title. The result is one stored value, whichever setter ran
 * last.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddPartListDetail implements Serializable {
    String car_brand_id;
    String car_brand_name;
    String car_model_id;
    String car_model_name;
    String car_parts_id;
    String car_parts_name;
    /**
     * car_parts_parent_id and car_parts_parent_name form a second id and name pair beside
     * car_parts_id and car_parts_name.
     */
    String car_parts_parent_id;
    String car_parts_parent_name;
    String car_sub_model_id;
    String car_sub_model_name;

    /**
     * Prices are kept as text; nothing parses them, so "", null or non-numeric text passes through
     * unchanged.
     */
    String factory_price;
    String market_price;

    String member_id;
    String partElseContent;
    /**
     * The field name partSouce is spelled this way in both the field and its accessors, so a
     * mapper that binds by name must use the same spelling.
     */
    String partSouce;
    String partNum;
    String parts_title;
    String remark;

    String parts_code;
    /**
     * receivedPartCount is declared below its accessors; Java allows methods to use a field
     * declared later in the class.
     */
    public String getReceivedPartCount() {
        return receivedPartCount;
    }

    public void setReceivedPartCount(String receivedPartCount) {
        this.receivedPartCount = receivedPartCount;
    }

    String receivedPartCount;

    /**
     * List of usable cars. It is null until set, and the getter returns the held list rather than
     * a copy.
     */
    ArrayList<String> useable_car;
    String subElseContent;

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

    public String getCar_sub_model_id() {
        return car_sub_model_id;
    }

    public String getCar_sub_model_name() {
        return car_sub_model_name;
    }

    public String getFactory_price() {
        return factory_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getPartElseContent() {
        return partElseContent;
    }

    /**
     * Reads parts_title, the same field that getParts_title returns.
     */
    public String getPartName() {
        return parts_title;
    }

    public String getPartNum() {
        return partNum;
    }

    public String getPartSouce() {
        return partSouce;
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

    public String getSubElseContent() {
        return subElseContent;
    }

    public ArrayList<String> getUseable_car() {
        return useable_car;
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

    public void setCar_sub_model_id(String car_sub_model_id) {
        this.car_sub_model_id = car_sub_model_id;
    }

    public void setCar_sub_model_name(String car_sub_model_name) {
        this.car_sub_model_name = car_sub_model_name;
    }

    public void setFactory_price(String factory_price) {
        this.factory_price = factory_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setPartElseContent(String partElseContent) {
        this.partElseContent = partElseContent;
    }

    /**
     * Writes parts_title, so a later setParts_title call replaces this value and the reverse is
     * also true.
     */
    public void setPartName(String parts_title) {
        this.parts_title = parts_title;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public void setPartSouce(String partSouce) {
        this.partSouce = partSouce;
    }

    public void setParts_code(String parts_code) {
        this.parts_code = parts_code;
    }

    /**
     * Shares its field with setPartName; the two are interchangeable.
     */
    public void setParts_title(String parts_title) {
        this.parts_title = parts_title;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubElseContent(String subElseContent) {
        this.subElseContent = subElseContent;
    }

    public void setUseable_car(ArrayList<String> useable_car) {
        this.useable_car = useable_car;
    }
}
