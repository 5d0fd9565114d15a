/*
 * Reads and updates rows of question_select, opening and closing one connection per call.
 * GetQuestionBySubCataLog serves only rows with status 0. UpdateQuestionStatus moves a row to
 * another status and can record IsCorrect, which the count queries in CatalogManager read, while
 * the ReSetData overloads put status back to 0. GetReQuestionByCataLog reads by position among
 * status 2 rows in a catalog.
 */
package com.cp.Tong_jiakao.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cp.Tong_jiakao.Data.QuestionData;
import com.cp.Tong_jiakao.Sqlite.DataBaseManager;

/**
 * 题目管理类
 */
public class QuestionManager {

	//重新初始化
	public static void ReSetData() {
			SQLiteDatabase db=DataBaseManager.GetDatabase();
			// IsCorrect is left as it was for every row.
			db.execSQL("update question_select set status=0 "); 
			db.close();
	}
	
	public static void ReSetData(String subcatalog) {
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		// Matches subcatalog exactly, unlike the prefix match used for catalogs.
		db.execSQL("update question_select set status=0  where  subcatalog=? ", new Object[] { String.valueOf(subcatalog) }); 
		db.close();
	}
	
	public static QuestionData GetQuestionBySubCataLog(String subcatalog) {
		QuestionData model=new QuestionData();
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		// With no ORDER BY, which status 0 row comes first is up to SQLite; when none is left the
		// cursor is empty and the reads below throw.
		Cursor cursor =  db.rawQuery("select  pk,subcatalog,TitleType,Title,SelectType,SelectA,SelectB,SelectC,SelectD,CorrectAnswer,AnswerResolve ,QuestionType ,titleimg from  question_select where status=0" +
				" and subcatalog=?  limit 1", new String[] { String.valueOf(subcatalog) }); 
		 cursor.moveToFirst(); 
		
		// Column indexes follow the order of the select list above.
		model.pk=cursor.getString(0);
		model.subcatalog=cursor.getString(1);
		model.TitleType=cursor.getInt(2);
		model.Title=cursor.getString(3);
		model.SelectType=cursor.getInt(4);
		model.SelectA=cursor.getString(5);
		model.SelectB=cursor.getString(6);
		model.SelectC=cursor.getString(7);
		model.SelectD=cursor.getString(8);
		model.CorrectAnswer=cursor.getString(9);
		model.AnswerResolve=cursor.getString(10);
		model.QuestionType=cursor.getInt(11);
		model.titleimg=cursor.getString(12);
		cursor.close();
		db.close();
		return model;
	}

	public static void UpdateQuestionStatus(int status ,String Pk) {
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		// The int status is written into the SQL text, while the key is bound as an argument; a
		// key with no row changes nothing.
		db.execSQL("update question_select set status="+String.valueOf(status)+"  where pk=?", new Object[] { String.valueOf(Pk) }); 
		db.close();
	}
	
	public static void UpdateQuestionStatus(int status ,String Pk,int IsCorrect) {
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		db.execSQL("update question_select set status="+String.valueOf(status)+",IsCorrect="+IsCorrect+" where pk=?", new Object[] { String.valueOf(Pk) }); 
		db.close();
	}

	/**
	 * Returns the index-th status 2 question (0-based) whose subcatalog starts with catalog_; an
	 * index at or past that count leaves the cursor empty and the read throws.
	 */
	public static QuestionData GetReQuestionByCataLog(String catalog,int index) {
		QuestionData model=new QuestionData();
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		Cursor cursor =  db.rawQuery("select  pk,subcatalog,TitleType,Title,SelectType,SelectA,SelectB,SelectC,SelectD,CorrectAnswer,AnswerResolve ,QuestionType,titleimg from  question_select where status=2" +
				" and subcatalog like ? escape '\\'  limit "+String.valueOf(index)+" ,1", new String[] { catalog+ "\\_%" }); 
		 cursor.moveToFirst(); 
		
		model.pk=cursor.getString(0);
		model.subcatalog=cursor.getString(1);
		model.TitleType=cursor.getInt(2);
		model.Title=cursor.getString(3);
		model.SelectType=cursor.getInt(4);
		model.SelectA=cursor.getString(5);
		model.SelectB=cursor.getString(6);
		model.SelectC=cursor.getString(7);
		model.SelectD=cursor.getString(8);
		model.CorrectAnswer=cursor.getString(9);
		model.AnswerResolve=cursor.getString(10);
		model.QuestionType=cursor.getInt(11);
		model.titleimg=cursor.getString(12);
		cursor.close();
		db.close();
		return model;
	}
}
