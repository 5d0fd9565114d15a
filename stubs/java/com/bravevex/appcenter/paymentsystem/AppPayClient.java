// Stand-in for the app-center SDK's pay client, which can't be had: it starts and answers unpaid.
package com.bravevex.appcenter.paymentsystem;

import android.content.Context;
import android.util.Log;

public class AppPayClient {
	public static void StartClient(Context context) {
		Log.i("AppPayClient", "start: " + context.getPackageName() + " unpaid");
	}
}
