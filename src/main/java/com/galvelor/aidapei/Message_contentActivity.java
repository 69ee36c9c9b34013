/*
 * Displays the time and text of one message, taken from the "time" and "msg" extras of the
 * launching intent, and closes when the back image is tapped.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 消息列表的内容详情
 *		1.解析传递过来的消息内容
 *		2.进行显示
 */
public class Message_contentActivity extends Activity{
	private ImageView back;
	
	private String msg;
	private String Date;
	
	private TextView tv_time,tv_con;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_content);
		// 初始化消息推送Agent
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.onAppStart();
		//初始化控件
		init();
		//设置获取传递的数据
		getData();
		//设置监听
		Listener();
	}
	
	/**
	 * 初始化控件
	 */
	private void init(){
		back = (ImageView) findViewById(R.id.back);//返回
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_con = (TextView) findViewById(R.id.tv_con);
	}

	/**
	 * 获取数据
	 */
	private void getData(){
		Intent intent = getIntent();
		
		if(intent != null){
			Bundle bundle = getIntent().getExtras();
			// With no extras, both views keep their layout text. A missing key yields an empty
			// string rather than null.
			if(bundle != null){
				Date = bundle.getString("time", "");
				msg = bundle.getString("msg", "");
				
				tv_time.setText(Date);
				tv_con.setText(msg);
			}
		}
	}
	
	/**
	 * 添加点击监听
	 */
	private void Listener(){
		//返回
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes only this screen, so the previous activity in the stack shows again.
				finish();
			}
		});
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
