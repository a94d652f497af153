/*
 * Checks MessageDialog's callback values. The first button reports 1, the second reports 0, and
 * both close the dialog. Back closes a normal dialog without reporting, but leaves one open when
 * the sixth argument requires a choice.
 */
package com.sc.yichuan.basic.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sc.yichuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens act on "which == 1" for the confirming (first) button: delete, allow, agree.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and an empty
     * reported list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Integer> reported = new ArrayList<>();

    /**
     * Clicks a button in the newest dialog, then idles the main looper so any work the click posts
     * has run before the caller checks.
     */
    private Dialog press(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void firstButtonReportsOneAndSecondReportsZero() {
        MessageDialog.create(activity, "确定删除商品吗", "删除", "取消", reported::add).show();
        assertFalse(press(R.id.tv_ok).isShowing());
        MessageDialog.create(activity, "确定删除商品吗", "删除", "取消", reported::add).show();
        assertFalse(press(R.id.tv_cancel).isShowing());
        // This overload has only one button, and it still reports 1.
        MessageDialog.create(activity, "确定要删除订单么", "删除", reported::add).show();
        press(R.id.tv_ok);
        // The values are in order: confirm, cancel, then the single-button confirm.
        assertEquals("[1, 0, 1]", reported.toString());
    }

    @Test
    public void backClosesWithoutReportUnlessAChoiceIsRequired() {
        MessageDialog.create(activity, "是否退出", "退出", "取消", reported::add).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        // With true as the sixth argument, back is ignored, nothing is reported, and the dialog
        // stays until a button is pressed.
        MessageDialog.create(activity, "隐私政策", "同意", "拒绝", true, reported::add).show();
        dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("[]", reported.toString());
        press(R.id.tv_cancel);
        assertEquals("[0]", reported.toString());
    }
}
