package com.galvelor.aidapei.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvelor.aidapei.Message_contentActivity;
import com.galvelor.aidapei.R;
import com.galvelor.aidapei.vo.MessageBean;

import java.util.List;

/**
 * 消息列表：时间和内容，点击查看详情
 */
public class MessageListViewAdapter extends BaseAdapter {
	protected Context context;
	protected List<MessageBean> beans;

	public MessageListViewAdapter(Context context, List<MessageBean> beans) {
		this.context = context;
		this.beans = beans;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
		}
		final MessageBean bean = beans.get(position);
		((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getDate());
		((TextView) convertView.findViewById(R.id.tv_msg)).setText(bean.getMsg());
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Message_contentActivity.class);
				intent.putExtra("time", bean.getDate());
				intent.putExtra("msg", bean.getMsg());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
