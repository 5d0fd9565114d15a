// Stand-in for the app-center SDK's key generator, which can't be had: it builds the device's key
// from its ANDROID_ID and model and keeps it in the "appcenter" preferences under "key".
package com.bravevex.appcenter.utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

public class DeviceKeyGenerator {
	public static void BuilderKey(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.MODEL;
		try {
			StringBuilder key = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(id.getBytes("UTF-8"))) {
				key.append(String.format("%02x", b));
			}
			context.getSharedPreferences("appcenter", Context.MODE_PRIVATE).edit().putString("key", key.toString()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
