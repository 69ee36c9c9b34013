/*
 * Adds a delete control to each message row. A tap on it removes the message from the database by
 * its date, then from the adapter. When the last row goes, the list is swapped for the empty
 * image.
 */
package com.galvelor.aidapei.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.galvelor.aidapei.R;
import com.galvelor.aidapei.db.DataHelper;
import com.galvelor.aidapei.vo.MessageBean;

import java.util.List;

/**
 * 编辑状态的消息列表：每行可删除，删完后显示空图片
 */
public class Message_editListViewAdapter extends MessageListViewAdapter {
	private ListView lv;
	private ImageView no_iv;

	public Message_editListViewAdapter(Context context, List<MessageBean> beans, ListView lv, ImageView no_iv) {
		super(context, beans);
		this.lv = lv;
		this.no_iv = no_iv;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class binds the date, text and row click; this class only adds the delete
		// button on top.
		convertView = super.getView(position, convertView, parent);
		final MessageBean bean = getItem(position);
		View delete = convertView.findViewById(R.id.iv_delete);
		delete.setVisibility(View.VISIBLE);
		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The database delete is keyed by date, so messages sharing a date are removed
				// together.
				new DataHelper(getContext()).deleteMessage(bean.getDate());
				// remove notifies the list, so the row disappears without setting a new adapter.
				remove(bean);
				// Checked after every delete; for example, deleting the only remaining row gives a
				// count of 0 and shows no_iv.
				if (getCount() == 0) {
					lv.setVisibility(View.GONE);
					no_iv.setVisibility(View.VISIBLE);
				}
			}
		});
		return convertView;
	}
}
