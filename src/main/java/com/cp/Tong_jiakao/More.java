/*
 * Shows static about text and a feedback box. Tapping the send button reads the box on the UI
 * thread and starts a background thread. That thread sends the text as a GET query and parses the
 * JSON reply for an ActionResult flag. The outcome is posted back to the UI thread as a toast.
 * Back, by button or key, starts Main again and finishes this screen.
 */
package com.cp.Tong_jiakao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.net.URLEncoder;

public class More extends Activity {
	
	EditText help_feedback;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.more);
		 
		 Button but_back=(Button)findViewById(R.id.top_back);
		 but_back.setOnClickListener(new View.OnClickListener()
		  {
		   @Override
		   public void onClick(View v) {
			BackToMain();
		   }
		  });
		 
		 TextView txt_aboutus=(TextView)findViewById(R.id.txt_aboutus);
		 // The text is parsed as HTML, so &nbsp; indents, <br/> breaks lines and <b> bolds the
		 // heading.
		 txt_aboutus.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;晨曦小组创建于2012年7月。由一群爱好学习的IT男组成,致力于通过移动互联网，改变当前教育方式，提供给大家更好的学习体验。" +
		 		"  <br/> " +
		 		"Email:contact@studio.example" +
		 		"<br/>" +
		 		"<br/>" +
		 		" <b> " +
		 		"本应用开发者：" +
		 		"</b>" +
		 		"<br/>" +
		 		" &nbsp;&nbsp;&nbsp;&nbsp;主程：devlead(开发者甲)" +
		 		"<br/>" +
		 		" &nbsp;&nbsp;&nbsp;&nbsp;编辑：editor"));
		 
		 Button but_help_feedback=(Button)findViewById(R.id.but_help_feedback);
		 help_feedback=(EditText)findViewById(R.id.help_feedback);
		 but_help_feedback.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Read here on the UI thread, and held in a final local so the background Runnable
				// can capture it.
				final String content=help_feedback.getText().toString();
				// The request runs on its own thread; its result comes back to the screen as a toast.
				new Thread(new Runnable(){
				@Override
				public void run() {
				// Starts false and is set only on a 200 reply, so network errors, other status
				// codes and parse failures all end as a failure toast.
				boolean result = false;
				try  
		        {  
		        	// The text is URL-encoded as UTF-8, so spaces, Chinese text and '&' can't
		        	// break the query string.
		        	// The system property feedback.host (host:port) points it at another server.
		        	String httpUrl="http://"+System.getProperty("feedback.host", "203.0.113.10:808")+"/UserHandler.ashx?Action=sendfeedback&Account=danci&Content="+URLEncoder.encode(content, "UTF-8");
		            HttpGet httpRequest=new HttpGet(httpUrl);  
		            try  
		            {  
		                //取得HttpClient     
		                HttpClient httpclient=new DefaultHttpClient();  
		                //请求HttpClient，取得HttpResponse     
		                HttpResponse httpResponse=httpclient.execute(httpRequest);  
		                //请求成功     
		                if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK)  
		                {  
		                    //取得返回的字符串     
		                    String strResult=EntityUtils.toString(httpResponse.getEntity());            

		                    JSONObject json = new JSONObject(strResult);
		                    // getBoolean throws JSONException when the key is missing or not a
		                    // boolean, which lands in the catch and leaves result false; the
		                    // strings "true" and "false" are also accepted.
		                    result = json.getBoolean("ActionResult");
		                }
		                
		            }  
		            catch (Exception e)  
		            {  
		                // Rethrowing passes every failure to the outer catch, where it is printed.
		                throw e;
		            }
		        }  
		        catch  (Exception e)  
		        {  
		            e.printStackTrace();
		        }
				finally{
					// Thanks only when the server took the feedback; any failure says so.
					final boolean sent = result;
					// A toast must be shown from the UI thread, so the message is posted there and
					// not shown from this worker thread.
					runOnUiThread(new Runnable(){
						@Override
						public void run() {
							Toast.makeText(More.this, sent ? "感谢您的反馈,我们会尽快处理您的意见。" : "反馈发送失败，请稍后再试。", Toast.LENGTH_SHORT).show();
						}
					});
        		}
				}
				}).start();
			}
		 
		 });
	}
	
	/**
	 * Starts Main explicitly and finishes, because Main finished itself when it opened this
	 * screen.
	 */
	private void BackToMain(){
		 Intent intent=new Intent();
		 intent.setClass(More.this, Main.class);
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
