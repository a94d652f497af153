package zzsk.com.basic_module.view.menu_dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 气泡菜单对话框（显示在被点击的 View 旁边，如 com.sc.yichuan.basic.view.OrderOperateDialog）；
 * Position 是气泡相对被点击 View 的位置。
 */
public class BubbleDialog extends Dialog {

    public enum Position {
        /** 在被点击 View 的上方 */
        TOP,
        /** 在被点击 View 的下方 */
        BOTTOM
    }

    public BubbleDialog(Context context) {
        super(context);
    }
}
