package com.travel.lvjianghu.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates a view about the Y axis from fromDegrees to toDegrees around (centerX, centerY), moving
 * it along Z by up to 800.
 */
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
        depth = 800F;
        this.reverse = reverse;
    }

    @Override
    protected final void applyTransformation(float f, Transformation transformation) {
        float f1 = fromDegrees;
        // Linear in progress: going from 0 to 90 degrees, f = 0.5 gives 45.
        float f2 = (toDegrees - fromDegrees) * f;
        float f3 = centerX;
        float f4 = centerY;
        Camera camera1 = camera;
        Matrix matrix = transformation.getMatrix();
        // save and restore keep each frame's translate and rotate from adding up on the shared
        // camera.
        camera1.save();
        // Move along the Z axis while rotating around Y so the view appears to flip in depth
        if (reverse)
            camera1.translate(0.0F, 0.0F, depth * f);
        else
            camera1.translate(0.0F, 0.0F, depth * (1.0F - f));
        camera1.rotateY(f1 + f2);
        camera1.getMatrix(matrix);
        camera1.restore();
        // Shifting before and after moves the pivot from the view's top-left corner to (centerX,
        // centerY).
        matrix.preTranslate(-f3, -f4);
        matrix.postTranslate(f3, f4);
    }

    @Override
    public final void initialize(int i, int j, int k, int l) {
        super.initialize(i, j, k, l);
        // The camera is created here, so initialize must run before applyTransformation.
        camera = new Camera();
    }
}
