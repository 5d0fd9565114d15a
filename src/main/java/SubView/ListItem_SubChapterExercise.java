/*
 * Renders each CataLogData entry for the sub-chapter list, like the chapter adapter's non-review
 * mode. The title is built from Pk and Name, and the subtitle is HTML with studied/total counts
 * and a truncated accuracy percentage. There is no mode flag here, so the progress line always
 * shows. Row tags carry Pk so a click listener can read back the picked entry.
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

public class ListItem_SubChapterExercise extends ArrayAdapter<CataLogData> {
	
	private Context mcontext;
	
	private LayoutInflater mInflater; 
	
	public ListItem_SubChapterExercise(Context context, int templateID, List<CataLogData> objects) {
		super(context, templateID, objects);
		mcontext = context;
		mInflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CataLogData model = getItem(position);
		// Only a null convertView is inflated; a recycled row keeps its old text until both
		// setText calls below overwrite it.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.chapterexercise_listitem, parent, false);
		}
		TextView text_title = (TextView)convertView.findViewById(R.id.text_title);
		TextView text_sub_title = (TextView)convertView.findViewById(R.id.text_sub_title);
		
		text_title.setText(model.Pk + " " + model.Name);
		
		String s= "";
		// A zero studied count shows 0% and skips the division, which would otherwise throw
		// ArithmeticException.
		if(model.QuestionIsstutySum==0)
		{
			s = "正确率:<font color='#0000CC'>0%</font>";
		}
		else
		{
			// Example: 3 correct of 4 studied gives 300 / 4 = 75%; any remainder is dropped by
			// integer division.
			s = "正确率：<font color='#0000CC'>"+String.valueOf((model.IsCorrectSum * 100 / model.QuestionIsstutySum))+"%</font>";
		}
		
		// Html.fromHtml turns the font tags into colored spans and each &nbsp; into a non-breaking
		// space, so the gaps around the question unit are not collapsed.
		text_sub_title.setText(Html.fromHtml("已做 <font color='#DF7401' >"+String.valueOf(model.QuestionIsstutySum)+"</font>/<font color='#000000' >"+String.valueOf(model.QuestionSum)+"</font>&nbsp;&nbsp;题&nbsp;&nbsp;&nbsp;&nbsp; "+s));
		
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
