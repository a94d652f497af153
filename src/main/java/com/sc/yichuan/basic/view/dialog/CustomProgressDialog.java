/*
 * Builds a loading dialog that cannot be cancelled. It inflates custom_progress_dialog, starts the
 * xuan_zhuan animation on its image, hides the tip view when tip is empty and otherwise shows the
 * text, then sizes the content to 120 by 120 dp. tip must be non-null, because isEmpty is called
 * on it directly. init returns the Dialog without showing it, so the caller must show and later
 * dismiss it.
 */
package com.sc.yichuan.basic.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.yichuan.R;

import zzsk.com.basic_module.utils.DensityUtil;

public class CustomProgressDialog {

	public Dialog init(Context context, String tip){
		View view = LayoutInflater.from(context).inflate(R.layout.custom_progress_dialog, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);

		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.xuan_zhuan);
		img.startAnimation(hyperspaceJumpAnimation);


		//tip显示
		if(tip.isEmpty())
			tipTextView.setVisibility(View.GONE);
		else{
			tipTextView.setText(tip);
			tipTextView.setVisibility(View.VISIBLE);
		}

		Dialog loadingDialog = new Dialog(context, R.style.edit_AlertDialog_style);
		loadingDialog.setCancelable(false);//点击取消按钮不取消
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(DensityUtil.dip2px(120.0F), DensityUtil.dip2px(120.0F)));
		return loadingDialog;
	}
}
