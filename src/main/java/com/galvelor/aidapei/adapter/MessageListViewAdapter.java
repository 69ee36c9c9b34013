/*
 * Binds messages to rows showing a date and the text. A tap on a row opens Message_contentActivity
 * with that message's date and text as extras. Message_editListViewAdapter reuses this binding and
 * adds a delete control.
 */
package com.galvelor.aidapei.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvelor.aidapei.Message_contentActivity;
import com.galvelor.aidapei.R;
import com.galvelor.aidapei.vo.MessageBean;

import java.util.List;

/**
 * 消息列表：时间和内容，点击查看详情
 */
public class MessageListViewAdapter extends ArrayAdapter<MessageBean> {

	public MessageListViewAdapter(Context context, List<MessageBean> beans) {
		super(context, R.layout.item_message, beans);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_message, parent, false);
		}
		// Final so the click listener below can capture the bean for this position.
		final MessageBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getDate());
		((TextView) convertView.findViewById(R.id.tv_msg)).setText(bean.getMsg());
		// The listener is set again on every bind, so a recycled row opens the message it now
		// shows, not the one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), Message_contentActivity.class);
				intent.putExtra("time", bean.getDate());
				intent.putExtra("msg", bean.getMsg());
				// Started from the adapter's context, so that context decides the task the new
				// screen joins.
				getContext().startActivity(intent);
			}
		});
		return convertView;
	}
}
