package com.galvelor.aidapei.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class PopularRecomLvAdapter extends BaseAdapter {
	private Context context;
	private List<ProductBean> productBeans;
	private LinearLayout.LayoutParams params;
	private ImageLoader imageLoader;

	public PopularRecomLvAdapter(Context context, List<ProductBean> productBeans, LinearLayout.LayoutParams params) {
		this.context = context;
		this.productBeans = productBeans;
		this.params = params;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return productBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return productBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_popular_recom, parent, false);
			convertView.findViewById(R.id.iv).setLayoutParams(params);
		}
		ProductBean bean = productBeans.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.tv_now_price)).setText("￥" + bean.getNow_price());
		TextView tv_origin_price = (TextView) convertView.findViewById(R.id.tv_origin_price);
		tv_origin_price.setText("￥" + bean.getOrigin_price());
		tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		imageLoader.DisplayImage(bean.getPic_url(), (Activity) context,
				(ImageView) convertView.findViewById(R.id.iv), params.width, R.drawable.stub, "0");
		return convertView;
	}
}
