package com.MelraVik;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * The screens' access to the asset database that Db_Copy1 copies to the file "cvbu": SQL in,
 * nothing (executeQuery) or a Cursor (selectQuery) out. Callers never look at a result of
 * executeQuery, so a statement that fails is logged and skipped.
 */
public class SqlHandler {

	private static SQLiteDatabase shared;

	SQLiteDatabase sqlDatabase;

	public SqlHandler(Context context) {
		sqlDatabase = open(context.getDatabasePath("cvbu").getPath());
	}

	/** One connection per file, shared by the many handlers the screens create. */
	static synchronized SQLiteDatabase open(String path) {
		if (shared == null || !shared.isOpen() || !path.equals(shared.getPath())) {
			shared = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		}
		return shared;
	}

	public void executeQuery(String query) {
		try {
			sqlDatabase.execSQL(query);
		} catch (SQLException e) {
			Log.e("SqlHandler", query, e);
		}
	}

	public Cursor selectQuery(String query) {
		return sqlDatabase.rawQuery(query, null);
	}
}
