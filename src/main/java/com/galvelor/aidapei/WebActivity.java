/*
 * Shows a web page whose URL, title and back behaviour come from the starting Intent. The extras
 * are read before init, because init loads the URL and sets the title. The back key steps back
 * through page history only when the flag is WEB_TAOBAO; otherwise it closes the screen.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.aidapei.myview.MyWebView;
import com.galvelor.aidapei.util.SomeFlagCode;

/**
 * 网页界面：标题栏和网页，淘宝页面返回键先在网页历史中后退
 */
public class WebActivity extends Activity {
	private ImageView back;
	private TextView title;
	private MyWebView webview;
	private String url, titleContent;
	private int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		LoadIntentData();
		init();
		Listener();
	}

	private void LoadIntentData() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		titleContent = intent.getStringExtra("titleContent");
		// When the caller gives no flag, HANDLE_WEB_POP is used, so the back key closes the screen
		// straight away.
		flag = intent.getIntExtra("flag", SomeFlagCode.HANDLE_WEB_POP);
	}

	private void init() {
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		webview = (MyWebView) findViewById(R.id.webview);
		title.setText(titleContent);
		// With a WebViewClient set, links open inside this view rather than in an outside browser.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(url);
	}

	private void Listener() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only WEB_TAOBAO with history goes back one page; every other case, including
			// WEB_TAOBAO on its first page, finishes.
			if (flag == SomeFlagCode.WEB_TAOBAO && webview.canGoBack()) {
				webview.goBack();
			} else {
				finish();
			}
			// Returning true consumes the key, so the system back handling never runs as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
