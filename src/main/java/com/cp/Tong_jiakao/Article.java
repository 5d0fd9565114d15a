/*
 * Shows one of seven HTML articles, chosen by an integer "index" extra from the launching intent.
 * The text comes from static Catalog getters and is rendered with Html.fromHtml. Both the top back
 * button and the hardware back key return to ArticleList by starting it anew and finishing this
 * screen.
 */
package com.cp.Tong_jiakao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cp.Tong_jiakao.service.Catalog;

public class Article extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.article);
		 
		 Button but_back=(Button)findViewById(R.id.top_back);
		 but_back.setOnClickListener(new View.OnClickListener()
		  {
		   @Override
		   public void onClick(View v) {
			BackToMain();
		   }
		  });
		 
		 Intent intent=getIntent();
		 Bundle bl=intent.getExtras();
		 // getInt returns 0 when the key is missing, which selects the first article.
		 int index=bl.getInt("index");
		 
		 TextView textView_context = (TextView)findViewById(R.id.textView_context);
		 // Only 0 to 6 match a case; any other value leaves the text view with whatever the layout
		 // gave it.
		 switch(index){
		 	case 0:
		 		textView_context.setText(Html.fromHtml(Catalog.GetContext1()));
		 		break;
		 	case 1:
		 		textView_context.setText(Html.fromHtml(Catalog.GetContext2()));
		 		break;
		 	case 2:
		 		textView_context.setText(Html.fromHtml(Catalog.GetContext3()));
		 		break;
		 	case 3:
		 		textView_context.setText(Html.fromHtml(Catalog.GetContext4()));
		 		break;
		 	case 4:
		 		textView_context.setText(Html.fromHtml(Catalog.GetContext5()));
		 		break;
		 	case 5:
		 		textView_context.setText(Html.fromHtml(Catalog.GetContext6()));
		 		break;
		 	case 6:
		 		textView_context.setText(Html.fromHtml(Catalog.GetContext7()));
		 		break;
		 }
		 
	}
	
	/**
	 * Starts ArticleList explicitly instead of relying on the back stack, then finishes so this
	 * screen is not kept underneath.
	 */
	private void BackToMain(){
		 Intent intent=new Intent();
		 intent.setClass(Article.this, ArticleList.class);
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
