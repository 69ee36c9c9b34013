package com.galvelor.aidapei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.aidapei.db.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTest extends BackendTestBase {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void messagesShowNewestFirstOpenAndDeleteInEditMode() {
		DataHelper dataHelper = new DataHelper(RuntimeEnvironment.getApplication());
		dataHelper.insertMessage("2026-12-01 09:00", "第一条消息");
		dataHelper.insertMessage("2026-12-02 10:00", "第二条消息");
		MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ListView lv = activity.findViewById(R.id.lv);
		assertEquals("2026-12-02 10:00", text(row(lv, 0), R.id.tv_date));
		assertEquals("第一条消息", text(row(lv, 1), R.id.tv_msg));

		row(lv, 0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		Message_contentActivity content = Robolectric.buildActivity(Message_contentActivity.class, intent).setup().get();
		assertEquals("2026-12-02 10:00", text(content.getWindow().getDecorView(), R.id.tv_time));
		assertEquals("第二条消息", text(content.getWindow().getDecorView(), R.id.tv_con));

		activity.findViewById(R.id.message_right).performClick();
		row(lv, 0).findViewById(R.id.iv_delete).performClick();
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals("第一条消息", text(row(lv, 0), R.id.tv_msg));
		row(lv, 0).findViewById(R.id.iv_delete).performClick();
		assertEquals(View.GONE, lv.getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.no_iv).getVisibility());
		assertNull(dataHelper.selectMessage());
	}
}
