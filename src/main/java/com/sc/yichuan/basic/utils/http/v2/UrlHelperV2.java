/*
 * Holds the HTTP endpoint addresses the app calls, as public string constants, with no methods and
 * no mutable state. Nearly every endpoint is built by appending a relative path to a base picked
 * by the isTest switch, so one flag moves all of them between the two bases together. download_zz
 * is the exception: it appends its path to download_ip, which the switch does not touch. Callers
 * read these fields directly and get the full URL with nothing to assemble. Some fields share a
 * path, for example home_moudle_v2 with get_zhq_banner and select_gnzz with yr_goods_jx_fl.
 */
package com.sc.yichuan.basic.utils.http.v2;

/**
 * Every field is static final and built only from literals and other constant variables, so each
 * is a compile-time constant. This includes the ternary expressions. The Java compiler copies such
 * values into every class that reads them. Changing a URL or flipping isTest therefore reaches a
 * caller only after that caller is recompiled as well.
 */
public class UrlHelperV2 {

    /**
     * Base for every switched endpoint while isTest is true. It ends with a slash, which is why
     * the paths appended below start straight with a controller name and carry no leading slash of
     * their own.
     */
    private static final String test_ip = "http://192.168.2.110/Sk_B2BAPI/";


    /**
     * Base chosen while isTest is false, and false is its value here. Every switched constant
     * therefore resolves against this base: for example, login becomes this text followed by
     * Users/AppLogin.
     */
    private static final String ip = "https://m.pharmacy-mall.example/SKB2BApi/";//当前域名
    /**
     * Holds the same text as ip but takes no part in the isTest choice. If isTest were set to
     * true, the endpoint fields would move to test_ip while this public field kept pointing at
     * this base.
     */
    public static final String IP = "https://m.pharmacy-mall.example/SKB2BApi/";//当前域名

    //    文件下载
    private static final String download_ip = "https://z.pharmacy-mall.example/";

    /**
     * Single switch for every field written as (isTest ? test_ip : ip) + path. Because it is a
     * constant, the whole ternary is a constant expression, and the compiler folds it down to one
     * string with the other branch gone.
     */
    private static final boolean isTest = false;
    /**
     * Public constant flag meant for other classes. As a compile-time constant, its true value is
     * copied into each reader's compiled code rather than looked up here at runtime.
     */
    public static final boolean isBinDingWx = true;


    //    商品详情
    public static final String get_goods_details = (isTest ? test_ip : ip) + "Goods/GoodsDetails";
    //    商品到货通知
    public static final String get_goods_message = (isTest ? test_ip : ip) + "Goods/GoodsArrivalQuery";
    //    首页
    public static final String home = (isTest ? test_ip : ip) + "Img/GetFloorInfo";
    /**
     * Its path starts with a lowercase home segment, as does get_setting, while app_start uses
     * Home. get_setting and app_start otherwise name the same GetWebConfig path. Each string is
     * sent exactly as written, because nothing in this class normalises case.
     */
    public static final String home_getGgImg = (isTest ? test_ip : ip) + "home/GetIndexAdvert";
    //    图片下载
    public static final String download_zz = download_ip + "menu/InterfanceForImage/IGetZjbgImage.ashx";
    //    首页模块
    public static final String home_moudle = (isTest ? test_ip : ip) + "Img/GetAppModule";
    //    首页模块
    public static final String home_moudle_v2 = (isTest ? test_ip : ip) + "Navigation/GetNavigationAll";//新的首页导航栏模块
    //    商品详情_购物车
    public static final String add_shoppingcar = (isTest ? test_ip : ip) + "Cart/CartAdd";

    //    商品详情_搜索
    public static final String search_goods = (isTest ? test_ip : ip) + "Goods/SearchGoodsList";
    //    商品详情_搜索热词
    public static final String search_hot = (isTest ? test_ip : ip) + "Goods/SearchIndex";
    //    购物车_删除商品
    public static final String del_shoppingcar = (isTest ? test_ip : ip) + "Cart/DeleteCartGoods";
    //    品牌馆
    public static final String brand_home = (isTest ? test_ip : ip) + "Brand/GetBrandList";
    //    品牌馆下的药店
    public static final String get_drugstore = (isTest ? test_ip : ip) + "Brand/GetPharmacy";

    //    获取分类
    public static final String select_gnzz = (isTest ? test_ip : ip) + "Img/GetCategory";

    //    登录
    public static final String login = (isTest ? test_ip : ip) + "Users/AppLogin";

    //    获取app升级地址
    public static final String app_update = (isTest ? test_ip : ip) + "Img/AppUpdateEdition";
    //    app启动
    public static final String app_start = (isTest ? test_ip : ip) + "Home/GetWebConfig";
    //    //    动态公告
    public static final String get_message = (isTest ? test_ip : ip) + "Article/GetTopArticle";
    //    服务条款
    public static final String get_service = (isTest ? test_ip : ip) + "Article/GetArticle";
    //快速下单_搜索商品
    public static final String ksxd = (isTest ? test_ip : ip) + "Goods/SearchFastGoods";
    //选药后加入货品自动生成购物车
    public static final String ksxd_jrgwc = (isTest ? test_ip : ip) + "Cart/SetCarProducts";
    //    筛选条件
    public static final String select_hot = (isTest ? test_ip : ip) + "Goods/ScreeningConditions";
    //预售商品
    public static final String yssp = (isTest ? test_ip : ip) + "Goods/PreSaleGoods";

    //个人中心模块
    public static final String person = (isTest ? test_ip : ip) + "Img/GerPerModult";
    //手机验证码登录
    public static final String loginYzm = (isTest ? test_ip : ip) + "Users/UserLogin";
    //独家代理申请
    public static final String setDjdl = (isTest ? test_ip : ip) + "Goods/ExclusiveAgencyApply";
    //独家代理记录
    public static final String getDjdl = (isTest ? test_ip : ip) + "Goods/ExclusiveAgencyRecord";
    //检查登录
    public static final String login_check = (isTest ? test_ip : ip) + "Home/SignInToVerifyAsync";
    //    修改密码
    public static final String change_pwd = (isTest ? test_ip : ip) + "users/SetUserPassWord";
    //    发送邮箱验证码
    public static final String change_pwd_send_email = (isTest ? test_ip : ip) + "users/GetUserPassWord";
    //    会员签到（获得用户点击日历）
    public static final String sign = (isTest ? test_ip : ip) + "SignIn/SingInCalendar";

    //    获取图片验证码
    public static final String get_verification_code = (isTest ? test_ip : ip) + "Users/LoginImgCode";
    //    获取网站配置
    public static final String get_setting = (isTest ? test_ip : ip) + "home/GetWebConfig";
    //    购物车_获取商品信息
    public static final String get_shoppingcarNew = (isTest ? test_ip : ip) + "Cart/GetPromCart";
    /**
     * A second cart listing endpoint placed beside get_shoppingcarNew, with a different path. The
     * two are independent strings, so each caller has to name the one it wants.
     */
    public static final String get_Jsshoppingcar = (isTest ? test_ip : ip) + "Cart/JsGetCartList";
    /**
     * Holds the same Users/RedEnvelopes path as mine_wdhb further down. They are separate
     * constants, so editing one leaves the other unchanged.
     */
    public static final String hb = (isTest ? test_ip : ip) + "Users/RedEnvelopes";
    //    购物车_获取商品数量
    public static final String get_car_count = (isTest ? test_ip : ip) + "Cart/NumberOfItems";
    //    可下单数量计算
    public static final String shoppingcar_calculation = (isTest ? test_ip : ip) + "Order/OrderCalculate";
    //    保存订单
    public static final String save_orderNew = (isTest ? test_ip : ip) + "Order/OrderSaveQueue";
    /**
     * Sits next to save_orderNew and points to a separate OrderSaveStatus path. These are only
     * strings, and this class enforces no order in which the two are called.
     */
    public static final String getOrderstatus = (isTest ? test_ip : ip) + "Order/OrderSaveStatus";
    //    赠送优惠券
    public static final String CHECK_COUPON = (isTest ? test_ip : ip) + "Order/CouponGive";
    /**
     * This field and the two below all use the Member controller but sit under the coupon comment
     * above, so that comment does not describe them.
     */
    public static final String setErWeiMa = (isTest ? test_ip : ip) + "Member/MemberQRCode";
    public static final String sqjc = (isTest ? test_ip : ip) + "Member/SaveMerchants";
    public static final String get_jc = (isTest ? test_ip : ip) + "Member/GetEntDoc";
    //    我的优惠券
    public static final String my_coupon = (isTest ? test_ip : ip) + "Coupon/CouponList";
    //    优惠券领取中心
    public static final String get_coupon = (isTest ? test_ip : ip) + "Coupon/CouponRedemptionCentre";
    //    领取优惠券
    public static final String receive_coupon = (isTest ? test_ip : ip) + "Coupon/GetCoupon";
    //    我的订单
    public static final String get_myorder = (isTest ? test_ip : ip) + "Order/OrderQuery";
    //    付款
    public static final String order_ali_pay = (isTest ? test_ip : ip) + "Apliay/AppPayAlipay";
    /**
     * Unlike the neighbouring payment fields, which use the Apliay segment, this one targets the
     * PayApi controller, the same controller jcai_create_pay uses.
     */
    public static final String order_ali_pay_jicai = (isTest ? test_ip : ip) + "PayApi/OrderPay";
    public static final String order_wechat_pay = (isTest ? test_ip : ip) + "Apliay/AppPayWeChat";

    /**
     * Shares the Apliay segment with order_wechat_pay above. The StatusPayWeChat path is a
     * separate endpoint, so keeping the two in step is the caller's job.
     */
    public static final String order_wechat_pay_state = (isTest ? test_ip : ip) + "Apliay/StatusPayWeChat";
    //        充值
    public static final String recharge_select = (isTest ? test_ip : ip) + "Recharge/RechargeOptions";
    /**
     * From here to get_zengpin, the fields have no comment of their own. The Recharge paths belong
     * to the recharge heading above, while the last two switch to the Order controller.
     */
    public static final String recharge_history = (isTest ? test_ip : ip) + "Recharge/RechargeRecord";
    public static final String pay_ali = (isTest ? test_ip : ip) + "Recharge/RechargeAppPayAlipay";
    /**
     * Paired by name with pay_ali on the line above. Both resolve through the same isTest choice,
     * so they always point at the same base.
     */
    public static final String pay_ali_result = (isTest ? test_ip : ip) + "Recharge/ReturnResultAppPayAlipay";
    /**
     * Switches back to the Order controller even though it sits in the recharge group, so the
     * heading above is no guide to its path.
     */
    public static final String get_yanchishouhuo = (isTest ? test_ip : ip) + "Order/GiftDelaySignFor";
    public static final String get_zengpin = (isTest ? test_ip : ip) + "Order/GiftCashingRecord";
    //    注册
    public static final String register_zzh = (isTest ? test_ip : ip) + "Business/MaterialType";
    /**
     * The registration group mixes the Business and Users controllers. register_zzh and
     * register_business use Business, and the rest mostly use Users.
     */
    public static final String register_data = (isTest ? test_ip : ip) + "Users/AcquireMaterial";
    public static final String register_delete_picture = (isTest ? test_ip : ip) + "Users/DeleteMaterial";
    public static final String register_submit = (isTest ? test_ip : ip) + "Users/Register";
    public static final String register_update_picture = (isTest ? test_ip : ip) + "Users/UploadMaterial";
    public static final String register_check_phone = (isTest ? test_ip : ip) + "Users/PhoneVerify";
    public static final String register_send_note = (isTest ? test_ip : ip) + "Users/SendNote";
    /**
     * WeChat login placed inside the registration group. Only its Users/WxUserLogin path ties it
     * to the fields around it.
     */
    public static final String wxuserlogin = (isTest ? test_ip : ip) + "Users/WxUserLogin";
    public static final String register_check_note = (isTest ? test_ip : ip) + "Users/SecurityCodeVerify";
    public static final String register_business = (isTest ? test_ip : ip) + "Business/ClientType";
    /**
     * Uses the Entdoc controller, which appears nowhere else in this class.
     */
    public static final String get_entid = (isTest ? test_ip : ip) + "Entdoc/GetEntdoc";
    public static final String get_register_qualifications = (isTest ? test_ip : ip) + "Users/GetUserQualifications";
    /**
     * Together with get_register_qualifications above, it forms a read and update pair on
     * qualification material. Both go through the same base.
     */
    public static final String update_register_qualifications = (isTest ? test_ip : ip) + "Users/UpdateMaterialImgUrl";
    //    个人中心
    public static final String get_user_data = (isTest ? test_ip : ip) + "Users/GetUserCenter";
    /**
     * SwitchUserLogin sits under the personal-centre heading. Its name says update, but the path
     * is what gets called.
     */
    public static final String get_user_update = (isTest ? test_ip : ip) + "Users/SwitchUserLogin";
    public static final String get_user_wxcode = (isTest ? test_ip : ip) + "Users/SetCoded";
    //    编辑个人资料
    public static final String update_person = (isTest ? test_ip : ip) + "Users/UpdateUserInfo";
    //    修改密码
    public static final String update_password = (isTest ? test_ip : ip) + "Users/UpdateUserPwd";
    //    保存密码
    public static final String edit_password = (isTest ? test_ip : ip) + "Users/SaveUserPassWord";

    //    我的地址（获取）
    public static final String get_address = (isTest ? test_ip : ip) + "Address/GetUserAddress";
    //    我的地址（修改）
    public static final String update_address = (isTest ? test_ip : ip) + "Address/UpdateUserAddress";
    //    我的地址（删除）
    public static final String delete_address = (isTest ? test_ip : ip) + "Address/DeleteAddress";
    //    获取AppId
    public static final String get_user_appid = (isTest ? test_ip : ip) + "Users/GetAppId";
    //    欠款
    public static final String order_get_credit = (isTest ? test_ip : ip) + "Users/DebtInfo";
    /**
     * Holds DebtStatements under the Order controller, while order_get_credit above uses
     * Users/DebtInfo. The two debt fields reach different controllers.
     */
    public static final String get_qiankuan = (isTest ? test_ip : ip) + "Order/DebtStatements";
    public static final String get_querenshouhuo = (isTest ? test_ip : ip) + "Order/GiftSignFor";
    /**
     * Order status update, placed among the debt fields rather than with the order group.
     */
    public static final String order_receiving_goods = (isTest ? test_ip : ip) + "Order/UpOrderStatus";
    public static final String del_order = (isTest ? test_ip : ip) + "Order/OrderDelete";
    /**
     * A second order deletion endpoint on a different path from del_order. Both stay available,
     * and choosing between them is up to the caller.
     */
    public static final String del_order_v2 = (isTest ? test_ip : ip) + "Order/DltOrder";
    //    查看订单详情
    public static final String get_myorder_details = (isTest ? test_ip : ip) + "Order/OrderQueryDt";
    /**
     * Delayed receipt for orders. It is unrelated to get_yanchishouhuo, which uses
     * Order/GiftDelaySignFor.
     */
    public static final String yssh_order = (isTest ? test_ip : ip) + "Order/DelayedReceipt";
    //    推荐客户
    public static final String tuijiankehu = (isTest ? test_ip : ip) + "Users/Cooperation";
    //    添加到货提醒
    public static final String add_dhtx = (isTest ? test_ip : ip) + "Goods/AddGoodsArrival";

    //    获取商品活动
    public static final String get_goods_prom = (isTest ? test_ip : ip) + "Goods/GetActivity";
    //    集采商品_获取数据（查询）
    public static final String jcai_getdata = (isTest ? test_ip : ip) + "Prom/GetJiCaiList";
    //    集采订单（保存）
    public static final String jcai_save = (isTest ? test_ip : ip) + "Order/SaveDJCOrder";
    //    创建订单接口
    public static final String jcai_create_pay = (isTest ? test_ip : ip) + "PayApi/GetPayOrder";
    //    订单查询页面（查询）
    public static final String jcai_getorderdata = (isTest ? test_ip : ip) + "Order/GetDJCOrder";
//    订单详情
    public static final String jcai_getordermxdata = (isTest ? test_ip : ip) + "Order/GetQtDJCPayOrder";

    //更多图片
    public static final String more_picture = (isTest ? test_ip : ip) + "Order/UploadManyReturnProImg";
    //退货物流更新
    public static final String returngoods_update = (isTest ? test_ip : ip) + "Order/UpOrderProStatus";
    //单张图片
    public static final String one_picture = (isTest ? test_ip : ip) + "Order/UploadReturnProImg";
    //退货
    public static final String returngoods_details = (isTest ? test_ip : ip) + "Order/ReturnOrderProduct";


    //拼团商品保存接口（保存）
    public static final String ptuan_save = (isTest ? test_ip : ip) + "PinTuan/SaveSpellGroupGoods";
    /**
     * Newer group-buy save path kept alongside ptuan_save. Neither field replaces the other, so
     * callers pick one explicitly.
     */
    public static final String ptuan_save_v2 = (isTest ? test_ip : ip) + "PinTuan/SaveSpellGroupGoodsNew";
    //    拼团商品_获取数据（查询）
    public static final String ptuan_getdata = (isTest ? test_ip : ip) + "PinTuan/GetSpellGroupList";

    //    附件上传
    public static final String fujianshangchuan = (isTest ? test_ip : ip) + "Users/EnclosureUpload";
    //配送方式_商家给定订单上传付款凭证
    public static final String update_pay_corporate_img = (isTest ? test_ip : ip) + "Order/UploadVoucherPicture";
    //配送方式_商家给定订单支付保存
    public static final String save_pay_corporate_img = (isTest ? test_ip : ip) + "Order/SaveVoucherImg";
    //采购清单
    public static final String cgqd = (isTest ? test_ip : ip) + "Goods/OftenBuy";
    //绑定微信账号
    public static final String binduserwx = (isTest ? test_ip : ip) + "Users/BindUserWx";
    //个人中心_消费流水
    public static final String mine_xflsh = (isTest ? test_ip : ip) + "Order/ExpenseCalendar";
    /**
     * Same purpose label as mine_xflsh, but a different controller: Member here instead of Order.
     */
    public static final String mine_xflsh_v2 = (isTest ? test_ip : ip) + "Member/GetUserCouponAmountHis";
    //    个人中心_我的收藏
    public static final String yr_get_shoucang = (isTest ? test_ip : ip) + "Goods/GoodsCollectionQuery";
    //    个人中心_删除收藏
    public static final String yr_del_shoucang = (isTest ? test_ip : ip) + "Goods/DltCollectionQuery";
    //    商品分类
    public static final String yr_goods_jx_fl = (isTest ? test_ip : ip) + "Img/GetCategory";

    //    个人中心_添加收藏
    public static final String add_collection = (isTest ? test_ip : ip) + "Goods/AddGoodsCollection";
    //    个人中心_我的留言
    public static final String get_liuyan = (isTest ? test_ip : ip) + "Messageboard/GetMessageList";
    //   发票申请
    public static final String fpsq = (isTest ? test_ip : ip) + "Order/InvoiceDeclare";
//   发票申请记录
public static final String get_fpsq = (isTest ? test_ip : ip) + "Order/InvoiceDeclareRecord";

    //    积分商城
    public static final String jf_home = (isTest ? test_ip : ip) + "IntegralStore/IntegralFloor";
    /**
     * The points-mall fields from here on have no comment of their own. All of them use the
     * IntegralStore controller except mine_wdhb.
     */
    public static final String jf_addshoopingcar = (isTest ? test_ip : ip) + "IntegralStore/IntegralCart";
    /**
     * This field, mine_jflsh and jf_order_details all hold the identical IntegralCenter URL.
     * Changing that path means editing all three.
     */
    public static final String jf_get_order = (isTest ? test_ip : ip) + "IntegralStore/IntegralCenter";
    public static final String jf_goods_details = (isTest ? test_ip : ip) + "IntegralStore/IntegralGoods";
    public static final String jf_saveorder = (isTest ? test_ip : ip) + "IntegralStore/SettleAccounts";
    public static final String mine_jflsh = (isTest ? test_ip : ip) + "IntegralStore/IntegralCenter";
   /**
    * Same Users/RedEnvelopes URL as hb.
    */
   public static final String mine_wdhb = (isTest ? test_ip : ip) + "Users/RedEnvelopes";
    public static final String jf_order_details = (isTest ? test_ip : ip) + "IntegralStore/IntegralCenter";
    //  订单查询物流
    public static final String query_logistics = (isTest ? test_ip : ip) + "Order/Logistics";
    //  我要求购
    public static final String want_buy_save = (isTest ? test_ip : ip) + "Goods/InsertReply";
    /**
     * Read counterpart to want_buy_save above. Both sit under the Goods controller.
     */
    public static final String want_buy_getdata = (isTest ? test_ip : ip) + "Goods/QueryReply";
    //  发表评测
    public static final String publish_rating = (isTest ? test_ip : ip) + "Goods/RedactCriticism";
    //  获取评测
    public static final String get_comment = (isTest ? test_ip : ip) + "Goods/GoodsCriticisms";
    //    个人中心数据总览
    public static final String get_grzx_data = (isTest ? test_ip : ip) + "Users/UserDataAnalysis";
    //  获取可用的支付方式
    public static final String get_pay_state = (isTest ? test_ip : ip) + "Order/PaymentType";
    //  获取可用的优惠券
    public static final String get_can_use_coupon = (isTest ? test_ip : ip) + "Coupon/UsableCoupon";
    //    获取首页banner
    public static final String get_zhq_banner = (isTest ? test_ip : ip) + "Navigation/GetNavigationAll";
    //    首页楼层
    public static final String get_floor = (isTest ? test_ip : ip) + "Goods/FloorMoreGoods";
    //    获取充值状态
    public static final String recharge_state = (isTest ? test_ip : ip) + "Recharge/RechargeType";
    //    获取订单状态
    public static final String get_myorder_state = (isTest ? test_ip : ip) + "Order/OrderStatus";
    /**
     * Cart check endpoint placed under the order-status heading. Its path is in the Cart
     * controller.
     */
    public static final String check_shoppingcar = (isTest ? test_ip : ip) + "Cart/CartGoodsCheck";
    //    幸运抽奖，获取跳转地址
    public static final String luck_draw_rules = (isTest ? test_ip : ip) + "LuckyDraw/GetUserLuckyDraw";
    //    幸运抽奖，获取抽奖次数
    public static final String luck_draw_cs = (isTest ? test_ip : ip) + "Lottery/LotteryCount";
    //    幸运抽奖，获取首页显示数据
    public static final String luck_draw_info = (isTest ? test_ip : ip) + "Prize/PrizeOnly";
    //    幸运抽奖，抽奖
    public static final String luck_draw = (isTest ? test_ip : ip) + "Lottery/Lottery";
    //    幸运抽奖，上期中奖情况
    public static final String luck_draw_win_prize = (isTest ? test_ip : ip) + "Lottery/LotteryRecord";
    //    幸运抽奖，历史开奖记录
    public static final String luck_draw_history = (isTest ? test_ip : ip) + "Lottery/LotteryHisPre";
    /**
     * Consumption coupon endpoint with no comment of its own. It follows the lottery group but
     * uses the Coupon controller.
     */
    public static final String get_xf_coupon = (isTest ? test_ip : ip) + "Coupon/GetXFCoupon";
    //    限时抢购
    public static final String discount = (isTest ? test_ip : ip) + "Prom/FlashSale";
    //    促销
    public static final String promotion = (isTest ? test_ip : ip) + "Prom/GetTopPromSingle";

    /**
     * Goods list endpoint with no comment of its own, placed between the promotion and
     * declaration-query fields.
     */
    public static final String bjzhq = (isTest ? test_ip : ip) + "Goods/GetZqGoodsList";
    //    申报查询
    public static final String get_qhjg = (isTest ? test_ip : ip) + "Goods/SeachDeclare";
    //  套餐优惠
    public static final String get_meal = (isTest ? test_ip : ip) + "Prom/GetGroup";
    /**
     * Cart-side counterpart to get_meal. It adds a package through the Cart controller rather than
     * the Prom controller used for reading packages.
     */
    public static final String add_meal = (isTest ? test_ip : ip) + "Cart/AddCartGroup";
    //  客服留言
    public static final String add_liuyan = (isTest ? test_ip : ip) + "Messageboard/AddMessageBoard";

    //  商品再次购买
    public static final String again_buy = (isTest ? test_ip : ip) + "Cart/OnceAgain";


}
