package com.galvelor.aidapei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvelor.aidapei.dataload.ImageLoader;
import com.galvelor.aidapei.util.HttpUrl;
import com.galvelor.aidapei.util.SomeFlagCode;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MePageTest extends BackendTestBase {

	private Intent click(MeActivity me, int id) {
		me.findViewById(id).performClick();
		return shadowOf(me).getNextStartedActivity();
	}

	@Test
	public void launcherTabsFollowTheRadioGroupAndTheMeBackKeyReturnsToMatch() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		main.findViewById(R.id.radio_me).performClick();
		assertEquals("me", main.getTabHost().getCurrentTabTag());
		MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		assertTrue(me.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(me.isFinishing());
		assertEquals("match", main.getTabHost().getCurrentTabTag());
		assertTrue(((RadioButton) main.findViewById(R.id.radio_match)).isChecked());

		main.findViewById(R.id.tv_message).performClick();
		assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void entriesOpenTheirWebPagesAndBackStepsThroughTaobaoHistory() {
		MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		Intent intent = click(me, R.id.tv_1_2);
		assertEquals(HttpUrl.me_shopping_cart_path, intent.getStringExtra("url"));
		assertEquals(SomeFlagCode.WEB_TAOBAO, intent.getIntExtra("flag", 0));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		assertEquals("我的购物车", ((TextView) web.findViewById(R.id.title)).getText().toString());
		WebView webView = web.findViewById(R.id.webview);
		assertEquals(HttpUrl.me_shopping_cart_path, shadowOf(webView).getLastLoadedUrl());
		shadowOf(webView).setCanGoBack(true);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(web.isFinishing());
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		shadowOf(webView).setCanGoBack(false);
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());

		Intent problem = click(me, R.id.tv_problem);
		assertEquals(HttpUrl.problem_path, problem.getStringExtra("url"));
		assertEquals("关于软件", problem.getStringExtra("titleContent"));
		assertEquals(SomeFlagCode.HANDLE_WEB_POP, problem.getIntExtra("flag", 0));
	}

	@Test
	public void settingsRowClearsTheImageCache() throws Exception {
		MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		SetActivity set = Robolectric.buildActivity(SetActivity.class, click(me, R.id.tv_set)).setup().get();
		ImageView iv = new ImageView(set);
		new ImageLoader(set).DisplayImage("http://img.app.example/p/cache.png", set, iv, 100, R.drawable.stub, "0");
		settle();
		assertTrue(((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() > 64);
		File dir = new File(set.getCacheDir(), "images");
		assertEquals(1, dir.listFiles().length);

		set.findViewById(R.id.ll_clear).performClick();
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, dir.listFiles().length);
	}

	@Test
	public void sellerSignUpOpensOnlyWhenTheServerFlagIsOn() throws Exception {
		MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
		settle();
		Intent seller = click(me, R.id.tv_recom);
		assertEquals(HttpUrl.repai_seller_app_path, seller.getStringExtra("url"));
		assertEquals(SomeFlagCode.HANDLE_WEB_POP, seller.getIntExtra("flag", 0));

		data.setProperty("repaiRecommend", "false");
		MeActivity closed = Robolectric.buildActivity(MeActivity.class).setup().get();
		settle();
		assertNull(click(closed, R.id.tv_recom));
		assertEquals("尚未开放...", ShadowToast.getTextOfLatestToast());
	}
}
