/*
 * Holds a parts request as camelCase String fields whose names match the parameters in the
 * query-string samples, such as carBrandId, demandQuantity and partsTitle. The parameter unique
 * appears in both samples but has no field. The fields are package-private, so classes in the same
 * package can read or write them directly and skip the accessors.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class ToBuyPartsBeta implements Serializable {
    /*carBrandId=77&carModelId=100551&carPartsId=128&carSubModelId=121831&demandQuantity=2&frameNumber=0013 0316&listId=38&newOldDegree=0&partsCode=95&partsTitle=SMS003&unique=0*/
    String carBrandId;
    String carModelId;
    String carPartsId;
    String carSubModelId;
    String demandQuantity;
    /**
     * The first sample's frameNumber contains a space ("0013 0316"). The value is free text and
     * needs URL-encoding when it is sent as a query parameter.
     */
    String frameNumber;
    String listId;
    /**
     * This is "0" in both query samples, a code held as a string. ToBuyParts's XML sample carries
     * the same idea as the text 全新.
     */
    String newOldDegree;
    String otherBrandInfo;
    String otherPartsInfo;
    String partsCode;
    /**
     * The second sample sends frameNumber, otherBrandInfo and otherPartsInfo empty and leaves out
     * carBrandId entirely, so any of these fields may be "" or null.
     */
    String partsTitle;
//carModelId=97281&carPartsId=574&carSubModelId=126986&demandQuantity=1&frameNumber=&newOldDegree=0&otherBrandInfo=&otherPartsInfo=&partsCode=13478&partsTitle=13478&unique=0

    public String getCarBrandId() {
        return carBrandId;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public String getCarPartsId() {
        return carPartsId;
    }

    public String getCarSubModelId() {
        return carSubModelId;
    }

    public String getDemandQuantity() {
        return demandQuantity;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public String getListId() {
        return listId;
    }

    public String getNewOldDegree() {
        return newOldDegree;
    }

    public String getOtherBrandInfo() {
        return otherBrandInfo;
    }

    public String getOtherPartsInfo() {
        return otherPartsInfo;
    }

    public String getPartsCode() {
        return partsCode;
    }

    public String getPartsTitle() {
        return partsTitle;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public void setCarPartsId(String carPartsId) {
        this.carPartsId = carPartsId;
    }

    public void setCarSubModelId(String carSubModelId) {
        this.carSubModelId = carSubModelId;
    }

    public void setDemandQuantity(String demandQuantity) {
        this.demandQuantity = demandQuantity;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setNewOldDegree(String newOldDegree) {
        this.newOldDegree = newOldDegree;
    }

    public void setOtherBrandInfo(String otherBrandInfo) {
        this.otherBrandInfo = otherBrandInfo;
    }

    public void setOtherPartsInfo(String otherPartsInfo) {
        this.otherPartsInfo = otherPartsInfo;
    }

    public void setPartsCode(String partsCode) {
        this.partsCode = partsCode;
    }

    public void setPartsTitle(String partsTitle) {
        this.partsTitle = partsTitle;
    }
}
