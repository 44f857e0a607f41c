package com.MelraVik;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * The screens' access to the working tables of SqlDbHelper (Compliant, Performed, srlocal,
 * srCompliant): SQL in, nothing (executeQuery) or a Cursor (selectQuery) out. A statement that
 * fails is logged and skipped, as callers never look at a result of executeQuery.
 */
public class SqlHandler1 {

	public static final String DATABASE_NAME = "cvbu_local.db";
	public static final int DATABASE_VERSION = 1;

	private static SqlDbHelper shared;
	private static String sharedPath;

	SQLiteDatabase sqlDatabase;

	public SqlHandler1(Context context) {
		sqlDatabase = open(context);
	}

	/** One helper per file, shared by the many handlers the screens create. */
	static synchronized SQLiteDatabase open(Context context) {
		String path = context.getDatabasePath(DATABASE_NAME).getPath();
		if (shared == null || !path.equals(sharedPath)) {
			shared = new SqlDbHelper(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
			sharedPath = path;
		}
		return shared.getWritableDatabase();
	}

	public void executeQuery(String query) {
		try {
			sqlDatabase.execSQL(query);
		} catch (SQLException e) {
			Log.e("SqlHandler1", query, e);
		}
	}

	public Cursor selectQuery(String query) {
		return sqlDatabase.rawQuery(query, null);
	}
}
