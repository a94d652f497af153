/*
 * Holds one record as a mutable Serializable bean: nearly every value is a String kept and
 * returned exactly as set, with no parsing, trimming or validation, so amounts, dates and flags
 * reach callers as raw text. Any String field that was never set stays null, while num stays 0 and
 * check stays false. Two lists let an instance carry child ClassBean objects or plain strings, so
 * one bean can form a tree that is serialized together with its parent. Only getLng and getLat
 * convert anything, parsing their stored text into doubles on every call.
 */
package com.sc.yichuan.basic.view.dialog;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's members;
 * adding, removing or retyping a field changes that id, and a stream written with the old shape
 * then fails to read back with an InvalidClassException.
 */
public class ClassBean implements Serializable {
	private String name;
	/**
	 * As a primitive int this defaults to 0 rather than null, so an instance that was never given
	 * an index reads the same as one explicitly set to index 0.
	 */
	private int num;//下拉index
	private String kehufl;//客户分类
	private String id;
	private String dj_sn;
	private String leibie;
	private String hz;
	private String lssj;
	/**
	 * hshj, hshj_y and hshj_n are independent strings; no getter derives one from another, so each
	 * must be set on its own.
	 */
	private String hshj;
	private String hshj_y;
	private String hshj_n;
	private String ontime;//日期
	private String djlx;//单据类型

	public String getWtr() {
		return wtr;
	}

	public void setWtr(String wtr) {
		this.wtr = wtr;
	}

	private String wtr;

	public String getDfje() {
		return dfje;
	}

	public void setDfje(String dfje) {
		this.dfje = dfje;
	}

	public String getFukuanfs() {
		return fukuanfs;
	}

	public void setFukuanfs(String fukuanfs) {
		this.fukuanfs = fukuanfs;
	}

	private String dfje;
	private String fukuanfs;//付款方式

	public String getDjbh_n() {
		return djbh_n;
	}

	public void setDjbh_n(String djbh_n) {
		this.djbh_n = djbh_n;
	}

	private String djbh_n;//保存新的单据编号(出库单编号)

	public String getHshj_n() {
		return hshj_n;
	}

	public void setHshj_n(String hshj_n) {
		this.hshj_n = hshj_n;
	}

	public String getHshj_y() {
		return hshj_y;
	}

	public void setHshj_y(String hshj_y) {
		this.hshj_y = hshj_y;
	}

	public String getHsje() {
		return hsje;
	}

	public void setHsje(String hsje) {
		this.hsje = hsje;
	}

	private String hsje;//含税金额

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	/**
	 * Primitive boolean, so it starts false and can never be null; only setCheck changes it and no
	 * other member of this class reads it.
	 */
	private boolean check;

	public String getDjlx() {
		return djlx;
	}

	public void setDjlx(String djlx) {
		this.djlx = djlx;
	}

	private String ckdjbh;//出库原单编号

	public String getCkdjbh() {
		return ckdjbh;
	}

	public void setCkdjbh(String ckdjbh) {
		this.ckdjbh = ckdjbh;
	}


	public String getHjjh() {
		return hjjh;
	}

	public void setHjjh(String hjjh) {
		this.hjjh = hjjh;
	}


	private String hjjh;

	public String getDjbs() {
		return djbs;
	}

	public void setDjbs(String djbs) {
		this.djbs = djbs;
	}

	private String  djbs;

	/**
	 * key and value form a plain text pair with no link to any other field; setting one leaves the
	 * other untouched.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	private String key;
	private String value;
	public String getDjbh() {
		return djbh;
	}

	public String getScrq() {
		return scrq;
	}

	public void setScrq(String scrq) {
		this.scrq = scrq;
	}

	private String scrq;

	public String getPihao() {
		return pihao;
	}

	public void setPihao(String pihao) {
		this.pihao = pihao;
	}

	private String pihao;

	public void setDjbh(String djbh) {
		this.djbh = djbh;
	}

	/**
	 * djbh, djbh_n and ckdjbh are three separate fields; setting one never copies into the others.
	 */
	private String djbh;
	public String getLshe() {
		return lshe;
	}

	public void setLshe(String lshe) {
		this.lshe = lshe;
	}

	private String lshe;

	public String getLxrdh() {
		return lxrdh;
	}

	public void setLxrdh(String lxrdh) {
		this.lxrdh = lxrdh;
	}

	private String lxrdh;
	public String getSonghfs() {
		return Songhfs;
	}

	public void setSonghfs(String songhfs) {
		// The field name starts with a capital S, so the parameter songhfs does not shadow it and
		// the assignment needs no this; JXQ below follows the same pattern.
		Songhfs = songhfs;
	}

	private String  Songhfs;

	public String getJXQ() {
		return JXQ;
	}

	public void setJXQ(String jxq) {
		JXQ = jxq;
	}

	private String JXQ;


	public String getZtmc() {
		return ztmc;
	}

	public void setZtmc(String ztmc) {
		this.ztmc = ztmc;
	}

	public String getFplx() {
		return fplx;
	}

	public void setFplx(String fplx) {
		this.fplx = fplx;
	}

	public String getZfzt() {
		return zfzt;
	}

	public void setZfzt(String zfzt) {
		this.zfzt = zfzt;
	}

	private String zfzt;
	public String getBeizhu() {
		return beizhu;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	private String ztmc;

	private String fplx;
	private String beizhu;
	public String getOntime() {
		return ontime;
	}

	public void setOntime(String ontime) {
		this.ontime = ontime;
	}

	public String getWtsxq() {
		return wtsxq;
	}

	public void setWtsxq(String wtsxq) {
		this.wtsxq = wtsxq;
	}

	private String wtsxq;//委托书效期

	/**
	 * Each of the yxq-suffixed fields here is separate text; none is compared with a date or
	 * checked by this class, so any expiry logic lives in callers.
	 */
	public String getWtyxq() {
		return wtyxq;
	}

	public void setWtyxq(String wtyxq) {
		this.wtyxq = wtyxq;
	}

	private String wtyxq;

	public String getWtryxq() {
		return wtryxq;
	}

	public void setWtryxq(String wtryxq) {
		this.wtryxq = wtryxq;
	}

	public String getYyzzyxq() {
		return yyzzyxq;
	}

	public void setYyzzyxq(String yyzzyxq) {
		this.yyzzyxq = yyzzyxq;
	}

	public String getZbxyxq() {
		return zbxyxq;
	}

	public void setZbxyxq(String zbxyxq) {
		this.zbxyxq = zbxyxq;
	}

	private String zbxyxq;

	public String getXkzyxq() {
		return xkzyxq;
	}

	public void setXkzyxq(String xkzyxq) {
		this.xkzyxq = xkzyxq;
	}

	private String xkzyxq;
	private String yyzzyxq;

	public String getGspzsyxq() {
		return gspzsyxq;
	}

	public void setGspzsyxq(String gspzsyxq) {
		this.gspzsyxq = gspzsyxq;
	}

	private String wtryxq;
	private String gspzsyxq;
	private String cqysje;


	public String getCqysje() {
		return cqysje;
	}

	public void setCqysje(String cqysje) {
		this.cqysje = cqysje;
	}

	public String getYe() {
		return ye;
	}

	public void setYe(String ye) {
		this.ye = ye;
	}

	private String ye;
	private String qkts;

	public String getShpchd() {
		return shpchd;
	}

	public void setShpchd(String shpchd) {
		this.shpchd = shpchd;
	}

	private String zxts;

	public String getQkts() {
		return qkts;
	}

	public void setQkts(String qkts) {
		this.qkts = qkts;
	}

	public String getZxts() {
		return zxts;
	}

	public void setZxts(String zxts) {
		this.zxts = zxts;
	}

	private String shpchd;

	public String getShpgg() {
		return shpgg;
	}

	public void setShpgg(String shpgg) {
		this.shpgg = shpgg;
	}

	private String shpgg;

	public String getRkrq() {
		return rkrq;
	}

	public void setRkrq(String rkrq) {
		this.rkrq = rkrq;
	}

	private String rkrq;

	public String getLssj() {
		return lssj;
	}

	public void setLssj(String lssj) {
		this.lssj = lssj;
	}


	public String getJglx() {
		return jglx;
	}

	public void setJglx(String jglx) {
		this.jglx = jglx;
	}

	private String jglx;
	/**
	 * Returns the very Bitmap object that was stored; the bean neither copies nor recycles it, so
	 * recycling it elsewhere also affects what this bean holds.
	 */
	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	private Bitmap bitmap;

	/**
	 * Sets only name; field initializers run before this body, so both lists already exist as
	 * empty ArrayLists.
	 */
	public ClassBean(String name) {
		this.name = name;
	}

	/**
	 * super() only reaches Object's constructor; every String field stays null and both lists
	 * start as empty ArrayLists from their initializers.
	 */
	public ClassBean() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String regyeardate;//注册证有效期

	public String getPizhwhyxq() {
		return pizhwhyxq;
	}

	public void setPizhwhyxq(String pizhwhyxq) {
		this.pizhwhyxq = pizhwhyxq;
	}

	private String pizhwhyxq;

	public String getRegyeardate() {
		return regyeardate;
	}

	public void setRegyeardate(String regyeardate) {
		this.regyeardate = regyeardate;
	}

	public String getYwy() {
		return ywy;
	}

	public void setYwy(String ywy) {
		this.ywy = ywy;
	}

	private String ywy;
	public String getKhxh() {
		return khxh;
	}

	public void setKhxh(String khxh) {
		this.khxh = khxh;
	}

	private String khxh;



	public String getMljh() {
		return mljh;
	}

	public void setMljh(String mljh) {
		this.mljh = mljh;
	}



	private String mljh;
	public String getPlh() {
		return plh;
	}

	public void setPlh(String plh) {
		this.plh = plh;
	}

	private String plh;

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public String getBm() {
		return bm;
	}

	public void setBm(String bm) {
		this.bm = bm;
	}

	private String bm;
	private String ts;


	public String getPizhwh() {
		return pizhwh;
	}

	public void setPizhwh(String pizhwh) {
		this.pizhwh = pizhwh;
	}

	private String pizhwh;//批准文号

	public String getYxq() {
		return yxq;
	}

	public void setYxq(String yxq) {
		this.yxq = yxq;
	}

	private String yxq;




	public String getDj_sn() {
		return dj_sn;
	}

	public void setDj_sn(String dj_sn) {
		this.dj_sn = dj_sn;
	}
	private String quyufl;
	public String getQuyufl() {
		return quyufl;
	}

	public void setQuyufl(String quyufl) {
		this.quyufl = quyufl;
	}

	public String getHz() {
		return hz;
	}

	public void setHz(String hz) {
		this.hz = hz;
	}

	public String getSpbh() {
		return spbh;
	}

	public void setSpbh(String spbh) {
		this.spbh = spbh;
	}

	private String spbh;

	public String getQcye() {
		return qcye;
	}

	public void setQcye(String qcye) {
		this.qcye = qcye;
	}

	private String qcye;

	public String getDwbh() {
		return dwbh;
	}

	public void setDwbh(String dwbh) {
		this.dwbh = dwbh;
	}

	public String getDwmch() {
		return dwmch;
	}

	public void setDwmch(String dwmch) {
		this.dwmch = dwmch;
	}

	private String dwbh;
	private String dwmch;

	/**
	 * dwbh and danwbh are distinct fields with their own accessors; filling one leaves the other
	 * null.
	 */
	public String getDanwbh() {
		return danwbh;
	}

	public void setDanwbh(String danwbh) {
		this.danwbh = danwbh;
	}

	private String danwbh;



	public String getLeibie() {
		return leibie;
	}

	public void setLeibie(String leibie) {
		this.leibie = leibie;
	}




	/**
	 * Flag-like values such as isgq, ishd, ishj and isth are Strings, so they may be null, empty
	 * or any text; this class never turns them into booleans.
	 */
	public String getIsgq() {
		return isgq;
	}

	public void setIsgq(String isgq) {
		this.isgq = isgq;
	}

	private String isgq;

	public String getIshd() {
		return ishd;
	}

	public void setIshd(String ishd) {
		this.ishd = ishd;
	}

	private String ishd;


	public String getMontml() {
		return montml;
	}

	public void setMontml(String montml) {
		this.montml = montml;
	}

	public String getMontmll() {
		return montmll;
	}

	public void setMontmll(String montmll) {
		this.montmll = montmll;
	}

	private String montmll;
	private String montml;
	public String getDayckje() {
		return dayckje;
	}

	public void setDayckje(String dayckje) {
		this.dayckje = dayckje;
	}
	private String dayckje;//当日出库金额
	private String daymll;

	public String getDayml() {
		return dayml;
	}

	public void setDayml(String dayml) {
		this.dayml = dayml;
	}

	public String getDaymll() {
		return daymll;
	}

	public void setDaymll(String daymll) {
		this.daymll = daymll;
	}

	private String dayml;

	public String getMonthhj() {
		return monthhj;
	}

	public void setMonthhj(String monthhj) {
		this.monthhj = monthhj;
	}

	private String monthhj;


	public String getDayhj() {
		return dayhj;
	}

	public void setDayhj(String dayhj) {
		this.dayhj = dayhj;
	}

	private String dayhj;


	public String getLshj() {
		return lshj;
	}

	public void setLshj(String lshj) {
		this.lshj = lshj;
	}


	private String lshj;


	public void setChaoqi60(String chaoqi60) {
		this.chaoqi60 = chaoqi60;
	}
	public String getChaoqi60() {
		return chaoqi60;
	}
	private String chaoqi60;//超期60天以内
	private String chaoqi150;//超期60天以上
	public String getChaoqi150() {
		return chaoqi150;
	}

	public void setChaoqi150(String chaoqi150) {
		this.chaoqi150 = chaoqi150;
	}

	public String getIshj() {
		return ishj;
	}

	public void setIshj(String ishj) {
		this.ishj = ishj;
	}

	private String ishj;

	public String getIsth() {
		return isth;
	}

	public void setIsth(String isth) {
		this.isth = isth;
	}

	private String isth;

	public String getZjhj() {
		return zjhj;
	}

	public void setZjhj(String zjhj) {
		this.zjhj = zjhj;
	}

	private String zjhj;

	public String getZjkcje() {
		return zjkcje;
	}

	public void setZjkcje(String zjkcje) {
		this.zjkcje = zjkcje;
	}

	private String zjkcje;
	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getJxqkcje() {
		return jxqkcje;
	}

	public void setJxqkcje(String jxqkcje) {
		this.jxqkcje = jxqkcje;
	}

	private String jxqkcje;

	/**
	 * rq and ontime are separate date fields; neither is derived from the other.
	 */
	public String getRq() {
		return rq;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

	public String getJfje() {
		return jfje;
	}

	public void setJfje(String jfje) {
		this.jfje = jfje;
	}

	private String rq;//日期

	private String jfje;
	private String ysje;
	public String getYsje() {
		return ysje;
	}

	public void setYsje(String ysje) {
		this.ysje = ysje;
	}
	private String ywhsdwid;//业务核算单位Id

	public String getYwhsdwid() {
		return ywhsdwid;
	}

	public void setYwhsdwid(String ywhsdwid) {
		this.ywhsdwid = ywhsdwid;
	}


	public String getYwhsdwmch() {
		return ywhsdwmch;
	}

	public void setYwhsdwmch(String ywhsdwmch) {
		this.ywhsdwmch = ywhsdwmch;
	}

	private String ywhsdwmch;//业务核算单位名称

	private String spmch;

	public String getSpmch() {
		return spmch;
	}

	public void setSpmch(String spmch) {
		this.spmch = spmch;
	}

	public String getKxshl() {
		return kxshl;
	}

	public void setKxshl(String kxshl) {
		this.kxshl = kxshl;
	}

	private String kxshl;//可销售量

	public String getHshj() {
		return hshj;
	}

	public void setHshj(String hshj) {
		this.hshj = hshj;
	}


	public String getTshl() {
		return tshl;
	}

	public void setTshl(String tshl) {
		this.tshl = tshl;
	}

	public String getIs_sh() {
		return is_sh;
	}

	public void setIs_sh(String is_sh) {
		this.is_sh = is_sh;
	}

	public String getIs_yj() {
		return is_yj;
	}

	public void setIs_yj(String is_yj) {
		this.is_yj = is_yj;
	}

	public String getZdshj() {
		return zdshj;
	}

	public void setZdshj(String zdshj) {
		this.zdshj = zdshj;
	}

	private String zdshj;//指导售价
	private String tshl;//退回量
	private String is_sh;//审核状态
	private String is_yj;//移交状态
	public String getDw() {
		return dw;
	}

	public void setDw(String dw) {
		this.dw = dw;
	}

	private String dw;

	public String getHw() {
		return hw;
	}

	public void setHw(String hw) {
		this.hw = hw;
	}

	private String hw;
	private String spid;

	public String getSpid() {
		return spid;
	}

	public void setSpid(String spid) {
		this.spid = spid;
	}

	public String getSjhj() {
		return sjhj;
	}

	public void setSjhj(String sjhj) {
		this.sjhj = sjhj;
	}

	private String sjhj;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDzhdh() {
		return dzhdh;
	}

	public void setDzhdh(String dzhdh) {
		this.dzhdh = dzhdh;
	}

	private String address;
	private String dzhdh;

	public String getLxr() {
		return lxr;
	}

	public void setLxr(String lxr) {
		this.lxr = lxr;
	}

	public String getJlgg() {
		return jlgg;
	}

	public void setJlgg(String jlgg) {
		this.jlgg = jlgg;
	}

	private String lxr;

	public String getYuanshl() {
		return yuanshl;
	}

	public void setYuanshl(String yuanshl) {
		this.yuanshl = yuanshl;
	}

	private String yuanshl;
	private String jlgg;
	public String getZhy() {
		return zhy;
	}

	public void setZhy(String zhy) {
		this.zhy = zhy;
	}

	private String zhy;

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	private String billNo;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getZjm() {
		return zjm;
	}
	public void setZjm(String zjm) {
		this.zjm = zjm;
	}
	private String zjm;



	public String getJixing() {
		return jixing;
	}

	public void setJixing(String jixing) {
		this.jixing = jixing;
	}

	private  String jixing;
	/**
	 * shengccj and sccj are distinct fields; setting one does not fill the other.
	 */
	public String getShengccj() {
		return shengccj;
	}

	public void setShengccj(String shengccj) {
		this.shengccj = shengccj;
	}

	private String shengccj;

	public String getSccj() {
		return sccj;
	}

	public void setSccj(String sccj) {
		this.sccj = sccj;
	}

	private String sccj;

	public String getDjcount() {
		return djcount;
	}

	public void setDjcount(String djcount) {
		this.djcount = djcount;
	}

	private String djcount;//单据笔数

	public String getPici() {
		return pici;
	}

	public void setPici(String pici) {
		this.pici = pici;
	}

	private String pici;

	// 无法解析时返回0
	public double getLng() {
		// Parses on every call instead of caching, so a later setLng changes the next result.
		// Traced: "116.39" gives 116.39, and " 12.5 " gives 12.5 because Double.valueOf ignores
		// surrounding whitespace. null throws NullPointerException, and "" or "abc" throws
		// NumberFormatException; the catch swallows all of these and leaves 0. "NaN" parses and
		// comes back as NaN, not 0.
		double lng2 = 0;
		try {
			lng2 = Double.valueOf(lng);
		} catch (Exception e) {}
		// A real coordinate of 0 and an unparsable string both come back as 0, so this value alone
		// cannot tell them apart.
		return lng2;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	// 无法解析时返回0
	public double getLat() {
		// Works exactly like getLng on the lat text: "39.9" returns 39.9, while null, empty or
		// non-numeric text falls into the catch and returns 0.
		double lat2 = 0;
		try {
			lat2 = Double.valueOf(lat);
		} catch (Exception e) {}
		return lat2;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	/**
	 * Coordinates stay as the raw text handed to setLng and setLat; the getters convert a copy of
	 * the value and never rewrite the stored form.
	 */
	private String lng;
	private String lat;

	/**
	 * Starts as an empty ArrayList, so getListStr returns an empty list, not null, until
	 * setListStr replaces it; after setListStr(null) the getter returns null.
	 */
	private List<String> listStr = new ArrayList<String>();
	/**
	 * Returns the live list rather than a copy, so adding to or removing from the result changes
	 * this bean's children directly.
	 */
	public List<ClassBean> getList() {
		return list;
	}

	/**
	 * Stores the caller's list reference as is, dropping the default empty list; later changes the
	 * caller makes to that list show through this bean.
	 */
	public void setList(List<ClassBean> list) {
		this.list = list;
	}


	/**
	 * Child beans of the same type; each child can hold its own list, so serializing this bean
	 * writes the whole nested tree beneath it.
	 */
	private List<ClassBean> list = new ArrayList<ClassBean>();



	public String getKehufl() {
		return kehufl;
	}

	public void setKehufl(String kehufl) {
		this.kehufl = kehufl;
	}





	/**
	 * Like getList, this returns the stored list itself, so callers share it and can mutate it.
	 */
	public List<String> getListStr() {
		return listStr;
	}

	public void setListStr(List<String> listStr) {
		this.listStr = listStr;
	}




	public String getKcshl() {
		return kcshl;
	}

	public void setKcshl(String kcshl) {
		this.kcshl = kcshl;
	}

	public String getShl() {
		return shl;
	}

	public void setShl(String shl) {
		this.shl = shl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	private String url;

	private String kcshl;
	private String shl;



	public String getZbz() {
		return zbz;
	}

	public void setZbz(String zbz) {
		this.zbz = zbz;
	}

	private String zbz;//质保值

	public String getYksl() {
		return yksl;
	}

	public void setYksl(String yksl) {
		this.yksl = yksl;
	}
	private String yksl;

	public String getQuote() {
		return quote;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	private String quote;

	public String getXingming() {
		return xingming;
	}

	public void setXingming(String xingming) {
		this.xingming = xingming;
	}

	private String xingming;

	/**
	 * value1 through value5 are generic text slots with no link to each other or to key and value;
	 * each getter returns only what its own setter stored.
	 */
	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	private String value1;

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	public String getValue3() {
		return value3;
	}

	public void setValue3(String value3) {
		this.value3 = value3;
	}

	public String getValue4() {
		return value4;
	}

	public void setValue4(String value4) {
		this.value4 = value4;
	}

	public String getValue5() {
		return value5;
	}

	public void setValue5(String value5) {
		this.value5 = value5;
	}

	private String value2;
	private String value3;
	private String value4;
	private String value5;




	//风控专用
	public String getXsl() {
		return xsl;
	}

	public void setXsl(String xsl) {
		this.xsl = xsl;
	}

	private String xsl;
	//风控专用

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getIs_tasking() {
		return is_tasking;
	}

	public void setIs_tasking(String is_tasking) {
		this.is_tasking = is_tasking;
	}

	public String getIs_zx() {
		return is_zx;
	}

	public void setIs_zx(String is_zx) {
		this.is_zx = is_zx;
	}

	private String addtime;//下单时间
	/**
	 * is_tasking and is_zx are kept as strings, not booleans, so whatever text is set comes back
	 * unchanged; no member here interprets them.
	 */
	private String is_tasking;
	private String is_zx;

}
