/*
 * Grows a view in by scaling both axes from 0 to 1 over 230 ms. Pivot values are pixels, so growth
 * starts one pixel below the top-left corner.
 */
package zzsk.com.basic_module.anima;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class ListViewAnima {

	private static int animTime = 230;

	/**
	 * listView开始动画
	 */
	public static void startAnim(View view) {
		view.setPivotX(0.0f);
		view.setPivotY(1.0f);
		ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("scaleX", 0.0f, 1.0f),
				PropertyValuesHolder.ofFloat("scaleY", 0.0f, 1.0f));
		anim.setDuration(animTime);
		anim.start();
	}
}
