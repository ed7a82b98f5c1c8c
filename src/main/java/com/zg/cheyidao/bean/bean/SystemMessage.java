/*
 * Holds one system or notification message as plain String fields whose names match the keys of
 * the JSON sample in the class comment exactly, so a mapper that binds by field name can fill it
 * without annotations or conversion. Every value stays a String: ids, flags, type codes and the
 * time. Callers therefore parse or compare the text themselves. The getters and setters only read
 * and write the fields, with no defaults or checks.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java serialization computes the version from
 * the class shape. Adding, removing or retyping a field makes older serialized copies fail to
 * load.
 */
public class SystemMessage implements Serializable {
    /*
        "message_id": "1697537",//消息ID
        "from_member_id": "1097767",//发送者会员ID
        "message_content": "",
        "to_member_id": "14158983",//接受者会员ID
        "message_title": "你有一个新客户咨询旺旺联系方式",
        "message_state": "1",//消息状态：0未标记 1已标记 9屏蔽
        "message_type": "18",//消息类型 1普通消息 2旺旺联系方式等敏感关键字 3伞下会员通知 4VIP通知 4违反平台规则 6废弃 7活动通告 8活动中奖 9活动落选
                            10分销商提现 11供货商提现 12伞下会员提现 13礼品兑换 14伞下用户下单时统计数量的通知 15邀请码赠送行程卡 16，返利服务 17,商城服务
                            18,供需通用 19,供需商品
        "order_id": "",//关联订单ID
        "add_time": "1458523241",//生成时间
        "activity_name": "",//关联活动名称
        "is_activity": "0",//是否是码上享活动
        "is_vip_push": "0",
        "is_buyer_or_seller": "",//废弃字段
        "pc_message_title": "",//消息标题
        "pc_message_content": "",//消息图片
        "vip_push_id": "",
        "message_state_name": ""//消息状态名称
     */
    private String message_id;
    private String from_member_id;
    private String message_content;
    private String to_member_id;
    private String message_title;
    /**
     * Kept as raw text, so it is compared as a string: "1" and "01" are different values. No
     * default is set, so a message built without this key holds null.
     */
    private String message_state;
    /**
     * Stored as the code string only. Nothing in this class maps it to a category, so any switch
     * on it lives with the caller and must match the string form exactly, for example "18" rather
     * than 18.
     */
    private String message_type;
    private String order_id;
    /**
     * Raw time text, such as "1458523241" in the sample. No conversion happens here, so code that
     * turns it into a date must parse it and must handle an empty or null value itself.
     */
    private String add_time;
    private String activity_name;
    /**
     * Flags arrive as text such as "0". Test them with string equality, because
     * Boolean.parseBoolean("1") returns false and would misread a set flag.
     */
    private String is_activity;
    private String is_vip_push;
    private String is_buyer_or_seller;
    private String pc_message_title;
    private String pc_message_content;
    private String vip_push_id;
    /**
     * Set independently of message_state. Nothing here keeps the name in step with the code, so
     * changing one through its setter leaves the other as it was.
     */
    private String message_state_name;

    public String getActivity_name() {
        return activity_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getFrom_member_id() {
        return from_member_id;
    }

    public String getIs_activity() {
        return is_activity;
    }

    public String getIs_buyer_or_seller() {
        return is_buyer_or_seller;
    }

    public String getIs_vip_push() {
        return is_vip_push;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_state() {
        return message_state;
    }

    public String getMessage_state_name() {
        return message_state_name;
    }

    public String getMessage_title() {
        return message_title;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPc_message_content() {
        return pc_message_content;
    }

    public String getPc_message_title() {
        return pc_message_title;
    }

    public String getTo_member_id() {
        return to_member_id;
    }

    public String getVip_push_id() {
        return vip_push_id;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setFrom_member_id(String from_member_id) {
        this.from_member_id = from_member_id;
    }

    public void setIs_activity(String is_activity) {
        this.is_activity = is_activity;
    }

    public void setIs_buyer_or_seller(String is_buyer_or_seller) {
        this.is_buyer_or_seller = is_buyer_or_seller;
    }

    public void setIs_vip_push(String is_vip_push) {
        this.is_vip_push = is_vip_push;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_state(String message_state) {
        this.message_state = message_state;
    }

    public void setMessage_state_name(String message_state_name) {
        this.message_state_name = message_state_name;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPc_message_content(String pc_message_content) {
        this.pc_message_content = pc_message_content;
    }

    public void setPc_message_title(String pc_message_title) {
        this.pc_message_title = pc_message_title;
    }

    public void setTo_member_id(String to_member_id) {
        this.to_member_id = to_member_id;
    }

    public void setVip_push_id(String vip_push_id) {
        this.vip_push_id = vip_push_id;
    }
}
