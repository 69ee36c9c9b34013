package com.galvelor.aidapei.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvelor.aidapei.R;
import com.galvelor.aidapei.dataload.ImageLoader;
import com.galvelor.aidapei.vo.ChoiceCatDataBean;

import java.util.List;

/**
 * 精选集的商品列表：图片、标题、价格
 */
public class ChoiceListViewCatAdapter extends BaseAdapter {
	private Context context;
	private List<ChoiceCatDataBean> beans;
	private LinearLayout.LayoutParams params;
	private ImageLoader imageLoader;

	public ChoiceListViewCatAdapter(Context context, List<ChoiceCatDataBean> beans, LinearLayout.LayoutParams params) {
		this.context = context;
		this.beans = beans;
		this.params = params;
		imageLoader = new ImageLoader(context);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_choice, parent, false);
			convertView.findViewById(R.id.ll_item).setLayoutParams(params);
		}
		ChoiceCatDataBean bean = beans.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.tv_now_price)).setText("￥" + bean.getNow_price());
		imageLoader.DisplayImage(bean.getPic_url(), (Activity) context,
				(ImageView) convertView.findViewById(R.id.iv), params.height, R.drawable.stub, "0");
		return convertView;
	}
}
