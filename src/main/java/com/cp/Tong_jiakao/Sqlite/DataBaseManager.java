package com.cp.Tong_jiakao.Sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cp.Tong_jiakao.utility.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 数据库操作类
 */
public class DataBaseManager {

	/**
	 * Deletes any existing database file and copies the asset again, so all saved progress is lost
	 * on every call. Returns whether the copy succeeded.
	 */
	public static boolean initDataBase(Context con) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			String databaseFilename = Constant.DATABASE_PATH + "/" + Constant.DATABASE_FILENAME;
			File dir = new File(Constant.DATABASE_PATH);
			if (!dir.exists()) {
				dir.mkdir();
			}

			File dbf = new File(databaseFilename);
			if (dbf.exists()) {
				dbf.delete();
			}

			// After the delete above this is normally true; it only fails if the delete did not
			// succeed.
			if (!(new File(databaseFilename)).exists()) {
				// 取得数据库的输入流
				is = con.getResources().getAssets().open(Constant.DATABASE_FILENAME);
				// 用输出流写到数据库文件
				fos = new FileOutputStream(databaseFilename);
				// 创建byte数组
				byte[] buffer = new byte[8000];
				int count = 0;
				// Copy in 8000-byte chunks until read returns -1 at end of stream.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
			}			
			Log.i("数据库操作", "初始化数据库成功！");
			return true;
		} catch (Exception e) {
			// A failure is logged and returned, so the caller can copy again later.
			Log.e("数据库操作", "初始化数据库失败！" +e.getStackTrace().toString());
			return false;
		} finally {
			// Streams left open by a failed copy are closed here.
			try {
				if (fos != null) fos.close();
			} catch (Exception e) {
			}
			try {
				if (is != null) is.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Opens a new connection on each call; callers own it and must close it. Returns null on
	 * failure, which callers do not check.
	 */
	public static SQLiteDatabase GetDatabase() {
		SQLiteDatabase database=null;
		String databaseFilename = Constant.DATABASE_PATH + "/" + Constant.DATABASE_FILENAME;	
		try {
			database=SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
		} catch (Exception e) {
			Log.e("数据库操作", "获取数据库失败！" +e.getStackTrace().toString());
		}
		return database;
	}
}
