/*
 * Mutable key, name and value triple for one vehicle log entry. Unlike most beans here it has
 * setters, so entries can be built or changed in code before use.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * 车辆日志的一项：字段键、字段名和记录的值。
 */
public class CarLogItem implements Serializable {
    private String key;
    private String name;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
