/*
 * Measures views outside a layout pass, using UNSPECIFIED specs so results are the content's own
 * size. One method returns a view's natural height or width. The other sums the heights of all
 * adapter items of a ListView and sets the list's layout height to that sum plus dividers.
 */
package zzsk.com.basic_module.anima;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class GetViewHeightAndWidth {

	/**
	 * 根据默认宽度计算view的高度
	 * 
	 * @param isVertical true获取高度，false获取宽度
	 */
	public static int GetViewHeightAndWidth(View view, boolean isVertical) {
		if (view == null) {
			return 0;
		}
		int height = 0;
		int width = 0;
		if (isVertical) {
			int defWidth = MeasureSpec.makeMeasureSpec(0, // 测量的宽度
					MeasureSpec.UNSPECIFIED);
			// A raw 0 spec equals UNSPECIFIED with size 0, so neither dimension is constrained.
			view.measure(defWidth, 0);
			height = view.getMeasuredHeight();
			return height;
		} else {
			int defWidth = MeasureSpec.makeMeasureSpec(0, // 测量的高度
					MeasureSpec.UNSPECIFIED);
			view.measure(0, defWidth);
			width = view.getMeasuredWidth();
			return width;
		}

	}

	/**
	 * 根据默认宽度计算listView的实际高度
	 */
	public static int getTotalHeightofListView(ListView listView) {

		ListAdapter mAdapter = listView.getAdapter();

		if (mAdapter == null) {
			return 0;
		}
		int totalHeight = 0;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh item view on each pass, so cost
			// grows with the item count.
			View mView = mAdapter.getView(i, null, listView);

			mView.measure(
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),

					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

			totalHeight += mView.getMeasuredHeight();

		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Three 100 px items with 2 px dividers give 304. The returned value is 300, because it
		// excludes dividers. An empty adapter yields 0.
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();

		return totalHeight;
	}

}
