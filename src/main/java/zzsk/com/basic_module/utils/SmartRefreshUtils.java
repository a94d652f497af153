/*
 * Registers process-wide default header and footer factories for SmartRefreshLayout in three
 * colour schemes: gray on white, and white on transparent in two methods whose bodies match. Each
 * public method hands anonymous creators to the layout's static setters, and the library calls
 * them to build a ClassicsHeader and ClassicsFooter for a layout. Because the setters are static,
 * the last method called replaces any earlier scheme, and it must run before the layouts that
 * should get this look create their header and footer. Each created header or footer is a new view
 * owned by the layout that asked for it.
 */
package zzsk.com.basic_module.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import scan.zzsk.com.basic_module.R;

public class SmartRefreshUtils {
    /**
     * Light scheme: white primary colour, gray accent and a gray loading drawable. Calling it
     * after installDark or installWhite switches layouts created later back to this look.
     */
    public static void install() {
        //设置 Header 为经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
              // FixedBehind keeps the header still behind the content while the content is pulled
              // down to uncover it. The setter returns the header, which is why it can be chained
              // into the declaration.
              ClassicsHeader headerMaterial = new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.FixedBehind);
                headerMaterial.setSpinnerStyle(SpinnerStyle.FixedBehind);
                // The drawable is fetched from the creating context's resources each time a header
                // is built, so each layout gets its own instance.
                headerMaterial.setProgressDrawable(context.getResources().getDrawable(R.drawable.loading_gray));
                // Margin, arrow size and progress size all use 20, so the arrow and the spinner
                // take the same space beside the title. 500 is the finish duration the header
                // keeps showing after a refresh ends.
                headerMaterial.setDrawableMarginRight(20);
                headerMaterial.setDrawableArrowSize(20);
                headerMaterial.setFinishDuration(500);
                headerMaterial.setDrawableProgressSize(20);
                // Both colours are passed as resource ids and resolved by the header itself.
                headerMaterial.setPrimaryColorId(R.color.white);
                headerMaterial.setAccentColorId(R.color.gray);
                return headerMaterial;
            }
        });
        //设置 Footer 为经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // This changes the requesting layout, not the footer. Load-more stays possible
                // even when the list is shorter than the screen, and every layout that gets this
                // footer has the setting switched on.
                layout.setEnableLoadMoreWhenContentNotFull(true);
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(R.color.white);
                // Scale resizes the footer with the pull distance instead of keeping it at a fixed
                // height.
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                classicsFooter.setAccentColorId(R.color.gray);
                return classicsFooter;
            }
        });
    }

    /**
     * Dark scheme: a transparent primary colour lets the page behind show through, with a white
     * accent and a white loading drawable.
     */
    public static void  installDark(){
        //设置 Header 为经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsHeader headerMaterial = new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.FixedBehind);
                headerMaterial.setSpinnerStyle(SpinnerStyle.FixedBehind);
                headerMaterial.setProgressDrawable(context.getResources().getDrawable(R.drawable.loading_white));
                headerMaterial.setDrawableMarginRight(20);
                headerMaterial.setDrawableArrowSize(20);
                headerMaterial.setFinishDuration(500);
                headerMaterial.setDrawableProgressSize(20);
                // Transparent here, where install uses white, is what lets the background under
                // the layout show through the header.
                headerMaterial.setPrimaryColorId(R.color.transparent);
                headerMaterial.setAccentColorId(R.color.white);
                return headerMaterial;
            }
        });
        //设置 Footer 为经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setEnableLoadMoreWhenContentNotFull(true);
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                // The background is set directly on the footer view, so transparent leaves
                // whatever lies behind the layout visible.
                classicsFooter.setBackgroundResource(R.color.transparent);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                classicsFooter.setAccentColorId(R.color.white);
                return classicsFooter;
            }
        });
    }


    /**
     * Builds the same header and footer as installDark line for line, so the two calls give the
     * same result.
     */
    public static void  installWhite(){
        //设置 Header 为经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsHeader headerMaterial = new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.FixedBehind);
                headerMaterial.setSpinnerStyle(SpinnerStyle.FixedBehind);
                headerMaterial.setProgressDrawable(context.getResources().getDrawable(R.drawable.loading_white));
                headerMaterial.setDrawableMarginRight(20);
                headerMaterial.setDrawableArrowSize(20);
                headerMaterial.setFinishDuration(500);
                headerMaterial.setDrawableProgressSize(20);
                headerMaterial.setPrimaryColorId(R.color.transparent);
                headerMaterial.setAccentColorId(R.color.white);
                return headerMaterial;
            }
        });
        //设置 Footer 为经典样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setEnableLoadMoreWhenContentNotFull(true);
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setBackgroundResource(R.color.transparent);
                classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
                classicsFooter.setAccentColorId(R.color.white);
                return classicsFooter;
            }
        });
    }

}
