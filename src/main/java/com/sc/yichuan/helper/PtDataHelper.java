/*
 * Parses group-buy listing JSON into JCaiEntity objects, each carrying a list of JCaiDetailsEntity
 * group records, and holds a helper that formats a countdown to a given time. rexData is static
 * and reads almost every field with opt* calls, so missing keys give empty strings, zero or NaN
 * rather than exceptions. The root list array is required, and each detail entry must be a JSON
 * object, otherwise JSONException is thrown.
 */
package com.sc.yichuan.helper;

import com.sc.yichuan.basic.utils.DateUtils;
import com.sc.yichuan.bean.JCaiDetailsEntity;
import com.sc.yichuan.bean.JCaiEntity;
import com.sc.yichuan.view.utils.GetTime;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

public class PtDataHelper {
    //格式化距离指定时间的剩余时间（天、时、分、秒），已过则返回空串

    private String getTime(String data) {
        // The target time and the current time from GetTime.getTimesfm are both parsed with this
        // pattern, so each string must match it. A parse failure is logged and yields an empty
        // string.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        try {
            DateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
            String nowTime = GetTime.getTimesfm();
            Date d1 = df.parse(data);
            Date d2 = df.parse(nowTime);
            // diff is in milliseconds. For 90061000 ms: day is 1, hour is 25 % 24 = 1, total hours
            // is 25, minutes are (90061000 − 25×3600000) / 60000 = 1, and seconds are 90061 % 60 =
            // 1, giving 1天1时1分1秒.
            long diff = d1.getTime() - d2.getTime();
            if (diff <= 0) {
                return "";
            }
            //天
            long day = diff / (1000 * 60 * 60) / 24;
            //小时
            long hour = diff / (1000 * 60 * 60) % 24;
            //总小时
            long min1 = diff / (1000 * 60 * 60);
            //分钟
            long min = (diff - min1 * (1000 * 60 * 60)) / (1000 * 60);
            //秒
            long s = diff / 1000 % 60;
            String time = "";
            // Days are omitted when zero, so 3661000 ms formats as 1时1分1秒. Hours, minutes and
            // seconds always appear, even when zero.
            if (day != 0) {
                time = day + "天";
            }
            time = time + hour + "时" + min + "分" + s + "秒";
            ShowUtils.showLog(time);
            return time;
        } catch (Exception e) {
            ShowUtils.showLog(e.toString());
        }
        return "";
    }

    /**
     * Requires a list array on the root object, since getJSONArray throws otherwise, and maps each
     * element's fields onto a JCaiEntity.
     */
    public static ArrayList<JCaiEntity> rexData(JSONObject jsonObject) throws JSONException {

        ArrayList<JCaiEntity> jCaiEntities = new ArrayList<>();
        JSONArray list = jsonObject.getJSONArray("list");

        for (int i = 0; i < list.length(); i++) {
            JSONObject data = list.getJSONObject(i);
            JCaiEntity entity = new JCaiEntity();
            entity.setEntid(data.optString("entId"));
            entity.setJgou(data.optString("entName"));
            entity.setFabh(data.optString("fabh"));
            entity.setTitle(data.optString("ptName"));
            entity.setInventory(data.optString("Inventory"));
            entity.setName(data.optString("goodsName"));
            entity.setCj(data.optString("drugFactory"));
            entity.setGg(data.optString("drugSpec"));
            entity.setKc(data.optString("stock_Quantity"));
            entity.setImgUrl(data.optString("imgUrl"));
            // optDouble gives NaN when price is missing or not numeric, and the float cast keeps
            // NaN.
            entity.setPrice((float) data.optDouble("price"));
            entity.setZbz(data.optString("clientMinNum"));
            entity.setMinnum(data.optString("clientMaxNum"));
            entity.setChangNum(data.optInt("clientMinNum"));
            entity.setNum(data.optLong("maxGoodsNum"));
            // Both the literal text null and a missing key end up as an empty remark.
            String str = data.optString("remarks").equals("null") ? "" : data.optString("remarks");
            entity.setRemark(str);
            entity.setDate(data.optString("startTime") + "\u2000至\u2000" + data.optString("endTime"));
            entity.setShl(data.optLong("population"));

            JSONArray detail = data.optJSONArray("detail");
            ArrayList<JCaiDetailsEntity> detailsEntities = new ArrayList<>();
            if (detail != null) {
                for (int y = 0; y < detail.length(); y++) {
                    JSONObject data1 = detail.getJSONObject(y);
                    JCaiDetailsEntity detailsEntity = new JCaiDetailsEntity();
                    detailsEntity.setFabh(data1.optString("fabh"));
                    detailsEntity.setFaNo(data1.optString("faNo"));
                    detailsEntity.setStates(data1.optString("status"));
                    JSONArray list1 = data1.optJSONArray("list");
                    // The participant count is the length of the detail's own list, or 0 when that
                    // array is absent.
                    int num = list1 == null ? 0 : data1.optJSONArray("list").length();
                    detailsEntity.setPtnum(num);
                    String startTime = data1.optString("startTime");
                    int ContinuedTime = data1.optInt("continued_Time");
                    // startTime and continued_Time (0 when absent) go to DateUtils.getPtData, and
                    // its result is stored as the start time.
                    String ptData = DateUtils.getPtData(startTime, ContinuedTime);
                    // A group is marked full when its participant count equals the entity's
                    // population. When population is missing, optLong gives 0, so only groups with
                    // no list count as full.
                    detailsEntity.setState(detailsEntity.getPtnum() == entity.getShl());
                    detailsEntity.setDjsTime("");
                    detailsEntity.setStartTime(ptData);
                    detailsEntities.add(detailsEntity);
                }
            }
            entity.setData(detailsEntities);
            jCaiEntities.add(entity);
        }

        return jCaiEntities;
    }
}
