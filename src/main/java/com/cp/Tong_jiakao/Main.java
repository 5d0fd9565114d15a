/*
 * Checks external storage, then binds a seven-item menu grid and prepares the database on first
 * run. If storage is not mounted, only a dialog is shown, and its button ends the activity and the
 * process; neither the menu nor the database is set up. Each grid cell's position picks a target
 * screen, some with a "type" extra; Main starts it and finishes itself, so other screens come back
 * by starting Main again. A preference flag keeps the database step from repeating once it has
 * succeeded.
 */
package com.cp.Tong_jiakao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.cp.Tong_jiakao.Sqlite.DataBaseManager;
import com.cp.Tong_jiakao.service.MenuService;
import com.bravevex.appcenter.statsystem.StatClient;

import java.util.ArrayList;
import java.util.HashMap;

public class Main extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The statistics client starts before the storage check, so it runs even when the app then
		// exits through the dialog.
		StatClient.StartClient(this);
		StatClient.onCreate(this);
		if(!IsCanUseSdCard())
		{
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle("提示");
			ad.setMessage("当前手机没有sd卡权限，请拔出手机和电脑的数据线，并重新打开应用！");
			ad.setPositiveButton("确定", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Main.this.finish();
					// finish() alone would close only this screen; System.exit(0) ends the whole
					// process after the user confirms.
					System.exit(0);
				}
			});
			
			ad.show();
		}else{
			MenuBangDing();
			initDataBase();
		}
	}
	
	/**
	 * True only when the storage state string equals MEDIA_MOUNTED; read-only, shared or removed
	 * states and any exception all give false.
	 */
	public boolean IsCanUseSdCard() {
		try 
		{
		return Environment.getExternalStorageState().equals(
		Environment.MEDIA_MOUNTED);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return false; 
	}
	
	//初始化数据库
	public void initDataBase(){
		// getPreferences is private to this activity, so the flag is stored under Main alone and
		// no other screen sees it.
		SharedPreferences settings = getPreferences(MODE_PRIVATE);
		// A missing key defaults to true, so any install that has never stored this key runs the
		// database step.
		boolean isFirst = settings.getBoolean("isFirstv20", true);
		if(isFirst){
			// The flag is only cleared once the copy succeeded; else the copy runs again on the
			// next launch.
			if (DataBaseManager.initDataBase(this)) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("isFirstv20", false);
				editor.commit();
			}
		}
	}
	
	//菜单绑定
	public void MenuBangDing(){
	 	GridView gridview = (GridView) findViewById(R.id.GridView);
        // Each map must hold the keys ItemImage and ItemText named below, and the list order fixes
        // which cell gets which position.
        ArrayList<HashMap<String, Object>> list = MenuService.GetGuessList();
        // SimpleAdapter pairs the key array with the ID array by index: ItemImage fills the image
        // view and ItemText fills the text view.
        SimpleAdapter saItem = new SimpleAdapter(this,
                list,//数据来源
                R.layout.main_grid_item,
            
                //动态数组与ImageItem对应的子项        
                new String[] {"ItemImage","ItemText"}, 
        
                //子项对应的视图 ID
                new int[] {R.id.ItemImage,R.id.ItemText});         
                
            
            //添加并且显示
            gridview.setAdapter(saItem);
            //添加消息处理
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent,  // The AdapterView where the click happened
                        View view,                           // The view within the AdapterView that was clicked
                        int position,                // The position of the view in the adapter
                                long id)                             // The row id of the item that was clicked
                {
                     // 此处进行消息处理
                	Intent intent = new Intent();
                	// Position is the index into the GetGuessList result, so reordering that list
                	// changes which screen each cell opens.
                	switch(position){
                		case 0://习题大全
                			intent.setClass(Main.this, ChapterExercise.class);
                			break;
                			
                		// Both tests open QuestionInfo; only the "type" extra, sequencetest or
                		// randomtest, tells it which mode to run.
                		case 1://顺序考试
                			intent.setClass(Main.this, QuestionInfo.class);
                			intent.putExtra("type","sequencetest");
                			break;
                			
                		case 2://随机考试
                			intent.setClass(Main.this, QuestionInfo.class);
                			intent.putExtra("type","randomtest");
                			break;
                			
                		case 3://考试复习
                			intent.setClass(Main.this, ReviewLibrary.class);
                			break;
                		case 4://常识(交通安全)
                			intent.setClass(Main.this, ArticleList.class);
                			break;
                		case 5://系统设置
                			intent.setClass(Main.this, SysSet.class);
                			break;
                		case 6://关于
                			intent.setClass(Main.this, More.class);
                			break;
                	}
                	Main.this.startActivity(intent);
                	// After this, Main is no longer on the back stack, which is why the other
                	// screens' back handlers start Main again.
                	Main.this.finish();
                	
                }
            });
	}
}
