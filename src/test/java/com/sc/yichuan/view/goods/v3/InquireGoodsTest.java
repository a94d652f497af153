/*
 * Exercises the goods search results, reached from the home search box or from a scanned code. The
 * tests narrow the results with the filter pop-up built from the server's screening conditions,
 * reverse the price order, hide goods without stock and run an empty search. Each test starts from
 * a login and checks the RecyclerView's item count and the names read off its rows, and the fixed
 * waits give the list time to load after each request. The camera tests grant or clear permissions
 * first, because the scan button acts differently in each permission state.
 */
package com.sc.yichuan.view.goods.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.fragment.v4.HomeFragment;
import com.sc.yichuan.view.main.HomeActivity;
import com.sc.yichuan.view.main.SearchGoodsActivity;
import com.sc.yichuan.view.utils.pdazxing.zxing.android.CaptureActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Set;

import zzsk.com.basic_module.utils.PermissionUtil;

/** The search results: filters from the server's screening conditions, sorting, stock, scan. */
public class InquireGoodsTest extends ShopJobTest {

    /**
     * Logs in, opens the search screen from the home fragment's ll_cx, then types and submits the
     * keyword. It returns the results screen after a one-second wait for the first page.
     */
    private InquireGoodsActivity results(String keyword) {
        HomeActivity home = home("test", "123456");
        click(fragment(home, HomeFragment.class).getView().findViewById(R.id.ll_cx));
        SearchGoodsActivity search = next(home, SearchGoodsActivity.class);
        type(search.getWindow().getDecorView(), R.id.own_et_search_goods, keyword);
        click(search, R.id.own_tv_search_goods);
        InquireGoodsActivity results = next(search, InquireGoodsActivity.class);
        wait(1000);
        return results;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycleview);
    }

    @Test
    public void filtersFromTheScreeningConditionsNarrowTheResults() {
        InquireGoodsActivity results = results("示例");
        // Twelve goods match 示例 before any filter.
        assertEquals(12, list(results).getAdapter().getItemCount());
        click(results, R.id.imgSs);
        View filters = popup();
        String groups = texts(filters);
        assertTrue(groups, groups.contains("活动") && groups.contains("处方药") && groups.contains("剂型") && groups.contains("胶囊剂"));
        // Both picks apply together, and only one good is in both 处方药 and 胶囊剂.
        tap(filters, "处方药");
        tap(filters, "胶囊剂");
        click(filters.findViewById(R.id.tv_queren));
        assertEquals(1, list(results).getAdapter().getItemCount());
        assertTrue(texts(results).contains("阿莫西林胶囊"));

        click(results, R.id.imgSs);
        filters = popup();
        // 重置 clears the earlier picks, so 满减 alone decides the list.
        clickText(filters, "重置");
        tap(filters, "满减");
        click(filters.findViewById(R.id.tv_queren));
        assertEquals("布洛芬缓释胶囊\n", listedNames(results));
    }

    /**
     * Keeps only the lines of the list's text that end in one of the listed suffixes, so prices
     * and labels drop out and the names stay in row order. A name with any other ending would be
     * lost; 枸杞子, for example, stays because it ends in 子.
     */
    private static String listedNames(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (String line : listed(list(a)).split("\n"))
            if (line.matches(".*(胶囊|颗粒|片|散|子|口罩|血压计)$")) sb.append(line).append('\n');
        return sb.toString();
    }

    @Test
    public void sortingByPriceAndShowingOnlyStockedGoods() {
        InquireGoodsActivity results = results("片");
        assertEquals(5, list(results).getAdapter().getItemCount());
        // The first tap on 价格 gives one order, and the second tap reverses it exactly.
        tap(results.findViewById(R.id.rvToll), "价格");
        wait(1000);
        assertEquals("维生素C片\n复方甘草片\n健胃消食片\n当归片\n枸杞子\n", listedNames(results));
        tap(results.findViewById(R.id.rvToll), "价格");
        wait(1000);
        assertEquals("枸杞子\n当归片\n健胃消食片\n复方甘草片\n维生素C片\n", listedNames(results));

        View onlyStocked = results.findViewById(R.id.switch_view);
        // The switch is toggled by dispatching a single ACTION_UP at (1,1) straight to
        // switch_view, then the reload is awaited.
        onlyStocked.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
        wait(1000);
        assertEquals("显示有货\n", texts(results.findViewById(R.id.tvYH)));
        // With only stocked goods shown, 复方甘草片 drops out and the rest keep their price order from
        // before.
        assertEquals("枸杞子\n当归片\n健胃消食片\n维生素C片\n", listedNames(results));

        type(results.getWindow().getDecorView(), R.id.et_search, "没有这种药");
        click(results, R.id.tv_search);
        // A term that nothing matches empties the list and shows the no-results text.
        assertEquals(0, list(results).getAdapter().getItemCount());
        assertTrue(texts(results), texts(results).contains("没有查询到商品"));
    }

    @Test
    public void aScannedCodeOnTheHomeScreenOpensTheResultsForIt() {
        // Camera and storage are granted up front, so tapping iv_scan starts CaptureActivity for a
        // result rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = home("test", "123456");
        click(fragment(home, HomeFragment.class).getView().findViewById(R.id.iv_scan));
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer is fed back under the extra "result", and the home screen then
        // opens the results for that code.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "6900000000107"));
        settle();
        InquireGoodsActivity results = next(home, InquireGoodsActivity.class);
        assertEquals(1, list(results).getAdapter().getItemCount());
        assertTrue(texts(results), texts(results).contains("板蓝根颗粒"));
    }

    @Test
    public void theV2ResultsScreenListsOnlyTheGoodsOfTheTermItOpensWith() {
        home("test", "123456");
        // The v2 results screen is opened directly, with its term in the spvar extra instead of
        // the search box.
        Activity results = open(com.sc.yichuan.view.goods.v2.InquireGoodsActivity.class, new Intent().putExtra("spvar", "阿莫西林"));
        wait(1000);
        assertEquals(1, list(results).getAdapter().getItemCount());
        assertTrue(texts(results), texts(results).contains("阿莫西林胶囊"));
    }

    @Test
    public void aCameraDeniedForGoodSendsTheScanToTheAppSettings() throws ReflectiveOperationException {
        Field asked = PermissionUtil.class.getDeclaredField("mAsked"); // earlier tests may have asked
        // mAsked is static, so without clearing it the first tap below would not count as a first
        // request.
        asked.setAccessible(true);
        ((Set<?>) asked.get(null)).clear();
        HomeActivity home = home("test", "123456");
        View scan = fragment(home, HomeFragment.class).getView().findViewById(R.id.iv_scan);
        click(scan); // the first tap asks the system
        // The first tap requests CAMERA through the system's permission request activity.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        click(scan); // still denied with no rationale: only the settings can grant it now
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void aCodeScannedOnTheResultsScreenReplacesTheListAfterMorePagesWereLoaded() {
        // Adds 20 copies of good 101 with Article_Id "20" to "219" and barcodes "690" to "6919".
        // With the original, 21 goods now match 阿莫西林, so 20 show on the first page and 21 after
        // load-more.
        for (int i = 0; i < 20; i++)
            server.store.t("goods").add(server.store.goods("101").deepCopy().put("Article_Id", "2" + i).put("_barcode", "69" + i));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InquireGoodsActivity results = results("阿莫西林");
        assertEquals(20, list(results).getAdapter().getItemCount());
        ((SmartRefreshLayout) results.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(21, list(results).getAdapter().getItemCount());

        click(results, R.id.imgSys);
        Intent scan = shadowOf(results).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // A scan replaces the loaded pages rather than adding to them, so the list drops from 21
        // to the single good for that code.
        shadowOf(results).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "6900000000102"));
        settle();
        assertEquals(1, list(results).getAdapter().getItemCount());
        assertTrue(texts(results), texts(results).contains("感冒灵颗粒"));
    }
}
