/*
 * Lists every chapter from CatalogManager.GetList() through ListItem_ChapterExercise and opens
 * SubChapterExercise for the tapped chapter. The adapter stores each row's Pk as the view tag, and
 * the click handler turns that tag into the "catalog" string extra, so the two must agree. Back,
 * by button or key, starts Main again and finishes this screen.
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
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cp.Tong_jiakao.service.CatalogManager;

public class ChapterExercise extends Activity {
	
	private ListView listview;
	
	ListAdapter adapter;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.chapterexercise);
		 
		 Button but_back=(Button)findViewById(R.id.top_back);
		 but_back.setOnClickListener(new View.OnClickListener()
		  {
		   @Override
		   public void onClick(View v) {
			BackToMain();
		   }
		  });
		 
		 initcatalog();
	}
	
	
	private void initcatalog(){
		listview = (ListView)findViewById(R.id.listView);
        // The adapter's is_fuxi flag keeps its default false here, so rows show progress and
        // accuracy rather than only the question total.
        adapter = new ListItem_ChapterExercise(this,R.layout.chapterexercise_listitem,CatalogManager.GetList());
        listview.setAdapter(adapter);
        
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// Reads the tag the adapter set in getView; the view passed here is the row that
				// adapter returned.
				String tag = view.getTag().toString();
				Intent i = new Intent(ChapterExercise.this,SubChapterExercise.class);
				i.putExtra("catalog",tag);
				ChapterExercise.this.startActivity(i);
				// Finishing here takes this screen off the back stack, so returning to it means
				// starting it again.
				ChapterExercise.this.finish();
			}    
        });
	}
	
	private void BackToMain(){
		 Intent intent=new Intent();
		 intent.setClass(ChapterExercise.this, Main.class);
		 startActivity(intent);
		 finish();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
        	BackToMain();
        }
        return false;
    }
}
