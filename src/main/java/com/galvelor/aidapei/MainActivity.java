/*
 * Hosts the two tabs, "match" and "me", and switches between them from a bottom RadioGroup. On
 * creation it records the screen size and the tab widgets in AppFlag for other screens to use. It
 * then fetches the draw switch on a worker thread. A failed fetch is reported through the handler
 * as a toast on the main thread. The top links open the message list and the draw page.
 */
package com.galvelor.aidapei;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.aidapei.dataload.DataParsing;
import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.util.HttpUrl;
import com.galvelor.aidapei.util.SomeFlagCode;

/**
 * 主界面：底部“热门”“我的”两个频道，顶部消息和抽奖入口；启动时读取抽奖开关
 */
public class MainActivity extends TabActivity {
	private TabHost tabHost;
	private RadioGroup radioGroup;
	private TextView tv_message, tv_huodong;
	/**
	 * Used only from the worker thread started in LoadData.
	 */
	private DataParsing dataParsing = new DataParsing();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registers the app start with the push service before any views are set up.
		PushAgent.getInstance(getApplicationContext()).onAppStart();
		init();
		LoadData();
		Listener();
	}

	private void init() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Other screens size their images from these values, so they must be set before any tab's
		// content loads.
		AppFlag.setPhoneWidth(dm.widthPixels);
		AppFlag.setPhoneHeight(dm.heightPixels);

		tabHost = getTabHost();
		// The tags "match" and "me" must match the strings used in the radio listener below.
		tabHost.addTab(tabHost.newTabSpec("match").setIndicator("match")
				.setContent(new Intent(this, Popular_recomActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("me").setIndicator("me")
				.setContent(new Intent(this, MeActivity.class)));
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		tv_message = (TextView) findViewById(R.id.tv_message);
		tv_huodong = (TextView) findViewById(R.id.tv_huodong);
		// MeActivity的返回键通过AppFlag切回热门频道
		AppFlag.setTabHost(tabHost);
		AppFlag.setRadioGroup(radioGroup);
	}

	/**
	 * 读取抽奖开关存入AppFlag
	 */
	private void LoadData() {
		// The network call runs off the main thread; on success it only writes AppFlag, and
		// nothing is posted back.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					dataParsing.getChouJiangSwitch(getApplicationContext(), HttpUrl.chouJiangSwitch_Path);
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure, network or parsing, ends in the same "network unstable" toast.
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_ERROR));
				}
			}
		}).start();
	}

	private void Listener() {
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any checked id other than radio_me selects "match", so an unknown button falls
				// back to the first tab.
				tabHost.setCurrentTabByTag(checkedId == R.id.radio_me ? "me" : "match");
			}
		});

		tv_message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MessageActivity.class));
			}
		});

		tv_huodong.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, HuodongLoginWebActivity.class));
			}
		});
	}

	/**
	 * Created during field initialisation on the main thread, so it runs on the main looper and
	 * may show toasts.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SomeFlagCode.HANDLE_ERROR:
				Toast.makeText(getApplicationContext(), "当前网络不稳定...", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
