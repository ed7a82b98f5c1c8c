package com.zg.cheyidao.bean.bean;

import java.io.Serializable;

/**
 * Every value here is kept as a String, year included, so callers parse any number themselves. Any
 * field never set is null, and no setter validates or trims its input.
 */
public class VINLocateResultDetail implements Serializable {
	/**
	 * These fields have no access modifier, so any class in this package can read or write them
	 * directly and bypass the accessors. The default serialized form covers every name declared
	 * here. With no serialVersionUID declared, adding or removing one makes earlier serialized
	 * copies fail to load with InvalidClassException. Numbered names such as dpan1 and dpan2, qymc
	 * and qymc1, or zpian through zpian4 are independent fields, and setting one never fills
	 * another.
	 */
	String id,bgcazzdczzl,cplx,cppp,cpxh,czhm,dhhm,dpan1,dpan2,edzk,edzl,fdjsb,fdjscqy,fdjxh,gjz,glv,hlj,hxc,hxg,hxk,
	jjlqj,jjszcrs,ltgg,lts,pail,pc,pcdm,pfyjbz,qclx,qita,qlj,qxhx,qydz,qymc,qymc1,rlzl,sbdh,szdq,szsf,thps,
	year,yzbm,zbzl,zcc,zcg,zck,zgcs,zhe,zju, zpian,zpian2,zpian3,zpian4,zpianid,zshu,ztgczzl,zxxs,zzl;
	/**
	 * @return the bgcazzdczzl
	 */
	public String getBgcazzdczzl() {
		return bgcazzdczzl;
	}
	/**
	 * @return the cplx
	 */
	public String getCplx() {
		return cplx;
	}
	/**
	 * @return the cppp
	 */
	public String getCppp() {
		return cppp;
	}
	/**
	 * @return the cpxh
	 */
	public String getCpxh() {
		return cpxh;
	}
	/**
	 * @return the czhm
	 */
	public String getCzhm() {
		return czhm;
	}
	/**
	 * @return the dhhm
	 */
	public String getDhhm() {
		return dhhm;
	}
	/**
	 * @return the dpan1
	 */
	public String getDpan1() {
		return dpan1;
	}
	/**
	 * @return the dpan2
	 */
	public String getDpan2() {
		return dpan2;
	}
	/**
	 * @return the edzk
	 */
	public String getEdzk() {
		return edzk;
	}
	/**
	 * @return the edzl
	 */
	public String getEdzl() {
		return edzl;
	}
	/**
	 * @return the fdjsb
	 */
	public String getFdjsb() {
		return fdjsb;
	}
	/**
	 * @return the fdjscqy
	 */
	public String getFdjscqy() {
		return fdjscqy;
	}
	/**
	 * @return the fdjxh
	 */
	public String getFdjxh() {
		return fdjxh;
	}
	/**
	 * @return the gjz
	 */
	public String getGjz() {
		return gjz;
	}
	/**
	 * @return the glv
	 */
	public String getGlv() {
		return glv;
	}
	/**
	 * @return the hlj
	 */
	public String getHlj() {
		return hlj;
	}
	/**
	 * @return the hxc
	 */
	public String getHxc() {
		return hxc;
	}
	/**
	 * @return the hxg
	 */
	public String getHxg() {
		return hxg;
	}
	/**
	 * @return the hxk
	 */
	public String getHxk() {
		return hxk;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the jjlqj
	 */
	public String getJjlqj() {
		return jjlqj;
	}
	/**
	 * @return the jjszcrs
	 */
	public String getJjszcrs() {
		return jjszcrs;
	}
	/**
	 * @return the ltgg
	 */
	public String getLtgg() {
		return ltgg;
	}
	/**
	 * @return the lts
	 */
	public String getLts() {
		return lts;
	}
	/**
	 * @return the pail
	 */
	public String getPail() {
		return pail;
	}
	/**
	 * @return the pc
	 */
	public String getPc() {
		return pc;
	}
	/**
	 * @return the pcdm
	 */
	public String getPcdm() {
		return pcdm;
	}
	/**
	 * @return the pfyjbz
	 */
	public String getPfyjbz() {
		return pfyjbz;
	}
	/**
	 * @return the qclx
	 */
	public String getQclx() {
		return qclx;
	}
	/**
	 * @return the qita
	 */
	public String getQita() {
		return qita;
	}
	/**
	 * @return the qlj
	 */
	public String getQlj() {
		return qlj;
	}
	/**
	 * @return the qxhx
	 */
	public String getQxhx() {
		return qxhx;
	}
	/**
	 * @return the qydz
	 */
	public String getQydz() {
		return qydz;
	}
	/**
	 * @return the qymc
	 */
	public String getQymc() {
		return qymc;
	}
	/**
	 * @return the qymc1
	 */
	public String getQymc1() {
		return qymc1;
	}
	/**
	 * @return the rlzl
	 */
	public String getRlzl() {
		return rlzl;
	}
	/**
	 * @return the sbdh
	 */
	public String getSbdh() {
		return sbdh;
	}
	/**
	 * @return the szdq
	 */
	public String getSzdq() {
		return szdq;
	}
	/**
	 * @return the szsf
	 */
	public String getSzsf() {
		return szsf;
	}
	/**
	 * @return the thps
	 */
	public String getThps() {
		return thps;
	}
	/**
	 * @return the year
	 */
	public String getYear() {
		// Returned as stored text, and nothing in this class guarantees it is numeric or of a
		// fixed length.
		return year;
	}
	/**
	 * @return the yzbm
	 */
	public String getYzbm() {
		return yzbm;
	}
	/**
	 * @return the zbzl
	 */
	public String getZbzl() {
		return zbzl;
	}
	/**
	 * @return the zcc
	 */
	public String getZcc() {
		return zcc;
	}
	/**
	 * @return the zcg
	 */
	public String getZcg() {
		return zcg;
	}
	/**
	 * @return the zck
	 */
	public String getZck() {
		return zck;
	}
	/**
	 * @return the zgcs
	 */
	public String getZgcs() {
		return zgcs;
	}
	/**
	 * @return the zhe
	 */
	public String getZhe() {
		return zhe;
	}
	/**
	 * @return the zju
	 */
	public String getZju() {
		return zju;
	}
	/**
	 * @return the zpian
	 */
	public String getZpian() {
		return zpian;
	}
	/**
	 * @return the zpian2
	 */
	public String getZpian2() {
		return zpian2;
	}
	/**
	 * @return the zpian3
	 */
	public String getZpian3() {
		return zpian3;
	}
	/**
	 * @return the zpian4
	 */
	public String getZpian4() {
		return zpian4;
	}
	/**
	 * @return the zpianid
	 */
	public String getZpianid() {
		return zpianid;
	}
	/**
	 * @return the zshu
	 */
	public String getZshu() {
		return zshu;
	}
	/**
	 * @return the ztgczzl
	 */
	public String getZtgczzl() {
		return ztgczzl;
	}
	/**
	 * @return the zxxs
	 */
	public String getZxxs() {
		return zxxs;
	}
	/**
	 * @return the zzl
	 */
	public String getZzl() {
		return zzl;
	}
	/**
	 * @param bgcazzdczzl the bgcazzdczzl to set
	 */
	public void setBgcazzdczzl(String bgcazzdczzl) {
		this.bgcazzdczzl = bgcazzdczzl;
	}
	/**
	 * @param cplx the cplx to set
	 */
	public void setCplx(String cplx) {
		this.cplx = cplx;
	}
	/**
	 * @param cppp the cppp to set
	 */
	public void setCppp(String cppp) {
		this.cppp = cppp;
	}
	/**
	 * @param cpxh the cpxh to set
	 */
	public void setCpxh(String cpxh) {
		this.cpxh = cpxh;
	}
	/**
	 * @param czhm the czhm to set
	 */
	public void setCzhm(String czhm) {
		this.czhm = czhm;
	}
	/**
	 * @param dhhm the dhhm to set
	 */
	public void setDhhm(String dhhm) {
		this.dhhm = dhhm;
	}
	/**
	 * @param dpan1 the dpan1 to set
	 */
	public void setDpan1(String dpan1) {
		this.dpan1 = dpan1;
	}
	/**
	 * @param dpan2 the dpan2 to set
	 */
	public void setDpan2(String dpan2) {
		this.dpan2 = dpan2;
	}
	/**
	 * @param edzk the edzk to set
	 */
	public void setEdzk(String edzk) {
		this.edzk = edzk;
	}
	/**
	 * @param edzl the edzl to set
	 */
	public void setEdzl(String edzl) {
		this.edzl = edzl;
	}
	/**
	 * @param fdjsb the fdjsb to set
	 */
	public void setFdjsb(String fdjsb) {
		this.fdjsb = fdjsb;
	}
	/**
	 * @param fdjscqy the fdjscqy to set
	 */
	public void setFdjscqy(String fdjscqy) {
		this.fdjscqy = fdjscqy;
	}
	/**
	 * @param fdjxh the fdjxh to set
	 */
	public void setFdjxh(String fdjxh) {
		this.fdjxh = fdjxh;
	}
	/**
	 * @param gjz the gjz to set
	 */
	public void setGjz(String gjz) {
		this.gjz = gjz;
	}
	/**
	 * @param glv the glv to set
	 */
	public void setGlv(String glv) {
		this.glv = glv;
	}
	/**
	 * @param hlj the hlj to set
	 */
	public void setHlj(String hlj) {
		this.hlj = hlj;
	}
	/**
	 * @param hxc the hxc to set
	 */
	public void setHxc(String hxc) {
		this.hxc = hxc;
	}
	/**
	 * @param hxg the hxg to set
	 */
	public void setHxg(String hxg) {
		this.hxg = hxg;
	}
	/**
	 * @param hxk the hxk to set
	 */
	public void setHxk(String hxk) {
		this.hxk = hxk;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param jjlqj the jjlqj to set
	 */
	public void setJjlqj(String jjlqj) {
		this.jjlqj = jjlqj;
	}
	/**
	 * @param jjszcrs the jjszcrs to set
	 */
	public void setJjszcrs(String jjszcrs) {
		this.jjszcrs = jjszcrs;
	}
	/**
	 * @param ltgg the ltgg to set
	 */
	public void setLtgg(String ltgg) {
		this.ltgg = ltgg;
	}
	/**
	 * @param lts the lts to set
	 */
	public void setLts(String lts) {
		this.lts = lts;
	}
	/**
	 * @param pail the pail to set
	 */
	public void setPail(String pail) {
		this.pail = pail;
	}
	/**
	 * @param pc the pc to set
	 */
	public void setPc(String pc) {
		this.pc = pc;
	}
	/**
	 * @param pcdm the pcdm to set
	 */
	public void setPcdm(String pcdm) {
		this.pcdm = pcdm;
	}
	/**
	 * @param pfyjbz the pfyjbz to set
	 */
	public void setPfyjbz(String pfyjbz) {
		this.pfyjbz = pfyjbz;
	}
	/**
	 * @param qclx the qclx to set
	 */
	public void setQclx(String qclx) {
		this.qclx = qclx;
	}
	/**
	 * @param qita the qita to set
	 */
	public void setQita(String qita) {
		this.qita = qita;
	}
	/**
	 * @param qlj the qlj to set
	 */
	public void setQlj(String qlj) {
		this.qlj = qlj;
	}
	/**
	 * @param qxhx the qxhx to set
	 */
	public void setQxhx(String qxhx) {
		this.qxhx = qxhx;
	}
	/**
	 * @param qydz the qydz to set
	 */
	public void setQydz(String qydz) {
		this.qydz = qydz;
	}
	/**
	 * @param qymc the qymc to set
	 */
	public void setQymc(String qymc) {
		this.qymc = qymc;
	}
	/**
	 * @param qymc1 the qymc1 to set
	 */
	public void setQymc1(String qymc1) {
		this.qymc1 = qymc1;
	}
	/**
	 * @param rlzl the rlzl to set
	 */
	public void setRlzl(String rlzl) {
		this.rlzl = rlzl;
	}
	/**
	 * @param sbdh the sbdh to set
	 */
	public void setSbdh(String sbdh) {
		this.sbdh = sbdh;
	}
	/**
	 * @param szdq the szdq to set
	 */
	public void setSzdq(String szdq) {
		this.szdq = szdq;
	}
	/**
	 * @param szsf the szsf to set
	 */
	public void setSzsf(String szsf) {
		this.szsf = szsf;
	}
	/**
	 * @param thps the thps to set
	 */
	public void setThps(String thps) {
		this.thps = thps;
	}
	/**
	 * @param year the year to set
	 */
	public void setYear(String year) {
		// Accepts any string, including empty or null, with no format or range check.
		this.year = year;
	}
	/**
	 * @param yzbm the yzbm to set
	 */
	public void setYzbm(String yzbm) {
		this.yzbm = yzbm;
	}
	/**
	 * @param zbzl the zbzl to set
	 */
	public void setZbzl(String zbzl) {
		this.zbzl = zbzl;
	}
	/**
	 * @param zcc the zcc to set
	 */
	public void setZcc(String zcc) {
		this.zcc = zcc;
	}
	/**
	 * @param zcg the zcg to set
	 */
	public void setZcg(String zcg) {
		this.zcg = zcg;
	}
	/**
	 * @param zck the zck to set
	 */
	public void setZck(String zck) {
		this.zck = zck;
	}
	/**
	 * @param zgcs the zgcs to set
	 */
	public void setZgcs(String zgcs) {
		this.zgcs = zgcs;
	}
	/**
	 * @param zhe the zhe to set
	 */
	public void setZhe(String zhe) {
		this.zhe = zhe;
	}
	/**
	 * @param zju the zju to set
	 */
	public void setZju(String zju) {
		this.zju = zju;
	}
	/**
	 * @param zpian the zpian to set
	 */
	public void setZpian(String zpian) {
		this.zpian = zpian;
	}
	/**
	 * @param zpian2 the zpian2 to set
	 */
	public void setZpian2(String zpian2) {
		this.zpian2 = zpian2;
	}
	/**
	 * @param zpian3 the zpian3 to set
	 */
	public void setZpian3(String zpian3) {
		this.zpian3 = zpian3;
	}
	/**
	 * @param zpian4 the zpian4 to set
	 */
	public void setZpian4(String zpian4) {
		this.zpian4 = zpian4;
	}
	/**
	 * @param zpianid the zpianid to set
	 */
	public void setZpianid(String zpianid) {
		this.zpianid = zpianid;
	}
	/**
	 * @param zshu the zshu to set
	 */
	public void setZshu(String zshu) {
		this.zshu = zshu;
	}
	/**
	 * @param ztgczzl the ztgczzl to set
	 */
	public void setZtgczzl(String ztgczzl) {
		this.ztgczzl = ztgczzl;
	}
	/**
	 * @param zxxs the zxxs to set
	 */
	public void setZxxs(String zxxs) {
		this.zxxs = zxxs;
	}
	/**
	 * @param zzl the zzl to set
	 */
	public void setZzl(String zzl) {
		this.zzl = zzl;
	}
}
