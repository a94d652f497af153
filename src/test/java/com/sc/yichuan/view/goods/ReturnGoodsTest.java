/*
 * Covers the two-step return flow for the completed order DD20240004. The first screen picks
 * lines; the second takes a reason and pictures and sends the request. Both tests reach the first
 * screen the same way, through the completed tab of the order list and the order's detail. A sent
 * request is checked in the order's _returns array in the fake server store, and the refusal path
 * checks that the array never appears.
 */
package com.sc.yichuan.view.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.fasterxml.jackson.databind.JsonNode;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.OrderFragment;
import com.sc.yichuan.view.mine.my_order.OrderJobTest;
import com.sc.yichuan.view.mine.my_order.v2.MyOrderActivity;
import com.sc.yichuan.view.mine.my_order.v3.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Return goods: pick the order's lines, give a reason and pictures, send the request. */
public class ReturnGoodsTest extends OrderJobTest {

    /**
     * Navigates to the completed tab, then the view button on the DD20240004 row, then the
     * detail's return button, and returns the first return screen once it is shown.
     */
    private ReturnGoods1Activity returnFromDetail() {
        MyOrderActivity orders = orders("已完成");
        click(row(tab(orders, OrderFragment.class, "已完成"), "DD20240004").findViewById(R.id.btn_chakan));
        OrderDetailActivity detail = shown(orders, OrderDetailActivity.class);
        click(detail, R.id.btn_plth);
        return shown(detail, ReturnGoods1Activity.class);
    }

    /** A picture as the gallery hands it back. */
    private static Uri picture() {
        // Encodes a real 40×30 PNG and registers its bytes with Robolectric's shadow content
        // resolver under a content URI. Opening that URI through the resolver then yields the
        // image.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://gallery.example/images/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    @Test
    public void aReturnOfChosenLinesWithAPictureIsSent() {
        // Camera and storage permissions are granted before any screen opens, so the photo step
        // runs without a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReturnGoods1Activity pick = returnFromDetail();
        assertTrue(texts(pick), texts(pick).contains("医用外科口罩") && texts(pick).contains("阿莫西林胶囊"));
        // Ticks only the mask line; the amoxicillin line stays unselected.
        clickAround(pick.getWindow().getDecorView(), "医用外科口罩");
        click(pick, R.id.tv_qd);
        ReturnGoods2Activity request = shown(pick, ReturnGoods2Activity.class);
        // The second screen shows the chosen line's quantity, 10, and the request later carries
        // that quantity as qty.
        assertTrue(texts(request), texts(request).contains("*10.0"));

        click(request, R.id.ll_photo);
        clickDialog("从相机选择");
        // The camera option starts an activity. Answering that same intent with RESULT_OK and the
        // registered URI plays the user's picture pick.
        Intent gallery = shadowOf(request).getNextStartedActivity();
        shadowOf(request).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture()));
        // Lets the result handling and picture loading finish before the remark is typed.
        settle();
        type(request.getWindow().getDecorView(), R.id.et_remark, "外包装破损");
        click(request, R.id.tv_submit);

        assertEquals("退货申请已提交，请等待审核", toast());
        assertTrue(request.isFinishing());
        JsonNode returns = server.store.order("DD20240004").path("_returns");
        assertEquals(1, returns.size());
        assertEquals("7", returns.get(0).path("lineId").asText());
        assertEquals(10, returns.get(0).path("qty").asInt());
        assertEquals("外包装破损", returns.get(0).path("remark").asText());
        // images holds five comma-separated slots with only the first filled, for example
        // "Uploadfile/return/123.png,,,,".
        assertTrue(returns.toString(), returns.get(0).path("images").asText().matches("Uploadfile/return/\\d+\\.\\w+,,,,"));
    }

    @Test
    public void nothingIsSentWithoutAChosenLineOrAReason() {
        ReturnGoods1Activity pick = returnFromDetail();
        click(pick, R.id.tv_qd);
        assertEquals("请选择退货商品", toast());
        assertFalse(pick.isFinishing());

        // Select-all satisfies the line check, so the next refusal can only come from the empty
        // reason.
        click(pick, R.id.ck_qx);
        click(pick, R.id.tv_qd);
        ReturnGoods2Activity request = shown(pick, ReturnGoods2Activity.class);
        click(request, R.id.tv_submit);
        assertTrue(dialogTexts(), dialogTexts().contains("请填写退货原因！"));
        assertFalse(request.isFinishing());
        // A missing _returns field shows the refused request left the order untouched.
        assertTrue(server.store.order("DD20240004").path("_returns").isMissingNode());
    }
}
