/*
 * Builds CataLogData lists and single entries from the catalog and subcatalog tables, filling each
 * entry's counts with count queries on question_select. Each public method opens its own
 * connection through DataBaseManager.GetDatabase, passes it to the binding helpers for the per-row
 * counts, and closes it before returning, so the helpers must not close it. Catalog rows match
 * questions by subcatalog prefix, subcatalog rows by the subcatalog value itself.
 */
package com.cp.Tong_jiakao.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cp.Tong_jiakao.Data.CataLogData;
import com.cp.Tong_jiakao.Sqlite.DataBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 大类管理类
 */
public class CatalogManager {

	public static List<CataLogData> GetList() {
		List<CataLogData> list=new ArrayList<CataLogData>();
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		Cursor cursor =  db.rawQuery("SELECT pk,name FROM catalog ", null); 
		// An empty table fails moveToFirst and then moveToNext, so the list comes back empty;
		// otherwise the first row is bound here and the loop binds the rest.
		if (cursor.moveToFirst() == true) {
			list.add( DataBangding(cursor,db));
		} 
	
		while(cursor.moveToNext())
		{
			list.add(DataBangding(cursor,db));
		}
		
		cursor.close();
	    db.close();
	    return list;
	}

	/**
	 * Fills key and name from columns 0 and 1, then runs three counts over questions whose
	 * subcatalog starts with the key and an underscore: all of them, those with status above 0,
	 * and those also with IsCorrect 1.
	 */
	private static CataLogData DataBangding(Cursor cursor,SQLiteDatabase db) {
		CataLogData model=new CataLogData();
		model.Pk = cursor.getString(0);
		model.Name = cursor.getString(1);
		
		// The underscore is escaped so it is literal: pk "3" matches "3_12" but not "31_2".
		Cursor cursorSum =db.rawQuery("SELECT count(*) FROM question_select where subcatalog like ? escape '\\'", new String[] { model.Pk+"\\_%" }); 
		if (cursorSum.moveToFirst() == true) {
			model.QuestionSum= cursorSum.getInt(0);
		} 
		cursorSum.close();
		
		Cursor cursorSum2 =db.rawQuery("SELECT count(*) FROM question_select where status>0 and subcatalog like ? escape '\\' ", new String[] { model.Pk+"\\_%" }); 
		if (cursorSum2.moveToFirst() == true) {
			model.QuestionIsstutySum= cursorSum2.getInt(0);
		}
		cursorSum2.close();
		
		Cursor cursorSum3 =db.rawQuery("SELECT count(*) FROM question_select where status>0 and IsCorrect=1 and subcatalog like ? escape '\\' ", new String[] { model.Pk+"\\_%" }); 
		if (cursorSum3.moveToFirst() == true) {
			model.IsCorrectSum= cursorSum3.getInt(0);
		}
		cursorSum3.close();
		return model;
	}

	public static List<CataLogData> GetListByCata(String CataPK) {
		List<CataLogData> list=new ArrayList<CataLogData>();
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		Cursor cursor =  db.rawQuery("SELECT pk,name FROM subcatalog where cata_fk =?", new String[] { String.valueOf(CataPK) }); 
		if (cursor.moveToFirst() == true) {
			list.add( subDataBangding(cursor,db));
		} 
	
		while(cursor.moveToNext())
		{
			list.add(subDataBangding(cursor,db));
		}
		
		cursor.close();
	    db.close();
	    return list;
	}
	
	private static CataLogData subDataBangding(Cursor cursor,SQLiteDatabase db) {
		CataLogData model=new CataLogData();
		model.Pk = cursor.getString(0);
		model.Name = cursor.getString(1);
		
		// No wildcard is added, so LIKE compares the whole subcatalog with the key, ignoring ASCII
		// case, while any % or _ inside the key still acts as a wildcard.
		Cursor cursorSum =db.rawQuery("SELECT count(*) FROM question_select where subcatalog like ?", new String[] { String.valueOf(model.Pk) }); 
		if (cursorSum.moveToFirst() == true) {
			model.QuestionSum= cursorSum.getInt(0);
		} 
		cursorSum.close();
		
		Cursor cursorSum2 =db.rawQuery("SELECT count(*) FROM question_select where status>0 and subcatalog like ?", new String[] { String.valueOf(model.Pk) }); 
		if (cursorSum2.moveToFirst() == true) {
			model.QuestionIsstutySum= cursorSum2.getInt(0);
		}
		cursorSum2.close();
		
		Cursor cursorSum3 =db.rawQuery("SELECT count(*) FROM question_select where status>0 and IsCorrect=1  and subcatalog like ?", new String[] { String.valueOf(model.Pk) }); 
		if (cursorSum3.moveToFirst() == true) {
			model.IsCorrectSum= cursorSum3.getInt(0);
		}
		cursorSum3.close();
		return model;
	}

	public static CataLogData GetSubCataLogData(String subcataPk) {
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		Cursor cursor =  db.rawQuery("SELECT pk,name FROM subcatalog where pk =?", new String[] { String.valueOf(subcataPk) }); 
		 // An unknown key leaves the cursor empty, and the first read in subDataBangding then
		 // throws.
		 cursor.moveToFirst(); 
		 CataLogData model= subDataBangding(cursor, db);
		 cursor.close();
		 db.close();
		return model;
	}

	public static CataLogData GetCataLogData(String catalog) {
		SQLiteDatabase db=DataBaseManager.GetDatabase();
		Cursor cursor =  db.rawQuery("SELECT pk,name FROM catalog where pk =?", new String[] { String.valueOf(catalog) }); 
		 cursor.moveToFirst(); 
		
		 	// Only QuestionSum is set here; the other two counts stay 0.
		 	CataLogData model=new CataLogData();
			model.Pk = cursor.getString(0);
			model.Name = cursor.getString(1);
			
			// As in GetList the underscore is escaped, so pk "1" does not count "12_5". Only status 2
			// rows are counted.
			Cursor cursorSum =db.rawQuery("SELECT count(*) FROM question_select where status=2 and subcatalog like ? escape '\\'", new String[] { model.Pk+ "\\_%" }); 
			if (cursorSum.moveToFirst() == true) {
				model.QuestionSum= cursorSum.getInt(0);
			}
			cursorSum.close();
		
		 cursor.close();
		 db.close();
		return model;
	}
}
