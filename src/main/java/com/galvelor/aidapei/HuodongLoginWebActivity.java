/*
 * Shows a login web page and watches the links it follows for one that contains "token". When such
 * a link appears and both global switches are "true", it waits 500 ms and then fetches the event
 * bean from that link on a worker thread. If the bean's status is "true", it stores the bean in
 * AppFlag, opens HuodongDetailsActivity with the same URL and closes itself. If either switch is
 * not "true", the WebView loads the no-event page instead.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galvelor.aidapei.dataload.DataParsing;
import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.util.HttpUrl;
import com.galvelor.aidapei.util.SomeFlagCode;
import com.galvelor.aidapei.vo.NewHuodongBean;

public class HuodongLoginWebActivity extends Activity {

	private ImageView back ;
	private RelativeLayout rl_item ;
	private ProgressBar progressBar1 = null, ll_progressBar1 ;
	private DataParsing dataParsing = new DataParsing();
	private WebView myWebView;
	/**
	 * Url holds the last link the page followed plus app_id; the worker thread, the handler and
	 * the next screen's refetch all read it.
	 */
	private String Url = null , Switch,ConTinue,openTime;
	private NewHuodongBean newHuodongBean ;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hudong_web);
		back = (ImageView)findViewById(R.id.back);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		myWebView = (WebView) findViewById(R.id.webview);
		rl_item = (RelativeLayout)findViewById(R.id.rl_item);
		

		// JavaScript is turned on so the login page's scripts can run.
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.setDrawingCacheEnabled(true);//进行高速缓存，提高渲染速度
		myWebView.canGoBackOrForward(10);
		myWebView.loadUrl(HttpUrl.login_Path);
		progressBar1.setVisibility(View.GONE);
		myWebView.clearHistory();
		Listener();
	}
	
	private void Listener(){
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		myWebView.setWebViewClient(new WebViewClient(){

			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar1.setVisibility(View.GONE);
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar1.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is rewritten like this, even one without a token.
				Url = url + "&app_id="+HttpUrl.fixAppidPath;
				// A link without "token" (-1), or one with it at position 0, is ignored.
				if(indexOfToken(Url)>0){
					rl_item.setVisibility(View.VISIBLE);
					// Both switches must equal "true"; any other value, null included, sends the
					// page to noHuodong.
					if("true".equals(AppFlag.getSwith())&&"true".equals(AppFlag.getConTinue())){
						disPlay(500);
					}else{
						view.loadUrl(HttpUrl.noHuodong);
						rl_item.setVisibility(View.GONE);
					}
				}

				// Returning true stops the WebView from loading the link itself, so only the
				// noHuodong page is ever loaded after the login page.
				return true;
			}
			
			
		});
	}
	
	
	private void LoadData() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// A null bean or a status other than "true" only hides the overlay, and the
					// user stays on the web page.
					newHuodongBean = dataParsing.getNewHuodongBean(HuodongLoginWebActivity.this, Url);
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_PRODUCT));
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_ERROR));
				}
			}
		}).start();
	}
	
	private void disPlay(int time) {

		new Handler().postDelayed(new Runnable() {
			public void run() {
				LoadData();
			}
		}, time);
		
	}
	
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case SomeFlagCode.HANDLE_ERROR:
				rl_item.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "当前网络不稳定...", Toast.LENGTH_LONG).show();
				break;
			case SomeFlagCode.HANDLE_PRODUCT:
				rl_item.setVisibility(View.GONE);
				if (newHuodongBean != null) {
					if("true".equals(newHuodongBean.getStatu())){
						AppFlag.setNewHuodongBean(newHuodongBean);
						Intent intent = new Intent(getApplicationContext(),HuodongDetailsActivity.class);
						intent.putExtra("Url",Url);
						startActivity(intent);
						finish();
					}
				}				
				break;
			}
		}
	};
	
	/**
	 * Returns the position of the first "token", or -1 when the string has none.
	 */
	public int indexOfToken(String string){
		return string.indexOf("token");
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		// Every key is reported as handled; only the back key also closes the screen.
		return true;
	}
	@Override
	public void onResume() {
		super.onResume();
		// The analytics session is resumed here and paused in onPause.
		MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
