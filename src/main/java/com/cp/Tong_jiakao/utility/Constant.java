/*
 * Storage folder and file name of the SQLite database.
 */
package com.cp.Tong_jiakao.utility;

import android.os.Environment;

public class Constant {
	/**
	 * Resolved once, when the class loads, from external storage.
	 */
	public static final String DATABASE_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/dictionary";
	public static final String DATABASE_FILENAME = "xinbanjiakao.sqlite";
}
