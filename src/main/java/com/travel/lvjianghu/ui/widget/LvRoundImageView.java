/*
 * Draws an ImageView with rounded corners. It first renders the normal view into an offscreen ARGB
 * bitmap, then erases four corner shapes with a DST_OUT paint, which clears the bitmap wherever a
 * shape is drawn. Each shape is the square corner region minus a quarter circle, so what remains
 * is the rounded image, which is then copied onto the real canvas. A new bitmap is allocated and
 * recycled on every draw.
 */
package com.travel.lvjianghu.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LvRoundImageView extends ImageView {

    private Paint bitmapPaint;
    private Paint cornerPaint;
    /**
     * The radius is given in dp, and init converts it once using the display density. For example,
     * 5 at density 2.0 becomes 10 px.
     */
    private int cornerWidth = 5;
    private int cornerHeight = 5;

    public LvRoundImageView(Context context) {
        super(context);
        init(context);
    }

    public LvRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LvRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        cornerWidth = (int) (cornerWidth * density);
        cornerHeight = (int) (cornerHeight * density);

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT keeps the destination only where the source is transparent, so the opaque paths
        // erase pixels. The white colour itself never shows.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // 首先在临时图层进行绘制
        // 1.先把要绘制的背景绘制在临时图层中
        // 2.画出四个直角遮罩层，参数为dst
        final Bitmap temp = Bitmap.createBitmap(this.getWidth(),
                this.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas tempCanvas = new Canvas(temp);

        // The view renders into the offscreen canvas first. Bitmap.createBitmap throws
        // IllegalArgumentException when the width or height is zero.
        super.draw(tempCanvas);

        // 四个角
        // 左上
        final Path lt = new Path();
        lt.moveTo(0, cornerHeight);
        lt.lineTo(0, 0);
        lt.lineTo(cornerWidth, 0);
        // 画一个圆弧 在一个矩形中
        final RectF rectF = new RectF(0, 0, cornerWidth * 2, cornerHeight * 2);
        // The path stands at (cornerWidth, 0), the oval's top point. The arc sweeps 90 degrees
        // counter-clockwise to its left point at (0, cornerHeight), and close ends the shape
        // there, leaving only the region outside the quarter circle.
        lt.arcTo(rectF, -90, -90);
        lt.close();
        tempCanvas.drawPath(lt, cornerPaint);

        // 右上
        final Path rt = new Path();
        rt.moveTo(this.getWidth(), cornerHeight);
        rt.lineTo(this.getWidth(), 0);
        rt.lineTo(this.getWidth() - cornerWidth, 0);
        final RectF rt_rectF = new RectF(this.getWidth() - cornerWidth * 2, 0,
                this.getWidth(), cornerHeight * 2);
        // Starting at the oval's top point (width - cornerWidth, 0), the arc sweeps clockwise to
        // its right point (width, cornerHeight).
        rt.arcTo(rt_rectF, -90, 90);
        rt.close();
        tempCanvas.drawPath(rt, cornerPaint);

        // 左下
        final Path lb = new Path();
        lb.moveTo(0, this.getHeight() - cornerHeight);
        lb.lineTo(0, this.getHeight());
        lb.lineTo(cornerWidth, this.getHeight());
        final RectF lb_rectF = new RectF(0, this.getHeight() - cornerHeight * 2,
                cornerWidth * 2, this.getHeight());
        // The arc runs from the bottom point (cornerWidth, height) to the left point (0, height -
        // cornerHeight).
        lb.arcTo(lb_rectF, 90, 90);
        lb.close();
        tempCanvas.drawPath(lb, cornerPaint);

        // 右下
        final Path rb = new Path();
        rb.moveTo(this.getWidth() - cornerWidth, this.getHeight());
        rb.lineTo(this.getWidth(), this.getHeight());
        rb.lineTo(this.getWidth(), this.getHeight() - cornerHeight);
        final RectF rb_rectF = new RectF(this.getWidth() - cornerWidth * 2,
                this.getHeight() - cornerHeight * 2, this.getWidth(), this.getHeight());
        // The arc runs from the right point (width, height - cornerHeight) to the bottom point
        // (width - cornerWidth, height), matching where the path started.
        rb.arcTo(rb_rectF, 0, 90);
        rb.close();
        tempCanvas.drawPath(rb, cornerPaint);

        // bitmapPaint has no xfermode, so the result is drawn with normal source-over. The
        // temporary bitmap's pixels are freed right after the copy.
        canvas.drawBitmap(temp, 0, 0, bitmapPaint);
        temp.recycle();
    }
}
