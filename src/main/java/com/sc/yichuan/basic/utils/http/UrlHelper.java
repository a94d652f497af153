/*
 * Holds the server addresses the app calls as compile-time string constants: two web base
 * addresses, five endpoints spelled out as full literals, and a long set built by appending a path
 * to the private test_ip prefix. Callers read the fields directly; there are no methods and no
 * mutable state. Every field is static final and initialised from literals or literal
 * concatenation, so javac copies the values into each class that reads them, and an edit here
 * takes effect there only after that class is recompiled.
 */
package com.sc.yichuan.basic.utils.http;

/**
 * 请求地址
 */
public class UrlHelper {
    /**
     * The endpoint fields below do not read this flag; they stay fixed to the test_ip prefix or
     * their own literals whatever its value.
     */
    public final static boolean isTest = true;//测试环境标记

    /**
     * These base web addresses end with a slash, unlike the host prefixes further down, so a
     * relative path appended to them must not start with one.
     */
    public static final String test_web_loction = "http://web.shop.example:8897/";
    public static final String web_loction = "http://web.shop.example/";

    /**
     * These three endpoints, like app_update and save_pay_state, are written as complete literals
     * instead of being built from test_ip, so changing test_ip does not move them.
     */
    public  final static  String CAR_RECOMMEND = "http://203.0.113.18:8081/jiekou/app_car_recommend.ashx";//购物车推荐
    public  final static  String SAVE_CRASH = "http://203.0.113.18:8081/jiekou/app_crash_value.ashx";//保存崩溃信息
    public  final static  String DDHZ = "http://203.0.113.18:8081/jiekou/app_order_hz.ashx";//订单汇总

    /**
     * 请求ip链接：以www开头或者ip地址 不带后边的"/"
     */
    private static final String test_ip = "http://203.0.113.18:8081";                         //测试服务器
    /**
     * These two prefixes follow the same no-trailing-slash rule, but every concatenated endpoint
     * in this class is built from test_ip, not from either of them.
     */
    private static final String ip = "http://www.shop.example:9002";                          //正式服务器
    private static final String jfsc_ip = "http://203.0.113.18:8081";                         //积分商城服务器
    /**
     * The host prefix has no trailing slash and every appended path begins with one, so each join
     * yields exactly one separator; adding a slash to the prefix would put a double slash in every
     * concatenated endpoint.
     */
    public  final static  String CHECK_COUPON = test_ip + "/jiekou/app_Coupons_admin.ashx";     //核销优惠券
    public  final static  String GET_VIDEO_DATA = test_ip + "/jiekou/app_videos.ashx";     //获取视频数据
    public  final static  String GOODS_SUMMARY = test_ip + "/jiekou/app_dingdancenter.ashx";     //订单分类数量

    public  final static  String main_sendmessage = test_ip + "/jiekou/app_sms_yzm.ashx";//获得验证码
    public  final static  String main_ismessage = test_ip + "/jiekou/app_yzm_yz.ashx";//验证验证码
    public  final static  String mine_myorder = test_ip + "/jiekou/app_orderlist.ashx";//获取订单列表
    public  final static  String bpph = test_ip + "/jiekou/app_baopin_list.ashx";//爆品排行获取
    public  final static  String main_ppzg = test_ip + "/jiekou/app_ppzg_list.ashx";//品牌招供获取
    public  final static  String car_getyouhuiquan = test_ip + "/jiekou/app_shoppingcar_coupon.ashx";//获取优惠券
    public  final static  String main_shopcart = test_ip + "/jiekou/app_shoppingcar.ashx";//获取购物车信息
    /**
     * Each v2_ field repeats an earlier resource file name under an extra /v2/ segment, so the old
     * and new versions stay reachable side by side and callers pick one by choosing the field.
     */
    public  final static  String v2_main_shopcart = test_ip + "/jiekou/v2/app_shoppingcar.ashx";//获取购物车信息
    public  final static  String main_shopcart_save = test_ip + "/jiekou/app_shoppingcar_save.ashx";//保存购物车信息
    public  final static  String main_shopcart_save_new = test_ip + "/jiekou/app_shoppingcar_savenew.ashx";//保存购物车, 不支持弹层提示
    public  final static  String main_shopcart_js = test_ip + "/jiekou/app_shoppingcar_js.ashx";//结算购物车信息
    public  final static  String mine_message = test_ip + "/jiekou/app_pcenter.ashx";//个人中心信息
    public  final static  String home_page = test_ip + "/jiekou/app_homepage.ashx";//首页数据获取
    public  final static  String v2_home_page = test_ip + "/jiekou/v2/app_homepage.ashx";//首页数据获取
    public  final static  String main_cxmc = test_ip + "/jiekou/app_cxmc_list.ashx";//促销卖场
    public  final static  String v2_main_cxmc = test_ip + "/jiekou/v2/app_cxmc_list.ashx";//促销卖场
    /**
     * This one exists only under the /v2/ path, with no unversioned counterpart.
     */
    public  final static  String home_sqgl = test_ip + "/jiekou/v2/app_shengqiangonglve.ashx";//省钱攻略
    /**
     * The guess-you-like data comes from app_search, a different handler from the app_searchgoods
     * used for goods search below.
     */
    public  final static  String home_like = test_ip + "/jiekou/app_search.ashx";//猜你喜欢
    public  final static  String message = test_ip + "/jiekou/app_message.ashx";//聊天的信息获取
    public  final static  String login = test_ip + "/jiekou/app_login.ashx";//登录
    public  final static  String kh_address = test_ip + "/jiekou/app_address.ashx";//地址获取
    public  final static  String main_xszk = test_ip + "/jiekou/app_xsdj_list.ashx";//获取限时折扣商品
    public  final static  String main_xszk_tomorrow = test_ip + "/jiekou/app_xsdj_tomorrow.ashx";//获取明日限时折扣商品
    public  final static  String sign = test_ip + "/jiekou/app_sign.ashx";               //用户签到
    public  final static  String goods_details = test_ip + "/jiekou/app_goodsxq.ashx";    //获取商品详情
    public  final static  String mine_update_myinfo = test_ip + "/jiekou/app_useredit.ashx";    //修改个人资料
    public  final static  String mine_dkxd = test_ip + "/jiekou/app_dkxd.ashx";    //代客下单
    public  final static  String v2_mine_dkxd = test_ip + "/jiekou/v2/app_dkxd.ashx";    //代客下单
    public  final static  String mine_qiugou = test_ip + "/jiekou/app_goodsqg.ashx";    //跑腿求购
    public  final static  String mine_coupncenter = test_ip + "/jiekou/app_get_coupon.ashx";    //优惠券中心查询
    public  final static  String boss_report = test_ip + "/jiekou/app_boss_report.ashx";    //查看BOSS报告
    public  final static  String dkxd_shenhe = test_ip + "/jiekou/app_getorderinfo.ashx";    //代客下单审核信息查看
    public  final static  String goods_shoucang = test_ip + "/jiekou/app_goodssc.ashx";//商品收藏或取消收藏
    public  final static  String goods_buyhistory = test_ip + "/jiekou/app_splist.ashx";    //历史购买商品汇总
    public  final static  String goods_jx_fl = test_ip + "/jiekou/app_spsortlist.ashx";    //精选分类
    public  final static  String search_goods = test_ip + "/jiekou/app_searchgoods.ashx"; //商品搜索
    public  final static  String v2_search_goods = test_ip + "/jiekou/v2/app_searchgoods.ashx"; //商品搜索
    /**
     * Spelled out as a literal like the block at the top, so it ignores test_ip.
     */
    public  final static  String app_update = "http://203.0.113.18:8081/jiekou/GetNewAPP.ashx";    //检查更新
    public  final static  String gold_products = test_ip + "/jiekou/app_gold_products.ashx"; //金币商品列表
    public  final static  String get_winning = test_ip + "/jiekou/app_winning.ashx"; //金币兑换 生成订单
    public  final static  String get_system_time = test_ip + "/jiekou/app_system_time.ashx"; //获取系统当前日期
    public  final static  String SET_MEAL = test_ip + "/jiekou/app_groupgoods.ashx"; //套餐列表
    public  final static  String v2_SET_MEAL = test_ip + "/jiekou/v2/app_groupgoods.ashx"; //套餐列表
    public  final static  String cur_map = test_ip + "/jiekou/app_customer_map.ashx"; //地图位置数据
    /**
     * Also a full literal, so it does not follow test_ip either.
     */
    public  final static  String save_pay_state = "http://203.0.113.18:8081/jiekou/app_payment_status.ashx"; //保存支付结果
 
    // 积分商城
    public  final static  String mine_jfsc_home = test_ip + "/jiekou/jfsc/app_jfsc_index.ashx";    //积分商城-积分商城首页链接
    /**
     * The other points-mall paths sit in the /jiekou/jfsc/ folder, while this version keeps the
     * same app_jfsc_index file name directly under /jiekou/v2/ with no jfsc folder.
     */
    public  final static  String v2_mine_jfsc_home = test_ip + "/jiekou/v2/app_jfsc_index.ashx";    //积分商城-积分商城首页链接
    public  final static  String mine_jfsc_gooddetail = test_ip + "/jiekou/jfsc/aap_jfsc_goodsdetails.ashx";   //积分商城-商品详情
    public  final static  String mine_jfsc_shopcart = test_ip + "/jiekou/jfsc/aboutGwc.ashx";    //积分商城-兑取商品，添加购物车
    public  final static  String mine_jfsc_jiesuan = test_ip + "/jiekou/jfsc/app_jfsc_jiesuan.ashx";       //积分商城 -兑取或结算商品
    public  final static  String mine_jfsc_order = test_ip + "/jiekou/jfsc/app_jfsc_ordermx.ashx";          //积分商城 -我的兑换明细
    public  final static  String mine_jfsc_getmore = test_ip + "/jiekou/jfsc/app_jfsc_getmore.ashx";        //积分商城 -我要赚积分

}
