/*
 * Draws punched decorations along the edges of a LinearLayout so it looks like a coupon, either
 * half circles or small triangles. Their shape, spacing, radius, colour and which edges get them
 * come from the CouponStyle XML attributes read once in init. onSizeChanged caches the size, and
 * dispatchDraw then runs the vertical and horizontal passes after the children are drawn. Each
 * pass first recomputes the count and starting offset into shared fields, then loops over them.
 * Without attributes both styles stay 0, so nothing is drawn.
 */
package zzsk.com.basic_module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import scan.zzsk.com.basic_module.R;

/**
 * 类描述：优惠券单张多种样式
 */
public class CouponBgView extends LinearLayout {

    /**
     * Cached in onSizeChanged; each draw pass reads them to compute counts and positions.
     */
    private int mHeight, mWidth;
    /**
     * Half-size of each shape: circle radius, or triangle depth and half its base. With attributes
     * it defaults to 0, which turns drawing off entirely.
     */
    private float mRadius = 3;
    private Paint mPaint;
    private int vertical_style;
    private int mPaintColor;
    /**
     * Space between neighbouring circles; the triangle passes ignore it and use a gap of 0.
     */
    private float mGapSize;
    private int horizontal_style;
    /**
     * Count and start offset for the current pass, written by
     * calculateHorizontalCount/calculateVerticalCount just before the loops read them.
     */
    private int mHorizontalCount;
    private int mVerticalCount;
    private int mHorizontalInitSize;
    private int mVerticalInitSize;
    /**
     * 0 means both sides, 1 means left (or top), any other value means right (or bottom).
     */
    private int vertical_direction;
    private int horizontal_direction;
    /**
     * Nonzero fills the edge with as many shapes as fit; 0 draws a single shape at five sevenths
     * of the edge.
     */
    private int isVerticalCount;
    private int isHorizontalCount;

    public CouponBgView(Context context) {
        super(context);
        init(context, null);
    }

    public CouponBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CouponBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setDither(true);
        // Clears the skip-drawing flag a LinearLayout sets by default, so the view draws even
        // without a background.
        setWillNotDraw(false);
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CouponStyle);
            vertical_style = typedArray.getInt(R.styleable.CouponStyle_vertical_style, 0);
            horizontal_style = typedArray.getInt(R.styleable.CouponStyle_horizontal_style, 0);
            mGapSize = typedArray.getFloat(R.styleable.CouponStyle_mGapSize, 0);
            mRadius = typedArray.getFloat(R.styleable.CouponStyle_mRadius, 0);
            vertical_direction = typedArray.getInt(R.styleable.CouponStyle_vertical_direction, 0);
            horizontal_direction = typedArray.getInt(R.styleable.CouponStyle_horizontal_direction, 0);
            isVerticalCount = typedArray.getInt(R.styleable.CouponStyle_isVerticalCount, 1);
            isHorizontalCount = typedArray.getInt(R.styleable.CouponStyle_isHorizontalCount, 1);
            // The colour is set on the paint only once; changing the attribute later needs a new
            // view.
            mPaintColor = typedArray.getColor(R.styleable.CouponStyle_mPaintColor, 0xffff0000);
            typedArray.recycle();
        }
        mPaint.setColor(mPaintColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A zero radius would give zero-size shapes and a division by the gap alone, so nothing is
        // drawn.
        if (mRadius == 0) {
            return;
        }
        // Style 1 is half circles and style 2 is triangles; any other value draws nothing on that
        // axis.
        if (vertical_style == 1) {
            drawVerticalCircle(canvas);
        } else if (vertical_style == 2) {
            drawVerticalTriangle(canvas);
        }
        if (horizontal_style == 1) {
            drawHorizontalCircle(canvas);
        } else if (horizontal_style == 2) {
            drawHorizontalTriangle(canvas);
        }
    }

    /*按比例计算数量,间距放在一边,按个数放下*/
    private void calculateHorizontalCount(float gap) {
        // Example: width 300, radius 10, gap 8 gives (292 / 28) - 1 = 9 circles and (300 - (180 +
        // 80)) / 2 - 20 = 0 as offset.
        if (isHorizontalCount != 0) {
            mHorizontalCount = (int) ((mWidth - gap) / (2 * mRadius + gap) - 1);//计算左右，可以放几个按中心
            mHorizontalInitSize = (int) ((mWidth - (2 * mRadius * mHorizontalCount + gap * (mHorizontalCount + 1))) / 2 - 2 * mRadius);
        } else {
            mHorizontalCount = 1;
            // Integer division happens first: width 300 gives 42 * 5 = 210.
            mHorizontalInitSize = mWidth / 7 * 5;
        }
    }

    /*按比例计算数量,间距放在一边,按个数放下*/
    private void calculateVerticalCount(float gap) {
        if (isVerticalCount != 0) {
            // Example: height 200, radius 10, gap 8 gives (192 / 28) - 2 = 4 shapes and (200 -
            // 120) / 3 + 10 = 36 as offset. With gap 0 the same height gives 8 and 23.
            mVerticalCount = (int) ((mHeight - gap) / (2 * mRadius + gap) - 2);
            mVerticalInitSize = (int) ((mHeight - (2 * mRadius * mVerticalCount + gap * (mVerticalCount + 1))) / 3 + mRadius);
        } else {
            mVerticalCount = 1;
            mVerticalInitSize = mHeight / 7 * 5;
        }
    }

    /*竖向以半圆画*/
    private void drawVerticalCircle(Canvas canvas) {
        calculateVerticalCount(mGapSize);
        RectF rectF = new RectF();
        if (vertical_direction == 0) {
            drawVerticalLeftCircle(canvas, rectF);
            drawVerticalRightCircle(canvas, rectF);
        } else if (vertical_direction == 1) {
            drawVerticalLeftCircle(canvas, rectF);
        } else {
            drawVerticalRightCircle(canvas, rectF);
        }
    }

    private void drawVerticalLeftCircle(Canvas canvas, RectF rectF) {
        for (int i = 0; i < mVerticalCount; i++) {//循环数量
            // The bounding box straddles x = 0, and the arc from -90 sweeping 180 degrees is the
            // right half, so a filled half disk bites into the left edge. With the height-200
            // example the first one spans y 44 to 64.
            rectF.left = -mRadius;
            rectF.top = mVerticalInitSize + mGapSize * (i + 1) + i * 2 * mRadius;
            rectF.right = mRadius;
            rectF.bottom = rectF.top + 2 * mRadius;
            canvas.drawArc(rectF, -90, 180, false, mPaint);
        }
    }

    private void drawVerticalRightCircle(Canvas canvas, RectF rectF) {
        for (int i = 0; i < mVerticalCount; i++) {
            // Mirror of the left side: the box straddles x = mWidth and the 90-to-270 arc is the
            // left half.
            rectF.left = (mWidth) - mRadius;
            rectF.top = mVerticalInitSize + mGapSize * (i + 1) + i * 2 * mRadius;
            rectF.right = rectF.left + 2 * mRadius;
            rectF.bottom = rectF.top + 2 * mRadius;
            canvas.drawArc(rectF, 90, 180, false, mPaint);
        }
    }

    /*横向,半圆*/
    private void drawHorizontalCircle(Canvas canvas) {
        calculateHorizontalCount(mGapSize);
        // This value is an x coordinate despite its name. With the width-300 example the first
        // centre is at 8 + 0 + 10 = 18, and later ones step by 28.
        float top = mGapSize + mHorizontalInitSize + mRadius;
        if (horizontal_direction == 0) {
            drawHorizontalTopCircle(canvas, top);//画上圆
            drawHorizontalBottomCircle(canvas, top);//画下圆
        } else if (horizontal_direction == 1) {
            drawHorizontalTopCircle(canvas, top);
        } else {
            drawHorizontalBottomCircle(canvas, top);
        }
    }

    private void drawHorizontalTopCircle(Canvas canvas, float top) {
        for (int i = 0; i < mHorizontalCount; i++) {
            // Centred on y = 0, so only the lower half falls inside the view and notches the top
            // edge.
            canvas.drawCircle(top, 0, mRadius, mPaint);
            top += 2 * mRadius + mGapSize;
        }
    }

    private void drawHorizontalBottomCircle(Canvas canvas, float top) {
        top = mGapSize + mHorizontalInitSize + mRadius;
        for (int i = 0; i < mHorizontalCount; i++) {
            // Centred on the bottom edge, so only the upper half is inside the view.
            canvas.drawCircle(top, mHeight, mRadius, mPaint);
            top += 2 * mRadius + mGapSize;
        }
    }

    /*横向三角*/
    private void drawHorizontalTriangle(Canvas canvas) {
        float gap = 0;//毛边区数量
        // Triangles sit edge to edge, so the count is computed with no gap between them.
        calculateHorizontalCount(gap);
        Path path = new Path();
        if (horizontal_direction == 0) {
            drawHorizontalLeftTriangle(canvas, path, gap);
            drawHorizontalBottomTriangle(canvas, path, gap);
        } else if (horizontal_direction == 1) {
            drawHorizontalLeftTriangle(canvas, path, gap);
        } else {
            drawHorizontalBottomTriangle(canvas, path, gap);
        }
    }

    private void drawHorizontalLeftTriangle(Canvas canvas, Path path, float gap) {
        for (int i = 0; i < mHorizontalCount; i++) {
            path.reset();
            // Each triangle has a base 2 * mRadius wide on the top edge and its apex mRadius down,
            // so neighbours touch.
            float startX = mHorizontalInitSize + i * 2 * mRadius + 0;
            path.moveTo(startX, 0);
            startX += mRadius;
            path.lineTo(startX, mRadius);
            path.lineTo(startX + mRadius, 0);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }

    private void drawHorizontalBottomTriangle(Canvas canvas, Path path, float gap) {
        for (int i = 0; i < mHorizontalCount; i++) {
            path.reset();
            float startX = mHorizontalInitSize + i * 2 * mRadius + 0;
            // Same layout as the top triangles, mirrored so the apex points up from the bottom
            // edge.
            path.moveTo(startX, mHeight);
            startX += mRadius;
            path.lineTo(startX, mHeight - mRadius);
            path.lineTo(startX + mRadius, mHeight);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }

    /*竖向三角*/
    private void drawVerticalTriangle(Canvas canvas) {
        float gap = 0; //毛边区数量
        calculateVerticalCount(gap);
        Path path = new Path();
        if (vertical_direction == 0) {
            drawVerticalLeftTriangle(canvas, path, gap);
            drawVerticalRightTriangle(canvas, path, gap);
        } else if (vertical_direction == 1) {
            drawVerticalLeftTriangle(canvas, path, gap);
        } else {
            drawVerticalRightTriangle(canvas, path, gap);
        }
    }

    private void drawVerticalLeftTriangle(Canvas canvas, Path path, float gap) {
        for (int i = 0; i < mVerticalCount; i++) {
            path.reset();
            // Base lies on x = 0, spanning 2 * mRadius vertically, with the apex mRadius inward;
            // with height 200 and radius 10 the first spans y 23 to 43.
            float top = mVerticalInitSize + i * 2 * mRadius + 0;
            path.moveTo(0, top);
            top += mRadius;
            path.lineTo(mRadius, top);
            path.lineTo(0, top + mRadius);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }

    private void drawVerticalRightTriangle(Canvas canvas, Path path, float gap) {
        for (int i = 0; i < mVerticalCount; i++) {
            path.reset();
            float top = mVerticalInitSize + i * 2 * mRadius + 0;
            // Mirror of the left triangles: base on x = mWidth, apex mRadius to the left.
            path.moveTo(mWidth, top);
            top += mRadius;
            path.lineTo(mWidth - mRadius, top);
            top += mRadius;
            path.lineTo(mWidth, top);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }

}
