package com.cp.Tong_jiakao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cp.Tong_jiakao.utility.Constant;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The host's part: storage mounted as on a phone with an SD card, screens started as Android does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Before
	public void mountStorage() {
		// Without mounted storage, Main shows a notice and no menu, so every test mounts first and
		// makes the database folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(Constant.DATABASE_PATH).mkdirs();
	}

	/** Starts the manifest's launcher activity. */
	static Main launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Going through the launch intent also checks that the manifest's launcher is Main;
		// otherwise the cast fails.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (Main) start(intent);
	}

	static Activity start(Intent intent) throws Exception {
		// Only explicit intents work here, because an implicit one has no component. setup() runs
		// create, start and resume.
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Starts the screen that the given one asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		// getNextStartedActivity consumes the intent, so a second call on the same screen gives
		// the next one started, or null.
		return (T) start(shadowOf(from).getNextStartedActivity());
	}

	static View row(AdapterView<?> list, int position) {
		// A fresh row from the adapter, so reading it does not depend on the list having laid out
		// its children.
		return list.getAdapter().getView(position, null, list);
	}

	static void click(AdapterView<?> list, int position) {
		// The position is passed as the id too. These screens read only the position or the row's
		// tag.
		list.performItemClick(row(list, position), position, position);
	}

	/** Opens the menu entry at the given position from a new launcher screen. */
	static <T extends Activity> T menu(int position) throws Exception {
		Main main = launch();
		click((AdapterView<?>) main.findViewById(R.id.GridView), position);
		return next(main);
	}

	static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.listView);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Taps the right option, or a wrong one, of the question on screen. */
	static void answer(QuestionInfo screen, boolean right) {
		// The first letter becomes a button index, for example "C" gives 2. A wrong tap is A, or B
		// when A is right, so at least two options must show.
		int correct = screen.question.CorrectAnswer.charAt(0) - 'A';
		screen.buts[right ? correct : (correct == 0 ? 1 : 0)].performClick();
	}

	/** Opens the given subchapter of the given chapter through the chapter practice screens. */
	static QuestionInfo practice(int chapter, int subchapter) throws Exception {
		ChapterExercise chapters = menu(0);
		click(list(chapters), chapter);
		SubChapterExercise subs = next(chapters);
		click(list(subs), subchapter);
		return next(subs);
	}
}
