/*
 * Stores and reads the user's search history in the search_history table, where each record is
 * identified by its text plus a type that separates homepage searches from wanted-to-buy searches.
 * Callers get the one shared instance through getInstance. They then use isExist to choose between
 * insert, for a new text, and update, which raises the count and last time of an existing one.
 * Each public method opens its own database handle through getSQLiteDatabase and closes it once
 * its statement has run. A handle that cannot be opened turns into OPEN_DB_FAILURE, false or an
 * empty list.
 */
package com.zg.cheyidao.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zg.cheyidao.bean.bean.SearchHistoryBean;

import java.util.ArrayList;

public class SearchHistoryDao {

    /**
     * 首页搜索
     */
    public static final int TYPE_HOMEPAGE = 1;

    /**
     * 求购搜索
     */
    public static final int TYPE_NEED = 2;

    /**
     * 打开数据库失败
     */
    public static final int OPEN_DB_FAILURE = 3;

    /**
     * 数据库内存在这条记录
     */
    public static final int CONTENT_EXIST = 1;

    /**
     * 数据库内不存在这条记录
     */
    public static final int CONTENT_NOT_EXIST = 2;

    /**
     * Created lazily by getInstance and never reset here, so the Context passed on the first call
     * is the one every later database open uses.
     */
    private static SearchHistoryDao instance = null;

    private Context mContext;

    private SearchHistoryDao(Context mContext) {

        this.mContext = mContext;
    }

    /**
     * 获取操作数据库的对象实例
     *
     * @param context 上下文对象
     * @return 操作数据库的对象实例
     */
    public synchronized static SearchHistoryDao getInstance(Context context) {

        // getInstance is synchronized, so two threads calling it at once cannot both see null and
        // build two instances. Later calls ignore their context argument.
        if (instance == null) {

            instance = new SearchHistoryDao(context);
        }

        return instance;
    }

    /**
     * 打开数据库
     *
     * @return 数据库
     */
    private SQLiteDatabase getSQLiteDatabase() {

        SQLiteDatabase db = null;

        try {
            // A new helper is built on each call, and the first open on a device runs
            // DBHelper.onCreate. Any exception leaves db null, which every caller checks.
            DBHelper dbHelper = new DBHelper(mContext);
            // getReadableDatabase normally hands back a writable handle, which is what lets
            // insert, delete and update run their statements through it.
            db = dbHelper.getReadableDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return db;
    }

    /**
     * 数据库是否存在对应值
     *
     * @param search_content 搜索内容
     * @param search_type    搜索类型
     * @return 数据库是否存在此值 不存在表示插入数据库 存在表示修改数据库
     */
    public int isExist(String search_content, int search_type) {

        int rtn;

        //打开数据库
        SQLiteDatabase db = getSQLiteDatabase();

        // OPEN_DB_FAILURE is 3, distinct from CONTENT_EXIST (1) and CONTENT_NOT_EXIST (2), so
        // callers can tell a failed open from a missing row.
        if (db == null) {

            //打开数据库失败
            rtn = OPEN_DB_FAILURE;
        } else {

            //查询数据库
            String sql = "select search_content from search_history" +
                    " where search_content = ? and search_type = ?" +
                    " order by search_last_time desc";
            String[] params = {search_content, String.valueOf(search_type)};

            // Only the row count is used and the order by clause does not change it. For example,
            // text "brake" with type 2 matching one row gives count 1 and CONTENT_EXIST.
            Cursor cursor = db.rawQuery(sql, params);
            int count = cursor.getCount();

            //关闭游标
            cursor.close();

            //关闭数据库
            db.close();

            if (count > 0) {
                //存在对应值
                rtn = CONTENT_EXIST;
            } else {

                //不存在对应值
                rtn = CONTENT_NOT_EXIST;
            }
        }

        return rtn;
    }

    /**
     * 插入一条搜索记录
     *
     * @param searchContent 插入的内容
     * @return 操作结果 true：成功  false：失败
     */
    public boolean insert(SearchHistoryBean searchContent) {

        boolean rtn = false;

        //打开数据库
        SQLiteDatabase db = getSQLiteDatabase();

        if (db != null) {

            //插入一条数据
            String sql = "insert into " +
                    "search_history(search_content, search_add_time, search_last_time, search_times, search_type)" +
                    " values (?,?,?,?,?)";
            // Values bind in the column order of the insert list, and no defaults are added here:
            // each column gets exactly what the bean's getters return.
            Object[] args = {searchContent.getSearch_content(),
                    searchContent.getSearch_add_time(),
                    searchContent.getSearch_last_time(),
                    searchContent.getSearch_times(),
                    searchContent.getSearch_type()};
            try {
                // execSQL throws SQLException on a constraint violation or bad SQL. The catch
                // turns that into a false return, while finally still closes the handle.
                db.execSQL(sql, args);
                rtn = true;

            } catch (Exception e) {

                e.printStackTrace();
            } finally {
                db.close();
            }
        }

        return rtn;
    }

    /**
     * 删除数据库内容
     *
     * @param search_type 删除数据的搜索是哪里的
     * @return 操作结果 true:成功 false:失败
     */
    public boolean delete(int search_type) {

        boolean rtn = false;

        //打开数据库
        SQLiteDatabase db = getSQLiteDatabase();

        if (db != null) {
            // Removes every record of the given type at once and leaves the other type's history
            // untouched. A delete that matches no rows still returns true.
            String sql = "delete from search_history where search_type = ?";
            Object[] args = {String.valueOf(search_type)};

            try {
                //删除内容
                db.execSQL(sql, args);
                rtn = true;

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        }

        return rtn;
    }

    /**
     * 更新搜索记录
     *
     * @param search_last_time 最后一次搜索的时间
     * @param search_content   更新的搜索的内容
     * @param search_type      搜索类型
     * @return 操作结果 true:成功  false:失败
     */
    public boolean update(long search_last_time, String search_content, int search_type) {

        boolean rtn = false;

        //打开数据库
        SQLiteDatabase db = getSQLiteDatabase();

        if (db != null) {

            // search_times is incremented in SQL, so the count grows from the stored value without
            // being read first; a record searched 3 times becomes 4 and gets the new last time.
            // Every row with that text and type is changed, and a pair with no row changes nothing
            // yet still returns true.
            String sql = "update search_history set search_times = search_times + 1, " +
                    "search_last_time = ? " +
                    "where search_content = ? and search_type = ?";
            Object[] args = {search_last_time, search_content, search_type};

            try {
                db.execSQL(sql, args);
                rtn = true;

            } catch (Exception e) {

                e.printStackTrace();
            } finally {
                db.close();
            }
        }

        return rtn;
    }

    /**
     * 查询搜索记录
     *
     * @param search_type 需要查询的搜索记录类型
     * @return 操作结果 数据列表
     */
    public ArrayList<SearchHistoryBean> query(int search_type) {

        ArrayList<SearchHistoryBean> list = new ArrayList<>();

        //打开数据库
        SQLiteDatabase db = getSQLiteDatabase();

        if (db != null) {

            //查询前L条数据
            String L = "10";
            // LIMIT M,L skips M rows and returns at most L. With 0 and 10, only the ten most
            // recently searched entries of the type come back, newest first.
            int M = 0;

            String sql = "select * from search_history where " +
                    "search_type = ? " +
                    "order by search_last_time desc " +
                    "limit " + M + "," + L;
            String[] params = {String.valueOf(search_type)};

            Cursor cursor = db.rawQuery(sql, params);

            // moveToFirst is false on an empty result, so the do-while body never runs and an
            // empty list is returned.
            if (cursor.moveToFirst()) {

                do {

                    SearchHistoryBean searchContent = new SearchHistoryBean();

                    // Columns are looked up by name, so the column order of select * does not
                    // matter.
                    searchContent.setSearch_content(cursor.getString(cursor.getColumnIndex("search_content")));
                    searchContent.setSearch_add_time(cursor.getLong(cursor.getColumnIndex("search_add_time")));
                    searchContent.setSearch_last_time(cursor.getLong(cursor.getColumnIndex("search_last_time")));
                    searchContent.setSearch_times(cursor.getInt(cursor.getColumnIndex("search_times")));
                    searchContent.setSearch_type(cursor.getInt(cursor.getColumnIndex("search_type")));

                    list.add(searchContent);
                } while (cursor.moveToNext());
            }

            //关闭游标
            cursor.close();

            //关闭数据库
            db.close();
        }

        return list;
    }
}
