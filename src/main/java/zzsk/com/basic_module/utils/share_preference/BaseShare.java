/*
 * Static get/set helpers over the shared SPUtils.sharedPreferences field. Each one checks that
 * field for null: setters then do nothing and getters return their default. The field is null
 * until SPUtils.init succeeds. Writes go through apply(), which updates the in-memory map at once
 * and writes to disk in the background.
 */
package zzsk.com.basic_module.utils.share_preference;

import android.content.SharedPreferences;

public class BaseShare {
    /**
     * Stores nothing if preferences are not yet set up; the value is silently dropped.
     */
    public static void setStringVlue(String key, String value){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null)
            sharedPreferences.edit().putString(key, value).apply();
    }

    public static String getStringVlue(String key){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null){
            // "id" defaults to "0", the same value SPUtils treats as logged out, so a missing id
            // reads as not logged in; a null key throws here.
            if (key.equals("id")){
                return sharedPreferences.getString(key, "0");
            }else {
                return sharedPreferences.getString(key, "");
            }
        }else {
            return "";
        }
    }

    public static String getStringVlue(String key,String def){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null){
            // For "id" the caller's def is ignored and "0" is returned when unset, e.g.
            // getStringVlue("id", "x") gives "0".
            if (key.equals("id")){
                return sharedPreferences.getString(key, "0");
            }else {
                return sharedPreferences.getString(key, def);
            }
        }else {
            return def;
        }
    }

    public static void setBooleanVlue(String key, boolean value){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null)
            sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns false both for a stored false and when the key or preferences are absent.
     */
    public static Boolean getBooleanVlue(String key){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null){
            if (sharedPreferences.getBoolean(key, false)){
                return true;
            }
        }
        return false;
    }

    public static Boolean getBooleanVlue(String key,boolean def){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null){
            // Returns the stored value, or def when the key is unset or preferences are missing.
            if (sharedPreferences.getBoolean(key, def)){
                return true;
            }
            return false;
        }
        return def;
    }

    public static void setIntValue(String key, int value){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null)
            sharedPreferences.edit().putInt(key, value).apply();
    }

    /**
     * -1 is the default both when the key is unset and when preferences are missing, so it cannot
     * be told apart from a stored -1.
     */
    public static Integer getIntValue(String key){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null)
            return sharedPreferences.getInt(key, -1);
        return -1;
    }

    public static void setFloatVlue(String key, float value){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null){
            sharedPreferences.edit().putFloat(key, value).apply();
        }
    }

    /**
     * Unset keys and missing preferences both read as 0.
     */
    public static float getFloatVlue(String key){
        SharedPreferences sharedPreferences = SPUtils.sharedPreferences;
        if (sharedPreferences != null){
            return sharedPreferences.getFloat(key, 0);

        }
        return 0;
    }
}
