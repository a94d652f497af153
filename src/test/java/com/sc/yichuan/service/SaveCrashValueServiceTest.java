/*
 * Writes two crash logs into the hj_crash folder on the emulated SD card. It then opens the
 * splash, accepts its dialog, takes the service intent the splash started, runs that service, and
 * waits until the folder is empty. It expects exactly two uploaded reports on the server, the
 * first holding crash-1.log's text.
 */
package com.sc.yichuan.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sc.yichuan.view.main.start.StartImageActivity;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Crash logs left by an earlier run: uploaded by the service the splash starts, then deleted. */
public class SaveCrashValueServiceTest extends MineJobTest {

    @Test
    public void crashFilesAreUploadedThenDeleted() throws IOException {
        File dir = new File(sdcard(), "hj_crash");
        dir.mkdirs();
        for (String name : new String[]{"crash-1.log", "crash-2.log"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(("java.lang.NullPointerException in " + name).getBytes(StandardCharsets.UTF_8));
            }
        }
        open(StartImageActivity.class);
        // The service is started only after the consent dialog is accepted.
        clickDialog("同意");
        Intent start = started(SaveCrashValueService.class);
        // Robolectric records a started service without running it, so the service is built from
        // that intent and given one start command.
        Robolectric.buildService(SaveCrashValueService.class, start).create().startCommand(0, 1);
        // The folder empties only once the files are deleted after upload, so this waits for the
        // whole upload.
        until("the upload", () -> dir.list().length == 0);
        assertEquals(2, server.store.t("crashReports").size());
        assertEquals("java.lang.NullPointerException in crash-1.log", server.store.t("crashReports").get(0).path("text").asText());
    }
}
