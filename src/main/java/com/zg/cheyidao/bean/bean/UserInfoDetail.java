/*
 * Holds a member's profile as snake_case String fields named after the keys listed in the class
 * comment. It covers identity, contact, location, car, login history, points, VIP status and
 * third-party login data. Each getter returns a field and each setter overwrites it, with no
 * parsing, defaults or cross-field checks. Numbers, dates, flags and ids therefore all stay as the
 * text they arrived as.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * Serializable with all fields non-transient, so Java serialization writes every one of them,
 * including login IPs, open ids and the mobile number. The default serialVersionUID changes
 * whenever the fields change, which stops older serialized copies from loading.
 */
public class UserInfoDetail implements Serializable  {
    /*
    member_id   用户ID
    member_name 用户名称
    appb_uid    appb_uid
    member_nickname 用户昵称
    member_email    用户邮箱
    area_id 所在区域ID
    city_id 所在城市ID
    province_id 所在省份ID
    car_name    车辆名称
    car_no  车牌号码
    area_info   所在区域
    city_info   所在城市
    province_info   所在省份
    car_mileage 车辆里程
    driving_license_date    行驶证办理时间
    vehicle_card_date   过户时间
    last_clear_score    清除积分时间
    member_avatar   用户头像
    member_sex  用户性别
    member_password 用户密码
    member_points   用户积分
    member_credit   用户信誉,废弃字段直接显示0
    last_login_time 用户上次登录时间
    current_login_time  用户当前登录时间
    last_login_ip   用户上次登录IP地址
    current_login_ip    用户当前登录IP地址
    last_check_date 最后一次签到日期
    member_birthday 用户生日
    member_truename 真实姓名
    member_mobile   手机号
    member_mobileqq 废弃字段直接显示0
    member_qq   用户QQ
    member_qqopenid 用户QQopenid
    member_qqinfo   用户QQ登录信息
    member_sinaopenid   用户新浪microBlogopenid
    member_sinainfo 用户新浪microBlog登录信息
    change_avatar_time  更换头像时间
    member_ww   用户旺旺
    member_state    用户状态
    member_permission   用户权限
    register_time   注册时间
    member_privacy  废弃字段直接显示0
    member_login_num    登录次数
    is_bind_mobile  是否已绑定手机号码
    is_vip  是否是VIP会员
    relate_store    绑定旺旺店铺ID
    member_from 用户来源
    member_type 用户类型
    register_method 注册方式
    car_name_ori    原始车型ID
    car_did 车辆ID
    device_token    废弃字段直接显示0
    vip_end_date    VIP过期时间(只有用户是VIP才可以查看到)
    member_is_card  废弃字段直接显示0
     */
    String member_id;
    String member_name;
    String appb_uid;
    String member_nickname;
    String member_email;
    /**
     * The area, city and province ids are held here. Only area also has a readable form
     * (area_info), so for city and province only the id is kept.
     */
    String area_id;
    String city_id;
    String province_id;
    String car_name;
    String car_no;
    /**
     * Mileage is text. Convert it with a number parser before comparing, and expect "" or null,
     * since nothing here sets a default.
     */
    String car_mileage;
    String driving_license_date;
    String vehicle_card_date;
    String last_clear_score;
    String member_avatar;
    String member_sex;
    /**
     * Points are text, so compare them only after parsing. As strings, "120".compareTo("95") is
     * negative, which ranks 120 below 95.
     */
    String member_points;
    String member_credit;
    /**
     * The login time and IP come in current and last pairs. No method here moves current into
     * last, so each field holds whatever value was last set.
     */
    String last_login_time;
    String current_login_time;
    String last_login_ip;
    String current_login_ip;
    String last_check_date;
    String member_birthday;
    String member_truename;
    /**
     * The mobile number and is_bind_mobile are separate fields. Nothing here checks that a number
     * is present when the flag is set, or the other way round.
     */
    String member_mobile;
    String member_qq;
    /**
     * The QQ and Sina open id and info fields are held as single strings. Whatever format the info
     * values use, they are not parsed here.
     */
    String member_qqopenid;
    String member_qqinfo;
    String member_sinaopenid;
    String member_sinainfo;
    String change_avatar_time;
    String member_ww;
    String member_state;
    String member_permission;
    String register_time;
    String member_privacy;
    String member_login_num;
    /**
     * The flags are Strings, so Boolean.parseBoolean would read a value such as "1" as false.
     * Compare the text instead.
     */
    String is_bind_mobile;
    String is_vip;
    String relate_store;
    String member_from;
    String member_type;
    String register_method;
    /**
     * This is independent of car_name: setting one leaves the other untouched, and no method keeps
     * the original id and the display name in step.
     */
    String car_name_ori;
    String car_did;
    /**
     * Per the key list, this is only sent for VIP members, so it may be absent for others.
     * UsercenterVip carries the same key, also as a raw String.
     */
    String vip_end_date;
    String member_is_card;

    public String getAppb_uid() {
        return appb_uid;
    }

    public String getArea_id() {
        return area_id;
    }

    /**
     * Reads area_info, which is declared at the very end of the class. Java field order does not
     * matter, so this works even though the declaration comes later in the source.
     */
    public String getArea_info() {
        return area_info;
    }

    public String getCar_did() {
        return car_did;
    }

    public String getCar_mileage() {
        return car_mileage;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCar_name_ori() {
        return car_name_ori;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getChange_avatar_time() {
        return change_avatar_time;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCurrent_login_ip() {
        return current_login_ip;
    }

    public String getCurrent_login_time() {
        return current_login_time;
    }

    public String getDriving_license_date() {
        return driving_license_date;
    }

    public String getIs_bind_mobile() {
        return is_bind_mobile;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getLast_check_date() {
        return last_check_date;
    }

    public String getLast_clear_score() {
        return last_clear_score;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_birthday() {
        return member_birthday;
    }

    public String getMember_credit() {
        return member_credit;
    }

    public String getMember_email() {
        return member_email;
    }

    public String getMember_from() {
        return member_from;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_is_card() {
        return member_is_card;
    }

    public String getMember_login_num() {
        return member_login_num;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMember_permission() {
        return member_permission;
    }

    public String getMember_points() {
        return member_points;
    }

    public String getMember_privacy() {
        return member_privacy;
    }

    public String getMember_qq() {
        return member_qq;
    }

    public String getMember_qqinfo() {
        return member_qqinfo;
    }

    public String getMember_qqopenid() {
        return member_qqopenid;
    }

    public String getMember_sex() {
        return member_sex;
    }

    public String getMember_sinainfo() {
        return member_sinainfo;
    }

    public String getMember_sinaopenid() {
        return member_sinaopenid;
    }

    public String getMember_state() {
        return member_state;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public String getMember_type() {
        return member_type;
    }

    public String getMember_ww() {
        return member_ww;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getRegister_method() {
        return register_method;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getRelate_store() {
        return relate_store;
    }

    public String getVehicle_card_date() {
        return vehicle_card_date;
    }

    public String getVip_end_date() {
        return vip_end_date;
    }

    public void setAppb_uid(String appb_uid) {
        this.appb_uid = appb_uid;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public void setCar_did(String car_did) {
        this.car_did = car_did;
    }

    public void setCar_mileage(String car_mileage) {
        this.car_mileage = car_mileage;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setCar_name_ori(String car_name_ori) {
        this.car_name_ori = car_name_ori;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public void setChange_avatar_time(String change_avatar_time) {
        this.change_avatar_time = change_avatar_time;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCurrent_login_ip(String current_login_ip) {
        this.current_login_ip = current_login_ip;
    }

    public void setCurrent_login_time(String current_login_time) {
        this.current_login_time = current_login_time;
    }

    public void setDriving_license_date(String driving_license_date) {
        this.driving_license_date = driving_license_date;
    }

    public void setIs_bind_mobile(String is_bind_mobile) {
        this.is_bind_mobile = is_bind_mobile;
    }

    /**
     * Setting is_vip does not touch vip_end_date. The two are set separately, so either can change
     * without the other.
     */
    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setLast_check_date(String last_check_date) {
        this.last_check_date = last_check_date;
    }

    public void setLast_clear_score(String last_clear_score) {
        this.last_clear_score = last_clear_score;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_birthday(String member_birthday) {
        this.member_birthday = member_birthday;
    }

    public void setMember_credit(String member_credit) {
        this.member_credit = member_credit;
    }

    public void setMember_email(String member_email) {
        this.member_email = member_email;
    }

    public void setMember_from(String member_from) {
        this.member_from = member_from;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMember_is_card(String member_is_card) {
        this.member_is_card = member_is_card;
    }

    public void setMember_login_num(String member_login_num) {
        this.member_login_num = member_login_num;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMember_permission(String member_permission) {
        this.member_permission = member_permission;
    }

    public void setMember_points(String member_points) {
        this.member_points = member_points;
    }

    public void setMember_privacy(String member_privacy) {
        this.member_privacy = member_privacy;
    }

    public void setMember_qq(String member_qq) {
        this.member_qq = member_qq;
    }

    public void setMember_qqinfo(String member_qqinfo) {
        this.member_qqinfo = member_qqinfo;
    }

    public void setMember_qqopenid(String member_qqopenid) {
        this.member_qqopenid = member_qqopenid;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

    public void setMember_sinainfo(String member_sinainfo) {
        this.member_sinainfo = member_sinainfo;
    }

    public void setMember_sinaopenid(String member_sinaopenid) {
        this.member_sinaopenid = member_sinaopenid;
    }

    public void setMember_state(String member_state) {
        this.member_state = member_state;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public void setMember_type(String member_type) {
        this.member_type = member_type;
    }

    public void setMember_ww(String member_ww) {
        this.member_ww = member_ww;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setRegister_method(String register_method) {
        this.register_method = register_method;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setRelate_store(String relate_store) {
        this.relate_store = relate_store;
    }

    public void setVehicle_card_date(String vehicle_card_date) {
        this.vehicle_card_date = vehicle_card_date;
    }

    public void setVip_end_date(String vip_end_date) {
        this.vip_end_date = vip_end_date;
    }

    /**
     * Among the listed keys, city_info, province_info, member_password, member_mobileqq and
     * device_token have no field here, so instances never hold them. area_info is the only text
     * location field.
     */
    String area_info;
}
