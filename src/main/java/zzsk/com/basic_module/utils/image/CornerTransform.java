/*
 * A Glide bitmap transformation that first center-crops to the requested size through the
 * CenterCrop parent, then redraws the crop into a pooled bitmap clipped to a rounded rectangle.
 * Each corner gets the radius unless setExceptCorner marked it. The radius and the four corner
 * flags form one key that drives equals, hashCode and the disk cache key, so Glide treats
 * instances with the same settings as the same transformation.
 */
package zzsk.com.basic_module.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：先居中裁剪，再把四角画成半径 radius（像素）的圆角；setExceptCorner 指定的角保持直角
 */
public class CornerTransform extends CenterCrop {

    private final float radius;
    /**
     * All four default to false, so every corner is rounded until setExceptCorner is called;
     * changing them after the transformation is in use also changes its cache key.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 参数为 true 的角不做圆角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        // Pixels outside the rounded path must stay transparent, so the bitmap is marked as having
        // alpha.
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A shader from a bitmap of the same size, with CLAMP tiling, paints the cropped image one
        // to one inside the path.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float lt = exceptLeftTop ? 0 : radius, rt = exceptRightTop ? 0 : radius;
        float rb = exceptRightBottom ? 0 : radius, lb = exceptLeftBottom ? 0 : radius;
        Path path = new Path();
        // Radii are given as x,y pairs, clockwise from the top-left: top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(new RectF(0, 0, w, h), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // Example: radius 8 with no exceptions gives zzsk.CornerTransform8.0falsefalsefalsefalse.
        return "zzsk.CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && key().equals(((CornerTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Uses the UTF-8 bytes of the same key, so cached results differ whenever the radius or
        // any corner flag differs.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
