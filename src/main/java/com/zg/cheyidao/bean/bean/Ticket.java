/*
 * Holds one rebate card's data and derives three display values from it: a background drawable, an
 * icon drawable and a status label. All three use the same test: the card counts as live only when
 * state is "0" and the current epoch second is at or before recordendtime. Only the label also
 * looks at is_pause. Each call reads System.currentTimeMillis() afresh, so calls made either side
 * of the end second can disagree.
 */
package com.zg.cheyidao.bean.bean;

import android.text.TextUtils;

import com.zg.cheyidao.R;

import java.io.Serializable;

public class Ticket implements Serializable {
    /*
    "rid":"pr105014",//返利卡id
	"subsidy_id":"4", //返利卡id
	"title":"test",    //标题
	"price":"100.00",         //返利卡面额
	"minprice":"1500.00",     //最低消费
	"expire_date":"2016-03-08",  //有效期
	"membertype":"1",//分销会员
	"member_id":"1",  //用户id
	"is_pause":"0",   //活动是否暂停
	"state":"0",   //返利卡是否使用
	"cms_url":"1.jsp",  //说明url
	"starttime":"0",    //返利卡开始时间
	"recordendtime":"0",    //返利卡结束时间
	"type":"0", // 0:限制产品编号类   4：独立商品
	"view_price": "100.00",//展示面额
    "view_minprice": "1500.00"//最低消费
     */

    private String rid;
    private String subsidy_id;
    private String title;
    private String expire_date;
    private String price;
    private String minprice;
    private String starttime;
    /**
     * Unlike the other fields, this is a long, compared against currentTimeMillis()/1000, so it is
     * read as epoch seconds. The sample shows "0", and with 0 every unused card reads as expired,
     * because now/1000 is always greater.
     */
    private long recordendtime;
    private String is_pause;
    private String state;
    private String type;
    private String cms_url;
    private String membertype;
    private String member_id;
    private String view_price;
    private String view_minprice;

    public String getCms_url() {
        return cms_url;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getIs_pause() {
        return is_pause;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMembertype() {
        return membertype;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getPrice() {
        return price;
    }

    public long getRecordendtime() {
        return recordendtime;
    }

    public String getRid() {
        return rid;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getState() {
        return state;
    }

    public String getSubsidy_id() {
        return subsidy_id;
    }

    /**
     * Returns ticket_color1 only when state equals "0" and now/1000 <= recordendtime. Every other
     * case gives ticket_color_grey, including a null state, since TextUtils.equals(null, "0") is
     * false. Pause is not considered here. Example: state "0" with recordendtime 0 gives grey.
     */
    public int getTicketBackground() {
        int imageResource = R.drawable.ticket_color1;
        if(TextUtils.equals("0", this.state)){
            // The <= means the card still counts as valid during the very second equal to
            // recordendtime.
            if(System.currentTimeMillis()/1000 <= getRecordendtime()){
                imageResource = R.drawable.ticket_color1;
            }else{
                imageResource = R.drawable.ticket_color_grey;
            }
        }else{
            imageResource = R.drawable.ticket_color_grey;
        }

        return imageResource;
    }

    /**
     * Uses the same test as getTicketBackground but has three outcomes. An unused card that is not
     * past the end gives coupons_voucher, an unused card past the end gives coupons_overdue, and
     * any state other than "0" gives coupons_participate.
     */
    public int getTicketImage() {
        int imageResource = R.drawable.coupons_voucher;
        if(TextUtils.equals("0", this.state)){
            if(System.currentTimeMillis()/1000 <= getRecordendtime())
                imageResource = R.drawable.coupons_voucher;
            else
                imageResource = R.drawable.coupons_overdue;
        }else
            imageResource = R.drawable.coupons_participate;
        return imageResource;
    }

    /**
     * The local variable named state shadows the field, so the field must be read as this.state.
     * Checks run in a fixed order: any state but "0" gives 已参与, then an expired card gives 已过期.
     * Only an unused, unexpired card reaches the is_pause check, where "1" gives 活动暂停 and anything
     * else gives 正在进行. An expired card that is also paused therefore reports 已过期.
     */
    public String getTicketState() {
        String state = "正在进行";
        if(TextUtils.equals("0", this.state)){
            if(System.currentTimeMillis()/1000 <= getRecordendtime()){
                if(TextUtils.equals("1", this.is_pause)){
                    state = "活动暂停";
                }else{
                    state = "正在进行";
                }
            }else{
                state = "已过期";
            }

        }else
            state = "已参与";

        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getView_minprice() {
        return view_minprice;
    }

    public String getView_price() {
        return view_price;
    }

    public void setCms_url(String cms_url) {
        this.cms_url = cms_url;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecordendtime(long recordendtime) {
        this.recordendtime = recordendtime;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubsidy_id(String subsidy_id) {
        this.subsidy_id = subsidy_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setView_minprice(String view_minprice) {
        this.view_minprice = view_minprice;
    }

    public void setView_price(String view_price) {
        this.view_price = view_price;
    }
}
