/*
 * Supplies fixed option lists for settlement choices: delivery method, invoice type, payment mode,
 * price-difference ranges and remittance account type. It also converts one payment-method JSON
 * object into a SettlementBean. Each getter builds a new list on every call, so lists returned by
 * earlier calls are never shared.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.basic.view.dialog.ClassBean;
import com.sc.yichuan.bean.SettlementBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.view.scroll_picker.GetConfigReq;

public class SettlementHelper {

    public List<GetConfigReq.DatasBean> getPsDatas() {
        List<GetConfigReq.DatasBean> datas = new ArrayList<>();
        datas.add(new GetConfigReq.DatasBean("配送"));
        datas.add(new GetConfigReq.DatasBean("物流"));
        return datas;
    }

    public List<GetConfigReq.DatasBean> getFpDatas() {
        List<GetConfigReq.DatasBean> datas = new ArrayList<>();
        datas.add(new GetConfigReq.DatasBean("普票"));
        datas.add(new GetConfigReq.DatasBean("专票"));
        return datas;
    }

    /**
     * Offline payment comes first and is the only entry built with true as its second argument.
     * The codes 100000 and 100001 go in as the third argument.
     */
    public List<SettlementBean> getPayDatas() {
        List<SettlementBean> datas = new ArrayList<>();
        datas.add(new SettlementBean("线下支付", true, "100000", "线下支付"));
        datas.add(new SettlementBean("线上支付", false, "100001", "支付宝、微信支付 "));

        return datas;
    }

    /**
     * The four labels are ascending price-difference ranges in yuan, in display order.
     */
    public List<GetConfigReq.DatasBean> getJgDatas() {
        List<GetConfigReq.DatasBean> datas = new ArrayList<>();
        datas.add(new GetConfigReq.DatasBean("高0.1-0.5元"));
        datas.add(new GetConfigReq.DatasBean("高0.5-1元"));
        datas.add(new GetConfigReq.DatasBean("高1-2元"));
        datas.add(new GetConfigReq.DatasBean("高2元以上"));
        return datas;
    }


    public List<GetConfigReq.DatasBean> getHkDatas() {
        List<GetConfigReq.DatasBean> datas = new ArrayList<>();
        datas.add(new GetConfigReq.DatasBean("对公"));
        datas.add(new GetConfigReq.DatasBean("其他"));
        return datas;
    }


    /**
     * Gives the same four price-range labels as getJgDatas, wrapped in ClassBean instead of
     * GetConfigReq.DatasBean.
     */
    public List<ClassBean> getJgDatas1() {
        List<ClassBean> datas = new ArrayList<>();
        datas.add(new ClassBean("高0.1-0.5元"));
        datas.add(new ClassBean("高0.5-1元"));
        datas.add(new ClassBean("高1-2元"));
        datas.add(new ClassBean("高2元以上"));
        return datas;
    }


    /**
     * Every field is read with getString, so the item must contain all ten keys. Any missing key
     * throws JSONException, and no bean is returned.
     */
    public SettlementBean rexPay(JSONObject item) throws JSONException {

        SettlementBean bean = new SettlementBean();
        bean.setPayName(item.getString("title"));
        bean.setId(item.getString("id"));
        bean.setRemark(item.getString("remark"));
        bean.setType(item.getString("type"));
        bean.setPoundage_type(item.getString("poundage_type"));
        bean.setPoundage_amount(item.getString("poundage_amount"));
        bean.setSort_id(item.getString("sort_id"));
        bean.setIs_mobile(item.getString("is_mobile"));
        bean.setIs_lock(item.getString("is_lock"));
        bean.setApi_path(item.getString("api_path"));
        return bean;
    }
}
