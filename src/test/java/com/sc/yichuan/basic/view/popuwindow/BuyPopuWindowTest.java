/*
 * Drives the buy pop-up on the goods of one category tab. It sets the mask's (article 110) stock
 * on the server, types quantities into the quantity dialog, and reads the toasts and the count the
 * pop-up settles on. The server's cart then shows which adds got through.
 */
package com.sc.yichuan.basic.view.popuwindow;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.ShopJobTest;
import com.sc.yichuan.fragment.v3.ClassifyFragment;
import com.sc.yichuan.view.main.HomeActivity;

import org.junit.Test;

/** Add to cart through the buy pop-up: the quantity rules it checks and the server's refusal. */
public class BuyPopuWindowTest extends ShopJobTest {

    /**
     * Types into the showing dialog's input field and confirms with its "确定" button.
     */
    private void enter(String quantity) {
        type(showing().getWindow().getDecorView(), R.id.et_input, quantity);
        clickShowing("确定");
    }

    /**
     * Reads the mask's cart quantity while holding the store's lock. It returns 0 when article 110
     * has no cart line.
     */
    private int masks() {
        synchronized (server.store) {
            ObjectNode line = server.store.find("cart", "article_id", "110");
            return line == null ? 0 : line.path("quantity").asInt();
        }
    }

    /** Logs in with the mask's stock set and opens the 医疗器械 goods of the 分类 tab. */
    private View devicesWithMaskStock(String stock) {
        // The stock is changed before login, so the screens load the new value.
        server.store.goods("110").put("Stock_Quantity", stock);
        HomeActivity home = home("test", "123456");
        tap(home.findViewById(R.id.tabs), "分类");
        View tab = fragment(home, ClassifyFragment.class).getView();
        tap(tab, "医疗器械");
        return tab;
    }

    @Test
    public void aTypedQuantityBecomesWholeMiddlePackagesWithinStockAndTheServerGuardsTheRest() {
        View tab = devicesWithMaskStock("95");
        click(rowOf(tab, "医用外科口罩").findViewById(R.id.iv_car));
        View buy = popup();
        // The pop-up opens at 10, the middle-package size that the quantity check below works in.
        assertEquals("10\n", texts(buy.findViewById(R.id.tv_count)));

        click(buy.findViewById(R.id.tv_count));
        // 15 is not a multiple of 10, so a toast is shown. After confirming, the count becomes 20,
        // the next multiple up.
        enter("15");
        assertEquals("必须购买10.0的倍数", toast());
        clickShowing("确定");
        assertEquals("20\n", texts(buy.findViewById(R.id.tv_count)));
        click(buy.findViewById(R.id.tv_sure));
        assertEquals("数量：20,加入购物车成功", toast());
        assertEquals(20, masks());

        click(rowOf(tab, "医用外科口罩").findViewById(R.id.iv_car));
        click(buy.findViewById(R.id.tv_count));
        // 99 is over the stock of 95. After two confirms, the count becomes 90, the largest
        // multiple of 10 within 95.
        enter("99");
        assertEquals("最多购买95", toast());
        clickShowing("确定");
        clickShowing("确定");
        assertEquals("90\n", texts(buy.findViewById(R.id.tv_count)));
        click(buy.findViewById(R.id.tv_sure));
        // The server refuses the add of 90 with its own stock message. The cart still holds the
        // earlier 20.
        assertEquals("医用外科口罩库存不足，最多可购95", toast());
        assertEquals(20, masks());
    }

    @Test
    public void stockBelowOneMiddlePackageIsRefusedBeforeTheCart() {
        // A stock of 5 is below one package of 10, so the quantity is 0. The pop-up refuses it and
        // the cart never gets a line.
        View tab = devicesWithMaskStock("5");
        click(rowOf(tab, "医用外科口罩").findViewById(R.id.iv_car));
        click(popup().findViewById(R.id.tv_sure));
        assertEquals("购买数量不能为0", toast());
        assertEquals(0, masks());
    }
}
