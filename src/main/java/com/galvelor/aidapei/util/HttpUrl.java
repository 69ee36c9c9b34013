/*
 * Gathers the request URLs the app uses as public static strings, grouped by screen: activity and
 * lottery endpoints, product and advertising lists, search and suggestion, category data, themed
 * post lists, account pages on a shopping site's mobile pages, and an app list. The shared query
 * suffix mainFix is built from three fixed parameters during static initialization, so it and
 * every URL that concatenates it are computed once when the class loads. The fields are not final,
 * yet assigning a new value to fixAppidPath or mainFix later does not rewrite any URL already
 * built from them.
 */
package com.galvelor.aidapei.util;

/**
 * http请求的链接地址
 */
public class HttpUrl {
	/**
	 * 最后的数据与服务器端保持一致
	 */
	//固定参数
	public static String fixAppversionPath="321";
	/**
	 * Sent as app_id both through mainFix and by direct concatenation in several URLs below, so
	 * every request carrying an app id uses this one value.
	 */
	public static String fixAppidPath="YOUR_APP_ID";
	/**
	 * Reaches requests only through mainFix; several URLs below hardcode their own sche value in
	 * the string instead of reading this field.
	 */
	public static String fixSchePath="jkjby";
	/**
	 * Static fields initialize in textual order, so the three fields above are already set when
	 * this runs; the result, "?sche=jkjby&app_id=" plus the app id plus "&app_version=321", starts
	 * with "?", so it can only be appended to a URL that has no query yet.
	 */
	public static String mainFix="?sche="+fixSchePath+"&app_id="+fixAppidPath+"&app_version="+fixAppversionPath;
	//开关信息
	public static String chouJiangSwitch_Path="http://api.app.example/sx/dev/h5gai/chouJiangIndex/chouJiangSwitch.php"+mainFix;
	//抽奖信息提交
	public static String chouJiangSubmit_Path="http://api.app.example/sx/dev/h5gai/chouJiangIndex/chouJiangDB.php?from=android"+"&app_id="+fixAppidPath+"&app_version="+fixAppversionPath;
	//无活动页面的显示
	public static String noHuodong="http://api.app.example/sx/dev/h5gai/xj_html_huodong/no_huodong.php";
	//积分墙的推荐标记
	public static String repaiRecommendFlag="http://api.app.example/sx/dev/jiekou/jifenqiang_switch/repaiRecommend.php"+mainFix;
	/**
	 * Like the other mainFix users, this string is fixed at class load, giving
	 * ".../xz.html?sche=jkjby&app_id=...&app_version=321".
	 */
	public static String repai_seller_app_path="http://cloud.app.example/yunying/xz.html"+mainFix;
	//登录的链接
	public static String login_Path= "https://m.app.example/user/login/?reffer=http://api.app.example/sx/dev/h5gai/chouJiangIndex/reTao.php";
	//积分墙的链接
	public static String jiFengQiang="http://api.app.example/sx/dev/jiekou/jifenqiang_switch/jifenqiang.php?"+"app_id="+fixAppidPath+"&"+"app_version="+fixAppversionPath;
	//项目掌上电器商品列表地址
	public static String adPath="http://zhekou.shop.example/member/view/spzt_json.php";
	//项目掌上电器需求商品数据
	public static String newAdPath="http://cloud.shop.example/yunying/zhuanti.php?sche=jkjby&app_version=3.0.0&app_channel=baidu"+"&app_id="+fixAppidPath+"&app_oid=";
	//掌上电器广告数据
	public static String adBPath="http://zhekou.shop.example/jkjby/view/teamb/api/show.php";
	//项目掌上电器商品详情数据
	public static String pItem="http://cloud.shop.example/goto/item.php?app_id="+fixAppidPath+"&sche=ceshi&app_version=Andorid3.0.0&app_channel=baidu&id=";
	
	//项目推荐
	public static String tuijian_path="http://api.app.example/sx/dev/xjbd/showjson.php";
	//项目今日上新
	public static String today_path=
			"http://jkjby.shop.example/jkjby/view/list_api.php?cid=";
	//项目19.9特卖
	public static String value_path="http://zhekou.shop.example/jkjby/view/tmzk19_9_api.php?cid=";
	//项目值得买
	public static String zhideimai_path="http://api.app.example/sx/dev/jiekou/chaozhigou/zhidemai_show.php";
	//推荐页面广告推广连接
	public static String ad_blinking_download_url1="http://download-a.example/download/miaosha.apk?v=1";
	/**
	 * Direct APK download links; unlike most fields here they carry none of the shared app
	 * parameters.
	 */
	public static String ad_blinking_download_url2="http://download-b.example/calendar-wnl_channel_18.apk";
	/**
	 * 二级页面
	 */
	//项目精选
	public static String choice_path="http://api.app.example/sx/dev/jiekou/zuimei_jingxuan/zuimei_jingxuan_json.php?";
	//项目风格
	public static String style_path="http://api.app.example/sx/dev/jiekou/zuimei_fenlei/zuimeidapei_fenlei_json.php";
	//项目特卖
	public static String special_path="http://api.app.example/sx/dev/jiekou/taonvlang/taonvlang_json.php?";
	//活动
	public static String change_path="http://api.app.example/sx/dev/h5gai/xj_html_huodong/huodong_flag.php?";
	/**
	 * 找搭配     -----最美模块
	 */
	//项目热门
	public static String findhot_path="http://api.app.example/sx/dev/jiekou/zuimei_remen/zuimeidapei_remen_json.php";
	//项目发现美搭
	public static String find_path="http://api.app.example/sx/dev/jiekou/zuimei_faxian/zuimeidapei_faxian_json.php";

	/**
	 * 我-----------问题
	 */
	public static String problem_path="http://api.app.example/sx/dev/h5gai/problem/problem.php";
	/**
	 * 商品搜索相关：搜索、搜索提示、排行、猜你喜欢
	 */
	public static String shopping_search_path="http://cloud.shop.example/searchtb/search.php?app_id="+fixAppidPath+"&sche=jkj&q=";
	/**
	 * Ends with "q=", so the caller appends the search term and must URL-encode it first, because
	 * plain concatenation escapes nothing.
	 */
	public static String shopping_search_suggest_path="http://suggest.search.example/wotaotao/web/suggest_api.php?q=";
	/**
	 * A complete URL with no open parameter, requested exactly as written.
	 */
	public static String shopping_search_ph_path="http://zhekou.shop.example/jkjby/view/teamb/get_data/ph/ph1.php";
	/**
	 * number=2 is fixed inside the string, so callers append only the id value after "id=".
	 */
	public static String shopping_search_like_path="http://cloud.shop.example/items/mainkey.php?number=2&id=";
	/**
	 * 淘宝数据收集
	 */
	//左侧分类接口
	public static String shopping_cat_left_path="http://jkjby.shop.example/jkjby/view/top_taobao_menu_api.php";
	//淘宝左侧分类详细商品
	public static String shopping_cat_left_product_path="http://testapp.shop.example/soft/search.php?tab=mall&q=";
	//掌上电器商品推荐接口
	public static String discount_shangpin_tuijian="http://api.app.example/sx/dev/xjbd/qita/sptiqu/xj_spjson.php";
	/**
	 * 淘贴贴相关：【淘天猫列表排行榜TOP50  好贴TOP3 值得买5--1】

	 */
	//获取排行的前50条数据
	public static String store_top50_path="http://cloud.shop.example/outdata/data.php?page=1&limit=50";
	// 淘天猫tag值【1 2 3】排行榜前三
	public static String store_top3_path="http://zhekou.shop.example/jkjby/view/tmzk_menu_api_tuijian.php";
	//淘天猫 值得买渠道商品
	public static String store_ch_product_path="http://zhekou.shop.example/smzdm/view/smzdm_items.php?c3_id=";
	//精品淘帖
	public static String store_tuijian="http://api.app.example/sx/dev/tttj/tuijian/tuijian_index.php?";
	//特价淘帖
	public static String store_tejia="http://api.app.example/sx/dev/tttj/tttj_moblie/tttj_index.php?";
	//值得淘帖（十元）
	public static String store_shiyuan="http://api.app.example/sx/dev/tttj/tttj_moblie/tttj_ten.php";
	//清仓淘帖
	public static String store_qingcang="http://api.app.example/sx/dev/tttj/chaonv/chaonv_index.php?";
	//话费充值
	public static String store_chongzhi="http://api.app.example/sx/dev/tttj/chongzhi/chongzhi.php?";
	//彩票淘帖
	public static String store_caipiao="http://api.app.example/sx/dev/tttj/caipiao/caipiao.php?";
	//美妆淘帖
	public static String store_meizhuang="http://api.app.example/sx/dev/tttj/jumeizhuang/meizhuang_index.php?";
	//母婴淘帖
	public static String store_muying="http://api.app.example/sx/dev/tttj/muyin/muyin_index.php?";

	
	/**
	 * 我-----------------淘宝接口
	 */
    //登陆
	public static String me_tmall_login="http://h5.m.taobao.com/my/index.htm#!myTaobao";
	//[待付款] 预约订单
	public static String me_book_path="http://h5.m.taobao.com/my/index.htm#!orderList-4/-Z1";
	//[物流信息]我买到的   我卖出的
	public static String me_logistics_path="http://h5.m.taobao.com/my/index.htm#!orderList-5/-Z1";
	//[购物车]
	public static String me_shopping_cart_path="http://h5.m.taobao.com/cart/index.htm#cart";
	//[历史商品]
	public static String me_history_product_path="http://my.m.taobao.com/view_items.htm";
	

	
	
//------------------------其他接口-更多应用------------
	
	public static String moreApp="http://cloud.shop.example/yunying/applist.php?"+"app_id="+fixAppidPath+"&app_version=Android4.0.0&app_channel=baidu";

}
