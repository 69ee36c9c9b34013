/*
 * Shows one draw event's details and lets the user join it. onCreate reads a refetch URL from the
 * launching intent, takes the event bean from the shared AppFlag holder, fills the views and then
 * wires the clicks. A join request runs on a worker thread and reports back through handler. After
 * a successful join, disPlay waits 200 ms and aginLoadData refetches the event so the participant
 * count is refreshed. The flag field stops further submits once the user has joined or while the
 * draw is outside its open period.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvelor.aidapei.dataload.DataParsing;
import com.galvelor.aidapei.dataload.ImageLoader;
import com.galvelor.aidapei.myhelper.AppInfoHelper;
import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.util.ConnectInternet;
import com.galvelor.aidapei.util.HttpUrl;
import com.galvelor.aidapei.util.SomeFlagCode;
import com.galvelor.aidapei.vo.NewHuodongBean;

public class HuodongDetailsActivity extends Activity {

	private LinearLayout ll_canyu;
	private RelativeLayout.LayoutParams iv_Params;
	private LinearLayout.LayoutParams params;
	private DataParsing dataParsing = new DataParsing();
	private RelativeLayout rl_iv, rl_item;
	private NewHuodongBean newHuodongBean ;
	private ImageView back, iv;
	private TextView tv1, tv2, tv3, tv4,tv5,tv6, tv_btn,tv_addQQ;
	private String Url, aginUrl;
	/**
	 * Written by the submit thread from the server answer and read only in the HANDLE_PRODUCT
	 * branch.
	 */
	private boolean hasJoin = false;
	/**
	 * True means a tap on tv_btn must not submit; UpdateUI sets it from the bean and the open-time
	 * switch, and a successful join sets it again.
	 */
	private boolean flag = false;
	/**
	 * Result of the refetch, kept apart from newHuodongBean, which still holds the data shown when
	 * the screen opened.
	 */
	private NewHuodongBean huodongBean;
	private String key="YOUR_KEY_HERE";
	public ImageLoader imageLoader = new ImageLoader(this);
	private String imageScale = "";
	private int imageSize = 720 ;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.huodong);
		
		LoadIntentData();
		// Must run before init(), because init's UpdateUI reads this bean and would throw on null.
		newHuodongBean = AppFlag.getNewHuodongBean();
		init();
		Listener();
	}
	private void LoadIntentData(){
		Intent intent = getIntent();
		// getExtras() is null when the intent carries no extras, which would throw here;
		// HuodongLoginWebActivity puts this "Url" extra.
		aginUrl = intent.getExtras().getString("Url");
	}
	private void init() {
		back = (ImageView) findViewById(R.id.back);
		rl_iv = (RelativeLayout) findViewById(R.id.rl_iv);
		rl_item = (RelativeLayout) findViewById(R.id.rl_item);
		iv = (ImageView) findViewById(R.id.iv);
		tv_btn = (TextView) findViewById(R.id.tv_btn);
		
		
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
		tv6 = (TextView) findViewById(R.id.tv6);
		tv_addQQ = (TextView)findViewById(R.id.tv_addQQ);
		
		
		ll_canyu = (LinearLayout)findViewById(R.id.ll_canyu);
		

		setAdapter();
		UpdateUI();
	}
	
	private void setAdapter(){
		// The image spans the full screen width, and its height follows the content.
		iv_Params = new RelativeLayout.LayoutParams(AppFlag.getPhoneWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
		iv.setLayoutParams(iv_Params);
		
		// The strip height is 4/72 of the screen width with integer division, so a 720 px wide
		// screen gives 2880 / 72 = 40 px.
		params = new LinearLayout.LayoutParams(AppFlag.getPhoneWidth(),AppFlag.getPhoneWidth()*4/72);
		ll_canyu.setLayoutParams(params);
	}

	private void Listener() {
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		tv_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When there is no connection the tap does nothing, and no message is shown.
				Boolean connect = ConnectInternet.isConnectInternet(getApplicationContext());
				if (connect) {
					if (!flag) {
						huodongSubmit();
					} else {
						Toast.makeText(getApplicationContext(), "您已参与抽奖", Toast.LENGTH_LONG).show();
					}
				};
			}
		});
	}

	protected void huodongSubmit() {
		// The request carries the phone number from the shared bean and the app id.
		Url = HttpUrl.chouJiangSubmit_Path + "&phone=" + newHuodongBean.getPhone() + "&app_oid="+ AppInfoHelper.getAppoid(this);
		// rl_item serves as the busy overlay; the handler hides it again, after a successful join
		// once the refetch answers.
		rl_item.setVisibility(View.VISIBLE);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// hasJoin is written on this worker thread and read on the UI thread only
					// after HANDLE_PRODUCT arrives.
					hasJoin = dataParsing.gethuodongSubmitFlag(getApplicationContext(), Url);
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_PRODUCT));
				} catch (Exception e) {
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_ERROR));
					e.printStackTrace();
				}

			}
		}).start();
	}

	protected void UpdateUI() {
		// The open-time switch is checked first; inside the open period any join value other than
		// "no" counts as already joined.
		if ("true".equals(AppFlag.getOpenTime())) {
			// 显示按钮
			if ("no".equals(newHuodongBean.getisJoin())) {
				tv_btn.setText("我要抽奖");
				tv_btn.setBackgroundResource(R.color.main_color);
				flag = false;
			} else {
				tv_btn.setText("已参与抽奖");
				tv_btn.setBackgroundResource(R.color.choujiang1);
				flag = true;
			}

		} else {
			tv_btn.setText("未至抽奖时间段");
			tv_btn.setBackgroundResource(R.color.choujiang1);
			flag = true;
		}
		tv1.setText(newHuodongBean.getTitle());
		tv2.setText("原价:￥" + newHuodongBean.getOrigin_price());
		tv3.setText("数量:" + newHuodongBean.getItem_count());
		tv4.setText(newHuodongBean.getPhone());
		tv5.setText(newHuodongBean.getJoinNum()+"人参与");
		tv6.setText(newHuodongBean.getRead());
		// The picture URL gets imageScale appended, and the stub drawable shows until the image
		// arrives.
		imageLoader.DisplayImage(newHuodongBean.getPic_url()+ imageScale, this, iv, imageSize, R.drawable.stub,"0");
	}
	
	/**
	 * Fetches the event again from the intent URL, so that HANDLE_PRODUCT_huodong can show the new
	 * participant count.
	 */
	private void aginLoadData() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					huodongBean = dataParsing.getNewHuodongBean(
							HuodongDetailsActivity.this, aginUrl);
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_PRODUCT_huodong));
				} catch (Exception e) {
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_ERROR));
					e.printStackTrace();
				}

			}
		}).start();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The fresh bean is stored globally, but only tv5 is refreshed from it; a null result
			// just hides the overlay.
			case SomeFlagCode.HANDLE_PRODUCT_huodong:
				if (huodongBean != null) {
					AppFlag.setNewHuodongBean(huodongBean);
					huodongBean = AppFlag.getNewHuodongBean();
					tv5.setText(huodongBean.getJoinNum()+"人参与");
				}
				rl_item.setVisibility(View.GONE);
				break;
			case SomeFlagCode.HANDLE_PRODUCT:
				// On failure the button reads as joined, but flag keeps its earlier value, so the
				// next tap submits again.
				if (!hasJoin) {
					rl_item.setVisibility(View.GONE);
					Toast.makeText(getApplicationContext(), "参与抽奖失败,或该号码已经参与抽奖！", Toast.LENGTH_LONG).show();
					tv_btn.setText("已参与抽奖");
					tv_btn.setBackgroundResource(R.color.choujiang1);
				} else {
					// On success the overlay stays up until the refetch, started 200 ms later,
					// reaches HANDLE_PRODUCT_huodong.
					flag = true;
					tv_btn.setText("已参与抽奖");
					tv_btn.setBackgroundResource(R.color.choujiang1);
					disPlay(200);
					Toast.makeText(getApplicationContext(), "成功参与抽奖！", Toast.LENGTH_LONG).show();
				}
				break;
			// Errors from both the submit thread and the refetch thread arrive here.
			case SomeFlagCode.HANDLE_ERROR:
				Toast.makeText(getApplicationContext(),
						"抱歉！当前网络不稳定，参与抽奖失败;请重新打开软件...", Toast.LENGTH_LONG).show();
				rl_item.setVisibility(View.GONE);
				break;
			}
		}
	};
	
	/**
	 * The Handler is created on the UI thread, so the delayed refetch is also started from the UI
	 * thread after time milliseconds.
	 */
	private void disPlay(int time) {

		new Handler().postDelayed(new Runnable() {
			public void run() {
				aginLoadData();
			}
		}, time);
		
	}
	
	/**
	 * Returns the first 11 characters; a shorter string makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	private String toSubString(String string ){
		return string.substring(0,11);
	}
	

	@Override
	public void onResume() {
		super.onResume();
    }
}
