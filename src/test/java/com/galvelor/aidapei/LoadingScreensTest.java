package com.galvelor.aidapei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvelor.aidapei.util.AppFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreensTest extends BackendTestBase {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void popularListShowsTheServersProducts() throws Exception {
		Popular_recomActivity activity = Robolectric.buildActivity(Popular_recomActivity.class).setup().get();
		settle();
		ListView lv = activity.findViewById(R.id.lv);
		assertEquals(3, lv.getAdapter().getCount());
		View first = row(lv, 0);
		assertEquals("纯棉条纹T恤", text(first, R.id.tv_title));
		assertEquals("￥39", text(first, R.id.tv_now_price));
		assertEquals("￥79", text(first, R.id.tv_origin_price));
		settle();
		assertTrue(((ImageView) first.findViewById(R.id.iv)).getDrawable() instanceof BitmapDrawable);
		assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutPB).getVisibility());
	}

	@Test
	public void offlineTheListWarnsAndStillLoads() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		Popular_recomActivity activity = Robolectric.buildActivity(Popular_recomActivity.class).setup().get();
		settle();
		assertEquals("当前网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertFalse(AppFlag.getIsConnectInternet());
		assertEquals(3, ((ListView) activity.findViewById(R.id.lv)).getAdapter().getCount());
	}

	@Test
	public void popularListWithNoProductsSaysSo() throws Exception {
		data.keySet().removeIf(key -> key.toString().startsWith("product."));
		Popular_recomActivity activity = Robolectric.buildActivity(Popular_recomActivity.class).setup().get();
		settle();
		assertEquals("没有数据，请重试！", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) activity.findViewById(R.id.lv)).getAdapter());
		assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutPB).getVisibility());
	}

	@Test
	public void aChoiceSetShowsItsOwnItemsUnderItsPicture() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Match_ChoiceActivity.class)
				.putExtra("pic_url", "http://img.app.example/c/502.png").putExtra("content_id", "502")
				.putExtra("love", "8").putExtra("count_num", "1");
		Match_ChoiceActivity activity = Robolectric.buildActivity(Match_ChoiceActivity.class, intent).setup().get();
		settle();
		ListView lv = activity.findViewById(R.id.lv);
		assertEquals(2, lv.getAdapter().getCount());
		ImageView picture = row(lv, 0).findViewById(R.id.iv);
		assertTrue(picture.getDrawable() instanceof BitmapDrawable);
		int width = AppFlag.getPhoneWidth() - AppFlag.getPhoneWidth() * 16 / 320;
		assertEquals(width, picture.getLayoutParams().width);
		assertEquals(width * 240 / 360, picture.getLayoutParams().height);
		assertEquals("针织开衫", text(row(lv, 1), R.id.tv_title));
		assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutPB).getVisibility());
	}
}
