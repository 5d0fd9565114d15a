package com.cp.Tong_jiakao;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OtherScreensTest extends AppTestBase {
	@Test
	public void eachTitleOpensItsArticleAndBackReturnsToList() throws Exception {
		for (int i = 0; i < 7; i++) {
			ArticleList titles = menu(4);
			String title = ((android.widget.TextView) row(list(titles), i)).getText().toString();
			click(list(titles), i);
			Article article = next(titles);
			assertTrue(title, text(article.getWindow().getDecorView(), R.id.textView_context).startsWith(title));
			article.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertEquals(ArticleList.class, next(article).getClass());
		}
	}

	@Test
	public void resetClearsProgress() throws Exception {
		answer(practice(0, 0), true);
		SysSet settings = menu(5);
		settings.findViewById(R.id.but_reset).performClick();
		assertEquals("系统重新初始化成功！", ShadowToast.getTextOfLatestToast());
		ChapterExercise chapters = menu(0);
		assertTrue(text(row(list(chapters), 0), R.id.text_sub_title).contains("0/5"));
	}

	@Test
	public void feedbackReachesTheSetServerWhole() throws Exception {
		final List<String> received = new ArrayList<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/UserHandler.ashx", exchange -> {
			received.add(exchange.getRequestURI().getRawQuery());
			byte[] body = "{\"ActionResult\":true}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.setProperty("feedback.host", "127.0.0.1:" + server.getAddress().getPort());
		try {
			More more = menu(6);
			((EditText) more.findViewById(R.id.help_feedback)).setText("刹车 太软 & 方向盘=偏");
			more.findViewById(R.id.but_help_feedback).performClick();
		} finally {
			System.clearProperty("feedback.host");
			server.stop(0);
		}
		assertEquals(1, received.size());
		String query = received.get(0);
		assertTrue(query.startsWith("Action=sendfeedback&Account=danci&Content="));
		assertEquals("刹车 太软 & 方向盘=偏", URLDecoder.decode(query.substring(query.indexOf("Content=") + 8), "UTF-8"));
		assertEquals("感谢您的反馈,我们会尽快处理您的意见。", ShadowToast.getTextOfLatestToast());
	}
}
