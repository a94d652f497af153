/*
 * Places an order with the bank-transfer payment type and uploads its transfer receipt. The test
 * sets the static account text on AppManager itself and copies it from the pay screen. It then
 * proves the confirm button refuses until a receipt exists, answers the album pick with a picture
 * file, and reads the order's PaymentStatus and _voucher under the store lock.
 */
package com.sc.yichuan.view.goods.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sc.yichuan.R;
import com.sc.yichuan.view.goods.OrderJobTest;
import com.sc.yichuan.view.goods.SaveOrderSateActivity;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import zzsk.com.basic_module.manager.AppManager;

/** Pay by bank transfer: the order is placed, the receipt picture picked from the album and uploaded. */
public class PayCorporateTest extends OrderJobTest {
    /**
     * Snapshot of the static account text, taken when each test instance is created and before the
     * test overwrites it.
     */
    private final String account = AppManager.SC_DGZF_DGZH;

    @After
    public void accountBack() {
        // Restores the static so the overwritten account text does not carry into later tests in
        // the same JVM.
        AppManager.SC_DGZF_DGZH = account;
    }

    @Test
    public void uploadsTheTransferReceiptOfTheNewOrder() throws Exception {
        logIn("test", "123456");
        SettlementV2Activity s = settlement("9001", "35.00");
        click(row(s.getWindow().getDecorView(), "对公支付"));
        AppManager.SC_DGZF_DGZH = "对公账户：示例医药有限公司 6222 0000 0000 0000"; // as StartImageService keeps it
        click(s, R.id.teAddcar);
        PayCorporateActivity pc = next(s, PayCorporateActivity.class);
        assertTrue(texts(pc), texts(pc).contains("实付：¥30.0"));
        click(pc, R.id.ll_dgzh); // the account is copied whole
        assertEquals("已复制【对公账户】", toast());
        // The clipboard receives the text after the full-width colon, without the account label in
        // front of it.
        assertEquals("示例医药有限公司 6222 0000 0000 0000", ((ClipboardManager) pc.getSystemService(
                Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // The order was created during this test, so its number is read from the pay screen's djbh
        // extra.
        String orderNo = pc.getIntent().getStringExtra("djbh");

        click(pc, R.id.tv_sure); // no receipt uploaded yet
        assertEquals("上传对公支付结果图片", toast());
        // Refusing leaves the screen in place: no next activity was started.
        assertNull(shadowOf(pc).getNextStartedActivity());
        synchronized (server.store) {
            assertEquals("", server.store.order(orderNo).path("_voucher").asText());
        }

        click(row(pc.getWindow().getDecorView(), "上传图片").findViewById(R.id.ic_up_picture));
        clickDialog("从相册选择");
        // Choosing the album fires an ACTION_PICK intent, which is answered below with a file URI.
        Intent pick = shadowOf(pc).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = File.createTempFile("receipt", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        wait(1100);
        // Answers the pick with RESULT_OK and the temp file's URI, and settle lets the upload
        // finish before the toast is read.
        shadowOf(pc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
        assertEquals("上传成功", toast());
        synchronized (server.store) {
            ObjectNode o = server.store.order(orderNo);
            assertEquals("凭证已上传，待审核", o.path("PaymentStatus").asText());
            assertTrue(o.path("_voucher").asText().startsWith("Uploadfile/voucher/"));
        }

        // With a receipt stored, confirming now opens the result screen.
        click(pc, R.id.tv_sure);
        assertTrue(texts(next(pc, SaveOrderSateActivity.class)).contains("对公支付已提交"));
    }
}
