/*
 * Turns each CataLogData entry into a two-line list row: a title built from Pk and Name, and a
 * subtitle chosen by is_fuxi. When is_fuxi is false, the subtitle is HTML showing studied/total
 * counts and an accuracy percentage. When it is true, the subtitle shows only the total. Each
 * row's tag is set to Pk, which ChapterExercise's click handler reads back to know which chapter
 * was picked.
 */
package SubView;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cp.Tong_jiakao.Data.CataLogData;
import com.cp.Tong_jiakao.R;

import java.util.List;

public class ListItem_ChapterExercise extends ArrayAdapter<CataLogData> {
	
	/**
	 * Checked on every getView call, so changing it affects only rows drawn afterwards.
	 */
	public boolean is_fuxi = false;
	
	private Context mcontext;
	
	private LayoutInflater mInflater; 
	
	public ListItem_ChapterExercise(Context context, int templateID, List<CataLogData> objects) {
		super(context, templateID, objects);
		mcontext = context;
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CataLogData model = getItem(position);
		// Only a null convertView is inflated and recycled rows are reused as they are, so every
		// field below must be set on each call to overwrite the previous item's text.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.chapterexercise_listitem, parent, false);
		}
		TextView text_title = (TextView)convertView.findViewById(R.id.text_title);
		TextView text_sub_title = (TextView)convertView.findViewById(R.id.text_sub_title);
		
		text_title.setText(model.Pk + " " + model.Name);
		
		if(is_fuxi)
		{
			text_sub_title.setText(String.valueOf(model.QuestionSum) + "题");
		}
		else
		{
			String s= "";
			// Zero studied questions takes this branch and shows 0%, which also keeps the division
			// below from dividing by zero.
			if(model.QuestionIsstutySum==0)
			{
				s = "正确率:<font color='#0000CC'>0%</font>";
			}
			else
			{
				// Integer math truncates: 7 correct of 9 studied gives 700 / 9 = 77, shown as 77%;
				// multiplying by 100 first keeps the result from collapsing to 0.
				s = "正确率：<font color='#0000CC'>"+String.valueOf((model.IsCorrectSum * 100 / model.QuestionIsstutySum))+"%</font>";
			}
			
			text_sub_title.setText(Html.fromHtml("已做 <font color='#DF7401' >"+String.valueOf(model.QuestionIsstutySum)+"</font>/<font color='#000000' >"+String.valueOf(model.QuestionSum)+"</font>&nbsp;&nbsp;题&nbsp;&nbsp; "+s));
		}
		
		// The tag holds the boxed Pk; ChapterExercise calls toString() on it and passes that on as
		// the "catalog" extra.
		convertView.setTag(model.Pk);
		return convertView;
	}
	
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(R.layout.chapterexercise_listitem, parent, false);
    }
    
    public void addItem(CataLogData item){
    	add(item);
    }
}
