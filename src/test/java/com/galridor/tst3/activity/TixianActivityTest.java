/*
 * Drives the withdrawal screen under Robolectric against a local HTTP server that each test starts
 * on a free port and names in the tst3.api property. The server records every /atm request body
 * and answers with whatever the test put in reply. Tests cover launch and back, the form checks,
 * the form that is posted, the toast shown, and the per-wall spends, which are read back from the
 * log under each wall's tag.
 */
package com.galridor.tst3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galridor.tst3.R;
import com.galridor.tst3.bean.LoginUser;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TixianActivityTest {
	/**
	 * Log tags that count as a spend; entries under any other tag are ignored.
	 */
	private static final List<String> WALLS = Arrays.asList("domob", "youmi", "dianru", "miidi",
			"yijifen", "waps", "winads");
	/**
	 * The server's thread appends to this list while the test thread reads it.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<>();
	/**
	 * Read on the server's thread, so it must be set before any submit that gets past the form
	 * checks, since the handler calls getBytes on it.
	 */
	private volatile String reply;
	private HttpServer backend;
	private TixianActivity activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, so tests never clash over a fixed one.
		backend = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		backend.createContext("/atm", exchange -> {
			requests.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] body = reply.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		backend.start();
		// APIUtil reads this property on every call, so requests from the activity reach this
		// server.
		System.setProperty("tst3.api", "http://localhost:" + backend.getAddress().getPort());
		activity = Robolectric.setupActivity(TixianActivity.class);
		((LoginUser) activity.getApplication()).setUserid("u1");
	}

	@After
	public void tearDown() {
		backend.stop(0);
		// Cleared so later tests fall back to the default address.
		System.clearProperty("tst3.api");
	}

	/**
	 * An amountIndex of -1 leaves every amount unchecked; otherwise it is the child position in
	 * the group, so 1 posts gold=50000 and 2 posts gold=100000 in the tests below.
	 */
	private void submit(String name, String account, int amountIndex) {
		((TextView) activity.findViewById(R.id.id_tixian_username)).setText(name);
		((TextView) activity.findViewById(R.id.id_tixian_alipay)).setText(account);
		if (amountIndex >= 0) {
			RadioGroup amounts = activity.findViewById(R.id.id_tixian_price);
			((RadioButton) amounts.getChildAt(amountIndex)).setChecked(true);
		}
		activity.findViewById(R.id.id_tixian_submit).performClick();
	}

	/** The toast that the screen's worker thread shows once the backend has answered. */
	private String awaitToast() throws InterruptedException {
		// Polls up to 200 times at 25 ms, about 5 s, and stops as soon as any toast has been
		// recorded.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(25);
		}
		// Returns null after a timeout, which makes the caller's assertEquals fail.
		return ShadowToast.getTextOfLatestToast();
	}

	/** Once the toast's time has passed, the threads that the tap started have ended. */
	private void assertWorkerEnds(Set<Thread> before) throws InterruptedException {
		// Advances the main looper's clock so that delayed posts, such as the toast's own timing,
		// are run.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Any non-daemon thread that did not exist before the tap must end within 5 s.
			if (!before.contains(thread) && !thread.isDaemon()) {
				thread.join(5000);
				assertFalse(thread.isAlive());
			}
		}
	}

	@Test
	public void opensFromLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.galridor.tst3");
		assertEquals(TixianActivity.class.getName(), launch.getComponent().getClassName());
		TixianActivity activity = Robolectric.buildActivity(TixianActivity.class, launch).setup().get();
		assertTrue(activity.getApplication() instanceof LoginUser);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotNull(activity.findViewById(R.id.id_tixian_username));
		assertNotNull(activity.findViewById(R.id.id_tixian_alipay));
		assertNotNull(activity.findViewById(R.id.id_tixian_price));
		assertNotNull(activity.findViewById(R.id.id_tixian_submit));
	}

	@Test
	public void backFinishes() {
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.id_return_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void formChecksSendNoRequest() {
		// An empty name is refused; a blank account of spaces is refused with the same text, and
		// the toast count of 2 shows that both taps toasted.
		submit("", "a@b.com", -1);
		assertEquals("请输入支付宝姓名和帐号", ShadowToast.getTextOfLatestToast());
		submit("zhang", "   ", -1);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("请输入支付宝姓名和帐号", ShadowToast.getTextOfLatestToast());
		submit("zhang", "a@b.com", -1);
		assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
		assertTrue(requests.isEmpty());
	}

	@Test
	public void withdrawalSpendsTheWallsInTheReply() throws Exception {
		// Blank values, such as "" for youmi and waps and " " for miidi, are expected to cause no
		// spend, which leaves four entries.
		reply = "{\"success\":true,\"msg\":\"\",\"data\":{\"domob\":\"100\",\"youmi\":\"\",\"dianru\":\"200\","
				+ "\"miidi\":\" \",\"yijifen\":\"300\",\"waps\":\"\",\"winads\":\"400\"}}";
		// Taken after setUp, so the server's threads are already in the set.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		submit("zhang", "a@b.com", 1);
		assertEquals("提现申请成功！24小时内到账！", awaitToast());
		assertWorkerEnds(before);
		// The "@" in the account is encoded as %40.
		assertEquals(Arrays.asList("userid=u1&name=zhang&account=a%40b.com&gold=50000"), requests);
		List<String> spends = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (WALLS.contains(item.tag)) {
				spends.add(item.tag + " " + item.msg);
			}
		}
		assertEquals(Arrays.asList("domob consumePoints 100", "dianru spendScore 200",
				"yijifen consumeScore 300", "winads spendScore 400"), spends);
	}

	@Test
	public void refusedWithdrawalShowsTheBackendsMessage() throws Exception {
		// The reply has no data object, so no wall is spent and only msg is shown.
		reply = "{\"success\":false,\"msg\":\"积分不足\"}";
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		submit("zhang", "a@b.com", 2);
		assertEquals("积分不足", awaitToast());
		assertWorkerEnds(before);
		assertEquals(Arrays.asList("userid=u1&name=zhang&account=a%40b.com&gold=100000"), requests);
	}

	@Test
	public void scoreFailureShowsAToast() {
		// Calls the failure callback directly; the toast is built from the code and message, and
		// the type does not appear in it.
		activity.updateScoreFailed(3, 7, "网络错误");
		// The toast is posted to the main looper, so the looper must run before the toast can be
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals("[updateScoreFailed]:7/网络错误", ShadowToast.getTextOfLatestToast());
	}
}
