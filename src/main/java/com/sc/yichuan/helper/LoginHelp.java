/*
 * Copies a login response JSON object into persistent key-value storage and records the login in
 * the local database. Both methods read the same fields in the same way and differ only in the
 * stored "password": one writes an empty string, the other the trimmed "PassWord" value. Optional
 * fields default to an empty string; the free-postage amount goes into a static field on
 * MineFragment before any store write. Each run ends with DBManager inserting a "login" record
 * tagged with login_kflx.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.database.DBManager;
import com.sc.yichuan.fragment.v2.MineFragment;

import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.share_preference.BaseShare;

public class LoginHelp {
    /**
     * Variant that stores an empty password, so no credential is kept after login.
     */
    public static void saveUserValueNoPwd(JSONObject object, String login_kflx,String loginType) throws JSONException {
        // A null response writes nothing, leaving earlier stored values in place.
        if (object == null) return;
        String userId=object.optString("UserId");  //用户Id
        String entId=object.optString("EntId");  //企业Id
        String userName=object.optString("UserName");  //用户名Id
        String sex=object.optString("Sex");
        String businessScope=""; //经营范围
        String nick_name="";
        String telphone=object.optString("Telphone"); //电话号
        String groupId="";
        String birthday="";
        String nickId = "";

        String businessId=object.optString("BusinessId");
        // Guarding with has() gives an empty default; where getString follows has(), it cannot
        // throw for a missing key.
        groupId=object.has("group_id") ? object.optString("group_id") : "";
        birthday=object.has("Birthday")?object.optString("Birthday"):"";

        businessScope = object.has("BusinessScope") ? object.optString("BusinessScope") : "";
        nick_name=object.has("BusinessName") ? object.optString("BusinessName") : "";
        // nickId reads the same "BusinessId" key as businessId, but with an explicit empty
        // default.
        nickId = object.has("BusinessId") ? object.optString("BusinessId") : "";
        String shouhdz ="";
        shouhdz = object.has("shouhdz") ? object.optString("shouhdz") : "";
        String companyi = "";
        companyi = object.has("companyid") ? object.optString("companyid") : "";
        String jgjb="";
        jgjb = object.has("Pricelevel") ? object.optString("Pricelevel") : "";
        String erpdwbh = "";
        erpdwbh = object.has("erp_dwbh") ? object.getString("erp_dwbh") : "";
        String address = "";
        address = object.has("Address") ? object.getString("Address") : "";
        String qq = "";
        qq = object.has("qq") ? object.getString("qq") : "";
        String msn = "";
        msn = object.has("msn") ? object.getString("msn") : "";
        String email = "";
        email = object.has("Email") ? object.getString("Email") : "";

        String avatar="";
        avatar=object.has("Img_Url") ? object.getString("Img_Url") : "";
        // Turns backslashes into forward slashes, e.g. "img\\a.png" becomes "img/a.png".
        avatar=avatar.replaceAll("\\\\","/");

        String mobile=""; //手机号
        // mobile comes from the same "Telphone" key as telphone and is stored under a separate
        // "mobile" key.
        mobile=object.has("Telphone") ? object.getString("Telphone") : "";

        String shouhr="";
        String type="";
        shouhr = object.has("shouhr") ? object.getString("shouhr") : "";
        type = object.has("business_representative") ? object.getString("business_representative") : "";
        String jibie="";
        jibie = object.has("jibie") ? object.getString("jibie") : "";
        // A missing or non-numeric "xzAmount" gives "" or other text and Float.parseFloat throws
        // NumberFormatException; since this runs before any store write, nothing is saved in that
        // case.
        MineFragment.FREE_POSTAGE_AMOUNT=Float.parseFloat(object.optString("xzAmount"));
        BaseShare.setStringVlue("businessid", businessId);
        BaseShare.setStringVlue("login_name", userName);
        BaseShare.setStringVlue("password", "");
        BaseShare.setStringVlue("id", userId);
        BaseShare.setStringVlue("entid", entId);
        BaseShare.setStringVlue("groupid", groupId);

        BaseShare.setStringVlue("username", object.optString("Name").trim());
        BaseShare.setStringVlue("sex", sex);
        BaseShare.setStringVlue("birthday", birthday);
        BaseShare.setStringVlue("jyfw", businessScope);
        BaseShare.setStringVlue("nickname", nick_name);
        BaseShare.setStringVlue("nickid", nickId);
        BaseShare.setStringVlue("shouhdz", shouhdz);
        BaseShare.setStringVlue("companyid", companyi);
        BaseShare.setStringVlue("jgjb", jgjb);
        BaseShare.setStringVlue("erpdwbh", erpdwbh);
        BaseShare.setStringVlue("address", address);
        BaseShare.setStringVlue("qq", qq);
        BaseShare.setStringVlue("msn", msn);
        BaseShare.setStringVlue("email", email);
        BaseShare.setStringVlue("telphone", telphone);
        BaseShare.setStringVlue("avatar", avatar);
        BaseShare.setStringVlue("mobile", mobile);
        BaseShare.setStringVlue("shouhr", shouhr);
        BaseShare.setStringVlue("jibie", jibie);
        BaseShare.setStringVlue("KhType",object.optString("KhType").trim());
        BaseShare.setStringVlue("countyCode",object.optString("countyCode").trim());
        BaseShare.setStringVlue("wxopenid",object.optString("OpenId").trim());

        // The saleman flag is true only when "business_representative" equals a fixed text
        // exactly; a missing key gives "" and false.
        BaseShare.setBooleanVlue("saleman",type.equals("厂家业务员"));
        String tag="";
        tag=object.has("TypeID") ? object.getString("TypeID") : "";
        BaseShare.setStringVlue("tag",tag);
        // loginType is stored as passed by the caller, not taken from the response.
        BaseShare.setStringVlue("loginType",loginType);
        BaseShare.setStringVlue("ywy", object.optString("SalezMan").trim());
        BaseShare.setStringVlue("ywydh", object.optString("SaleManPhone").trim());
        BaseShare.setStringVlue("kpy", object.optString("BillingSupervisor").trim());
        BaseShare.setStringVlue("kpydh", object.optString("BillingSupervisorMPN").trim());
        BaseShare.setStringVlue("shrq", object.optString("DeliveryDate").trim());

        // Recording the login in the database is the last step, so a parse failure earlier leaves
        // no database record.
        DBManager.initDB().insertLogin("login", login_kflx);
    }

    /**
     * Same as saveUserValueNoPwd except that the trimmed "PassWord" from the response is stored
     * under "password".
     */
    public static void saveUserValue(JSONObject object, String login_kflx, String loginType) throws JSONException {
        if (object == null) return;
        String userId=object.optString("UserId");  //用户Id
        String entId=object.optString("EntId");  //企业Id
        String userName=object.optString("UserName");  //用户名Id
        String sex=object.optString("Sex");
        String businessScope=""; //经营范围
        String nick_name="";
        String telphone=object.optString("Telphone"); //电话号
        String groupId="";
        String birthday="";
        String nickId = "";

        String businessId=object.optString("BusinessId");
        groupId=object.has("group_id") ? object.optString("group_id") : "";
        birthday=object.has("Birthday")?object.optString("Birthday"):"";

        businessScope = object.has("BusinessScope") ? object.optString("BusinessScope") : "";
        nick_name=object.has("BusinessName") ? object.optString("BusinessName") : "";
        nickId = object.has("BusinessId") ? object.optString("BusinessId") : "";
        String shouhdz ="";
        shouhdz = object.has("shouhdz") ? object.optString("shouhdz") : "";
        String companyi = "";
        companyi = object.has("companyid") ? object.optString("companyid") : "";
        String jgjb="";
        jgjb = object.has("Pricelevel") ? object.optString("Pricelevel") : "";
        String erpdwbh = "";
        erpdwbh = object.has("erp_dwbh") ? object.getString("erp_dwbh") : "";
        String address = "";
        address = object.has("Address") ? object.getString("Address") : "";
        String qq = "";
        qq = object.has("qq") ? object.getString("qq") : "";
        String msn = "";
        msn = object.has("msn") ? object.getString("msn") : "";
        String email = "";
        email = object.has("Email") ? object.getString("Email") : "";

        String avatar="";
        avatar=object.has("Img_Url") ? object.getString("Img_Url") : "";
        avatar=avatar.replaceAll("\\\\","/");

        String mobile=""; //手机号
        mobile=object.has("Telphone") ? object.getString("Telphone") : "";

        String shouhr="";
        String type="";
        shouhr = object.has("shouhr") ? object.getString("shouhr") : "";
        type = object.has("business_representative") ? object.getString("business_representative") : "";
        String jibie="";
        jibie = object.has("jibie") ? object.getString("jibie") : "";
        // Same parse as saveUserValueNoPwd: a missing or non-numeric "xzAmount" throws before
        // anything is stored.
        MineFragment.FREE_POSTAGE_AMOUNT=Float.parseFloat(object.optString("xzAmount"));
        BaseShare.setStringVlue("businessid", businessId);
        BaseShare.setStringVlue("login_name", userName);
        // Missing "PassWord" stores an empty string, matching the no-password variant.
        BaseShare.setStringVlue("password", object.optString("PassWord").trim());
        BaseShare.setStringVlue("id", userId);
        BaseShare.setStringVlue("entid", entId);
        BaseShare.setStringVlue("groupid", groupId);

        BaseShare.setStringVlue("username", object.optString("Name").trim());
        BaseShare.setStringVlue("sex", sex);
        BaseShare.setStringVlue("birthday", birthday);
        BaseShare.setStringVlue("jyfw", businessScope);
        BaseShare.setStringVlue("nickname", nick_name);
        BaseShare.setStringVlue("nickid", nickId);
        BaseShare.setStringVlue("shouhdz", shouhdz);
        BaseShare.setStringVlue("companyid", companyi);
        BaseShare.setStringVlue("jgjb", jgjb);
        BaseShare.setStringVlue("erpdwbh", erpdwbh);
        BaseShare.setStringVlue("address", address);
        BaseShare.setStringVlue("qq", qq);
        BaseShare.setStringVlue("msn", msn);
        BaseShare.setStringVlue("email", email);
        BaseShare.setStringVlue("telphone", telphone);
        BaseShare.setStringVlue("avatar", avatar);
        BaseShare.setStringVlue("mobile", mobile);
        BaseShare.setStringVlue("shouhr", shouhr);
        BaseShare.setStringVlue("jibie", jibie);
        BaseShare.setStringVlue("KhType",object.optString("KhType").trim());
        BaseShare.setStringVlue("countyCode",object.optString("countyCode").trim());
        BaseShare.setStringVlue("wxopenid",object.optString("OpenId").trim());

        BaseShare.setBooleanVlue("saleman",type.equals("厂家业务员"));
        String tag="";
        tag=object.has("TypeID") ? object.getString("TypeID") : "";
        BaseShare.setStringVlue("tag",tag);
        BaseShare.setStringVlue("loginType",loginType);
        BaseShare.setStringVlue("ywy", object.optString("SalezMan").trim());
        BaseShare.setStringVlue("ywydh", object.optString("SaleManPhone").trim());
        BaseShare.setStringVlue("kpy", object.optString("BillingSupervisor").trim());
        BaseShare.setStringVlue("kpydh", object.optString("BillingSupervisorMPN").trim());
        BaseShare.setStringVlue("shrq", object.optString("DeliveryDate").trim());

        DBManager.initDB().insertLogin("login", login_kflx);
    }



}
