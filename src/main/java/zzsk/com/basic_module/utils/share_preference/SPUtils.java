/*
 * Owns the SharedPreferences file "Basic" that every BaseShare helper reads through the static
 * sharedPreferences field. init() opens it from AppManager.activity and keeps a single instance.
 * The instance methods wrap fixed keys for login state, user profile, address, a daily update
 * prompt and an error-report module id. Login state hinges on "id", where "0" means logged out.
 */
package zzsk.com.basic_module.utils.share_preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.TimeUtil;

public class SPUtils extends BaseShare {

    /**
     * Static and public, so every subclass and static helper shares it; replacing it redirects all
     * reads and writes.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * Each construction overwrites the shared static field.
     */
    public SPUtils(SharedPreferences sharedPreferences) {
        SPUtils.sharedPreferences = sharedPreferences;
    }
    private static volatile SPUtils sharedPreferencesUtils;

    /**
     * Any exception, such as a null AppManager.activity, is swallowed, leaving the instance null
     * so init() returns null and retries on its next call.
     */
    public static synchronized SPUtils init() {
        if (sharedPreferencesUtils == null) {
            synchronized (SPUtils.class) {
                if (sharedPreferencesUtils == null)
                    try {
                        sharedPreferencesUtils = new SPUtils(AppManager.activity.getSharedPreferences("Basic",
                                Context.MODE_PRIVATE));
                    } catch (Exception ignored) {
                    }
            }
        }
        return sharedPreferencesUtils;
    }

    //后去登录用户id
    public String getUserId() {
        // Reads "0" when unset, via BaseShare's special case for "id".
        return getStringVlue("id");
    }

    public String getEntId() {
        return getStringVlue("entid");
    }

    //获取当前登录用户名字
    public String getUserName() {
        String name;
        if (sharedPreferences != null) {
            // A stored username is trimmed, so surrounding spaces never reach callers; unset gives
            // the fixed placeholder.
            name = Objects.requireNonNull(sharedPreferences.getString("username", "未命名")).trim();
            return name;
        }
        return "未命名";
    }

    //获取用户具体姓名
    public String getQyName() {
        if (sharedPreferences != null) {
            return Objects.requireNonNull(sharedPreferences.getString("nickname", "未命名")).trim();
        }
        return "未命名";
    }

    //获取用户昵称
    public String getNickId() {
        String name;
        if (sharedPreferences != null) {
            // A stored blank or whitespace-only value trims to "" and falls through to the same
            // "".
            name = Objects.requireNonNull(sharedPreferences.getString("nickid", "")).trim();
            if (!name.equals("")) {
                return name;
            }
        }
        return "";
    }

    //获取用户头像
    public String getUserImage() {
        String name;
        if (sharedPreferences != null) {
            // An unset key or a stored blank string gives "".
            name = Objects.requireNonNull(sharedPreferences.getString("avatar", "")).trim();
            if (!name.equals("")) {
                return name;
            }
        }
        return "";
    }
    //退出登录
    public void backLogin() {
        if (sharedPreferences != null) {
            // Resets only "id", "username" and "tag"; loginGuid, password and the other keys keep
            // their values.
            sharedPreferences.edit().putString("id", "0").putString("username", "").putString("tag", "0").apply();
        }
    }
    //判断是否登录
    public boolean isLogin() {
        // Logged in means "id" holds anything other than "0", the value backLogin writes and the
        // default for an unset key.
        return !sharedPreferences.getString("id", "0").equals("0");
    }
    //存储登入guid
    public void setLoginGuid(String loginGuid) {
        SPUtils.setStringVlue("loginGuid",loginGuid);
    }
    //后去登入guid
    public String getLoginGuid() {
        return SPUtils.getStringVlue("loginGuid");
    }
    //获取登陆用户名
    public String getLoginName() {
        return SPUtils.getStringVlue("login_name");
    }
    //获取登陆密码
    public String getPassword() {
        return SPUtils.getStringVlue("password");
    }
    //获取登陆类型
    public String getLoginType() {
        return SPUtils.getStringVlue("loginType");
    }


    //获取当前收货地点
    public String getAddress() {
        String name;
        if (sharedPreferences != null) {
            // Unset gives a fixed placeholder text rather than "".
            name = Objects.requireNonNull(sharedPreferences.getString("shouhdz", "未录入收货地址")).trim();
            return name;
        }
        return "未录入收货地址";
    }


    /**
     * Returns true at most once per day: if "updata" holds yesterday's date, it is overwritten
     * with today's and true is returned; a second call the same day finds a match and returns
     * false.
     */
    public boolean isShowUpdateWindows() {
        String toDay = TimeUtil.getStringDateShort();
        String setUpdataTime = SPUtils.getStringVlue("updata");
        if (!setUpdataTime.equals(toDay)){
            setStringVlue("updata",toDay);
            return true;
        }
        return false;
    }
    //存储上个报错页面
    public void setErrorReportMoudle(int moudleId){
        if (sharedPreferences != null) {
            sharedPreferences.edit().putInt("error_report_moudle_id",moudleId).apply();
        }
    }

    /**
     * 0 when the key is unset, but -1 when preferences are missing.
     */
    public int getErrorReportMoudle(){
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("error_report_moudle_id",0);
        }
        return -1;
    }
    //获取价格等级
    public String getPriceLevel() {
        return getStringVlue("jgjb");
    }

}
