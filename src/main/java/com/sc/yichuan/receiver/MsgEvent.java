/*
 * Event object that carries one of the FLAG_ constants plus an optional payload, which is a
 * string, a string array or an int array depending on the constructor used. Each constructor sets
 * flag and at most one payload field, so a receiver should read the payload that goes with the
 * flag and expect the others to be null.
 */
package com.sc.yichuan.receiver;

public class MsgEvent {
    /**
     * 修改密码
     */
    public static final int FLAG_PASSWORD = 1;
    /**
     * 登录
     */
    public static final int FLAG_LOGIN = 2;
    /**
     * 安装提示
     */
    public static final int FLAG_INSTALL_CLOSE = 3;
    /**
     * 安装成功
     */
    public static final int FLAG_INSTALL_SUCESS = 4;
    /**
     * 首页轮播广告停止运动
     */
    public static final int FLAG_BANNER = 0;

    /**
     * 购物车数量
     */
    public static final int FLAG_CAR_NUM = 6;

    /**
     * 微信登录
     */
    public static final int FLAG_WXLOGIN = 7;

    /**
     * 升级
     */
    public static final int FLAG_UPDATE = 8;
    /**
     * 新登录（2.0）
     */
    public static final int FLAG_LOGIN_v2 = 9;
    /**
     * 我的订单页面
     */
    public static final int FLAG_MY_ORDER = 10;

    /**
     * 刷新样式
     */
    public static final int FLAG_REFRESH_STYLE = 11;

    /**
     * 刷新 结束
     */
    public static final int FLAG_REFRESH_FINISH = 12;
    /**
     * 加载更多 结束
     */
    public static final int FLAG_LOADMORE_FINISH = 13;

    /**
     * 刷新加载更多数据
     */
    public static final int FLAG_REFRESH_MOREDATA = 14;
    /**
     * 登录检查
     */
    public static final int FLAG_LOGIN_CHECK_FALSE = 15;
    /**
     * 消息数量赋值
     */
    public static final int FLAG_XIAOXINUM = 16;

    /**
     * 获取积分商城地址
     */
    public static final int FLAG_JFSCH_REFRESH = 17;

    /**
     * 积分改变
     */
    public static final int FLAG_INTEGRAL_REFRESH = 18;

    /**
     * 订单详情音乐触发刷新
     */
    public static final int FLAG_ORDER_ADD_REFRESH = 19;

    /**
     * 标志位
     */
    public int flag;
    /**
     * 数据
     */
    public String[] msgs;
    /**
     * 数据
     */
    public String msg;

    /**
     * 数据
     */
    public int[] ints;

    /**
     * Stores the caller's array reference as given, and msg and ints remain null.
     */
    public MsgEvent(int flag, String[] msg) {
        this.flag = flag;
        this.msgs = msg;
    }

    /**
     * A literal null payload, as in new MsgEvent(FLAG_LOGIN, null), is ambiguous among this, the
     * String[] and the int[] constructors and does not compile without a cast.
     */
    public MsgEvent(int flag, String msg) {
        this.flag = flag;
        this.msg = msg;
    }


    /**
     * Payload-free event: msgs, msg and ints all stay null.
     */
    public MsgEvent(int flag) {
        this.flag = flag;
    }

    public MsgEvent(int flag, int[] ints) {
        this.flag = flag;
        this.ints = ints;
    }
}
