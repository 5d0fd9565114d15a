/*
 * Covers the article, settings and feedback screens, each reached from a new launcher through
 * menu(). The feedback tests point the screen at a local server by setting the feedback.host
 * system property in send. That property is cleared after each test, and each test reads the
 * outcome from the latest toast.
 */
package com.cp.Tong_jiakao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OtherScreensTest extends AppTestBase {
	@Test
	public void eachTitleOpensItsArticleAndBackReturnsToList() throws Exception {
		// A fresh list is opened for each of the seven titles, because a tap finishes the list
		// screen.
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
		// The one answer given before the reset no longer counts, so chapter 0 shows 0/5.
		assertTrue(text(row(list(chapters), 0), R.id.text_sub_title).contains("0/5"));
	}

	@Test
	public void feedbackReachesTheSetServerWholeWithoutHoldingTheScreen() throws Exception {
		final List<String> received = new ArrayList<String>();
		// hold keeps the server from answering until the test has checked that the click returned.
		// answered then shows whether the tap waited for the reply.
		final CountDownLatch hold = new CountDownLatch(1);
		final AtomicBoolean answered = new AtomicBoolean();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/UserHandler.ashx", exchange -> {
			received.add(exchange.getRequestURI().getRawQuery());
			try {
				hold.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			answered.set(true);
			byte[] body = "{\"ActionResult\":true}".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			// The content has spaces, & and =. It must arrive percent-encoded, or the query would
			// split into extra parameters.
			send(server.getAddress().getPort(), "刹车 太软 & 方向盘=偏");
			assertFalse("the tap waited for the server", answered.get());
			hold.countDown();
			assertEquals("感谢您的反馈,我们会尽快处理您的意见。", toast());
		} finally {
			server.stop(0);
		}
		assertEquals(1, received.size());
		String query = received.get(0);
		assertTrue(query.startsWith("Action=sendfeedback&Account=danci&Content="));
		// Content is last in the query, so everything after "Content=" decodes back to the exact
		// text that was typed.
		assertEquals("刹车 太软 & 方向盘=偏", URLDecoder.decode(query.substring(query.indexOf("Content=") + 8), "UTF-8"));
	}

	@Test
	public void feedbackThatCannotBeSentIsNotThanked() throws Exception {
		// Binding a socket and then closing it leaves a port with nothing listening, so the send
		// fails.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		send(closed.getLocalPort(), "座椅太硬");
		assertEquals("反馈发送失败，请稍后再试。", toast());
	}

	private static void send(int port, String feedback) throws Exception {
		System.setProperty("feedback.host", "127.0.0.1:" + port);
		More more = menu(6);
		((EditText) more.findViewById(R.id.help_feedback)).setText(feedback);
		more.findViewById(R.id.but_help_feedback).performClick();
	}

	@After
	public void clearFeedbackHost() {
		System.clearProperty("feedback.host");
	}

	/** Waits for the toast that the send posts back to the screen. */
	private static String toast() throws Exception {
		// Polls up to 200 times at 50 ms each, about 10 seconds. Each round runs the tasks posted
		// to the main looper, so the toast posted by the background send gets shown.
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}
}
