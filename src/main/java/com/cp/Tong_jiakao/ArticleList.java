/*
 * Shows the titles from the article_titles string array in a plain list. Tapping a row starts
 * Article with that row's position as the "index" extra and finishes this screen. The top back
 * button and the hardware back key both go through BackToMain, which starts Main and finishes this
 * screen.
 */
package com.cp.Tong_jiakao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

/**
 * Lists the traffic-safety article titles; picking one opens Article with its "index".
 */
public class ArticleList extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapterexercise);

		Button but_back = (Button) findViewById(R.id.top_back);
		but_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BackToMain();
			}
		});

		ListView listview = (ListView) findViewById(R.id.listView);
		// The row position is the index into article_titles, so the first title goes out as index
		// 0. The title order must therefore match the order Article uses for its texts.
		listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.article_titles)));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(ArticleList.this, Article.class);
				i.putExtra("index", position);
				startActivity(i);
				finish();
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BackToMain();
		}
		return false;
	}
}
