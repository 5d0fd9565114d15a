/*
 * Serves the random practice mode. One method reports, under a fixed name, the count of all
 * questions and of those with status above 0. The other picks a random question whose status is 0.
 * Both open and close their own connection.
 */
package com.cp.Tong_jiakao.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cp.Tong_jiakao.Data.CataLogData;
import com.cp.Tong_jiakao.Data.QuestionData;
import com.cp.Tong_jiakao.Sqlite.DataBaseManager;

/**
 * 随机练习管理
 */
public class RandomTestManager {

	public static CataLogData GetSubCataLogData() {
		// Pk is never set and stays null.
		CataLogData model = new CataLogData();
		SQLiteDatabase db = DataBaseManager.GetDatabase();
		model.Name = "随机练习";

		Cursor cursorSum = db
				.rawQuery("SELECT count(*) FROM question_select ", null);
		if (cursorSum.moveToFirst() == true) {
			model.QuestionSum = cursorSum.getInt(0);
		}
		cursorSum.close();

		Cursor cursorSum2 = db
				.rawQuery("SELECT count(*) FROM question_select where status>0 ",
						null);
		if (cursorSum2.moveToFirst() == true) {
			// Counts rows whose status is above 0, from any catalog.
			model.QuestionIsstutySum = cursorSum2.getInt(0);
		}
		cursorSum2.close();

		db.close();
		return model;
	}

	public static QuestionData GetQuestion() {

		QuestionData model = new QuestionData();

		SQLiteDatabase db = DataBaseManager.GetDatabase();
		int sum = 0;
		Cursor cursorSum = db
				.rawQuery(
						"SELECT count(*) FROM question_select where status=0 ",
						null);
		if (cursorSum.moveToFirst() == true) {
			sum = cursorSum.getInt(0);
		}
		cursorSum.close();

		// Picks an offset in 0..sum-1, so every unanswered row can be picked; with sum 0 the
		// offset is 0 and the empty cursor throws.
		int ti = (int) (Math.random() * sum);
		// Example: with sum 5 and Math.random() returning 0.73, ti is 3 and "limit 3,1" returns
		// the fourth status 0 row; with no ORDER BY, which row sits at an offset is up to SQLite.
		Cursor cursor = db
				.rawQuery(
						"select  pk,subcatalog,TitleType,Title,SelectType,SelectA,SelectB,SelectC,SelectD,CorrectAnswer,AnswerResolve ,QuestionType,titleimg from  question_select where status=0 limit " + String.valueOf(ti)
								+ ",1", null);
		cursor.moveToFirst();

		// Column indexes follow the select list, as in QuestionManager.
		model.pk = cursor.getString(0);
		model.subcatalog = cursor.getString(1);
		model.TitleType = cursor.getInt(2);
		model.Title = cursor.getString(3);
		model.SelectType = cursor.getInt(4);
		model.SelectA = cursor.getString(5);
		model.SelectB = cursor.getString(6);
		model.SelectC = cursor.getString(7);
		model.SelectD = cursor.getString(8);
		model.CorrectAnswer = cursor.getString(9);
		model.AnswerResolve = cursor.getString(10);
		model.QuestionType = cursor.getInt(11);
		model.titleimg = cursor.getString(12);
		cursor.close();
		db.close();
		return model;
	}
}
