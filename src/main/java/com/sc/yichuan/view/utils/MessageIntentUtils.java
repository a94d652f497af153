/*
 * Turns navigation codes from ads, category tiles and the "mine" menu into started activities,
 * each branch building an Intent with its own extras and launching it on the caller's Context.
 * adverToNext dispatches on an ad type and hands type 2 to the two-argument setIntent, whose
 * numeric table maps category codes to pages and falls back to goods details. The three-argument
 * setIntent wraps a copy of that table with goods, web and category types. setMineIntent sends
 * each known code through toNextActivity, which opens the login page instead when SPUtils reports
 * no login. The only shared data read are AppManager.activity and ExampleApplicatio.ZHQ_RES_DATA.
 */
package com.sc.yichuan.view.utils;

import android.content.Context;
import android.content.Intent;

import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.view.explosiveproducts.MoreExplosiveproActivity;
import com.sc.yichuan.view.goods.BrandlistActivity;
import com.sc.yichuan.view.goods.GoodsDetailActivity;
import com.sc.yichuan.view.goods.QuickOrderActivity;
import com.sc.yichuan.view.goods.WebActivity;
import com.sc.yichuan.view.goods.v2.GoodsDetailsActivity;
import com.sc.yichuan.view.goods.v3.InquireGoodsActivity;
import com.sc.yichuan.view.integraimall.v2.IntegraMallActivity;
import com.sc.yichuan.view.main.LogInActivity;
import com.sc.yichuan.view.main.msg.v2.MsgCenterActivity;
import com.sc.yichuan.view.main.register.v2.QualificationsUpdateActivity;
import com.sc.yichuan.view.mine.MyCollectionActivity;
import com.sc.yichuan.view.mine.MyRedEnvelopesActivity;
import com.sc.yichuan.view.mine.MySignActivity;
import com.sc.yichuan.view.mine.coupon.v2.CouponCenterActivity;
import com.sc.yichuan.view.mine.luck_draw.LuckdrawActivity;
import com.sc.yichuan.view.mine.recharge.IntegralFlowActivity;
import com.sc.yichuan.view.mine.want_buy.v2.WntToBuyActivity;
import com.sc.yichuan.view.promotion.BjZhqActivity;
import com.sc.yichuan.view.promotion.PTuanActivity;
import com.sc.yichuan.view.promotion.SetMealActivity;
import com.sc.yichuan.view.promotion.ShoppeActivity;
import com.sc.yichuan.view.promotion.v2.CxMcActivity;
import com.sc.yichuan.view.promotion.v2.JCaiActivity;
import com.sc.yichuan.view.promotion.v3.FlashSaleActivity;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.ShowUtils;
import zzsk.com.basic_module.utils.share_preference.SPUtils;

/**
 * All members are static and hold no state; each call starts at most one activity on the given
 * Context.
 */
public class MessageIntentUtils {

    //广告页按id跳转
    public static void adverToNext(Context mContext, int appType, String weburl, String newstitle, String id) {
        // Ad types outside 1 to 5 start nothing. For example, appType 4 with id "B01" opens
        // BrandlistActivity with billno "B01", while appType 9 returns silently.
        switch (appType) {
            case 1:
                // Type 1 opens GoodsDetailActivity, but the fallback in setIntent opens
                // GoodsDetailsActivity from the v2 package, so the two paths reach different
                // detail pages.
                mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class).putExtra("articleid", id));
                break;
            case 2:
                // Type 2 treats id as a category code and reuses the numeric table, including its
                // message-center fallback for non-numeric ids.
                setIntent(mContext, id);
                break;
            case 3:
                // An empty URL starts nothing; the ad title goes out as the page's imgname extra.
                if (!weburl.isEmpty()) {
                    // The Intent's component is resolved against AppManager.activity, but the
                    // launch goes through mContext.
                    Intent intent = new Intent(AppManager.activity, WebActivity.class);
                    intent.putExtra("weburl", weburl);
                    intent.putExtra("imgname", newstitle);
                    mContext.startActivity(intent);
                }
                break;
            case 4:
                mContext.startActivity(new Intent(mContext, BrandlistActivity.class).putExtra("billno", id));
                break;
            case 5:
                // The title is looked up in ExampleApplicatio.ZHQ_RES_DATA by the same id that
                // also goes out as zqtype, so the id string serves as the zone key for both.
                mContext.startActivity(new Intent(mContext, BjZhqActivity.class).putExtra("title", ExampleApplicatio.ZHQ_RES_DATA.get(id)).putExtra("zqtype", id));
                break;
            default:
                break;
        }
    }

    //凭id跳转类型
    public static void setIntent(Context mContext, String categoryid) {
        // Integer.parseInt rejects null, "abc" and " 27" (leading space). Any such value opens
        // MsgCenterActivity and returns before the table is consulted.
        int aa;
        try {
            aa = Integer.parseInt(categoryid);
        } catch (NumberFormatException e) {
            mContext.startActivity(new Intent(mContext, MsgCenterActivity.class));
            return;
        }

        // Several codes share a target through fall-through: 1 and 20 open the all-category list,
        // 24 and 142 the set-meal page, 28 and 68 the points mall, and 73 and 74 the lottery.
        switch (aa) {
            case 1:
            case 20:
                mContext.startActivity(new Intent(mContext, InquireGoodsActivity.class).putExtra("title", "全部分类"));
                break;
            case 25:
                mContext.startActivity(new Intent(mContext, CxMcActivity.class));
                break;
            case 26:
                mContext.startActivity(new Intent(mContext, ShoppeActivity.class));
                break;
            case 24:
            case 142:
                mContext.startActivity(new Intent(mContext, SetMealActivity.class));
                break;
            case 27://限时抢购
                mContext.startActivity(new Intent(mContext, FlashSaleActivity.class));
                break;
            case 50://医疗器械更多产品
                // MoreExplosiveproActivity receives flag 2 here and for code 118, but flag 1 for
                // codes 86 to 88; apart from that, only the title string differs.
                mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "医疗器械").putExtra("flag", 2));
                break;
            case 51://优惠券
                mContext.startActivity(new Intent(mContext, CouponCenterActivity.class));
                break;
            case 28:
            case 68://积分商城
                mContext.startActivity(new Intent(mContext, IntegraMallActivity.class));
                break;
            case 69://快速下单
                mContext.startActivity(new Intent(mContext, QuickOrderActivity.class));
                break;
            case 73://抽奖
            case 74://抽奖
                mContext.startActivity(new Intent(mContext, LuckdrawActivity.class));
                break;
            case 132://拼团专区
                mContext.startActivity(new Intent(mContext, PTuanActivity.class));
                break;
            case 86://折扣专区
                mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "折扣专区").putExtra("flag", 1));
                break;
            case 87://超值换购
                mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "超值换购").putExtra("flag", 1));
                break;
            case 88://满赠专区
                mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "满赠专区").putExtra("flag", 1));
                break;
            case 141://聚采专区
                mContext.startActivity(new Intent(mContext, JCaiActivity.class));
                break;
            case 143://近效期专区
                // The three BjZhqActivity zones pass zqtype as the strings "0", "1" and "2". This
                // is the same String type that adverToNext passes for ad type 5.
                mContext.startActivity(new Intent(mContext, BjZhqActivity.class).putExtra("title", "近效期专区").putExtra("zqtype", "0"));
                break;
            case 144://中药专区
                mContext.startActivity(new Intent(mContext, BjZhqActivity.class).putExtra("title", "中药专区").putExtra("zqtype", "1"));
                break;
            case 102://优势品种
                mContext.startActivity(new Intent(mContext, BjZhqActivity.class).putExtra("title", "优势品种").putExtra("zqtype", "2"));
                break;
            case 118://热销品种
                mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "热销品种").putExtra("flag", 2));
                break;
            default:
                // Any numeric code not listed is taken as a goods article id, and the original
                // string is passed rather than the parsed int. For example, "12345" opens
                // GoodsDetailsActivity with articleid "12345".
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("articleid", categoryid));
                break;
        }
    }

    //我的模块跳转
    public static void setMineIntent(String code, Context mContext) {
        // The code is matched as an exact string, so "031" does not match "31" and falls to the
        // toast. A null code makes the string switch throw NullPointerException.
        switch (code) {
            case "31"://收藏
                // Every listed code goes through the login check in toNextActivity. So "73" is
                // gated here, even though category code 73 in setIntent opens the lottery without
                // a check.
                toNextActivity(mContext, MyCollectionActivity.class);
                break;
            case "32"://优惠券
                toNextActivity(mContext, CouponCenterActivity.class);
                break;
            case "70"://红包
                toNextActivity(mContext, MyRedEnvelopesActivity.class);
                break;
            case "71"://积分
                toNextActivity(mContext, IntegralFlowActivity.class);
                break;
            case "72"://签到
                toNextActivity(mContext, MySignActivity.class);
                break;
            case "73"://抽奖
                toNextActivity(mContext, LuckdrawActivity.class);
                break;
            case "76"://修改资质
                toNextActivity(mContext, QualificationsUpdateActivity.class);
                break;
            case "83":// 求购信息
                toNextActivity(mContext, WntToBuyActivity.class);
                break;
            default:
                // Unknown codes start no activity and only show a toast.
                ShowUtils.showToast("功能暂不可用");
                break;
        }
    }

    //跳转下个页面（需要登录）
    private static void toNextActivity(Context mContext, Class activity) {
        // When the user is not logged in, the login page opens instead, and the requested class is
        // not passed to it.
        if (SPUtils.init().isLogin()) {
            mContext.startActivity(new Intent(mContext, activity));
        } else {
            mContext.startActivity(new Intent(mContext, LogInActivity.class));
        }
    }

    //按类型跳转
    public static void setIntent(Context mContext, String categoryid, int appType) {
        // Type 0 does nothing, type 1 treats categoryid as an article id, type 3 treats it as a
        // URL, and type 4 as a category to preselect.
        switch (appType) {
            case 0:
                break;
            case 1:
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("articleid", categoryid));
                break;
            case 2:
            // The default shares case 2's body, so any type other than 0, 1, 3 and 4 routes by
            // category code. For example, appType 7 with "27" opens FlashSaleActivity.
            default:
                int aa;
                try {
                    // This table is a separate copy of the one in the two-argument setIntent, so a
                    // code added to one is not routed by the other.
                    aa = Integer.parseInt(categoryid);
                } catch (NumberFormatException e) {
                    mContext.startActivity(new Intent(mContext, MsgCenterActivity.class));
                    // The return leaves the whole method, not just the inner switch.
                    return;
                }

                switch (aa) {
                    case 1:
                    case 20:
                        mContext.startActivity(new Intent(mContext, InquireGoodsActivity.class).putExtra("title", "全部分类"));
                        break;
                    case 25:
                        mContext.startActivity(new Intent(mContext, CxMcActivity.class));
                        break;
                    case 26:
                        mContext.startActivity(new Intent(mContext, ShoppeActivity.class));
                        break;
                    case 24:
                    case 142:
                        mContext.startActivity(new Intent(mContext, SetMealActivity.class));
                        break;
                    case 27://限时抢购
                        mContext.startActivity(new Intent(mContext, FlashSaleActivity.class));
                        break;
                    case 50://医疗器械更多产品
                        mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "医疗器械").putExtra("flag", 2));
                        break;
                    case 51://优惠券
                        mContext.startActivity(new Intent(mContext, CouponCenterActivity.class));
                        break;
                    case 28:
                    case 68://积分商城
                        mContext.startActivity(new Intent(mContext, IntegraMallActivity.class));
                        break;
                    case 69://快速下单
                        mContext.startActivity(new Intent(mContext, QuickOrderActivity.class));
                        break;
                    case 73://抽奖
                    case 74://抽奖
                        mContext.startActivity(new Intent(mContext, LuckdrawActivity.class));
                        break;
                    case 132://拼团专区
                        mContext.startActivity(new Intent(mContext, PTuanActivity.class));
                        break;
                    case 86://折扣专区
                        mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "折扣专区").putExtra("flag", 1));
                        break;
                    case 87://超值换购
                        mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "超值换购").putExtra("flag", 1));
                        break;
                    case 88://满赠专区
                        mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "满赠专区").putExtra("flag", 1));
                        break;
                    case 141://聚采专区
                        mContext.startActivity(new Intent(mContext, JCaiActivity.class));
                        break;
                    case 143://近效期专区
                        mContext.startActivity(new Intent(mContext, BjZhqActivity.class).putExtra("title", "近效期专区").putExtra("zqtype", "0"));
                        break;
                    case 144://中药专区
                        mContext.startActivity(new Intent(mContext, BjZhqActivity.class).putExtra("title", "中药专区").putExtra("zqtype", "1"));
                        break;
                    case 102://优势品种
                        mContext.startActivity(new Intent(mContext, BjZhqActivity.class).putExtra("title", "优势品种").putExtra("zqtype", "2"));
                        break;
                    case 118://热销品种
                        mContext.startActivity(new Intent(mContext, MoreExplosiveproActivity.class).putExtra("title", "热销品种").putExtra("flag", 2));
                        break;
                    default:
                        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("articleid", categoryid));
                        break;
                }
                // This ends the outer case; without it, control would fall into case 3 and also
                // open WebActivity with the category code as its URL.
                break;
            case 3:
                // Unlike ad type 3, there is no emptiness check here, and the page title is fixed
                // rather than taken from the caller.
                Intent intent = new Intent(AppManager.activity, WebActivity.class);
                intent.putExtra("weburl", categoryid);
                intent.putExtra("imgname", "网页连接");
                mContext.startActivity(intent);
                break;
            case 4:
                // categoryid goes out as the categoryid extra, alongside the same all-category
                // title used by codes 1 and 20.
                mContext.startActivity(new Intent(mContext, InquireGoodsActivity.class).putExtra("title", "全部分类").putExtra("categoryid", categoryid));//选中的分类ID
                break;
        }
    }


}
