package com.galvelor.aidapei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvelor.aidapei.db.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends BackendTestBase {

	@Test
	public void collectStoresTheSetAndTheFavouritesOpenIt() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Match_ChoiceActivity.class)
				.putExtra("pic_url", "http://img.app.example/c/501.png").putExtra("content_id", "501")
				.putExtra("love", "12").putExtra("count_num", "2");
		Match_ChoiceActivity choice = Robolectric.buildActivity(Match_ChoiceActivity.class, intent).setup().get();
		ImageView collect = choice.findViewById(R.id.collect);
		collect.performClick();
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.collect_s, shadowOf(collect.getDrawable()).getCreatedFromResId());

		Collect_MatchActivity favourites = Robolectric.buildActivity(Collect_MatchActivity.class).setup().get();
		ListView lv = favourites.findViewById(R.id.lv);
		assertEquals(1, lv.getAdapter().getCount());
		shadowOf(lv).performItemClick(0);
		Intent opened = shadowOf(favourites).getNextStartedActivity();
		assertEquals(Match_ChoiceActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("http://img.app.example/c/501.png", opened.getStringExtra("pic_url"));
		assertEquals("501", opened.getStringExtra("content_id"));
		assertEquals("12", opened.getStringExtra("love"));
		assertEquals("2", opened.getStringExtra("count_num"));

		collect.performClick();
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.collect, shadowOf(collect.getDrawable()).getCreatedFromResId());
		assertNull(new DataHelper(choice).selectLove("501"));
		Collect_MatchActivity empty = Robolectric.buildActivity(Collect_MatchActivity.class).setup().get();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_iv).getVisibility());
	}
}
