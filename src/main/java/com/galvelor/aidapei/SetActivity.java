/*
 * Settings screen with a back button and a single action that empties the image cache in memory
 * and on disk, then confirms with a toast.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.aidapei.dataload.ImageLoader;

/**
 * 设置：清除图片缓存
 */
public class SetActivity extends Activity {
	private ImageView back;
	private LinearLayout ll_clear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		init();
		Listener();
	}

	private void init() {
		back = (ImageView) findViewById(R.id.back);
		ll_clear = (LinearLayout) findViewById(R.id.ll_clear);
	}

	private void Listener() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		ll_clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh ImageLoader is enough, because the memory cache is static and the disk
				// folder is the same for every instance.
				new ImageLoader(getApplicationContext()).clearCache();
				Toast.makeText(getApplicationContext(), "清除缓存成功", Toast.LENGTH_SHORT).show();
			}
		});
	}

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
