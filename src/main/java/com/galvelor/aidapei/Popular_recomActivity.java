/*
 * Shows a list of recommended products fetched on a background thread. onCreate sizes item images
 * from the screen width, shows the progress overlay and starts the load. The main-thread handler
 * then either installs the adapter and scroll listener or shows a toast, and hides the overlay in
 * both cases. The scroll listener toggles the back-to-top button by comparing positions with the
 * last idle stop, and shows an end-of-list toast once.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.aidapei.adapter.PopularRecomLvAdapter;
import com.galvelor.aidapei.dataload.DataParsing;
import com.galvelor.aidapei.util.AppFlag;
import com.galvelor.aidapei.util.ConnectInternet;
import com.galvelor.aidapei.util.HttpUrl;
import com.galvelor.aidapei.util.SomeFlagCode;
import com.galvelor.aidapei.vo.ProductBean;

import java.util.List;

/**
 * 热门推荐列表界面
 *
 */
public class Popular_recomActivity extends Activity{
	private ImageView back = null;//返回键
	private ImageView top = null;//置顶
	
	private ListView lv = null;
	private List<ProductBean> productBeans = null;
	private PopularRecomLvAdapter zhidemaiLvAdapter = null;
	
	private DataParsing dataParsing = new DataParsing();
	private RelativeLayout relativeLayoutPB = null;//网络连接进度
	
	/**
	 * init replaces this initial value with the screen width before it is used.
	 */
	private int imageWidth = 170;
	private LinearLayout.LayoutParams params = null;

	int lastNum = 0;//上一次停止滚动时第一个可见项的位置
	Boolean endFlag = true;//是否还需提示没有更多数据
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_popular_recom);
		// 初始化消息推送Agent
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.onAppStart();
		//数据初始化
		init();
		//加载数据
		againLoadingData();
		//各种监听
		allListener();
	}
	
	/**
	 * 添加监听
	 */
	private void allListener(){
		//返回键
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Popular_recomActivity.this.finish();
			}
		});
		
		//置顶
		top.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Jumps straight to the first row with no offset. The button is hidden later, when
				// the list settles at position 0.
				lv.setSelectionFromTop(0, 0);
			}
		});
	}
	
	
	/**
	 * 数据初始化
	 */
	private void init(){
		back = (ImageView) findViewById(R.id.back);
		lv = (ListView) findViewById(R.id.lv);
		
		relativeLayoutPB = (RelativeLayout) findViewById(R.id.relativeLayoutPB);
		top = (ImageView) findViewById(R.id.top);
		
		//设置高度
		imageWidth = AppFlag.getPhoneWidth();
		// Images are full width at a 3:2 ratio, using integer division: a width of 720 gives 720 x
		// 480. The params are handed to the adapter.
		params = new LinearLayout.LayoutParams(imageWidth, imageWidth*2/3);
	}
	
	
	
	/**
	 * 加载数据
	 */
	protected void againLoadingData(){
		//启动网络连接进度
		relativeLayoutPB.setVisibility(View.VISIBLE);
		// The load below starts whatever this check finds. A failure is reported through message
		// HANDLE_ERROR.
		ConnectInternet.testNetwork(this);
		
		// The overlay shown above stays until the handler receives either message.
		new Thread(new Runnable(){

			@Override
			public void run() {
				try {
					// Assigned on the worker thread and read by the handler only after message
					// HANDLE_PRODUCT is posted.
					productBeans = dataParsing.getZhideimai(Popular_recomActivity.this,HttpUrl.zhideimai_path);
					
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_PRODUCT));
				} catch (Exception e) {
					handler.sendMessage(handler.obtainMessage(SomeFlagCode.HANDLE_ERROR));
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * toast
	 */
	protected void displayNoData() {
		Toast.makeText(this, "没有数据，请重试！", Toast.LENGTH_SHORT).show();
	}
	/**
	 * toast
	 */
	protected void displayPoorNet() {
		Toast.makeText(this, "网络较差，请稍后重试！", Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * handler
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SomeFlagCode.HANDLE_ERROR://网络差的时候
				displayPoorNet();
				
				//关闭网络进度
				relativeLayoutPB.setVisibility(View.GONE);
				break;
			case SomeFlagCode.HANDLE_PRODUCT:
				// A null result shows the no-data toast. An empty but non-null list still gets an
				// adapter, just with no rows.
				if (productBeans != null){
					zhidemaiLvAdapter = new PopularRecomLvAdapter(Popular_recomActivity.this,productBeans,params);
					lv.setAdapter(zhidemaiLvAdapter);
					// Attached only once data exists, so the top button and the end toast do not
					// react before that.
					lv.setOnScrollListener(new ScrollListener());//列表滚动监听
					
				}else{
					displayNoData();
				}
				//关闭网络进度
				relativeLayoutPB.setVisibility(View.GONE);

				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 列表滚动监听
	 *
	 */
	private final class ScrollListener implements AbsListView.OnScrollListener {
		/**
		 * 停止滚动时
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Only the idle state updates lastNum, so onScroll always compares against where the
			// list last came to rest.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// 记录停止时列表第一个可见项的位置
				lastNum = lv.getFirstVisiblePosition();
				
				//回到顶部时隐藏置顶按钮
				if(lastNum == 0){
					top.setVisibility(View.GONE);
				}
			}
		}
		/**
		 * 滚动时
		 */
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int lastItemid = lv.getLastVisiblePosition();  // 获ListView中最后一个可见Item的位置
			// The last row is on screen when its position plus one equals the count, e.g. position
			// 19 of 20 rows. An empty list also matches, because its last visible position is -1.
			// endFlag limits the toast to once per activity instance.
			if (endFlag && ((lastItemid+1) == totalItemCount)) {
				endFlag = false;
				Toast.makeText(Popular_recomActivity.this, "没有更多数据了……", Toast.LENGTH_SHORT).show();
			}
			
			//判断是上移还是下移(下移时显示置顶)
			if((lv.getFirstVisiblePosition()-lastNum) > 0){//上移隐藏
				top.setVisibility(View.GONE);
				
			}else if((lv.getFirstVisiblePosition()-lastNum) < 0){//下移显示
				top.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	/**
	 * 友盟统计
	 */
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
