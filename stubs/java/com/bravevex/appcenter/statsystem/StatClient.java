// Stand-in for the app-center SDK's stats client, which can't be had: it logs what it would report.
package com.bravevex.appcenter.statsystem;

import android.content.Context;
import android.util.Log;

public class StatClient {
	public static void StartClient(Context context) {
		Log.i("StatClient", "start: " + context.getPackageName());
	}

	public static void onCreate(Context context) {
		Log.i("StatClient", "create: " + context.getClass().getName());
	}
}
