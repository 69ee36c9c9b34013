/*
 * Shows one curated collection: a header image, a list of category items fetched from the server
 * and a favorite toggle stored in a local database. The order in onCreate matters: init inflates
 * the header that holds iv before LoadIntentData draws into it, and LoadIntentData sets content_id
 * before LoadData builds the request URL. The list is fetched on a worker thread and handed to the
 * UI through handler.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.aidapei.adapter.ChoiceListViewCatAdapter;
import com.galvelor.aidapei.dataload.DataParsing;
import com.galvelor.aidapei.dataload.ImageLoader;
import com.galvelor.aidapei.db.DataHelper;
import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.util.HttpUrl;
import com.galvelor.aidapei.util.SomeFlagCode;
import com.galvelor.aidapei.vo.ChoiceCatDataBean;

import java.util.List;

/**
 * @Description:精选集活动
 */
public class Match_ChoiceActivity extends Activity {

	private Bitmap bitmap;
	private ListView lv;
	private ImageView back, iv, collect;
	private TextView tv_title;
	private View headView;
	private LinearLayout.LayoutParams params2;
	/**
	 * Mirrors whether content_id is in the favorites table; it is set from the database on start
	 * and flipped on each tap.
	 */
	private Boolean collectFlag = true;
	private DataHelper dataHelper;
	/**
	 * Intent extras; pic_url, love and count_num are saved along with a new favorite.
	 */
	private String content_id, pic_url, count_num, love, title;
	private List<ChoiceCatDataBean> choiceCatDataBeans;
	private ChoiceListViewCatAdapter choiceListViewCatAdapter = null;
	private LinearLayout.LayoutParams params = null;
	private String Url = null;
	private DataParsing dataParsing = new DataParsing();
	private LinearLayout ll;
	/* 图片加载 */
	private ImageLoader imageLoader;
	
	private RelativeLayout relativeLayoutPB;//进度条

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_choice);
		// Reports the app start to the push service.
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		init();
		LoadIntentData();
		LoadData();
		Listener();
	}

	private void init() {
		tv_title = (TextView) findViewById(R.id.title);
		back = (ImageView) findViewById(R.id.back);
		collect = (ImageView) findViewById(R.id.collect);
		lv = (ListView) findViewById(R.id.lv);
		
		relativeLayoutPB=(RelativeLayout)findViewById(R.id.relativeLayoutPB);

		// 设置item的参数-------------->>
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppFlag.getPhoneWidth()*16/72);
		
		headView = getLayoutInflater().inflate(R.layout.match_choice_header_2,null);
		// The header is added here, before handler calls setAdapter, which older Android versions
		// require.
		lv.addHeaderView(headView);
		// headView添加到lv中
		ll = (LinearLayout) headView.findViewById(R.id.ll);
		iv = (ImageView)headView.findViewById(R.id.iv);

	}

	private void LoadIntentData() {
		Intent intent = getIntent();
		pic_url = intent.getStringExtra("pic_url");
		content_id = intent.getStringExtra("content_id");
		love = intent.getStringExtra("love");
		count_num = intent.getStringExtra("count_num");

		imageLoader = new ImageLoader(getApplicationContext());
		// The image width is the screen width minus a 16/320 margin, so 720 - 720*16/320 = 720 -
		// 36 = 684 px.
		int Width = AppFlag.getPhoneWidth()-AppFlag.getPhoneWidth()*16/320;
		imageLoader.DisplayImage_choice(pic_url,this,iv,330,R.drawable.stub,3,Width);
		dataHelper = new DataHelper(this);
		// A non-null row means this collection is already a favorite, so the filled icon is shown.
		if (dataHelper.selectLove(content_id) != null) {
			collect.setImageResource(R.drawable.collect_s);
			collectFlag = true;
		} else {
			collect.setImageResource(R.drawable.collect);
			collectFlag = false;
		}
	}

	private void LoadData() {
		relativeLayoutPB.setVisibility(View.VISIBLE);
		// A null content_id turns into the text "null" in the URL through string concatenation.
		Url = HttpUrl.choice_path + "content_id=" + content_id;
		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					choiceCatDataBeans = dataParsing.getChoiceCatDataBean(
							Match_ChoiceActivity.this, Url);
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_CAT_PRODUCT));
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_ERROR));
				}

			}
		}).start();
	}
	

	private void Listener() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The database is changed first; then the flag and the icon follow, so they stay
				// in step with the table.
				if (collectFlag) {
					dataHelper.deleteLove(content_id);
					collectFlag = false;
					collect.setImageResource(R.drawable.collect);
					Toast.makeText(Match_ChoiceActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
				} else {
					dataHelper.insertLove(pic_url, love, content_id, count_num);
					collectFlag = true;
					collect.setImageResource(R.drawable.collect_s);
					Toast.makeText(Match_ChoiceActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}

	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SomeFlagCode.HANDLE_CAT_PRODUCT:
				// A null list only shows a toast, and the progress overlay stays visible; the same
				// holds for HANDLE_ERROR.
				if (choiceCatDataBeans != null) {
					// The adapter receives params so that every row uses the height computed in
					// init.
					choiceListViewCatAdapter = new ChoiceListViewCatAdapter(
							Match_ChoiceActivity.this, choiceCatDataBeans, params);
					lv.setAdapter(choiceListViewCatAdapter);
					relativeLayoutPB.setVisibility(View.GONE);
				} else {
					Toast.makeText(getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
				}
				break;
			case SomeFlagCode.HANDLE_ERROR:
				Toast.makeText(getApplicationContext(), "当前网络无数据可加载...", Toast.LENGTH_LONG).show();
				break;
			}
		};
	};


	@Override
	protected void onResume() {
		super.onResume();
		// The analytics session is resumed here and paused in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
