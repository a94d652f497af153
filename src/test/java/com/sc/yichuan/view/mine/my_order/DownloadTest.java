/*
 * Downloads files from a completed order's more menu and opens them. Before each test, storage
 * permissions are granted, FileUtils.filePath is pointed at this run's external storage, and the
 * file provider's root cache is cleared; after each test the old path is restored.
 * downloadAndOpen() taps a row's button, polls until the zip under data/ exists and holds
 * readme.txt, then taps again and checks that a view intent with a file-provider URI is started.
 * The last test adds an empty outbound number to the order and checks that the found reports stay
 * listed.
 */
package com.sc.yichuan.view.mine.my_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sc.yichuan.R;
import com.sc.yichuan.fragment.v2.OrderFragment;
import com.sc.yichuan.view.mine.my_order.v2.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.ZipFile;

import zzsk.com.basic_module.utils.file.FileUtils;

/** Invoice and certificate downloads of a received order: saved in the app's folder, then opened. */
public class DownloadTest extends OrderJobTest {
    /**
     * The FileUtils.filePath value from before the test, put back in restore() so the changed
     * static path does not carry over to other tests.
     */
    private String folder;

    /** The app's folder (/sdcard/ZZSK/yichuan/ on a device, made at start-up) on this run's external storage. */
    @Before
    public void storage() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileUtils.filePath is static, so it is saved first, then set to the ZZSK/yichuan folder
        // on the shadowed external storage, and the folder is created.
        folder = FileUtils.filePath;
        FileUtils.filePath = Environment.getExternalStorageDirectory() + "/ZZSK/yichuan/";
        new File(FileUtils.filePath).mkdirs();
        // Each test has its own external storage; the file provider keeps the folder it met first.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void restore() {
        FileUtils.filePath = folder;
    }

    /**
     * Opens the completed orders, taps DD20240004's more icon and picks the menu entry, returning
     * the order list that then starts the chosen screen.
     */
    private MyOrderActivity menu(String choice) {
        MyOrderActivity orders = orders("已完成");
        click(row(tab(orders, OrderFragment.class, "已完成"), "DD20240004").findViewById(R.id.iv_more));
        clickDialog(choice);
        return orders;
    }

    /** Taps the download button of a row, then again to open what came. */
    private Intent downloadAndOpen(Activity screen, int row, String file) throws IOException {
        RecyclerView list = screen.findViewById(R.id.rv_download);
        click(list.getChildAt(row).findViewById(R.id.btn_download));
        // Files land in data/ under the app folder, named by kind and number, for example
        // 发票_DD20240004.zip.
        File saved = new File(FileUtils.filePath + "data/" + file);
        until("the download of " + file, saved::isFile);
        try (ZipFile zip = new ZipFile(saved)) {
            assertTrue(zip.getEntry("readme.txt") != null);
        }
        // A short wait comes before the second tap, which opens the saved file instead of
        // downloading it again.
        wait(100);
        click(list.getChildAt(row).findViewById(R.id.btn_download));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString(), open.getData().toString().startsWith("content://com.sc.yichuan.fileProvider/"));
        return open;
    }

    @Test
    public void theInvoiceOfAReceivedOrderIsDownloadedAndOpened() throws IOException {
        MyOrderActivity orders = menu("发票下载");
        FpDownloadActivity invoice = shown(orders, FpDownloadActivity.class);
        assertTrue(texts(invoice), texts(invoice).contains("DD20240004.zip"));
        Intent open = downloadAndOpen(invoice, 0, "发票_DD20240004.zip");
        assertTrue(open.getData().toString().endsWith("DD20240004.zip"));
    }

    @Test
    public void theOrdersQualityReportsAreFoundByItsOutboundNumbersAndDownloaded() throws IOException {
        MyOrderActivity orders = menu("资质下载");
        QualificationsDownloadActivity reports = shown(orders, QualificationsDownloadActivity.class);
        // The report list fills as each outbound number is looked up, so the test polls until both
        // numbers are shown.
        until("both reports", () -> texts(reports).contains("CK20240004") && texts(reports).contains("CK20240005"));
        downloadAndOpen(reports, 1, "质检报告_CK20240005.zip");
    }

    @Test
    public void aLastReportThatCannotBeFoundLeavesTheFoundOnesListed() {
        synchronized (server.store) {
            ((ArrayNode) server.store.order("DD20240004").path("OutboundOrderNo")).add("");   // no report for it
        }
        QualificationsDownloadActivity reports = shown(menu("资质下载"), QualificationsDownloadActivity.class);
        until("both reports", () -> texts(reports).contains("CK20240004") && texts(reports).contains("CK20240005"));
        // Once pending work settles, the list with the two found reports must still be shown.
        settle();
        assertTrue(reports.findViewById(R.id.rv_download).isShown());
    }
}
