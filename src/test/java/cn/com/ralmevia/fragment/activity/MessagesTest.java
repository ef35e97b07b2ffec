/*
 * Tests for the notice list and its detail screen, and for the withdrawal-record list started
 * straight from its intent. Each test resets the backend. The lists are checked through UserTab's
 * row and unread helpers, which rebuild rows from the adapter. Tapping the last row loads more,
 * tapping row 0 refreshes, and a refresh is detected by the list getting a new adapter.
 */
package cn.com.ralmevia.fragment.activity;

import static cn.com.ralmevia.fragment.UserTab.row;
import static cn.com.ralmevia.fragment.UserTab.text;
import static cn.com.ralmevia.fragment.UserTab.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import backend.Backend;
import cn.com.ralmevia.AppDriver;
import cn.com.ralmevia.R;
import cn.com.ralmevia.fragment.UserTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** 消息中心: notices and their details; the withdrawal records screen started by its intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessagesTest {

	@Before
	public void setUp() {
		AppDriver.freshBackend();
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(null, position, position);
	}

	@Test
	public void noticesPageOpenAndLoseTheirMark() throws Exception {
		// Collector 101 opens the notices through the 我的 tab.
		UserTab.open("101").get().findViewById(R.id.count_layoutMsgRecord).performClick();
		Activity notices = AppDriver.follow(5000);
		ListView list = notices.findViewById(R.id.listView);
		// The first page fills 12 rows.
		AppDriver.idleUntil(() -> list.getCount() == 12, 5000);
		assertEquals("消息中心", text(notices, R.id.viewTitle));
		assertEquals("春节期间收费标准调整", row(list, 1, R.id.tv_message_title));
		// Row 1 is unread and row 2 is already read.
		assertTrue(unread(list, 1));
		assertFalse(unread(list, 2));
		AppDriver.snapshot(notices, "notices");

		// Tapping position 11 loads more: the count goes from 12 to 13 and that position now holds
		// a notice.
		tap(list, 11);
		AppDriver.idleUntil(() -> list.getCount() == 13, 5000);
		assertEquals("欢迎使用收费员客户端", row(list, 11, R.id.tv_message_title));

		tap(list, 1);
		// The mark is cleared as soon as the row is tapped, before the detail screen has loaded.
		assertFalse(unread(list, 1));
		Activity detail = AppDriver.follow(5000);
		AppDriver.idleUntil(() -> text(detail, R.id.messageTitle).length() > 0, 5000);
		assertEquals("通知详情页面", text(detail, R.id.title));
		assertEquals("春节期间收费标准调整", text(detail, R.id.messageTitle));
		assertEquals("春节期间(初一至初七)夜间收费按白天标准执行。", text(detail, R.id.tv_msg_content));
		// The time must be shown to the minute, as yyyy-MM-dd HH:mm.
		assertTrue(text(detail, R.id.tv_msg_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		AppDriver.snapshot(detail, "notice_detail");

		// a refresh starts again from the first page and keeps what was read
		Object shown = list.getAdapter();
		tap(list, 0);
		AppDriver.idleUntil(() -> list.getAdapter() != shown, 5000);
		// After the refresh only the first page's 12 rows remain, and row 1 stays read.
		assertEquals(12, list.getCount());
		assertFalse(unread(list, 1));

		// a failing notice server: the refresh ends with the parse error, not a loading box left open
		Backend.failNext("member/noticelist.php");
		tap(list, 0);
		UserTab.toast("数据解析异常");
		// The failure toast alone is not enough; the loading box must also close, and the 12 rows
		// already loaded stay.
		AppDriver.idleUntil(() -> !((MessageCoreList_Activity) notices).helper.isShowing(), 5000);
		assertEquals(12, list.getCount());
	}

	@Test
	public void withdrawalRecordsStartedByTheirIntent() throws Exception {
		// Collector 102's records are opened directly, without going through the tab.
		AppDriver.loggedIn("102", "13800000002", false);
		Activity records = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MessageCoreActivity.class));
		ListView list = records.findViewById(R.id.record_list);
		AppDriver.idleUntil(() -> list.getCount() == 12, 5000);
		assertEquals("消息中心", text(records, R.id.page_title_text));
		// Row 1 shows a successful +11.00 withdrawal and no unread dot.
		assertEquals("+11.00", row(list, 1, R.id.tv_ti_count));
		assertEquals("成功", row(list, 1, R.id.tv_ti_status));
		assertFalse(unread(list, 1));
		AppDriver.snapshot(records, "withdraw_records");

		// Position 11 loads more here as well, adding a +1.00 record.
		tap(list, 11);
		AppDriver.idleUntil(() -> list.getCount() == 13, 5000);
		assertEquals("+1.00", row(list, 11, R.id.tv_ti_count));
		Object shown = list.getAdapter();
		tap(list, 0);
		AppDriver.idleUntil(() -> list.getAdapter() != shown, 5000);
		// Unlike the notice list, a refresh here keeps all 13 rows.
		assertEquals(13, list.getCount());

		// The title bar's back view finishes the screen.
		records.findViewById(R.id.leave_park_title_back).performClick();
		assertTrue(records.isFinishing());
	}
}
