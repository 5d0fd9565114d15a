/*
 * Runs one session of multiple-choice questions, with the mode chosen by the "type" extra.
 * GetCataLogData and GetQuestion use that type to pick the manager that supplies the progress
 * counts and the next question; any other type falls to the review path, keyed by "catalog".
 * LoadQuestion redraws the screen and either shows the finished message or fetches a question into
 * the question field. Answer then grades a tap on that question, records it through
 * QuestionManager and shows the explanation, so each Answer needs a LoadQuestion before it.
 */
package com.cp.Tong_jiakao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cp.Tong_jiakao.Data.CataLogData;
import com.cp.Tong_jiakao.Data.QuestionData;
import com.cp.Tong_jiakao.service.CatalogManager;
import com.cp.Tong_jiakao.service.QuestionManager;
import com.cp.Tong_jiakao.service.RandomTestManager;
import com.cp.Tong_jiakao.service.SequenceTestManager;

/**
 * Practice screen; the "type" extra picks the mode: sequencetest, randomtest, chaptertest (with
 * "subcatalog" and "catalog") or reviewtest (with "catalog").
 */
public class QuestionInfo extends Activity {
	String type;
	String catalog;
	String subcatalog;
	/** Review only: how many wrongly answered questions of the catalog were passed over. */
	int index = 0;
	/**
	 * Null once the set is finished. Answer reads it, which is why the option buttons are hidden
	 * at that point.
	 */
	QuestionData question;
	TextView txt_title, txt_question, txt_answer;
	ImageView img_title;
	/**
	 * Button i answers the letter 'A'+i, so indexes 0..3 stand for A..D.
	 */
	Button[] buts;
	Button but_redo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questioninfo);

		Bundle bl = getIntent().getExtras();
		type = bl.getString("type");
		catalog = bl.getString("catalog");
		subcatalog = bl.getString("subcatalog");

		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_question = (TextView) findViewById(R.id.txt_question);
		txt_answer = (TextView) findViewById(R.id.txt_answer);
		img_title = (ImageView) findViewById(R.id.img_title);
		buts = new Button[] { (Button) findViewById(R.id.but_a), (Button) findViewById(R.id.but_b),
				(Button) findViewById(R.id.but_c), (Button) findViewById(R.id.but_d) };
		for (int i = 0; i < buts.length; i++) {
			// Each listener needs its own final copy of the letter, because the loop variable i
			// keeps changing.
			final String answer = String.valueOf((char) ('A' + i));
			buts[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Answer(answer);
				}
			});
		}

		((Button) findViewById(R.id.top_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BackToMain();
			}
		});
		((Button) findViewById(R.id.but_next)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoadQuestion();
			}
		});
		but_redo = (Button) findViewById(R.id.but_redo);
		but_redo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resets the subchapter's records before reloading, so the done count starts from
				// 0 again.
				QuestionManager.ReSetData(subcatalog);
				LoadQuestion();
			}
		});

		LoadQuestion();
	}

	private CataLogData GetCataLogData() {
		if (type.equals("sequencetest")) {
			return SequenceTestManager.GetSubCataLogData();
		} else if (type.equals("randomtest")) {
			return RandomTestManager.GetSubCataLogData();
		} else if (type.equals("chaptertest")) {
			return CatalogManager.GetSubCataLogData(subcatalog);
		}
		// Any other type, reviewtest included, uses the whole chapter named by catalog.
		return CatalogManager.GetCataLogData(catalog);
	}

	private QuestionData GetQuestion() {
		if (type.equals("sequencetest")) {
			return SequenceTestManager.GetQuestion();
		} else if (type.equals("randomtest")) {
			return RandomTestManager.GetQuestion();
		} else if (type.equals("chaptertest")) {
			return QuestionManager.GetQuestionBySubCataLog(subcatalog);
		}
		// index passes over the review questions that were answered wrong again in this session. A
		// second wrong answer therefore moves on instead of repeating the same question.
		return QuestionManager.GetReQuestionByCataLog(catalog, index);
	}

	//加载题目
	private void LoadQuestion() {
		CataLogData data = GetCataLogData();
		boolean isEnd;
		if (type.equals("reviewtest")) {
			// The remaining count is QuestionSum minus index. For example, 3 wrong questions with
			// index 1 shows 2 remaining, and the set ends once index reaches QuestionSum.
			txt_title.setText(data.Name + "  剩余 " + (data.QuestionSum - index) + " 题");
			isEnd = index >= data.QuestionSum;
		} else {
			txt_title.setText(data.Name + "  已做 " + data.QuestionIsstutySum + "/" + data.QuestionSum);
			// For example, 3 done out of 3 ends the set.
			isEnd = data.QuestionIsstutySum >= data.QuestionSum;
		}
		txt_answer.setText("");
		img_title.setVisibility(View.GONE);
		but_redo.setVisibility(View.GONE);
		// The managers' getters throw on an empty set, so none is called once all are done.
		if (isEnd) {
			question = null;
			txt_question.setText("本组题目已全部做完！");
			for (Button but : buts) {
				but.setVisibility(View.GONE);
			}
			if (type.equals("chaptertest")) {
				but_redo.setVisibility(View.VISIBLE);
			}
			return;
		}

		question = GetQuestion();
		txt_question.setText(question.Title);
		// A missing or empty titleimg keeps the image hidden. A failing asset read is only
		// printed; the image stays hidden and the question is still shown.
		if (question.titleimg != null && question.titleimg.length() > 0) {
			try {
				img_title.setImageBitmap(BitmapFactory.decodeStream(getAssets().open(question.titleimg)));
				img_title.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String[] selects = { question.SelectA, question.SelectB, question.SelectC, question.SelectD };
		for (int i = 0; i < buts.length; i++) {
			// Empty options are hidden, so a question with only SelectA and SelectB filled shows
			// two buttons.
			boolean has = selects[i] != null && selects[i].length() > 0;
			buts[i].setText((char) ('A' + i) + ". " + selects[i]);
			// Re-enables the buttons that Answer disabled for the previous question.
			buts[i].setEnabled(true);
			buts[i].setVisibility(has ? View.VISIBLE : View.GONE);
		}
	}

	//答题
	private void Answer(String answer) {
		boolean isRight = answer.equals(question.CorrectAnswer);
		for (Button but : buts) {
			// Disabling all four buttons stops a second tap from recording the same question
			// twice.
			but.setEnabled(false);
		}
		if (type.equals("reviewtest")) {
			// In review, a right answer is recorded with status 1 and index stays where it is. A
			// wrong answer records nothing and only moves index past the question.
			if (isRight) {
				QuestionManager.UpdateQuestionStatus(1, question.pk);
			} else {
				index++;
			}
		} else if (isRight) {
			// Outside review every answer is recorded: right as status 1, wrong as status 2. A
			// wrong answer is later returned by GetReQuestionByCataLog for review.
			QuestionManager.UpdateQuestionStatus(1, question.pk, 1);
		} else {
			QuestionManager.UpdateQuestionStatus(2, question.pk, 0);
		}
		txt_answer.setText((isRight ? "回答正确！" : "回答错误！") + " 正确答案：" + question.CorrectAnswer + "\n"
				+ question.AnswerResolve);
	}

	private void BackToMain() {
		Intent intent = new Intent();
		// Returns to the screen that opened this one for its type. Chapter practice needs catalog
		// passed back so its subchapters can be listed again.
		if (type.equals("chaptertest")) {
			intent.setClass(this, SubChapterExercise.class);
			intent.putExtra("catalog", catalog);
		} else if (type.equals("reviewtest")) {
			intent.setClass(this, ReviewLibrary.class);
		} else {
			intent.setClass(this, Main.class);
		}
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
