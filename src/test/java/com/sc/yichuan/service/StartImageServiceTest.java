/*
 * Opens the splash, accepts its dialog, and runs the service it started. That service fetches web
 * config into static fields and saves a start image on the SD card. A second splash must then show
 * the saved file instead of the bundled image. Because the service overwrites static config, the
 * values are saved when the test object is built and put back after each test.
 */
package com.sc.yichuan.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sc.yichuan.R;
import com.sc.yichuan.basic.utils.manager.ExampleApplicatio;
import com.sc.yichuan.view.main.start.StartImageActivity;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import zzsk.com.basic_module.manager.AppManager;

/** Start images and web config: fetched by the service the splash starts, shown at the next start. */
public class StartImageServiceTest extends MineJobTest {
    /**
     * Captured at construction, before the test runs, so configBack can restore them for later
     * tests.
     */
    private final String[] before = {ExampleApplicatio.ENTERPRISE_BUY_PHONE, ExampleApplicatio.GOODS_QPJE,
            ExampleApplicatio.GOODS_PSFS, AppManager.SC_DGZF_DGZH, AppManager.SC_DGZF_YHKH};

    @After
    public void configBack() {
        ExampleApplicatio.ENTERPRISE_BUY_PHONE = before[0];
        ExampleApplicatio.GOODS_QPJE = before[1];
        ExampleApplicatio.GOODS_PSFS = before[2];
        AppManager.SC_DGZF_DGZH = before[3];
        AppManager.SC_DGZF_YHKH = before[4];
    }

    /**
     * Reads the banner's private images list by reflection; getDeclaredField finds only a field
     * declared on the banner's exact class.
     */
    private static List<?> images(StartImageActivity splash) throws ReflectiveOperationException {
        Field f = splash.findViewById(R.id.bnStartImage).getClass().getDeclaredField("images");
        f.setAccessible(true);
        return (List<?>) f.get(splash.findViewById(R.id.bnStartImage));
    }

    @Test
    public void webConfigAndStartImagesAreFetchedAndShownAtTheNextStart() throws Exception {
        File sd = sdcard();
        StartImageActivity splash = open(StartImageActivity.class);
        clickDialog("同意");
        // Before any fetch, the first image is the bundled resource id; both sides are compared as
        // strings.
        assertEquals(String.valueOf(R.mipmap.ic_app_start_loading2), String.valueOf(images(splash).get(0)));
        Intent start = started(StartImageService.class);
        Robolectric.buildService(StartImageService.class, start).create().startCommand(0, 1);
        File image = new File(sd, "startimages/start1.png");
        until("the start image", image::isFile);
        assertEquals("028-00000000", ExampleApplicatio.ENTERPRISE_BUY_PHONE);
        assertEquals("满300元包邮", ExampleApplicatio.GOODS_QPJE);
        assertEquals("对公账户：示例医药有限公司 6222 0000 0000 0000", AppManager.SC_DGZF_DGZH);

        StartImageActivity again = open(StartImageActivity.class);
        // The second splash must use the downloaded file as its first image.
        assertEquals(image, images(again).get(0));
    }
}
