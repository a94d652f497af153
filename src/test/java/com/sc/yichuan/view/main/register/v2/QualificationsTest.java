/*
 * Uploads a certificate picture chosen from the album and deletes another one, on the screen
 * opened by the 我的资质 tile. The test writes the PNG bytes into a file in the test's external
 * storage and answers the album request with that file's URI. It then checks through the server's
 * store that certificate 703 got a material image path and that 701 lost its image.
 */
package com.sc.yichuan.view.main.register.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sc.yichuan.R;
import com.sc.yichuan.view.mine.MineJobTest;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

/** Certificates: a picture chosen from the album uploaded to an empty one, and a picture deleted. */
public class QualificationsTest extends MineJobTest {
    /**
     * Decoded once for the class; the bytes are only written to a file in this test.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * Reads the certificate's ImgUrl straight from the server's store; it is an empty text once
     * the picture is deleted.
     */
    private String image(String id) {
        return server.store.find("certificates", "Id", id).path("ImgUrl").asText();
    }

    @Test
    public void pictureFromTheAlbumIsUploadedAndAnotherDeleted() throws IOException {
        // Called before the screen opens, so the app's storage path already points at this test's
        // folder when the picture is handled.
        File sd = sdcard();
        fromMine("我的资质");
        QualificationsUpdateActivity q = next(home, QualificationsUpdateActivity.class);
        RecyclerView rows = q.findViewById(R.id.rv_picture);
        View gsp = row(rows, "GSP证书");
        assertTrue(texts(gsp), texts(gsp).contains("失效日期："));
        // GSP证书 starts without a picture, so its row shows no delete icon.
        assertEquals(View.GONE, gsp.findViewById(R.id.iv_delete).getVisibility());

        click(gsp.findViewById(R.id.ic_up_picture));
        clickDialog("从相册选择");
        Intent pick = shadowOf(q).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(sd, "licence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(PNG);
        }
        shadowOf(q).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        assertEquals("上传成功", toast());
        assertTrue(image("703"), image("703").contains("Uploadfile/material/"));
        // The row is looked up again by its text rather than reusing the earlier view, which the
        // list may have rebound.
        assertEquals(View.VISIBLE, row(rows, "GSP证书").findViewById(R.id.iv_delete).getVisibility());

        click(row(rows, "营业执照").findViewById(R.id.iv_delete));
        assertEquals("", image("701"));
        assertEquals(View.GONE, row(rows, "营业执照").findViewById(R.id.iv_delete).getVisibility());
    }
}
