/*
 * Wraps the local SQLite database built by DBHelper: search history, login history, member search
 * names, start images and map points. Every database method works on the shared dbWrite and
 * dbReader handles. Most first rebuild the helper and reopen a handle from AppManager.activity
 * when dbHelper is null. insertMap and closeDB share the isTransaction flag and are both
 * synchronized, so closeDB can commit a transaction that insertMap left open. Inserts for history,
 * login and member names check for an existing match first and skip duplicates.
 */
package com.sc.yichuan.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amap.api.maps.model.LatLng;
import com.sc.yichuan.bean.StartImageBean;
import com.sc.yichuan.bean.main.HistoryBean;
import com.sc.yichuan.bean.map.MapBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.file.FileUtils;

/**
 * 管理本地数据库
 */

public class DBManager {
    private DBHelper dbHelper;
    private SQLiteDatabase dbReader;
    private SQLiteDatabase dbWrite;
    /**
     * Set while insertMap's transaction is open, so closeDB knows to commit and end it before
     * closing.
     */
    private boolean isTransaction = false;

    /**
     * Opens both handles immediately, so the database is created or upgraded at construction time.
     */
    public DBManager(DBHelper dbHelper) {
        this.dbWrite = dbHelper.getWritableDatabase();
        this.dbReader = dbHelper.getReadableDatabase();
        this.dbHelper = dbHelper;
    }
    /*
        初始化数据库
     */
    public static DBManager initDB() {
        // Uses the current activity held by AppManager as the context.
        return new DBManager(new DBHelper(AppManager.activity));
    }
    /*
        关闭数据库
     */
    public synchronized void closeDB() {
        // Commits rather than rolls back a pending map transaction, so rows inserted before the
        // close are kept.
        if (dbWrite != null && isTransaction) {
            dbWrite.setTransactionSuccessful();
            dbWrite.endTransaction();
            isTransaction = false;
        }
        if (dbHelper != null) {
            dbHelper.close();
        }
        if (dbWrite != null) {
            dbWrite.close();
        }
        if (dbReader != null) {
            dbReader.close();
        }
    }

    /**
     * 删除数据区
     * @param table 表
     */
    public void deleteAll(String table) {
        if(dbHelper == null){
            dbHelper = new DBHelper(AppManager.activity);
            dbWrite = dbHelper.getWritableDatabase();
        }
        // A null where-clause removes every row but keeps the table.
        dbWrite.delete(table, null, null);
    }

   /**
    *  删除历史名称
    * @param name
    */
    public void deleteMember_Hisyory(String name) {
        try {
            if(dbHelper == null){
                dbHelper = new DBHelper(AppManager.activity);
                dbWrite = dbHelper.getWritableDatabase();
            }
           // Removes every row whose name matches exactly; a failure shows a toast instead of
           // propagating.
           dbWrite.delete("member_search", "name = ?",new String[]{name});
        } catch (Exception e) {
            ShowUtils.showToast("删除失败");
        }
    }
    /**
     * 删除单个数据
     * @param table 表
     * @param id id数据
     */
    public void deleteOne(String table, int id) {
        if(dbHelper == null){
            dbHelper = new DBHelper(AppManager.activity);
            dbWrite = dbHelper.getWritableDatabase();
        }
        // The id is concatenated into the SQL and the column is _id. This only matches tables
        // created with _id, namely history and login.
        String sql = "delete from "+table+" where _id = "+id;
        dbWrite.execSQL(sql);
    }
    /**
     * 删除表
     * @param table 表
     */
    public void drop(String table) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbWrite = dbHelper.getWritableDatabase();
        }
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE "+table;
        dbWrite.execSQL(sql);
    }

    /**
     * 查找历史记录
     * @return 记录
     */
    public List<HistoryBean> findHistoryAll() {
        List<HistoryBean> list = new ArrayList<>();
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbReader = dbHelper.getReadableDatabase();
        }

        Cursor cursor =  dbReader.query("history",null,null,null,null,null,null);
        // Runs getCount times and advances once per pass, so each row is read once in table order;
        // the columns are _id, then content.
        for (int i = 0;i < cursor.getCount(); i ++){
            if(cursor.moveToNext()){
                String id = cursor.getString(0);
                String content = cursor.getString(1);
                list.add(new HistoryBean(id,content));
            }
        }
        cursor.close();
        return list;
    }

    /**
     * 查找登录历史
     * @return 记录
     */
    public List<String> findLoginAll() {
        List<String> list = new ArrayList<>();
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbReader = dbHelper.getReadableDatabase();
        }
        Cursor cursor =  dbReader.query("login",null,null,null,null,null,null);
        for (int i = 0;i < cursor.getCount(); i ++){
            if(cursor.moveToNext()){
                // Column 2 is name in the login table (_id, type, name), so only account names are
                // returned, without their type.
                String content = cursor.getString(2);
                list.add(content);
            }
        }
        cursor.close();
        return list;
    }
    /**
     * 获取历史名称
     * @return history
     */
    public List<HistoryBean> findMember_HisyoryAll() {
        List<HistoryBean> list = new ArrayList<>();
        if(dbHelper == null){
            dbHelper = new DBHelper(AppManager.activity);
            dbReader = dbHelper.getReadableDatabase();
        }
        Cursor cursor = dbReader.query("member_search", null, null, null, null, null, null);
        for(int i=0;i<cursor.getCount();i++){
            if(cursor.moveToNext()){
                // The member_search columns are id, memberid and name, so the bean's id comes from
                // memberid. insertMember_History never sets memberid, so rows it wrote give null
                // here.
                String id = cursor.getString(1);
                String name = cursor.getString(2);
                list.add(new HistoryBean(id,name));
            }
        }
        cursor.close();
        return list;
    }
    /**
     * 插入历史记录
     * @param content 内容
     */
    public void insertHistory(String content) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbWrite = dbHelper.getWritableDatabase();
        }
        // Looks up an exact match first so the same search text is stored only once.
        Cursor cursor =  dbWrite.query("history", null, "content=?",
                new String[]{content}, null, null, null);
        if(cursor.getCount() == 0){
            ContentValues values = new ContentValues();
            values.put("content",content);
            dbWrite.insert("history",null,values);
        }
        cursor.close();
    }

    /**
     * 插入登录历史，相同类型和账号已存在时不插入，type为权限类型
     * @param type type
     * @param name  name
     * @return id
     */
    public long insertLogin(String type, String name) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbWrite = dbHelper.getWritableDatabase();
        }
        // Stays -1 when the type and name pair already exists; otherwise it holds the new row id
        // from insert.
        long id = -1;
        Cursor cursor =  dbWrite.query("login", null, "type=? and name=?", new String[]{type,name}, null, null,null);
        if(cursor.getCount() == 0){
            ContentValues values = new ContentValues();
            values.put("type",type);
            values.put("name",name);
            id = dbWrite.insert("login",null,values);
        }
        cursor.close();
        return id;
    }


    /**
     * 插入本地地图
     */
    public synchronized void insertMap(ArrayList<MapBean> list) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbWrite = dbHelper.getWritableDatabase();
        }
        // One transaction wraps the whole batch, so the rows commit together at
        // setTransactionSuccessful.
        dbWrite.beginTransaction();
        isTransaction = true;
        for(MapBean bean : list){
            LatLng latLng = bean.getLatLng();
            ContentValues values = new ContentValues();
            values.put("id",bean.getId());
            values.put("name",bean.getName());
            values.put("address",bean.getAddress());
            // A missing position is stored as empty strings rather than skipping the row.
            values.put("Latitude",latLng == null ? "" : String.valueOf(latLng.latitude));
            values.put("Longitude",latLng == null ? "" : String.valueOf(latLng.longitude));
            values.put("msg",bean.getMsg());
            // Stored as the text "true" or "false".
            values.put("is_place_order",String.valueOf(bean.isPlaceOrder()));
            // Rows are appended; existing map rows are not cleared here.
            dbWrite.insert("map",null,values);
        }
        dbWrite.setTransactionSuccessful();
        dbWrite.endTransaction();
        isTransaction = false;
    }

    /**
     * 添加历史名称，相同名称已存在时不添加
     * @param name name
     * @return long
     */
    public long insertMember_History(String name) {
        if(dbHelper == null){
            dbHelper = new DBHelper(AppManager.activity);
           dbWrite = dbHelper.getWritableDatabase();
        }
        long id = -1;
        // Only the name is checked and written, so memberid stays null for these rows.
        Cursor cursor = dbWrite.query("member_search", null, "name=?", new String[]{name}, null, null, null);
        if(cursor.getCount() == 0){
            ContentValues values = new ContentValues();
            values.put("name",name);
            id=dbWrite.insert("member_search",null,values);
        }
        cursor.close();
        return id;
    }

    /**
     * 保存启动图
     * @param path
     * @param id
     */
    public void insertStartImage(String path, int id) {
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbWrite = dbHelper.getWritableDatabase();
        }
        // There is no duplicate check, so the same id can be stored more than once; each new row
        // starts marked in use with "y".
        ContentValues values = new ContentValues();
        values.put("path",path);
        // The id column is text, so the int is stored as its decimal string.
        values.put("id",String.valueOf(id));
        values.put("is_use","y");
     dbWrite.insert("start_image",null,values);
    }

    /**
     * 查询本地地图
     * @return JSONArray
     */
    public JSONArray queryMap() {
        try {
            if (dbHelper == null) {
                dbHelper = new DBHelper(AppManager.activity);
                dbReader = dbHelper.getReadableDatabase();
            }
            Cursor cursor = dbReader.query("map", null, null, null, null, null, null);
            StringBuilder sb = new StringBuilder();
            // Builds JSON by hand; each value is escaped before it is appended.
            while (cursor.moveToNext()) {
                // Each row becomes one object whose values are all strings, followed by a comma.
                sb.append("{\"id\":\"").append(escapeJson(cursor.getString(cursor.getColumnIndex("id")))).append("\",");
                sb.append("\"address\":\"").append(escapeJson(cursor.getString(cursor.getColumnIndex("address")))).append("\",");
                sb.append("\"Latitude\":\"").append(escapeJson(cursor.getString(cursor.getColumnIndex("Latitude")))).append("\",");
                sb.append("\"Longitude\":\"").append(escapeJson(cursor.getString(cursor.getColumnIndex("Longitude")))).append("\",");
                sb.append("\"msg\":\"").append(escapeJson(cursor.getString(cursor.getColumnIndex("msg")))).append("\",");
                sb.append("\"is_place_order\":\"").append(escapeJson(cursor.getString(cursor.getColumnIndex("is_place_order")))).append("\",");
                sb.append("\"name\":\"").append(escapeJson(cursor.getString(cursor.getColumnIndex("name")))).append("\"},");
            }
            // 去掉末尾多余的逗号
            if (sb.length() > 0) {
                sb = sb.delete(sb.length() - 1, sb.length());
            }
            // An empty table yields "[]" and so an empty array; a JSON parse failure makes the
            // method return null instead.
            String localData = "[" + sb + "]";
            cursor.close();
            return new JSONArray(localData);

        } catch (JSONException ignored) {
            ShowUtils.showErrorLog(ignored);
        }
        return null;
    }

    private static String escapeJson(String value) {
        // quote escapes the text and wraps it in quotation marks, which substring then strips; for
        // example, a"b becomes a\"b. A null column becomes the text null through String.valueOf.
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * 查询是否有值
     * @param table 表
     * @return result
     */
    public boolean queryTableExisValue(String table) {
        boolean result = false;
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbReader = dbHelper.getReadableDatabase();
            dbWrite = dbHelper.getWritableDatabase();
        }
        Cursor cursor = dbReader.query(table, null, null, null, null, null, null);
        // True as soon as the table has at least one row.
        if(cursor.getCount() > 0){
            result = true;
        }
        cursor.close();
        return result;
    }

    /**
     * 读取本地启动文件
     * @return 启动图列表
     */
    public ArrayList<StartImageBean> qurayStartImage() {
        ArrayList<StartImageBean> list = new ArrayList<>();
        // Reads file names from the start image folder on disk, not from the database; each
        // becomes a bean with id 0, marked in use.
        File f = new File(FileUtils.filePath+FileUtils.imagepath);
        // A missing folder gives an empty list.
        if (f.exists()) {
            String[] name = f.list();
            for (String aName : name) {
                list.add(new StartImageBean(aName,0,true));
            }
        }
        return list;
    }

    /**
     * 读取启动界面使用信息
     */
    public ArrayList<StartImageBean> qurayUseStartImage() {
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbReader = dbHelper.getReadableDatabase();
        }
        // Only rows marked "y" are returned, so every bean built below has is_use true.
        Cursor cursor = dbReader.query("start_image",null,"is_use = ?",new String[]{"y"},
                null,null,null);
        ArrayList<StartImageBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // The id column is text, so it is parsed back to int; a non-numeric id would throw
            // NumberFormatException.
            int id = Integer.parseInt(cursor.getString(0));
            String path = cursor.getString(1);
            String b = cursor.getString(2);
            boolean is_use = false;
            if(b.equals("y")){
                is_use = true;
            }
            list.add(new StartImageBean(path,id,is_use));
        }
        cursor.close();
        return list;
    }

    /**
     * 根据数据修改启动图列表信息
     */
    public void updataStartImage(ArrayList<StartImageBean> data) {
        String isUse;
        if (dbHelper == null) {
            dbHelper = new DBHelper(AppManager.activity);
            dbReader = dbHelper.getReadableDatabase();
            dbWrite = dbHelper.getWritableDatabase();
        }
        Cursor cursor = dbReader.query("start_image", null, null, null, null, null, null);
        // Each stored row is set to "y" if its id appears in data and "n" otherwise. For example,
        // stored ids 1, 2 and 3 with data holding only 2 leave 1 and 3 as n and 2 as y. Ids in
        // data that have no row are not inserted.
        while (cursor.moveToNext()) {
            // getInt reads the text id as a number through SQLite's type conversion.
            int id = cursor.getInt(0);
            isUse = "n";
            for (StartImageBean i : data) {
                if (id == i.getId()) {
                    isUse = "y";
                }
            }
            ContentValues values = new ContentValues();
            values.put("is_use",isUse);
            dbWrite.update("start_image",values,"id = ?",new String[]{String.valueOf(id)});
        }
        cursor.close();
    }

    /**
     * 更新地图数据
     * @param id 根据id更新数据
     * @param latLng 坐标信息
     */
    public void updateMap(String id, LatLng latLng) {
        // Only the coordinates change; a null position clears them to empty strings, as insertMap
        // does.
        ContentValues values = new ContentValues();
        values.put("Latitude",latLng == null ? "" : String.valueOf(latLng.latitude));
        values.put("Longitude",latLng == null ? "" : String.valueOf(latLng.longitude));
        // Uses dbWrite without the lazy reopen the other methods do, so it needs the handle opened
        // by the constructor.
        dbWrite.update("map",values,"id = ?",new String[]{id});
    }
}
