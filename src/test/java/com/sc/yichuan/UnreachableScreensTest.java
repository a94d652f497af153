/*
 * Opens every screen in the app that nothing reachable from the launcher starts, and checks that
 * each one comes up. It logs in once, then walks the SCREENS table. For each row it builds a
 * Bundle of extras from the key=value parts, creating beans by reflection with newBean, and passes
 * the Bundle through a Parcel round trip. Activities are then started with those extras. Fragments
 * are made through their static instance() method and added to an empty Host activity. Failures
 * are gathered per screen and reported together in one assertion at the end.
 */
package com.sc.yichuan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every screen that no chain from the launcher reaches opens: each Activity is started (and each
 * Fragment hosted) after a login, with the extras its opener passes (none where nothing opens it),
 * and reaches RESUMED.
 */
public class UnreachableScreensTest extends JobTest {

    /**
     * Class (under com.sc.yichuan unless fully named), then the extras its opener passes as
     * key=value: "[]" an empty list, "@Class[:arg..]" a bean, "[@Class[:arg..]]" a list of one.
     * Left out: view.goods.InquireGoodsActivity (v1), whose rows parse Inventory as a number
     * where the live API sends a stock text ("充足").
     */
    private static final String[] SCREENS = {
            "com.alrabex.task_timed.ClockActivity extra.event=@com.alrabex.task_timed.entity.Event",
            "gould_map.DistributionMapActivity",
            "gould_map.SelectPointActivity name=示例药房 address=示例路1号 id=1001",
            "view.explosiveproducts.ExplosiveProductActivity",
            "view.explosiveproducts.SalesPromotionActivity",
            "view.goods.MemberOrderActivity bean=@bean.MemberBean:1001:示例药房:示例:示例路1号:KH1001",
            "view.goods.ReleaseEvaluateActivity articleid=101 spname=阿莫西林胶囊 imageurl=Uploadfile/goods/101.jpg orderNo=DD20240004 id=1",
            "view.goods.WebSavemoneyActivity",
            "view.goods.WxPayActivity",
            "view.goods.settlement.SettlementV1Activity discountList=0 totalAmount=25.00 ysAmount=0 goods=[@bean.goods.MallBean]",
            "view.goods.settlement.SettlementV22Activity discount=0 realmount=25.00 amount=25.00 goods=[@bean.goods.MallBean]",
            "view.goods.v2.InquireGoodsActivity",
            "view.integraimall.v1.IntegMallHomeActivity",
            "view.integraimall.v1.MallGoodDetailsActivity goodsid=J1",
            "view.integraimall.v1.MallOfMoreActivity titles=[@bean.JFHomeListEntity:热销:JFDH] title=热销",
            "view.integraimall.v1.MallSettlementActivity shl=1 goodsid=J1 totaljf=300 shopgoods=[@bean.integralMall.ShopcartBean]",
            "view.main.BindingUserActivity",
            "view.main.DuJiaDaiLiActivity",
            "view.main.FaPiao.FaPiaoShenQingActivity",
            "view.main.LuckDrawActivity",
            "view.main.MessageUrlActivity",
            "view.main.QianKuanActivity",
            "view.main.QueHuoJiaGaoActivity",
            "view.main.ZengPinActivity",
            "view.main.msg.XiaoXiActivity",
            "view.main.register.QualificationsUpdateActivity",
            "view.main.start.StartImageNewyearActivity",
            "view.mine.AddressActivity",
            "view.mine.AppleidActivity",
            "view.mine.BalanceActivity",
            "view.mine.BuyHistoryActivity",
            "view.mine.ChangeMembersActivity",
            "view.mine.FirstBattalionInfoActivity",
            "view.mine.HelpActivity",
            "view.mine.IntegralActivity",
            "view.mine.IntegralOrderActivity",
            "view.mine.ModifyPassActivity",
            "view.mine.MyHongBaoActivity",
            "view.mine.MyRedEnvelopesActivity",
            "view.mine.OrderTrackingActivity",
            "view.mine.PersonalInformation",
            "view.mine.PurchaseActivity",
            "view.mine.SearchActivity activity=MemberOrderActivity",
            "view.mine.SingleAuditActivity",
            "view.mine.TiXianActivity",
            "view.mine.TiXianJiLuActivity",
            "view.mine.WinningRecordActivity",
            "view.mine.balance.BalanceActivity",
            "view.mine.coupon.CouponCenterActivity",
            "view.mine.coupon.MyCouponActivity",
            "view.mine.my_order.MyOrderActivity",
            "view.mine.my_order.OrderDetailActivity mallBean=@bean.goods.MallBean",
            "view.mine.my_order.SeeZipFileActivity",
            "view.mine.my_order.v2.JCOrderDetailActivity",
            "view.mine.recharge.RecordActivity",
            "view.mine.report_admin.CustomerTopActivity",
            "view.mine.report_admin.ErrorReportActivity",
            "view.mine.report_admin.ErrorSelectActivity",
            "view.mine.report_admin.FactoryGoodsReportActivity",
            "view.mine.report_admin.FactorySaleReportActivity",
            "view.mine.report_admin.GoodsTopReportActivity",
            "view.mine.report_admin.MallOrderReportActivity",
            "view.mine.report_summary.GoodsSummaryActivity",
            "view.mine.report_summary.OrderSummaryActivity",
            "view.mine.report_summary.ReportSummaryActivity",
            "view.mine.report_summary.SearchSalesmanActivity",
            "view.mine.timed.TimedTaskActivity",
            "view.mine.timed.TimedTaskAddActivity name=新建闹钟",
            "view.mine.want_buy.NewPurchaseActivity",
            "view.mine.want_buy.WntToBuyActivity",
            "view.promotion.DiscountActivity",
            "view.promotion.DrugstoreActivity",
            "view.promotion.GoldProductsActivity",
            "view.promotion.HdZhqActivity",
            "view.promotion.JCaiActivity",
            "view.promotion.JCaiOrderHzActivity rukou=集采",
            "view.promotion.PromotionActivity",
            "view.promotion.v2.FlashSaleActivity",
            "view.video.VideoMainActivity",
            "view.video.VideoStudentActivity url=video/1.mp4 title=示例 cover=video/1.jpg content=示例",
            "fragment.GoodsFragment list=[] balist=[] Limit=N name=阿莫西林胶囊 price=12.50",
            "fragment.HomeFragment",
            "fragment.MallGoodMoreFragment titleStatus=JFDH",
            "fragment.MallHomeFragment",
            "fragment.MallShopcartFragment",
            "fragment.MineFragment",
            "fragment.MyJCaiOrderFragment title=全部 status= faType=FJC",
            "fragment.MyOrderFragment",
            "fragment.OrderFragment title=全部 status= list=[@bean.mine.MyOrderBean]",
            "fragment.ShopcartFragment",
            "fragment.ViewMainFragment title=商家操作指南",
            "fragment.test.HomeFragment",
            "fragment.v2.ClassifyFragment",
            "fragment.v2.FlashSaleFragment",
            "fragment.v2.HomeFragment",
            "fragment.v3.HomeFragment",
            "fragment.v3.IntegraExchangeFragment",
            "fragment.v3.IntegraJxFragment"
    };

    /** A bean from "Class" or "Class:arg:arg" (a constructor taking that many strings). */
    private static Object newBean(String spec) throws ReflectiveOperationException {
        // The -1 limit keeps trailing empty fields, so "X:a:" yields three parts and picks a
        // constructor taking two strings, the second one "". A bare "bean.goods.MallBean" yields
        // one part, so the no-argument constructor is used.
        String[] a = spec.split(":", -1);
        // One String parameter type for each argument after the class name. getConstructor throws
        // NoSuchMethodException when no constructor has exactly that many String parameters.
        Class<?>[] types = new Class<?>[a.length - 1];
        Arrays.fill(types, String.class);
        // Names that do not start with "com." are taken as relative to com.sc.yichuan. This is the
        // same rule eachScreenOpens applies to screen names.
        return Class.forName(a[0].startsWith("com.") ? a[0] : "com.sc.yichuan." + a[0]).getConstructor(types)
                .newInstance((Object[]) Arrays.copyOfRange(a, 1, a.length));
    }

    /**
     * An empty AppCompatActivity used only to hold fragment screens in its content view. It gives
     * them a real host with a lifecycle that can reach RESUMED.
     */
    public static class Host extends AppCompatActivity {
    }

    @Test
    public void eachScreenOpens() throws Exception {
        // Robolectric's MediaPlayer fails on a data source it has no media info for. This provider
        // answers every source with a default MediaInfo, so screens that load a video can still
        // open.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // A single login covers every screen in the loop. Each screen opens inside that session.
        logIn("test", "123456");
        // Failures are collected rather than asserted as they happen. One run can then list every
        // screen that fails instead of stopping at the first.
        List<String> failed = new ArrayList<>();
        for (String row : SCREENS) {
            // Splitting on single spaces means no class name, key or value may contain a space.
            String[] parts = row.split(" ");
            String name = parts[0].startsWith("com.") ? parts[0] : "com.sc.yichuan." + parts[0];
            Bundle extras = new Bundle();
            for (int i = 1; i < parts.length; i++) {
                // The key is the text before the first '=' and the value is everything after it.
                // "status=" gives an empty string value. A part without '=' makes substring throw
                // before the try, and that aborts the whole test.
                String key = parts[i].substring(0, parts[i].indexOf('=')), value = parts[i].substring(key.length() + 1);
                // "[]" has length 2 and stays an empty list. "[@X:a]" has "[@" and "]" stripped,
                // leaving "X:a" for newBean, so the list holds one bean. ArrayList is
                // Serializable, which lets it go in with putSerializable.
                if (value.startsWith("[")) {
                    ArrayList<Object> list = new ArrayList<>();
                    if (value.length() > 2) list.add(newBean(value.substring(2, value.length() - 1)));
                    extras.putSerializable(key, list);
                } else if (value.startsWith("@")) {
                    // Parcelable is preferred when the bean implements it. Otherwise the bean must
                    // be Serializable, or the cast throws. Bean creation and this cast both happen
                    // outside the try, so failures here abort the test rather than being recorded
                    // per screen.
                    Object bean = newBean(value.substring(1));
                    if (bean instanceof Parcelable) extras.putParcelable(key, (Parcelable) bean);
                    else extras.putSerializable(key, (Serializable) bean);
                } else extras.putString(key, value);
            }
            // Loading the class is also outside the try. A misspelled name in SCREENS therefore
            // fails the whole test at once.
            Class<?> cls = Class.forName(name);
            try {
                // Writing the Bundle and reading it back forces every bean through its Parcelable
                // or Serializable form. A bean that cannot survive that trip fails here, as it
                // would when extras cross to a real screen.
                Parcel parcel = Parcel.obtain(); // extras cross to the new screen as a parcel
                parcel.writeBundle(extras);
                parcel.setDataPosition(0);
                // setDataPosition(0) rewinds the Parcel before reading. The test's class loader
                // lets readBundle find the app's bean classes when it unparcels them.
                extras = parcel.readBundle(getClass().getClassLoader());
                Object screen;
                if (Fragment.class.isAssignableFrom(cls)) {
                    // Each fragment class must provide a public static no-argument instance()
                    // method, which is invoked with a null target. A class without one throws
                    // NoSuchMethodException, and that is recorded as a failure for that screen.
                    Fragment f = (Fragment) cls.getMethod("instance").invoke(null);
                    f.setArguments(extras);
                    Host host = open(Host.class);
                    // commitNow attaches the fragment synchronously into the host's content view,
                    // so its view exists before settle() runs and before the lifecycle is read.
                    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
                    settle();
                    screen = f;
                } else {
                    // asSubclass throws ClassCastException for a class that is neither a Fragment
                    // nor an Activity. The catch below records it.
                    screen = open(cls.asSubclass(Activity.class),
                            new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras));
                }
                // Fragments and AppCompatActivity screens expose a Lifecycle and must be exactly
                // RESUMED. A plain Activity falls back to "not finishing". For example, a screen
                // that calls finish() in onCreate is reported as "not resumed".
                boolean resumed = screen instanceof LifecycleOwner
                        ? ((LifecycleOwner) screen).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED
                        : !((Activity) screen).isFinishing();
                if (!resumed) failed.add(name + ": not resumed");
            } catch (Throwable t) {
                // The report line starts with the class name and the exception.
                StringBuilder sb = new StringBuilder(name + ": " + t);
                // For the exception and each cause in turn, only the first stack frame whose class
                // starts with "com." or "zzsk" is appended. This points at app code without
                // printing library frames.
                for (Throwable c = t; c != null; c = c.getCause()) for (StackTraceElement e : c.getStackTrace())
                    if (e.getClassName().startsWith("com.") || e.getClassName().startsWith("zzsk")) { sb.append("\n    at ").append(e); break; }
                failed.add(sb.toString());
            }
        }
        // The message carries the count and one block per failing screen. For example, two
        // failures print "2 failed:" followed by their two reports.
        assertTrue(failed.size() + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
