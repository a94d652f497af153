/*
 * Downloads the company certificate zip from the mine page's 资质下载 screen. Tapping the row's button
 * saves the file under the folder that sdcard() returns, and the test polls until that file exists
 * and opens as a non-empty zip. A second tap on the same button starts a view intent for the zip
 * instead of downloading again.
 */
package com.sc.yichuan.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sc.yichuan.R;

import org.junit.Test;

import java.io.File;
import java.util.zip.ZipFile;

/** Company certificates: the zip downloaded into the app's folder, then opened. */
public class QyZzDownloadTest extends MineJobTest {

    @Test
    public void zipIsDownloadedThenOpened() throws Exception {
        File sd = sdcard();
        fromMine("资质下载");
        QyZzDownloadActivity d = next(home, QyZzDownloadActivity.class);
        RecyclerView rows = d.findViewById(R.id.rv_download);
        click(row(rows, "公司首营企业资质").findViewById(R.id.btn_download));
        File zip = new File(sd, "data/示例公司-公司首营企业资质.zip");
        until("the download", zip::isFile);
        try (ZipFile z = new ZipFile(zip)) {
            assertTrue(z.entries().hasMoreElements());
        }
        click(row(rows, "公司首营企业资质").findViewById(R.id.btn_download));
        Intent open = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith(".zip"));
    }
}
