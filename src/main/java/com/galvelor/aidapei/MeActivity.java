/*
 * Builds the "me" tab page: it sizes four row containers from the screen width, finds the text
 * views, starts a background request for the seller-signup flag, and attaches click handlers. Most
 * handlers log a Umeng event and open WebActivity with a URL, a title and a flag. Others open the
 * collection list, the settings screen or the Umeng feedback screen. The flag isRecom is the only
 * state shared between the background load and the UI, and it is read only when the seller-signup
 * entry is tapped. The back key does not close the activity; it switches the hosting tab bar to
 * the match tab.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.message.PushAgent;
import com.galvelor.aidapei.dataload.DataParsing;
import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.util.ConnectInternet;
import com.galvelor.aidapei.util.HttpUrl;
import com.galvelor.aidapei.util.SomeFlagCode;

/**
 *我的页面
 */
public class MeActivity extends Activity{
	private LinearLayout ll_login,ll1,ll2,ll_set;		
	private TextView tv_login,tv1_1,tv1_2,tv1_3,
						tv2_1,tv2_2,tv2_3,tv_problem,tv_set,tv_recom;
	private LinearLayout.LayoutParams params_login,params1,params2,params_set;
	
	private DataParsing dataParsing = new DataParsing();
	/**
	 * Written by the loader thread. It stays false until a load succeeds, so a tap before that, or
	 * after a failed load, shows the not-yet-open toast.
	 */
	private boolean isRecom = false;//是否开放商家报名接口
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me);
		// 初始化消息推送Agent
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		// Reports an app start to the push SDK each time this page is created.
		mPushAgent.onAppStart();
		//初始化控件
		init();
		
		//读取商家报名接口信息判断是否开通
		loadData();
		
		Listener();
	}

	/**
	 * 加载数据，判断商家报名接口是否开通
	 */
	private void loadData() {
		// The network call runs on a new thread so onCreate returns at once. Results reach the
		// main thread only through handler messages.
		new Thread(new Runnable(){

			@Override
			public void run() {
				try {
					isRecom = dataParsing.getRecommendRepai(getApplicationContext(),HttpUrl.repaiRecommendFlag);
					
					// HANDLE_PRODUCT falls to the handler's default branch, so a successful load
					// shows nothing. The flag is only checked when tv_recom is tapped.
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_PRODUCT));
				} catch (Exception e) {
					// HANDLE_ERROR shows the unstable-network toast on the main thread.
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_ERROR));
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 *初始化控件
	 */
	private void init(){
		ll_login = (LinearLayout) findViewById(R.id.ll_login);
		ll1 = (LinearLayout) findViewById(R.id.ll_1);
		ll2 = (LinearLayout) findViewById(R.id.ll_2);
		ll_set = (LinearLayout) findViewById(R.id.ll_set);

		// Row heights are multiples of one unit, width*10/72, using integer division. A
		// 720-pixel-wide screen gives 100, so the login row is 200 and the other three rows are
		// 300 each. Every row spans the full screen width.
		int height_login = (AppFlag.getPhoneWidth()*10/72);
		params_login = new LinearLayout.LayoutParams(AppFlag.getPhoneWidth(), height_login*2);
		params1 = new LinearLayout.LayoutParams(AppFlag.getPhoneWidth(), height_login*3);
		params2 = new LinearLayout.LayoutParams(AppFlag.getPhoneWidth(), height_login*3);
		params_set = new LinearLayout.LayoutParams(AppFlag.getPhoneWidth(), height_login*3);
		
		ll_login.setLayoutParams(params_login);
		ll1.setLayoutParams(params1);
		ll2.setLayoutParams(params2);
		ll_set.setLayoutParams(params_set);
		
		tv_login = (TextView) findViewById(R.id.tv_login);
		tv1_1 = (TextView) findViewById(R.id.tv_1_1);
		tv1_2 = (TextView) findViewById(R.id.tv_1_2);
		tv1_3 = (TextView) findViewById(R.id.tv_1_3);
		tv2_1 = (TextView) findViewById(R.id.tv_2_1);
		tv2_2 = (TextView) findViewById(R.id.tv_2_2);
		tv2_3 = (TextView) findViewById(R.id.tv_2_3);
		tv_problem = (TextView) findViewById(R.id.tv_problem);
		tv_set = (TextView) findViewById(R.id.tv_set);
		tv_recom = (TextView) findViewById(R.id.tv_recom);
	}

	/**
	 * 	添加监听
	 */
	private void Listener(){
		tv_login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Every handler below first logs event click_taobo with a label naming the tapped
				// entry, so analytics tell the entries apart by label alone.
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "淘宝登录");//统计
				
				Intent intent = new Intent(MeActivity.this,WebActivity.class);
				// Every account web page passes flag WEB_TAOBAO, while the problem and seller pages pass
				// HANDLE_WEB_POP.
				intent.putExtra("flag", SomeFlagCode.WEB_TAOBAO);
				intent.putExtra("url", HttpUrl.me_tmall_login);
				intent.putExtra("titleContent", "淘宝账号登录");
				startActivity(intent);
			}
		});
		
		//我的订单
		tv1_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "我的订单");//统计
				
				Intent intent = new Intent(MeActivity.this,WebActivity.class);
				intent.putExtra("flag", SomeFlagCode.WEB_TAOBAO);
				intent.putExtra("url", HttpUrl.me_book_path);
				intent.putExtra("titleContent", "我的淘宝订单");
				startActivity(intent);
			}
		});
		
		//我的购物车
		tv1_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "我的购物车");//统计
				
				Intent intent = new Intent(MeActivity.this,WebActivity.class);
				intent.putExtra("flag", SomeFlagCode.WEB_TAOBAO);
				intent.putExtra("url", HttpUrl.me_shopping_cart_path);
				intent.putExtra("titleContent", "我的购物车");
				startActivity(intent);
			}
		});
		
		//我的物流状态
		tv1_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "我的物流");//统计
				
				Intent intent = new Intent(MeActivity.this,WebActivity.class);
				intent.putExtra("flag", SomeFlagCode.WEB_TAOBAO);
				intent.putExtra("url", HttpUrl.me_logistics_path);
				intent.putExtra("titleContent", "我的物流状态");
				startActivity(intent);
			}
		});
		
		//我的收藏列表
		tv2_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "我的收藏");//统计
				
				// Unlike most entries, collections open a native screen and pass no extras.
				Intent intent = new Intent(MeActivity.this, Collect_MatchActivity.class);
				startActivity(intent);
			}
		});
		
		//最经浏览的商品
		tv2_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "最近浏览");//统计
				
				Intent intent = new Intent(MeActivity.this,WebActivity.class);
				intent.putExtra("flag", SomeFlagCode.WEB_TAOBAO);
				intent.putExtra("url", HttpUrl.me_history_product_path);
				intent.putExtra("titleContent", "最经浏览商品");
				startActivity(intent);
			}
		});
		
		//联系我们（用户反馈）
		tv2_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "联系我们");//统计
				
				// Opens the screen provided by the Umeng feedback library instead of a web page.
				FeedbackAgent agent = new FeedbackAgent(MeActivity.this);
				agent.startFeedbackActivity();
			}
		});
		
		//常见问题
		tv_problem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "常见问题");//统计
				
				Intent intent = new Intent(MeActivity.this,WebActivity.class);
				intent.putExtra("flag", SomeFlagCode.HANDLE_WEB_POP);
				intent.putExtra("url", HttpUrl.problem_path);
				intent.putExtra("titleContent", "关于软件");
				startActivity(intent);
			}
		});
		
		//设置
		tv_set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "设置");//统计
				
				Intent intent = new Intent(MeActivity.this,SetActivity.class);
				startActivity(intent);
			}
		});
		
		//商家报名
		tv_recom.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(MeActivity.this, "click_taobo", "商家报名");//统计
				
				// Connectivity is checked before the flag, so an offline device always gets the
				// check-network toast, even if the flag loaded earlier.
				Boolean connect = ConnectInternet.isConnectInternet(MeActivity.this);
				
				if(connect){
					if(isRecom){
						Intent intent = new Intent(MeActivity.this, WebActivity.class);
						intent.putExtra("flag", SomeFlagCode.HANDLE_WEB_POP);
						intent.putExtra("url", HttpUrl.repai_seller_app_path);
						intent.putExtra("titleContent", "商家报名");
						startActivity(intent);
					}else{//未开通
						Toast.makeText(getApplicationContext(), "尚未开放...", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(getApplicationContext(), "请检查网络连接", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	
	/**
	 * 手机键盘返回监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Returning true consumes the back key, so this activity stays alive inside the tab host.
		// Both the radio button and the tab are set so the bar highlight and the shown page stay
		// in step.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//返回主频道
			AppFlag.getRadioGroup().check(R.id.radio_match);
			AppFlag.getTabHost().setCurrentTabByTag("match");
			
			flag = true;
		} else {
			// Any other key gets the default Activity handling.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	/**
	 * Created on the main thread while the activity is constructed, so messages sent from the
	 * loader thread are handled on the UI thread, where toasts may be shown.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SomeFlagCode.HANDLE_ERROR:
				if(MeActivity.this != null){
					Toast.makeText(getApplicationContext(), "当前网络不稳定...", Toast.LENGTH_LONG).show();
				}
				break;
			
			default:
				break;
			}
		}
	};
	
	/**
	 * 友盟统计
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking needs onResume and onPause called in pairs from the matching
		// lifecycle methods.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
