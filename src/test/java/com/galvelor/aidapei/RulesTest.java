package com.galvelor.aidapei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galvelor.aidapei.db.DataHelper;
import com.galvelor.aidapei.myhelper.UserInfoSPHelper;
import com.galvelor.aidapei.util.StreamTool;
import com.galvelor.aidapei.util.ViewFastClickUtil;
import com.galvelor.aidapei.vo.CatBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private static String names(List<CatBean> cats) {
		StringBuilder sb = new StringBuilder();
		for (CatBean cat : cats) {
			sb.append(cat.getName()).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void guessesKeepTheTenNewestAndMoveARepeatToTheEnd() {
		DataHelper dataHelper = new DataHelper(context);
		for (int i = 0; i < 11; i++) {
			dataHelper.inertGuessForTen("c" + i);
		}
		assertEquals("c1 c2 c3 c4 c5 c6 c7 c8 c9 c10", names(dataHelper.selectGuessAll()));
		dataHelper.inertGuessForTen("c3");
		assertEquals("c1 c2 c4 c5 c6 c7 c8 c9 c10 c3", names(dataHelper.selectGuessAll()));
	}

	@Test
	public void emptyTablesSelectNull() {
		DataHelper dataHelper = new DataHelper(context);
		assertNull(dataHelper.selectGuessAll());
		assertNull(dataHelper.selectAll());
		assertNull(dataHelper.selectMessage());
		assertNull(dataHelper.selectLoveAll());
		assertNull(dataHelper.select("1"));
		assertNull(dataHelper.selectLove("1"));
		dataHelper.insert("1", "t", "p", "9", "19", "5");
		assertEquals(1, dataHelper.selectAll().size());
		dataHelper.deleteAllRows();
		assertNull(dataHelper.selectAll());
	}

	private static JSONObject hecheng(String first, String second) throws Exception {
		return StreamTool.hecheng(new ByteArrayInputStream(first.getBytes()), new ByteArrayInputStream(second.getBytes()));
	}

	@Test
	public void hechengJoinsTwoJsonTextsWithACommaOnlyAfterALongFirstPart() throws Exception {
		JSONObject joined = hecheng("{\"a\":\"0123456789012345678901234567\"}\n", "{\"pg\":12,\"list\":[1]}");
		assertEquals("0123456789012345678901234567", joined.getString("a"));
		assertEquals(1, joined.getJSONArray("list").length());
		assertEquals(1, hecheng("{}\n", "{\"pg\":12,\"list\":[1]}").length());
	}

	@Test
	public void aCopyThatBreaksOffReportsTheFailure() {
		InputStream dropped = new SequenceInputStream(new ByteArrayInputStream(new byte[100]), new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("connection reset");
			}
		});
		assertThrows(IOException.class, () -> StreamTool.copyStream(dropped, new ByteArrayOutputStream()));
	}

	@Test
	public void fastClicksAreRejectedUntilTheDelayPasses() throws Exception {
		ViewFastClickUtil util = new ViewFastClickUtil();
		Thread.sleep(400);
		assertFalse(util.isFastDoubleClick());
		Thread.sleep(20);
		assertTrue(util.isFastDoubleClick());
		Thread.sleep(400);
		assertFalse(util.isFastDoubleClick());
		Thread.sleep(20);
		assertFalse(util.isFastDoubleClick(10f));
	}

	@Test
	public void onlyTheLastHuodongClickIsRemembered() {
		UserInfoSPHelper helper = new UserInfoSPHelper();
		assertFalse(helper.isHuodongClickFlag("a", context));
		helper.setHuodongClickFlag("a", context);
		helper.setHuodongClickFlag("b", context);
		assertFalse(helper.isHuodongClickFlag("a", context));
		assertTrue(helper.isHuodongClickFlag("b", context));
	}
}
