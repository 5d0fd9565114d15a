/*
 * Activity that shows the article layout and, on creation, starts the device key, statistics and
 * payment helpers in turn.
 */
package com.bravevex.appcenter;

import android.app.Activity;
import android.os.Bundle;

import com.cp.Tong_jiakao.R;
import com.bravevex.appcenter.paymentsystem.AppPayClient;
import com.bravevex.appcenter.statsystem.StatClient;
import com.bravevex.appcenter.utility.DeviceKeyGenerator;

public class Main extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);
		DeviceKeyGenerator.BuilderKey(this);
		// The statistics client is started before this activity's onCreate is reported to it.
		StatClient.StartClient(this);
		StatClient.onCreate(this);
		AppPayClient.StartClient(this);
	}
}
