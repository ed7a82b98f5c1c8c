/*
 * Describes one log type by its code, display name, icon and a count, all held as strings with
 * plain accessors.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class NotesType implements Serializable{
    private String  log_icon;
    private String  log_type;
    /**
     * num is a string, so it must be parsed before use as a number. This class never updates it on
     * its own.
     */
    private String  num;
    private String  type_name;

    public String getLog_icon() {
        return log_icon;
    }

    public String getLog_type() {
        return log_type;
    }

    public String getNum() {
        return num;
    }

    public String getType_name() {
        return type_name;
    }

    public void setLog_icon(String log_icon) {
        this.log_icon = log_icon;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
