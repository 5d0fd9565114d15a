/*
 * Lists the chapters from ReviewLibraryManager.GetList using the chapter-list row layout. Setting
 * is_fuxi on the adapter makes the rows show a wrong-answer count such as "1题". A tap starts
 * QuestionInfo in reviewtest mode for the tapped chapter and finishes this screen; both back
 * routes start Main and finish.
 */
package com.cp.Tong_jiakao;

import SubView.ListItem_ChapterExercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.cp.Tong_jiakao.service.ReviewLibraryManager;

/**
 * Lists each chapter with the count of its wrongly answered questions; picking one reviews them
 * in QuestionInfo.
 */
public class ReviewLibrary extends Activity {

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
		ListItem_ChapterExercise adapter = new ListItem_ChapterExercise(this, R.layout.chapterexercise_listitem, ReviewLibraryManager.GetList());
		adapter.is_fuxi = true;
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(ReviewLibrary.this, QuestionInfo.class);
				// The chapter key comes from the tapped row's tag, not from its position. A row
				// without a tag would throw here.
				i.putExtra("catalog", view.getTag().toString());
				i.putExtra("type", "reviewtest");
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
