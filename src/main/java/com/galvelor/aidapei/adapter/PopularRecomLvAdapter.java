/*
 * Binds products to rows that show an image, a title, the current price and the original price
 * struck through. All image views share the caller's LayoutParams, and their width is the decode
 * size handed to ImageLoader. The context must be an Activity, since ImageLoader posts to its UI
 * thread.
 */
package com.galvelor.aidapei.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvelor.aidapei.R;
import com.galvelor.aidapei.dataload.ImageLoader;
import com.galvelor.aidapei.vo.ProductBean;

import java.util.List;

/**
 * 热门推荐列表：图片、标题、现价、原价
 */
public class PopularRecomLvAdapter extends ArrayAdapter<ProductBean> {
	private LinearLayout.LayoutParams params;
	private ImageLoader imageLoader;

	public PopularRecomLvAdapter(Context context, List<ProductBean> productBeans, LinearLayout.LayoutParams params) {
		super(context, R.layout.item_popular_recom, productBeans);
		this.params = params;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_popular_recom, parent, false);
			// Set only when a row is inflated; recycled rows keep the shared params.
			convertView.findViewById(R.id.iv).setLayoutParams(params);
		}
		ProductBean bean = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.tv_now_price)).setText("￥" + bean.getNow_price());
		TextView tv_origin_price = (TextView) convertView.findViewById(R.id.tv_origin_price);
		tv_origin_price.setText("￥" + bean.getOrigin_price());
		// Reset on every bind; setFlags replaces the paint's flags with strike-through only.
		tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// params.width is the decode size, so a 360 px wide slot decodes images down toward 360
		// px.
		imageLoader.DisplayImage(bean.getPic_url(), (Activity) getContext(),
				(ImageView) convertView.findViewById(R.id.iv), params.width, R.drawable.stub, "0");
		return convertView;
	}
}
