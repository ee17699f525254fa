/*
 * A Gallery that shifts every child horizontally through a static matrix transformation built with
 * a Camera. It also disables flinging and records its width when its size is first set. The shift
 * combines the first child's width and left padding, read once after onSizeChanged sets
 * needsMeasure, with the gallery's own XML left padding and half its width.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class MyGallery extends Gallery {

    private Camera camera = new Camera();
    /**
     * These fields are static, so the measured page width and child padding are shared by all
     * instances, and the latest measurement wins.
     */
    private static int pageWidth;
    private static int childPaddingLeft;
    private boolean needsMeasure;
    private int galleryWidth;
    private int attrPaddingLeft;

    public MyGallery(Context context, AttributeSet attrs) {
        // The same default style as Gallery's own two-argument constructor; the padding is read.
        this(context, attrs, android.R.attr.galleryStyle);
    }

    public MyGallery(Context context) {
        super(context);
        // The one-argument constructor leaves attrPaddingLeft at 0.
        this.setStaticTransformationsEnabled(true);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] { android.R.attr.paddingLeft });
        // Index 0 refers to the only attribute in the array. A missing paddingLeft gives 0.
        attrPaddingLeft = a.getDimensionPixelSize(0, 0);
        a.recycle();
        this.setStaticTransformationsEnabled(true);
    }

    @Override
    protected boolean getChildStaticTransformation(View child,
                                                   Transformation tf) {
        tf.clear();
        tf.setTransformationType(Transformation.TYPE_MATRIX);
        // Saving and restoring around the translate keeps the camera unchanged between children.
        camera.save();

        final Matrix matrix = tf.getMatrix();
        final int height = child.getLayoutParams().height;
        final int width = child.getLayoutParams().width;
        if (needsMeasure) {
            pageWidth = this.getChildAt(0).getWidth();
            childPaddingLeft = this.getChildAt(0).getPaddingLeft();
            needsMeasure = false;
        }
        // Every child gets the same offset. For example, page width 600, child padding 20,
        // attribute padding 40 and gallery width 720 give 300 + 20 + 40 - 360 = 0, so there is no
        // shift.
        camera.translate(
                pageWidth / 2 + childPaddingLeft + attrPaddingLeft
                        - galleryWidth / 2, 0, 0);
        camera.getMatrix(matrix);
        camera.restore();

        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Returning false skips the base fling handling, so flings start no scrolling of their own
        // and only drags move the gallery.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This runs only while needsMeasure is false, so later size changes are ignored until the
        // next transformation pass has measured. It also pins the layout width to the new pixel
        // width.
        if (!needsMeasure) {
            galleryWidth = w;
            this.getLayoutParams().width = galleryWidth;
            needsMeasure = true;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
