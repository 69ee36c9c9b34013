/*
 * Shows the push messages stored in the local database, newest first, in a list that can switch
 * into an edit mode. Each switch rereads the database through DataHelper, reverses the rows and
 * installs a new adapter. View mode uses the plain adapter; edit mode uses the edit adapter, which
 * also receives the list and the empty-state image. When the query returns null, the empty-state
 * image replaces the list. A row at the top starts a QQ intent built from the key field.
 */
package com.galvelor.aidapei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.galvelor.aidapei.adapter.MessageListViewAdapter;
import com.galvelor.aidapei.adapter.Message_editListViewAdapter;
import com.galvelor.aidapei.db.DataHelper;
import com.galvelor.aidapei.vo.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息记录
 *
 */
public class MessageActivity extends Activity{
	
	private ImageView back,message_right,no_iv;
	private LinearLayout ll_addqq;
	
	private String msg = null;
	private String date = null;
	private DataHelper dataHelper = null;
	private ListView lv = null;
	private LinearLayout.LayoutParams params = null;

	private MessageListViewAdapter mListViewAdapter = null;
	private Message_editListViewAdapter mEditListViewAdapter = null;

	private List<MessageBean> mBeans = null;//获取数据库数据
	private List<MessageBean> mBeans2 = null;//获取倒序list数据
	
	/**
	 * False means view mode. The edit button flips it and swaps both the adapter and its own
	 * background.
	 */
	private boolean is_right = false;//是否编辑
	/**
	 * Sent as the final query value of the URI opened by the ll_addqq handler.
	 */
	private String key = "YOUR_QQ_GROUP_KEY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		// 初始化消息推送Agent
		PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
		mPushAgent.onAppStart();
		//初始化控件
		init();
		//设置监听
		Listener();
	}
	
	/**
	 * 初始化控件，获取数据
	 */
	private void init(){
		back = (ImageView) findViewById(R.id.back);//返回
		message_right = (ImageView) findViewById(R.id.message_right);//编辑
		ll_addqq = (LinearLayout) findViewById(R.id.ll_addqq);
		
		no_iv = (ImageView) findViewById(R.id.no_iv);
		lv = (ListView) findViewById(R.id.lv);
		
		getData();
	}
	
	/**
	 * 获取cache数据
	 */
	private void getData(){
		dataHelper = new DataHelper(MessageActivity.this);
		mBeans = dataHelper.selectMessage();
		
		// Only null counts as no data. An empty list still shows the list view, just with no rows.
		if(mBeans == null){
			no_iv.setVisibility(View.VISIBLE);
			lv.setVisibility(View.GONE);
		}else{
			/////////////处理数据  
			mBeans2 = getDaoxuData(mBeans);
			
			lv.setVisibility(View.VISIBLE);
			no_iv.setVisibility(View.GONE);
			mListViewAdapter = new MessageListViewAdapter(MessageActivity.this,mBeans2);
			lv.setAdapter(mListViewAdapter);
		}
	}
	
	/**
	 * 编辑获取cache数据
	 */
	private void getData_edit(){
		// Unlike getData, this DataHelper gets the application context; the adapter still gets the
		// activity.
		dataHelper = new DataHelper(getApplicationContext());
		mBeans = dataHelper.selectMessage();
		
		if(mBeans == null){
			no_iv.setVisibility(View.VISIBLE);
			lv.setVisibility(View.GONE);
		}else{
			/////////////处理数据  
			mBeans2 = getDaoxuData(mBeans);
			
			lv.setVisibility(View.VISIBLE);
			no_iv.setVisibility(View.GONE);
			mEditListViewAdapter = new Message_editListViewAdapter(MessageActivity.this,mBeans2,lv,no_iv);
			lv.setAdapter(mEditListViewAdapter);
		}
	}
	
	/**
	 * 处理数据为适合列表list（倒序）
	 * @param beans 数据库中的消息
	 * @return 倒序后的消息列表
	 */
	private List<MessageBean> getDaoxuData(List<MessageBean> beans){
		
		// Walks from the last index down and copies each row into a new MessageBean holding only
		// the date and the message. Stored rows [a, b, c] give [c, b, a]; an empty list gives an
		// empty list.
		List<MessageBean> listBean = new ArrayList<MessageBean>();
		MessageBean mBean = null;
		
		int j = beans.size();//数据库总条数
		//倒序处理
		for(int i = j -1;i >= 0;i--){
			mBean = new MessageBean(beans.get(i).getDate(), beans.get(i).getMsg());

			listBean.add(mBean);
		}
	
		
		
		return listBean;
	}
	
	
	
	/**
	 * 添加监听
	 */
	private void Listener(){
		//回退
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				finish();
			}
		});
		
		//编辑
		message_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Leaving edit mode reloads from the database rather than reusing mBeans2, so view
				// mode shows the rows as currently stored.
				if(is_right){
					message_right.setBackgroundResource(R.drawable.message_delete_bg_selector);
					is_right = false;
					
					getData();
					
				}else{
					
					message_right.setBackgroundResource(R.drawable.message_save_bg_selector);
					is_right = true;
					
					getData_edit();
				}
				
			}
		});
		
		//添加商家qq群
		ll_addqq.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent();
			    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
			    // If no installed app can handle the URI, startActivity throws and the tap does
			    // nothing.
			    try {
			        startActivity(intent);
			    } catch (Exception e) {
			        // 未安装手Q或安装的版本不支持
			    }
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
