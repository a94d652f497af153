/*
 * Static accessors for per-section display settings, each section stored as a pair of keys: one
 * for a color string and one for a banner string. Color getters fall back to a hex color string
 * when unset, and banner getters fall back to "" through BaseShare. The prefix-based methods build
 * the key by plain concatenation, so they can reach the same entries as the named methods.
 */
package zzsk.com.basic_module.utils.share_preference;

public class ZhqSPUtils extends BaseShare {

    /**
     * Writes are dropped if SPUtils has not been initialised.
     */
    public static void setZyzhqColor(String color) {
        setStringVlue("zyzhq_color",color);
    }

    public static String getZyzhqColor() {
        // "#FD5E1F" is returned when the key is unset or preferences are missing.
        return getStringVlue("zyzhq_color","#FD5E1F");
    }

    public static String getZyzhqBanner() {
        // Banner getters use the one-argument lookup, so an unset banner reads as "".
        return getStringVlue("zyzhq_banner");
    }

    public static void setZyzhqBanner(String banner) {
        setStringVlue("zyzhq_banner",banner);
    }

    public static void setCxzhqColor(String color) {
       setStringVlue("cxzhq_color",color);
    }

    public static String getCxzhqColor() {
        return getStringVlue("cxzhq_color","#FD5E1F");
    }

    public static String getCxzhqBanner() {
        return getStringVlue("cxzhq_banner");
    }

    public static void setCxzhqBanner(String banner) {
        setStringVlue("cxzhq_banner",banner);
    }

    /**
     * No separator is added: prefix "zyzhq_" gives key "zyzhq_color", the same entry as
     * setZyzhqColor.
     */
    public static void setZhqColor(String prefix,String color) {
        setStringVlue(prefix+"color",color);
    }

    public static String getZhqColor(String prefix) {
        // The fallback here is "#FEB95B", so getZhqColor("zyzhq_") and getZyzhqColor() return
        // different values when the key is unset.
        return getStringVlue(prefix+"color","#FEB95B");
    }

    public static String getZhqBanner(String prefix) {
        // prefix "jczhq_" gives "jczhq_banner", the key shared with getJczhqBanner and
        // setJczhqBanner.
        return getStringVlue(prefix+"banner");
    }

    public static void setZhqBanner(String prefix,String banner) {
        setStringVlue(prefix+"banner",banner);
    }

    public static void setJczhqColor(String color) {
        setStringVlue("jczhq_color",color);
    }

    public static String getJczhqColor() {
        return getStringVlue("jczhq_color","#FD5E1F");
    }

    public static String getJczhqBanner() {
        return getStringVlue("jczhq_banner");
    }

    public static void setJczhqBanner(String banner) {
        setStringVlue("jczhq_banner",banner);
    }
    public static void setZhzhqColor(String color) {
        setStringVlue("zhzhq_color",color);
    }

    public static String getZhzhqColor() {
        return getStringVlue("zhzhq_color","#FD5E1F");
    }

    public static String getZhzhqBanner() {
        return getStringVlue("zhzhq_banner");
    }

    public static void setZhzhqBanner(String banner) {
        setStringVlue("zhzhq_banner",banner);
    }
    public static void setXshqgColor(String color) {
        setStringVlue("xshqg_color",color);
    }

    public static String getXshqgColor() {
        return getStringVlue("xshqg_color","#FD5E1F");
    }

    public static String getXshqgBanner() {
        return getStringVlue("xshqg_banner");
    }

    public static void setXshqgBanner(String banner) {
        setStringVlue("xshqg_banner",banner);
    }

    public static void setPtzhqColor(String color) {
        setStringVlue("ptzhq_color",color);
    }

    public static String getPtzhqColor() {
        return getStringVlue("ptzhq_color","#FD5E1F");
    }

    public static String getPtzhqBanner() {
        return getStringVlue("ptzhq_banner");
    }

    public static void setPtzhqBanner(String banner) {
        setStringVlue("ptzhq_banner",banner);
    }

    //品牌

    public static void setPpzhgColor(String color) {
        // Key "ppzhg_" ends in "g", so the prefix methods must be given "ppzhg_" to reach these
        // entries.
        setStringVlue("ppzhg_color",color);
    }

    public static String getPpzhgColor() {
        return getStringVlue("ppzhg_color","#FD5E1F");
    }

    public static String getPpzhgBanner() {
        return getStringVlue("ppzhg_banner");
    }

    public static void setPpzhgBanner(String banner) {
        setStringVlue("ppzhg_banner",banner);
    }
    //领券中心获取颜色
    public static String getCouponCenterColor() {
        // This color falls back to "#FFFFFF", not the "#FD5E1F" the section colors use.
        return getStringVlue("coupon_center_color","#FFFFFF");
    }

    public static void setCouponCenterColor(String couponCenterBanner) {
        // The argument is stored under the color key "coupon_center_color", whatever its name.
        setStringVlue("coupon_center_color",couponCenterBanner);
    }


    public static String getCouponCenterBanner() {
        // Unset reads as "", as with the other banners.
        return getStringVlue("coupon_center_banner");
    }

    public static void setCouponCenterBanner(String couponCenterBanner) {
        setStringVlue("coupon_center_banner",couponCenterBanner);
    }
}
