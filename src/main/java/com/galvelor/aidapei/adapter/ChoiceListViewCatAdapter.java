/*
 * Binds the items of a selection to rows, each showing an image, a title and a price prefixed with
 * ￥. Every row shares one LayoutParams from the caller, and its height is also the decode size for
 * the image. The context must be an Activity, because image results are posted to its UI thread.
 */
package com.galvelor.aidapei.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
public class ChoiceListViewCatAdapter extends ArrayAdapter<ChoiceCatDataBean> {
	/**
	 * One shared instance; changing it after rows exist also changes those rows.
	 */
	private LinearLayout.LayoutParams params;
	private ImageLoader imageLoader;

	public ChoiceListViewCatAdapter(Context context, List<ChoiceCatDataBean> beans, LinearLayout.LayoutParams params) {
		super(context, R.layout.item_choice, beans);
		this.params = params;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choice, parent, false);
			// Applied only when a row is inflated; recycled rows already carry these params.
			convertView.findViewById(R.id.ll_item).setLayoutParams(params);
		}
		ChoiceCatDataBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.tv_now_price)).setText("￥" + bean.getNow_price());
		// The cast fails with a ClassCastException if the adapter was built with a non-Activity
		// context.
		imageLoader.DisplayImage(bean.getPic_url(), (Activity) getContext(),
				(ImageView) convertView.findViewById(R.id.iv), params.height, R.drawable.stub, "0");
		return convertView;
	}
}
