/*
 * Holds one shipping company's fields as strings with a getter and a setter for each field.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class ShipCompany implements Serializable{
    /**
     * These fields have no access modifier, so classes in this package can read or write them
     * directly, without going through the setters.
     */
    String e_code;
    String e_letter;
    String e_name;
    String e_order;
    String e_state;
    String e_url;
    String id;

   public String getE_code() {
        return e_code;
    }
    public void setE_code(String e_code) {
        this.e_code = e_code;
    }
    public String getE_letter() {
        return e_letter;
    }
    public void setE_letter(String e_letter) {
        this.e_letter = e_letter;
    }
    public String getE_name() {
        return e_name;
    }
    public void setE_name(String e_name) {
        this.e_name = e_name;
    }
    /**
     * e_order is kept as text. Sorting by it would compare strings unless the caller parses them
     * first.
     */
    public String getE_order() {
        return e_order;
    }
    public void setE_order(String e_order) {
        this.e_order = e_order;
    }
    public String getE_state() {
        return e_state;
    }
    public void setE_state(String e_state) {
        this.e_state = e_state;
    }
    public String getE_url() {
        return e_url;
    }
    public void setE_url(String e_url) {
        this.e_url = e_url;
    }
    /**
     * id is separate from e_code, and nothing here links the two.
     */
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
}
