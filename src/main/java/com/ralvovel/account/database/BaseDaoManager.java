/*
 * Gives subclasses lazy, shared access to one greenDAO DaoMaster and DaoSession over a database
 * opened with MySQLiteOpenHelper. The master, helper and session are static, so every subclass and
 * instance shares them, and getDbName matters only for whichever call creates the master first.
 * init must set the context before the first getDaoMaster or getDaoSession; closeConnection drops
 * the master and session so the next call opens them again.
 */
package com.ralvovel.account.database;

import android.content.Context;

import com.ralvovel.account.MySQLiteOpenHelper;
import com.ralvovel.account.greendao.DaoMaster;
import com.ralvovel.account.greendao.DaoSession;

public abstract class BaseDaoManager {
    private static DaoSession sDaoSession;
    private static DaoMaster.DevOpenHelper sHelper;
    public static DaoMaster sDaoMaster;

    public Context context;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 数据库名字
     *
     * @return dbName
     */
    protected abstract String getDbName();

    /**
     * 获取DaoMaster
     *
     * @return DaoMaster
     */
    public DaoMaster getDaoMaster() {
        // Runs only when no master exists; after closeHelper resets it, the next call reopens the
        // database with this instance's context.
        if (sDaoMaster == null) {
            MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, getDbName(), null);
            sDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return sDaoMaster;
    }

    /**
     * 获取DaoSession
     *
     * @return DaoSession
     */
    public DaoSession getDaoSession() {
        if (sDaoSession == null) {
            if (sDaoMaster == null) {
                sDaoMaster = getDaoMaster();
            }
            // The session is built from the shared master and cached until closeDaoSession clears
            // it.
            sDaoSession = sDaoMaster.newSession();
        }

        return sDaoSession;
    }

    public void setDebug() {

    }

    /**
     * 关闭所有的操作，数据库开启后，使用完毕要关闭
     */
    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        if (sDaoMaster != null) {
            // getDaoMaster opens the database again on the next call
            sDaoMaster.getDatabase().close();
            sDaoMaster = null;
        }
    }

    public void closeDaoSession() {
        if (sDaoSession != null) {
            sDaoSession.clear();
            sDaoSession = null;
        }
    }
}
