/*
 * Settings screen whose reset button sets every question's status back to 0 through
 * QuestionManager.ReSetData and shows a toast; the back button and back key return to Main.
 */
package com.cp.Tong_jiakao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.cp.Tong_jiakao.service.QuestionManager;

public class SysSet extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sysset);

		Button but_reset = (Button) this.findViewById(R.id.but_reset);
		but_reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only status is cleared and IsCorrect values stay, but the correct counts also
				// require status above 0, so they drop to 0.
				QuestionManager.ReSetData();
				Toast.makeText(getApplicationContext(), "系统重新初始化成功！", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button but_back = (Button) this.findViewById(R.id.top_back);
		but_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BackToMain();
			}
		});	
	}
	
	private void BackToMain() {
		Intent intent = new Intent();
		intent.setClass(this, Main.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any other key falls through to the false return.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BackToMain();
		}
		return false;
	}	
}
