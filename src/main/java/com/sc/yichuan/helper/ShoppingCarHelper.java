/*
 * Converts cart JSON arrays from the server into cart entities and answers questions about the
 * resulting lists. The parsers walk the array in order and copy fields into one entity per
 * element. They restore each item's checked state from a caller-owned map keyed by product id, so
 * a refreshed list keeps earlier selections. getCarDataV2 also groups items that share a scheme
 * number into one outer entity. The counting and joining methods then read the checked flags set
 * by the parsers or by the UI.
 */
package com.sc.yichuan.helper;

import android.widget.CheckBox;

import com.sc.yichuan.bean.CarGoodsEntity;
import com.sc.yichuan.bean.TranType;
import com.sc.yichuan.bean.goods.CarEntity;
import com.sc.yichuan.bean.goods.CarOutEntity;
import com.sc.yichuan.bean.goods.MallBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.utils.ShowUtils;

public class ShoppingCarHelper {

    /**
     * Returns one MallBean per array element, in array order. A JSONException stops the loop and
     * returns only the items built so far. An empty array yields an empty list.
     */
    public static List<MallBean> getCarData(JSONArray array, HashMap<String, Boolean> CheckBoolean) {
        List<MallBean> list = new ArrayList<>();

        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                MallBean entity = new MallBean();

                entity.setActivity("");

                entity.setShopid(object.optString("cartId").trim());//cartId
                entity.setArticleId(object.optString("article_id").trim());//ArticleId
                entity.setFabh(object.optString("fabh").trim());
                entity.setShmc(object.optString("GoodsName").trim());//GoodsName
                entity.setSpcd(object.optString("GoodsFactory").trim());// GoodsFactory
                entity.setShgg(object.optString("GoodsSpec").trim());//GoodsSpec
                // Quantity is stored twice, as the raw text and as a double; optDouble gives NaN
                // when the key is missing or not numeric.
                entity.setShnum(object.optString("quantity"));//quantity
                entity.setQuantity(object.optDouble("quantity"));

                entity.setMinnum(object.optString("MinPackage"));//MinPackage

                entity.setShowZbz(object.optString("Zbz"));//Zbz
                entity.setMaxnum(object.optString("StockQuantity"));//StockQuantity

                entity.setImgname(object.optString("ImgUrl").trim());

                entity.setPrice(String.valueOf(object.optDouble("price")));
                entity.setRealPrice(object.optDouble("realPrice"));


                entity.setDiscountAmount(object.optDouble("DiscountAmount"));
                entity.setDiscount(object.optDouble("Discount") + "");

                entity.setCxBs (TranType.getCxType(object.optString("GoodsType")));//GoodsType

                entity.setYouxiaoqi(object.optString("Valdate"));//Valdate


                // Optional fields default to an empty string when their key is absent, except
                // khkxshl, which defaults to -1.
                entity.setControl(object.has("is_zhbzh") ? object.optString("is_zhbzh") : "");//is_zhbzh
                entity.setDecaribe(object.has("decaribe") ? object.optString("decaribe") : "");//decaribe
                entity.setPromRule(object.has("PromRule") ? object.optString("PromRule") : "");//PromRule
                entity.setKxNum(object.has("khkxshl") ? object.optInt("khkxshl") : -1);//khkxshl


                entity.setCanUpdate(TranType.isCanUpdate(entity.getCxBs()));

                // This runs only when GoodsType is present: an empty type or "品牌" resets the count
                // to -1 even when khkxshl was sent.
                if (object.has("GoodsType")) {
                    String cxlx = object.optString("GoodsType");
                    switch (cxlx) {
                        case "":
                            entity.setKxNum(-1);
                            break;
                        case "品牌":
                            entity.setKxNum(-1);
                            break;
                    }
                }

                // The lookup returns null for ids not in the map, and only an explicit true marks
                // the item checked.
                Boolean ischeck = CheckBoolean.get(entity.getArticleId());

                if (CheckBoolean.containsKey(entity.getArticleId()) && ischeck != null && ischeck) {
                    entity.setChecked(true);
                } else {
                    entity.setChecked(false);
                }
                list.add(entity);
            }
        } catch (NullPointerException mE) {
            ShowUtils.showErrorLog(mE);
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
        return list;
    }

    /**
     * Parses each element into a CarEntity and places it into a CarOutEntity group, returning the
     * groups in the order their first item appeared. When the given CheckBox is checked, every
     * item is marked checked; otherwise the map decides, as in getCarData.
     */
    public static ArrayList<CarOutEntity> getCarDataV2(JSONArray array, HashMap<String, Boolean> CheckBoolean, CheckBox checkBox) {
        ArrayList<CarOutEntity> result = new ArrayList<>();

        try {
            // 遍历查询
            JSONObject q;
            int i = 0;

            while (i < array.length()) {
                q = array.getJSONObject(i);
                CarEntity mEntity = new CarEntity();
                mEntity.setCarId(q.optString("cartId").trim());
                mEntity.setSpId(q.optString("article_id").trim());
                mEntity.setFabh(q.optString("ShowFaCode").trim());
                mEntity.setName(q.optString("GoodsName").trim());
                mEntity.setSccj(q.optString("GoodsFactory").trim());
                mEntity.setGg(q.optString("GoodsSpec").trim());
                mEntity.setNum(q.optString("quantity"));
                mEntity.setXbz(q.optString("MinPackage"));
                // Zbz defaults to "0", so a missing key parses to 0.
                mEntity.setZbz(Float.parseFloat(q.optString("Zbz", "0")));

                mEntity.setKc(q.optString("StockQuantity"));

                mEntity.setUrl(q.optString("ImgUrl").trim());

                mEntity.setDiscountAmount(q.optString("DiscountAmount"));
                mEntity.setDiscount(q.optString("Discount") + "");

                mEntity.setCxbs(TranType.getCxType(q.optString("ShowFaType")));
                mEntity.setDiscountPrice(q.optString("DiscountPrice"));
                mEntity.setRealPrice(q.optString("realPrice"));
                mEntity.setPrice(q.optString("price"));
                // Yprice keeps the list price, while price below may be overwritten by the
                // promotion rule.
                mEntity.setYprice(q.optString("price"));


                // Price is chosen in three steps: the list price when there is no promotion type,
                // realPrice for any promotion type, and DiscountPrice when the type is "组合". For
                // example, price 10, realPrice 8 and DiscountPrice 7 with type "组合" ends at 7.
                if (!mEntity.getCxbs().isEmpty()) {
                    mEntity.setPrice(mEntity.getRealPrice());
                }
                if (mEntity.getCxbs().equals("组合")) {
                    mEntity.setPrice(mEntity.getDiscountPrice());
                }

                mEntity.setDescribe(q.optString("Describe"));//促销描述
                mEntity.setXq(q.optString("Valdate"));//有效期
                // Only "Y", in any letter case, turns this flag on; a missing key gives false.
                mEntity.setZbzKz(q.optString("is_zhbzh").equalsIgnoreCase("Y"));
                mEntity.setCxsm(q.optString("decaribe"));//促销说明
                mEntity.setCxgz(q.optString("PromRule"));//促销规则
                mEntity.setKxNum(q.optInt("khkxshl", -1));
                mEntity.setCanEdit(TranType.isCanUpdate(mEntity.getCxbs()));

                // Inventory falls back to the stock text when the key is missing, and the text
                // "null" is also replaced by the stock value.
                mEntity.setInventory(q.optString("Inventory", mEntity.getKc() + ""));

                if (mEntity.getInventory().equals("null")) {
                    mEntity.setInventory(mEntity.getKc());
                }


                // Same rule as in getCarData: no promotion type, or "品牌", clears the count to -1.
                if (mEntity.getCxbs().isEmpty()) {
                    mEntity.setKxNum(-1);
                } else if (mEntity.getCxbs().equals("品牌")) {
                    mEntity.setKxNum(-1);
                }


                Boolean ischeck = CheckBoolean.get(mEntity.getSpId());

                //编辑是否选中
                if (checkBox.isChecked()) {
                    mEntity.setCheck(true);
                } else {
                    mEntity.setCheck(CheckBoolean.containsKey(mEntity.getSpId()) && ischeck != null && ischeck);
                }

                // The index advances before grouping, so an exception in a later element still
                // returns the groups built so far.
                i++;

                // 按方案编号归入已有分组
                boolean isAdd = false;
                for (CarOutEntity entity : result) {
                    for (CarEntity entity1 : entity.getZhList()) {
                        if (entity1.getFabh().equals(mEntity.getFabh())) {
                            if (!mEntity.getFabh().isEmpty()) {
                                isAdd = true;
                                entity.getZhList().add(mEntity);
                                break;
                            }
                        }
                    }
                    // Scanning stops once the item is placed, so it is never added to two groups.
                    if (isAdd) {
                        break;
                    }
                }


                if (!isAdd) {
                    ArrayList<CarEntity> carEntities = new ArrayList<>();
                    carEntities.add(mEntity);


                    CarOutEntity entity = new CarOutEntity();
                    entity.setZhList(carEntities);
                    // A group takes its promotion type and description from the item that created
                    // it; later members do not change them.
                    entity.setCxbs(mEntity.getCxbs());
                    entity.setCxmx(mEntity.getDescribe());

                    result.add(entity);
                }
            }
        } catch (NullPointerException mE) {
            ShowUtils.showErrorLog(mE);
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
        return result;
    }

    /**
     * Builds point-shop cart items; a null map gives an empty list before the array is read.
     * getString throws JSONException for a missing key, which ends the loop and returns the items
     * parsed so far.
     */
    public static ArrayList<CarGoodsEntity> getIntegraCarData(JSONArray array, HashMap<String, Boolean> CheckBoolean, boolean select) {
        ArrayList<CarGoodsEntity> mCarList = new ArrayList<>();

        if (CheckBoolean == null) {
            return mCarList;
        }

        try {
            // 遍历查询
            JSONObject q;
            int i = 0;

            while (i < array.length()) {
                q = (JSONObject) array.get(i);
                CarGoodsEntity mEntity = new CarGoodsEntity();
                mEntity.setImageUrl(q.getString("url"));
                mEntity.setName(q.getString("name"));
                mEntity.setImageUrl(q.getString("url"));
                mEntity.setId(q.getString("goodsid"));
                // The quantity and stock arrive as numeric text and are parsed to float.
                mEntity.setNum(Float.parseFloat(q.getString("shl")));
                mEntity.setKc(Float.parseFloat(q.getString("kc")));
                mEntity.setPrice(q.getString("point"));

                Boolean ischeck = CheckBoolean.get(mEntity.getId());
                mEntity.setCheck(CheckBoolean.containsKey(mEntity.getId()) && ischeck != null && ischeck);
                mCarList.add(mEntity);
                i++;
            }
        } catch (NullPointerException mE) {
            ShowUtils.showErrorLog(mE);
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
        return mCarList;
    }

    /**
     * 获取选中的订单列表
     *
     * @param list 集合
     * @return 结果
     */
    public static String getIntegraGoodList(ArrayList<CarGoodsEntity> list) {
        StringBuilder mGoodList = new StringBuilder();
        for (CarGoodsEntity e : list) {
            if (e.isCheck()) {
                if (e.isZp()) {
                    mGoodList.append("0");
                } else {
                    mGoodList.append(e.getCarCode());
                }
                mGoodList.append(",");
            }
        }

        // Drops the trailing comma left by the last appended item.
        if (mGoodList.length() > 0) {
            return mGoodList.substring(0, mGoodList.toString().length() - 1);
        }
        return "";
    }

    public static boolean isIntegraSelectAll(ArrayList<CarGoodsEntity> list) {
        // Returns false for null; an empty list has no unchecked item and so returns true.
        if (list == null) {
            return false;
        }
        for (CarGoodsEntity e : list) {
            if (!e.isCheck()) {
                return false;
            }
        }
        return true;
    }

    public static int getIntegraSelectCount(ArrayList<CarGoodsEntity> list) {
        int total = 0;
        for (CarGoodsEntity e : list) {
            if (e.isCheck()) {
                total++;
            }
        }
        return total;
    }


    /**
     * Counts items across all groups, not the number of groups; groups of 2 and 3 items give 5.
     */
    public static int getCarCount(ArrayList<CarOutEntity> list) {
        int count = 0;
        for (CarOutEntity outEntity : list) {
            for (CarEntity e : outEntity.getZhList()) {
                count++;
            }
        }
        return count;
    }
}
