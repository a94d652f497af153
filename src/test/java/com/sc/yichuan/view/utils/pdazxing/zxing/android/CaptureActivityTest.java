/*
 * Checks CaptureActivity.decode on synthetic camera frames. An EAN-13 code is drawn into the
 * brightness plane of a white 640×480 buffer, once lying across and once turned upright. Both must
 * decode to the same digits, and a uniform grey frame decodes to null.
 */
package com.sc.yichuan.view.utils.pdazxing.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import org.junit.Test;

public class CaptureActivityTest {
    /**
     * Frame size in pixels; a frame is W*H*3/2 bytes, the brightness plane followed by the colour
     * data of a YUV 4:2:0 camera frame.
     */
    private static final int W = 640, H = 480;

    /** A camera frame (brightness plane only) with the code drawn in it, across or upright. */
    private static byte[] frame(String text, boolean upright) throws Exception {
        // Requested at 380×120 so it fits either way round: across it covers x 130–509 and y
        // 180–299, upright x 260–379 and y 50–429, all inside 640×480.
        BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.EAN_13, 380, 120);
        byte[] frame = new byte[W * H * 3 / 2];
        // White background; only dark modules are set to 0, and the bytes after the brightness
        // plane stay 255.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (!code.get(x, y)) continue;
                // Upright swaps the axes, turning the code a quarter turn, so decode must also
                // read the rotated frame.
                int fx = upright ? 260 + y : 130 + x, fy = upright ? 50 + x : 180 + y;
                frame[fy * W + fx] = 0;
            }
        }
        return frame;
    }

    @Test
    public void readsBarCodeFromFrameEitherWayRound() throws Exception {
        assertEquals("6901234567892", CaptureActivity.decode(frame("6901234567892", false), W, H));
        assertEquals("6901234567892", CaptureActivity.decode(frame("6901234567892", true), W, H));
        byte[] blank = new byte[W * H * 3 / 2];
        Arrays.fill(blank, (byte) 200);
        // A flat grey frame holds no code, so decode returns null rather than throwing.
        assertNull(CaptureActivity.decode(blank, W, H));
    }
}
