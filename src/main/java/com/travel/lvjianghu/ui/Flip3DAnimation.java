/*
 * Rotates a view about the Y axis from fromDegrees to toDegrees, pivoting on (centerX, centerY),
 * while a Camera moves it along Z to give a 3D flip. The Camera is created in initialize, so
 * applyTransformation depends on Animation calling initialize before the first frame.
 */
package com.travel.lvjianghu.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Flip3DAnimation extends Animation {
    final OrderDetailActivity activity;
    private Camera camera;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final float fromDegrees;
    private final boolean reverse;
    private final float toDegrees;

    public Flip3DAnimation(OrderDetailActivity activity, float fromDegrees, float toDegrees, float centerX, float centerY, boolean reverse) {
        super();
        this.activity = activity;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        // Depth is fixed at 800. With reverse false the view starts 800 units away and ends at 0;
        // with reverse true it starts at 0 and ends at 800.
        depth = 800F;
        this.reverse = reverse;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in progress: going from 0 to 90 degrees, interpolatedTime = 0.5 gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // Move along the Z axis while rotating around Y so the view appears to flip in depth
        if (reverse)
            camera.translate(0.0F, 0.0F, depth * interpolatedTime);
        else
            camera.translate(0.0F, 0.0F, depth * (1.0F - interpolatedTime));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // The pre- and post-translation move the pivot: the view's center is shifted to the
        // origin, rotated, then shifted back. Without them the rotation would turn about the
        // top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // A fresh Camera is made on every initialize, so re-initializing the animation discards
        // any leftover camera state.
        camera = new Camera();
    }
}
