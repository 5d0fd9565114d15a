/*
 * Shows the subcatalogs of the catalog passed in the intent extra "catalog", each with its counts,
 * under a title built from that catalog's key and name. Tapping a row starts QuestionInfo for that
 * subcatalog with type "chaptertest" and closes this screen. The top back button and the back key
 * both return to ChapterExercise.
 */
package com.cp.Tong_jiakao;

import SubView.ListItem_SubChapterExercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cp.Tong_jiakao.Data.CataLogData;
import com.cp.Tong_jiakao.service.CatalogManager;

public class SubChapterExercise extends Activity {
	private ListView listview; 
	ListAdapter adapter;
	String cata;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subchapterexercise);

		Button but_back = (Button) this.findViewById(R.id.top_back);
		but_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BackToMain();
			}
		});

		// Must run before the title lookup below, since it sets cata from the intent.
		initcatalog();
		
		//初始化标题
		TextView txt_title=(TextView) this.findViewById(R.id.txt_title);
		CataLogData data= CatalogManager.GetCataLogData(cata);
		txt_title.setText(data.Pk+" "+data.Name);
		
	}

	private void initcatalog() {
		// Throws if the intent carries no extras; a missing "catalog" key leaves cata null.
		cata=this.getIntent().getExtras().getString("catalog");
		listview =  (ListView)findViewById(R.id.listView);
		adapter=new ListItem_SubChapterExercise(SubChapterExercise.this,R.layout.chapterexercise_listitem,CatalogManager.GetListByCata(cata));
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i=new Intent(SubChapterExercise.this,QuestionInfo.class);
				// The tapped row view's tag is sent as the subcatalog key; a null tag throws here.
				i.putExtra("subcatalog", view.getTag().toString());
				i.putExtra("catalog", cata);
				i.putExtra("type", "chaptertest");
				startActivity(i);
				finish();
			}
		});
	}

	private void BackToMain() {
		Intent intent = new Intent();
		intent.setClass(this, ChapterExercise.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BackToMain();
		}
		// Returns false for every key, including back after the screen switch.
		return false;
	}
}
