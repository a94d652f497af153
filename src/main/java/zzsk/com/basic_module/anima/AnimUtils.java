/*
 * Provides view animations: a static flip that turns one view edge-on around the X axis and then
 * turns another view in, and instance height animations that grow or shrink a view's layout height
 * while optionally spinning an arrow ImageView. Instances come from setImageView. The stored image
 * view may be null, and then the height methods skip the arrow rotation. Each height method first
 * measures the view's natural content height with GetViewHeightAndWidth and uses it as the
 * expanded size.
 */
package zzsk.com.basic_module.anima;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import zzsk.com.basic_module.manager.AppManager;
import zzsk.com.basic_module.utils.DensityUtil;

public class AnimUtils {

    private ImageView imageView;

    private AnimUtils(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * 翻转动画
     *
     * @param hideView 隐藏的视图
     * @param showView 显示的视图
     * @param duration 每段翻转的时长
     */
    public static void FlipAnimatorXViewShow(final View hideView, final View showView, final long duration) {
        // The hidden view turns from 0 to 90 degrees, ending edge-on, and the listener then hands
        // over to the second view.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(hideView, "rotationX", 0.0F, 90);
        final ObjectAnimator showAnimator = ObjectAnimator.ofFloat(showView, "rotationX", -90, 0.0F);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The second half runs for the same duration, so the whole flip takes twice the
                // given time, e.g. 300 ms gives 600 ms.
                hideView.setVisibility(View.GONE);
                showAnimator.setDuration(duration).start();
                showView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(duration).start();
    }

    /**
     * A null image view is allowed; the height animations then skip the arrow rotation.
     */
    public static AnimUtils setImageView(ImageView imageView) {
        return new AnimUtils(imageView);
    }

    /**
     * 高度展开/收起动画
     *
     * @param dstView 需要执行动画的View
     * @param isToDown 是否往下展开
     */
    public void performAnim2(final View dstView, final boolean isToDown) {
        new GetViewHeightAndWidth();
        // Both measure specs are unspecified, so this is the height the content wants, not the
        // height the parent currently allows.
        int viewHeight = GetViewHeightAndWidth.GetViewHeightAndWidth(
                dstView, true);
        ValueAnimator animator = null;
        if (isToDown) {
            // 向下展开：高度从0变为实际高度
            animator = ValueAnimator.ofInt(0, viewHeight);
            if (imageView != null) {
                setAnimation(0, 180);
            }
        } else {
            // 向上收起：高度从实际高度变为0
            animator = ValueAnimator.ofInt(viewHeight, 0);
            if (imageView != null) {
                setAnimation(180, 0);
            }
        }

        // On every frame the animated int is written into the layout params and a layout is
        // requested. The view must already have layout params. For example, a measured height of
        // 400 px expands through heights from 0 to 400 over 500 ms.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer val = (Integer) animation.getAnimatedValue();
                dstView.getLayoutParams().height = val;
                dstView.requestLayout(); // 更新画面
            }

        });
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 高度展开/收起动画，收起时保留92dp的高度
     *
     * @param dstView 需要执行动画的View
     * @param isToDown 是否往下展开
     */
    public void performAnimOrder(final View dstView, final boolean isToDown) {
        int viewHeight = GetViewHeightAndWidth.GetViewHeightAndWidth(
                dstView, true);
        // Collapsed height is 92 dp converted to pixels, e.g. 184 px at density 2;
        // AppManager.activity must be set first.
        int defHeight = DensityUtil.dip2px(AppManager.activity, 92);
        ValueAnimator animator = null;
        if (isToDown) {
            // 向下展开：高度从默认高度变为实际高度
            animator = ValueAnimator.ofInt(defHeight, viewHeight);
            if (imageView != null) {
                setAnimation(0, 180);
            }
        } else {
            // 向上收起：高度从实际高度变为默认高度
            animator = ValueAnimator.ofInt(viewHeight, defHeight);
            if (imageView != null) {
                setAnimation(180, 0);
            }
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer val = (Integer) animation.getAnimatedValue();
                dstView.getLayoutParams().height = val;
                dstView.requestLayout(); // 更新画面
            }

        });
        animator.setDuration(500);
        animator.start();
    }

    /**
     * The arrow rotates about its own centre. fillAfter keeps the final angle after the animation
     * ends, so the arrow stays flipped. The 500 ms duration matches the height animations, and the
     * image view must not be null here.
     */
    public void setAnimation(float start, float end) {
        RotateAnimation mRotateAnim = new RotateAnimation(start, end,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        mRotateAnim.setFillAfter(true);
        mRotateAnim.setDuration(500);
        mRotateAnim.setInterpolator(new AccelerateInterpolator());
        imageView.startAnimation(mRotateAnim);
    }

}
