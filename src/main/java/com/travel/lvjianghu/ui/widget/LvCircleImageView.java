/*
 * Draws its bitmap through a BitmapShader on an anti-aliased circle. onDraw reads the current
 * drawable through getBitmap and falls back to ImageView's own drawing when there is none.
 * Otherwise it rebuilds a scale-and-center matrix on each frame, so a new size or a new bitmap
 * takes effect on the next draw. The paint and matrix are reused fields, so the shader is the only
 * object created per frame.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its bitmap center-cropped inside the largest circle that fits the view. Any other drawable
 * is drawn as a plain ImageView draws it.
 */
public class LvCircleImageView extends ImageView {

    /**
     * Reused across draws; onDraw replaces its shader every time.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setScale resets this matrix on each draw, so no earlier translation carries over into the
     * next frame.
     */
    private final Matrix shaderMatrix = new Matrix();

    public LvCircleImageView(Context context) {
        super(context);
    }

    public LvCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LvCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The bitmap shown, or null when the drawable is not a bitmap.
     */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Scales the shorter side of the bitmap to the view and centers the longer one.
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Example: a 200x100 bitmap in a 100x100 view gives scale max(0.5, 1) = 1, an x offset of
        // (100 - 200) / 2 = -50 and a y offset of 0, so the middle half of the bitmap shows.
        shaderMatrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        // CLAMP would repeat edge pixels, but after the crop the circle always lies inside the
        // scaled bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        // The radius is half the shorter side, so a 300x200 view gets a circle of radius 100
        // centred at (150, 100).
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, bitmapPaint);
    }
}
