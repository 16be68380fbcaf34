package com.ralvovel.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovel.account.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the wallet database. Unlike DaoMaster.DevOpenHelper it keeps the user's data on
 * a schema upgrade: only the tables that are missing are created.
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
