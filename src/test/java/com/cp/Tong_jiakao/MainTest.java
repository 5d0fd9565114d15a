/*
 * Drives Main through Robolectric. It covers the launcher menu and the question bank set up while
 * storage is mounted, and the notice shown instead when storage is removed. It also checks that
 * each menu entry opens its screen with a way back, and the key written by the app-center Main.
 */
package com.cp.Tong_jiakao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.cp.Tong_jiakao.Data.CataLogData;
import com.cp.Tong_jiakao.service.CatalogManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class MainTest extends AppTestBase {
	@Test
	public void startShowsMenuAndCopiesBank() throws Exception {
		GridView grid = (GridView) launch().findViewById(R.id.GridView);
		assertEquals(7, grid.getAdapter().getCount());
		assertEquals("习题大全", ((TextView) row(grid, 0).findViewById(R.id.ItemText)).getText().toString());
		assertEquals("关于", ((TextView) row(grid, 6).findViewById(R.id.ItemText)).getText().toString());
		List<CataLogData> chapters = CatalogManager.GetList();
		assertEquals(2, chapters.size());
		assertEquals("道路交通信号", chapters.get(1).Name);
		assertEquals(4, chapters.get(1).QuestionSum);
	}

	@Test
	public void withoutStorageShowsNoticeAndNoMenu() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals("提示", shadowOf(notice).getTitle().toString());
		// No adapter on the grid shows that the menu was never built.
		assertNull(((GridView) main.findViewById(R.id.GridView)).getAdapter());
	}

	@Test
	public void eachMenuEntryOpensItsScreenAndBackReturns() throws Exception {
		// The order matches MenuService's list. Entries 1 and 2 both open QuestionInfo, as the
		// sequence test and the random test.
		Class<?>[] screens = { ChapterExercise.class, QuestionInfo.class, QuestionInfo.class, ReviewLibrary.class,
				ArticleList.class, SysSet.class, More.class };
		for (int i = 0; i < screens.length; i++) {
			Activity screen = menu(i);
			assertEquals(screens[i], screen.getClass());
			// Even entries leave by the top back button and odd ones by the back key, so across
			// the seven screens both routes are covered.
			if (i % 2 == 0) {
				screen.findViewById(R.id.top_back).performClick();
			} else {
				screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
			assertTrue(screen.isFinishing());
			assertEquals(Main.class, next(screen).getClass());
		}
	}

	@Test
	public void appCenterMainBuildsKey() throws Exception {
		Robolectric.buildActivity(com.bravevex.appcenter.Main.class, new Intent()).setup();
		String key = RuntimeEnvironment.getApplication().getSharedPreferences("appcenter", Context.MODE_PRIVATE).getString("key", "");
		// 32 characters is an MD5 digest written as two hex digits per byte: 16 bytes times 2.
		assertEquals(32, key.length());
	}
}
