/*
 * Holds one log entry (amount, date, ids, type and service details) as nine strings with plain
 * accessors and no checks.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class Notes implements Serializable {
    /**
     * amount and service_fee are text, so any total must parse them. Null or empty values need
     * handling before that parse.
     */
    private String amount;
    private String log_date;
    private String log_id;
    /**
     * log_type and type_name sit side by side with no link enforced between them. They are the
     * same pair of field names that NotesType carries.
     */
    private String log_type;
    private String member_id;
    private String service_fee;
    /**
     * service_id and service_name are set separately, and nothing keeps them consistent.
     */
    private String service_id;
    private String service_name;
    private String type_name;

    public String getAmount() {
        return amount;
    }

    public String getLog_date() {
        return log_date;
    }

    public String getLog_id() {
        return log_id;
    }

    public String getLog_type() {
        return log_type;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLog_date(String log_date) {
        this.log_date = log_date;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
