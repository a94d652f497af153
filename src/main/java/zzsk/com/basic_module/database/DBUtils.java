package zzsk.com.basic_module.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import zzsk.com.basic_module.manager.AppManager;

/**
 * Wraps SQLHelper; the instance methods open databases through the helper, while the static
 * overloads use a database supplied by the caller.
 */
public class DBUtils {

	private SQLHelper sqlHelper;

	private SQLiteDatabase sqlReadableDatabase;

	private SQLiteDatabase sqlWritableDatabase;

	private DBUtils(SQLHelper sqlHelper) {
		this.sqlHelper = sqlHelper;
	}

	/**
	 * 数据库操作工具类初始化
	 */
	public static DBUtils init() {
		// Depends on AppManager.activity being set; the helper holds that context.
		SQLHelper sqlHelper = new SQLHelper(AppManager.activity);
		return new DBUtils(sqlHelper);
	}

	/**
	 * 获取数据库查询器
	 * 
	 * @param tableName
	 *            查询数据库表名称
	 * @return 返回cursor
	 */
	public Cursor query(String tableName) {
		// The handle is kept so close() can release it; the returned Cursor should be used and
		// closed before close() is called.
		sqlReadableDatabase = sqlHelper.getReadableDatabase();
		return sqlReadableDatabase.query(tableName, null, null, null, null,
				null, null);
	}

	/**
	 * 获取数据库查询器
	 * 
	 * @param tableName
	 *            查询数据库表名称
	 * @param selection
	 *            选择条件 ， 例如分组：subject
	 * @param selectionArgs
	 *            选择条件的值， 例如， groupName
	 * @return 返回cursor
	 */
	public Cursor query(String tableName, String selection,
			String[] selectionArgs) {
		sqlReadableDatabase = sqlHelper.getReadableDatabase();
		return sqlReadableDatabase.query(tableName, null, selection,
				selectionArgs, null, null, null);
	}

	/**
	 * 获取数据库查询器
	 * 
	 * @param sqlReadableDatabase
	 *            查询数据库
	 * @param tableName
	 *            查询数据库表名称
	 * @return 返回cursor
	 */
	public static Cursor query(SQLiteDatabase sqlReadableDatabase,
			String tableName) {
		return sqlReadableDatabase.query(tableName, null, null, null, null,
				null, null);
	}

	/**
	 * 获取数据库查询器
	 * 
	 * @param sqlReadableDatabase
	 *            查询数据库
	 * @param tableName
	 *            查询数据库表名称
	 * @param selection
	 *            选择条件 ， 例如分组：subject
	 * @param selectionArgs
	 *            选择条件的值， 例如， groupName
	 * @return 返回cursor
	 */
	public static Cursor query(SQLiteDatabase sqlReadableDatabase,
			String tableName, String selection, String[] selectionArgs) {
		return sqlReadableDatabase.query(tableName, null, selection,
				selectionArgs, null, null, null);
	}

	/**
	 * 
	 * @param tableName
	 *            操作的表名
	 * @param values
	 *            键值对的集合
	 * @return 插入成功时行号，否则-1
	 */
	public long insert(String tableName, ContentValues values) {
		sqlWritableDatabase = sqlHelper.getWritableDatabase();
		// The null column hack is null, so inserting empty values fails and returns -1.
		return sqlWritableDatabase.insert(tableName, null, values);
	}

	/**
	 * 
	 * @param tableName
	 *            操作的表名
	 * @param values
	 *            键值对的集合
	 * @return 插入成功时行号，否则-1
	 */
	public static long insert(SQLiteDatabase sqlWritableDatabase,
			String tableName, ContentValues values) {
		return sqlWritableDatabase.insert(tableName, null, values);
	}

	/**
	 * 删除数据库表所有数据
	 * 
	 * @param tableName
	 *            表名称
	 * @return 删除的行数
	 */
	public long delete(String tableName) {
		sqlWritableDatabase = sqlHelper.getWritableDatabase();
		// Null where clause removes every row and returns the count removed.
		return sqlWritableDatabase.delete(tableName, null, null);
	}

	/**
	 * 删除数据库表所有数据
	 * 
	 * @param sqlWritableDatabase
	 *            数据库
	 * @param tableName
	 *            表名称
	 * @return 删除的行数
	 */
	public static long delete(SQLiteDatabase sqlWritableDatabase,
			String tableName) {
		// Caller keeps ownership of this database and is responsible for closing it.
		return sqlWritableDatabase.delete(tableName, null, null);
	}

	/**
	 * 删除数据库表中符合条件的数据
	 * 
	 * @param tableName
	 *            表名称
	 * @return 删除的行数
	 */
	public long delete(String tableName, String whereClause, String[] whereArgs) {
		sqlWritableDatabase = sqlHelper.getWritableDatabase();
		return sqlWritableDatabase.delete(tableName, whereClause, whereArgs);
	}

	/**
	 * 删除数据库表中符合条件的数据
	 * 
	 * @param sqlWritableDatabase
	 *            数据库
	 * @param tableName
	 *            表名称
	 * @return 删除的行数
	 */
	public static long delete(SQLiteDatabase sqlWritableDatabase,
			String tableName, String whereClause, String[] whereArgs) {
		return sqlWritableDatabase.delete(tableName, whereClause, whereArgs);
	}

	/**
	 * 关闭数据库相关操作
	 */
	public void close() {
		if (null != sqlReadableDatabase) {
			sqlReadableDatabase.close();
		}
		if (null != sqlWritableDatabase) {
			sqlWritableDatabase.close();
		}

		if (null != sqlHelper) {
			sqlHelper.close();
		}
	}
}
