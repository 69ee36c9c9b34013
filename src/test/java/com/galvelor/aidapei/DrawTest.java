package com.galvelor.aidapei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvelor.aidapei.dataload.DataParsing;
import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.util.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawTest extends BackendTestBase {
	private static final String TOKEN_LINK = "http://api.app.example/sx/dev/h5gai/chouJiangIndex/reTao.php?token=a1b2c3";

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The launcher loads the switch; its draw entry opens the login page, which is handed a link. */
	private HuodongLoginWebActivity openLogin(String link) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.tv_huodong).performClick();
		HuodongLoginWebActivity login = Robolectric.buildActivity(HuodongLoginWebActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		WebView web = login.findViewById(R.id.webview);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		settleAfter(500);
		return login;
	}

	private HuodongDetailsActivity openDetails() throws Exception {
		HuodongLoginWebActivity login = openLogin(TOKEN_LINK);
		HuodongDetailsActivity details = Robolectric.buildActivity(HuodongDetailsActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		settle();
		return details;
	}

	@Test
	public void aLoggedInUserJoinsTheDrawOnce() throws Exception {
		HuodongDetailsActivity details = openDetails();
		View screen = details.getWindow().getDecorView();
		assertEquals("夏季新款连衣裙免费抽", text(screen, R.id.tv1));
		assertEquals("原价:￥199", text(screen, R.id.tv2));
		assertEquals("数量:10", text(screen, R.id.tv3));
		assertEquals("25人参与", text(screen, R.id.tv5));
		assertEquals(360, ((BitmapDrawable) ((ImageView) details.findViewById(R.id.iv)).getDrawable()).getBitmap().getWidth());
		assertEquals("我要抽奖", text(screen, R.id.tv_btn));

		details.findViewById(R.id.tv_btn).performClick();
		settle();
		assertEquals("成功参与抽奖！", ShadowToast.getTextOfLatestToast());
		assertEquals("已参与抽奖", text(screen, R.id.tv_btn));
		settleAfter(200);
		assertEquals("26人参与", text(screen, R.id.tv5));
		assertEquals(View.GONE, details.findViewById(R.id.rl_item).getVisibility());

		details.findViewById(R.id.tv_btn).performClick();
		assertEquals("您已参与抽奖", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aJoinRefusedByTheServerShowsTheFailure() throws Exception {
		HuodongDetailsActivity details = openDetails();
		assertTrue(new DataParsing().gethuodongSubmitFlag(details, HttpUrl.chouJiangSubmit_Path + "&phone=13800000001&app_oid=x"));
		details.findViewById(R.id.tv_btn).performClick();
		settle();
		assertEquals("参与抽奖失败,或该号码已经参与抽奖！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, details.findViewById(R.id.rl_item).getVisibility());
	}

	@Test
	public void linksWithoutTokenOrWithTheSwitchOffOpenNoDraw() throws Exception {
		HuodongLoginWebActivity login = openLogin("http://m.app.example/user/help.html?x=1");
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals(View.GONE, login.findViewById(R.id.rl_item).getVisibility());

		data.setProperty("swith", "false");
		HuodongLoginWebActivity closed = openLogin(TOKEN_LINK);
		assertEquals("false", AppFlag.getSwith());
		assertNull(shadowOf(closed).getNextStartedActivity());
		assertEquals(HttpUrl.noHuodong, shadowOf((WebView) closed.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void anUnknownTokenOrALostNetworkLeavesTheLoginPageUsable() throws Exception {
		HuodongLoginWebActivity login = openLogin(TOKEN_LINK.replace("a1b2c3", "zzz"));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals(View.GONE, login.findViewById(R.id.rl_item).getVisibility());

		System.setProperty("http.proxyPort", "1");
		WebView web = login.findViewById(R.id.webview);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, TOKEN_LINK);
		assertEquals(View.VISIBLE, login.findViewById(R.id.rl_item).getVisibility());
		settleAfter(500);
		assertEquals("当前网络不稳定...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, login.findViewById(R.id.rl_item).getVisibility());
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
