/*
 * Defines two distinct int codes, 1 and 2, for choosing between dialog kinds.
 */
package com.sc.yichuan.basic.view.dialog;

public class DialogType {
    public  static final int DIALOG = 1;//底部的dialog
    public  static final int DIDLOG_RECYCLERVIEW = 2;//recyclerView的dialog
}
