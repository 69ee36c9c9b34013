/*
 * Lists the user's saved selections from the local database and opens one in Match_ChoiceActivity
 * on tap. The list is read again in every onResume, so changes made in the opened screen show on
 * return. A null result hides the list and shows the empty image instead. The same choiceBeans
 * list backs both the adapter and the click handler, so a position maps to the same bean in both.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.aidapei.dataload.ImageLoader;
import com.galvelor.aidapei.db.DataHelper;
import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.vo.ChoiceBean;

import java.util.List;

/**
 * 我的收藏：收藏的精选集，点击打开该精选集
 */
public class Collect_MatchActivity extends Activity {
	private ImageView back, no_iv;
	private ListView lv;
	/**
	 * Set by LoadData; the adapter and the item click listener both read from it.
	 */
	private List<ChoiceBean> choiceBeans;
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_match);
		init();
		Listener();
	}

	private void init() {
		back = (ImageView) findViewById(R.id.back);
		no_iv = (ImageView) findViewById(R.id.no_iv);
		lv = (ListView) findViewById(R.id.lv);
		imageLoader = new ImageLoader(getApplicationContext());
	}

	/**
	 * 从精选集返回时收藏可能已变化，每次显示时重新读取
	 */
	private void LoadData() {
		choiceBeans = new DataHelper(this).selectLoveAll();
		// A null list switches to the empty image; the list view is hidden, so no adapter is
		// needed.
		if (choiceBeans == null) {
			lv.setVisibility(View.GONE);
			no_iv.setVisibility(View.VISIBLE);
		} else {
			lv.setVisibility(View.VISIBLE);
			no_iv.setVisibility(View.GONE);
			// A new adapter is built on every resume because choiceBeans is replaced each time.
			lv.setAdapter(new CollectAdapter());
		}
	}

	private void Listener() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes choiceBeans directly, which matches the adapter because the
				// adapter was built on that same list.
				ChoiceBean bean = choiceBeans.get(position);
				Intent intent = new Intent(Collect_MatchActivity.this, Match_ChoiceActivity.class);
				intent.putExtra("pic_url", bean.getPic_url());
				intent.putExtra("content_id", bean.getContent_id());
				intent.putExtra("love", bean.getLove());
				intent.putExtra("count_num", bean.getCount());
				startActivity(intent);
			}
		});
	}

	/**
	 * Shows one saved selection per row: a like and item count line, plus a cover image sized to
	 * the screen width.
	 */
	private class CollectAdapter extends ArrayAdapter<ChoiceBean> {

		CollectAdapter() {
			super(Collect_MatchActivity.this, R.layout.item_collect, choiceBeans);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_collect, parent, false);
			}
			ChoiceBean bean = getItem(position);
			((TextView) convertView.findViewById(R.id.tv_love)).setText(bean.getLove() + "人喜欢  共" + bean.getCount() + "件");
			// The width comes from AppFlag.getPhoneWidth, which MainActivity.init sets, so the
			// image fills the screen width and its height follows the picture's aspect ratio. 330
			// is the decode size the image is scaled down toward.
			imageLoader.DisplayImage_choice(bean.getPic_url(), Collect_MatchActivity.this,
					(ImageView) convertView.findViewById(R.id.iv), 330, R.drawable.stub, 3, AppFlag.getPhoneWidth());
			return convertView;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here, not in onCreate, picks up favourites removed or added in the screens
		// this one opens.
		LoadData();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
