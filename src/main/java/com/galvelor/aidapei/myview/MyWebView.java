/*
 * A WebView subclass that applies one fixed set of settings in every constructor: full-size
 * LinearLayout parameters, JavaScript, DOM storage, app cache, geolocation backed by a private
 * directory, wide viewport with overview mode, and built-in zoom controls. Its touch handler
 * requests focus on a down or up event whenever the view lacks it, before normal touch processing
 * runs.
 */
package com.galvelor.aidapei.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class MyWebView extends WebView{

	public MyWebView(Context context) {
		super(context);
		WebViewSet();
	}

	public MyWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		WebViewSet();
		// Only this constructor asks for focus at creation; the other two leave it to
		// onTouchEvent.
		requestFocus(FOCUS_DOWN);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		WebViewSet();
	}

	/**
	 * 此处为WebView一些基本设置
	 */
	@SuppressLint({ "SdCardPath", "SetJavaScriptEnabled" })
	private void WebViewSet(){
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));  
		this.setScrollbarFadingEnabled(true);
		WebSettings setting = getSettings();
        setting.setSupportZoom(false);// 不支持页面缩放 
        setting.setGeolocationEnabled(true);// 启用地理定位
        // getDir creates the app-private "database" directory if it is absent, so the path always
        // exists when passed here.
        setting.setGeolocationDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getPath());// 设置定位的数据库路径
        setting.setJavaScriptEnabled(true);// 启用JS脚本
        setting.setAppCacheEnabled(true);
        setting.setBuiltInZoomControls(true);// 启用内置缩放控件
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 分别有：LayoutAlgorithm.NARROW_COLUMNS 适应内容大小    LayoutAlgorithm.SINGLE_COLUMN适应屏幕     
        setting.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式     
        setting.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题  
        setting.setDomStorageEnabled(true);// 说明： 开启DOM storage API 功能。 
	}
	
	/**
	 * 此目的为解决WebView首次无法获取焦点的问题
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Focus is requested only while missing, so repeated taps do not re-request it.
			if (!hasFocus()) {
				requestFocus();
			}
			break;
		}
		// The event always reaches the WebView afterwards, so scrolling, clicks and links keep
		// working whether or not focus was just taken.
		return super.onTouchEvent(event);
	}
	
}
