/*
 * Lists every catalog with QuestionSum set to its count of status 2 questions, matched by the
 * escaped key-and-underscore prefix; the other counts stay 0.
 */
package com.cp.Tong_jiakao.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cp.Tong_jiakao.Data.CataLogData;
import com.cp.Tong_jiakao.Sqlite.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 复习库管理类
 */
public class ReviewLibraryManager {

	public static List<CataLogData> GetList() {
		List<CataLogData> list = new ArrayList<CataLogData>();
		SQLiteDatabase db = DataBaseManager.GetDatabase();
		Cursor cursor = db.rawQuery("SELECT pk,name FROM catalog ", null);
		// An empty catalog table yields an empty list, since both moveToFirst and moveToNext then
		// fail.
		if (cursor.moveToFirst() == true) {
			list.add(DataBangding(cursor, db));
		}

		while (cursor.moveToNext()) {
			list.add(DataBangding(cursor, db));
		}

		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Runs on the caller's open connection, which GetList closes after the loop.
	 */
	private static CataLogData DataBangding(Cursor cursor, SQLiteDatabase db) {
		CataLogData model = new CataLogData();
		model.Pk = cursor.getString(0);
		model.Name = cursor.getString(1);

		Cursor cursorSum = db
				.rawQuery(
						"SELECT count(*) FROM question_select where subcatalog like ? escape '\\' and status=2",
						new String[] { model.Pk+"\\_%" });
		if (cursorSum.moveToFirst() == true) {
			model.QuestionSum = cursorSum.getInt(0);
		}
		cursorSum.close();

		return model;
	}
}
