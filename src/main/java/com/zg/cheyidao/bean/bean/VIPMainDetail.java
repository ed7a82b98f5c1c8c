/*
 * Groups VIP display strings with a nested MemberInfo; each setter stores its argument unchanged
 * and each getter returns it, so fields read as null until set.
 */
package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

public class VIPMainDetail implements Serializable {
	String level_tilevel_pricetle;
	String level_title;
	/**
	 * Serializing this object also serializes memberinfo, which throws NotSerializableException if
	 * that object's class does not implement Serializable.
	 */
	MemberInfo memberinfo;
	String pic;
	String vip_end_date;
	String vipstate;

	public String getLevel_tilevel_pricetle() {
		return level_tilevel_pricetle;
	}

	public String getLevel_title() {
		return level_title;
	}

	/**
	 * getMemberInfo and getMemberinfo both read the one memberinfo field, so callers and bean
	 * tools get the same object through either spelling.
	 */
	public MemberInfo getMemberInfo() {
		return memberinfo;
	}

	public MemberInfo getMemberinfo() {
		return memberinfo;
	}

	public String getPic() {
		return pic;
	}

	public String getVip_end_date() {
		return vip_end_date;
	}

	public String getVipstate() {
		return vipstate;
	}

	public void setLevel_tilevel_pricetle(String level_tilevel_pricetle) {
		this.level_tilevel_pricetle = level_tilevel_pricetle;
	}

	public void setLevel_title(String level_title) {
		this.level_title = level_title;
	}

	/**
	 * Both setters write the same field, so the later call wins; the MemberInfo reference is
	 * stored, not copied, and later changes to that object show here.
	 */
	public void setMemberInfo(MemberInfo memberinfo) {
		this.memberinfo = memberinfo;
	}

	public void setMemberinfo(MemberInfo memberinfo) {
		this.memberinfo = memberinfo;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setVip_end_date(String vip_end_date) {
		this.vip_end_date = vip_end_date;
	}

	public void setVipstate(String vipstate) {
		this.vipstate = vipstate;
	}

}
