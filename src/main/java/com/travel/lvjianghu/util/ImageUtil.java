/*
 * Bitmap and image-URL helpers. Two methods crop a bitmap to a view's aspect ratio around its
 * center, and two build rounded-corner bitmaps. The rounded ones draw a RoundRectShape mask
 * through drawableToBitmap, then keep only the masked area by SRC_IN compositing. The URL helpers
 * insert a "mobile_" or "thumb_" prefix before the last path segment. View sizes are 0 until
 * layout, which createRoundedBackground and cropBlur check for.
 */
package com.travel.lvjianghu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Environment;
import android.view.View;

import com.travel.lvjianghu.TravelApplication;

import java.io.ByteArrayOutputStream;

/**
 * 图像公用类
 */
public final class ImageUtil {
	public static int compressQuality = 100;
	/**
	 * Computed once, when the class is first loaded, from the external storage root.
	 */
	public static final String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Lvjianghu" + "/";
	public static final String imageDir = appDir + "images";

	/**
	 * 按视图大小创建指定颜色的圆角背景
	 */
	public static Bitmap createRoundedBackground(int color, View view) {
		// Returns null when the view has no size yet.
		Bitmap output = null;
		int width = view.getWidth();
		int height = view.getHeight();
		if(width > 0 && height > 0){
			output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();
			Rect rect = new Rect(0, 0, width, height);
			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);
			// Eight radii as x,y pairs for top-left, top-right, bottom-right and bottom-left; only
			// the bottom two corners are rounded, by 10 pixels.
			RoundRectShape shape = new RoundRectShape(new float[] {0,0, 0, 0,
					10,10, 10, 10 }, null, null);
			ShapeDrawable drawable = new ShapeDrawable(shape);
			drawable.setBounds(rect);
			Bitmap mask = drawableToBitmap(drawable, rect);
			canvas.drawBitmap(mask, rect, rect, paint);
			// SRC_IN keeps the color only where the mask was drawn, so the cut corners stay
			// transparent.
			canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
		}
		return output;
	}

	/**
	 * 对背景图片按视图比例裁剪，然后交给 BitmapFilter 处理
	 */
	public static Bitmap cropBlur(Bitmap bitmap, View view) {
		Bitmap output = null;
		int width = view.getWidth();
		int height = view.getHeight();
		if(width > 0 && height > 0)
		{
			// Target is one third of the view size, so the crop is centered at the view's aspect
			// ratio.
			int dstWidth = width/3;
			int dstHeight = height/3;
			int bh = bitmap.getHeight();
			int bw = bitmap.getWidth();
			float hrt = dstHeight/(float) bh;
			float wrt = dstWidth/(float) bw;
			int x = 0;
			int y = 0;
			// The side that scales less is trimmed equally at both ends. Example: view 300x600
			// gives 100x200; bitmap 400x400 gives hrt 0.5 and wrt 0.25, so baw = 400 - 100/0.5 =
			// 200, x = 100, crop 200x400.
			if(wrt > hrt){
				int bah = (int) (bh - dstHeight/wrt);
				y = bah/2;
			} else {
				int baw = (int) (bw - dstWidth/hrt);
				x = baw/2;
			}
			bitmap = Bitmap.createBitmap(bitmap, x, y, bw-2*x, bh-2*y);
			output = BitmapFilter.apply(TravelApplication.getInstance(), bitmap);
		} else {
			output = BitmapFilter.apply(TravelApplication.getInstance(), bitmap);
		}
		return output;
	}

	private static Bitmap drawableToBitmap(Drawable drawable, Rect rect) {
		int w = rect.width();
		int h = rect.height();
	    // An opaque drawable gets RGB_565, which has no alpha; any other gets ARGB_8888 so
	    // transparent areas survive.
	    Bitmap.Config config =
	      drawable.getOpacity() != PixelFormat.OPAQUE
            ? Bitmap.Config.ARGB_8888
            : Bitmap.Config.RGB_565;
	    Bitmap bitmap = Bitmap.createBitmap(w, h, config);
	    Canvas canvas = new Canvas(bitmap);
	    drawable.setBounds(0, 0, rect.width(), rect.height());
	    drawable.draw(canvas);
	    return bitmap;
	  }

	public static String toMobileUrl(String url){
		String output = url;
		// Example: "a/b/c.jpg" becomes "a/b/mobile_c.jpg"; with no "/" the index is -1 and "c.jpg"
		// becomes "mobile_c.jpg". Null and "" come back unchanged.
		if(url != null && !url.isEmpty()){
			int index = url.lastIndexOf("/");
			String path = url.substring(0, index + 1);
			String name = url.substring(index + 1, url.length());
			output = path + "mobile_" + name;
		}
		return output;
	}

	/**
	 * 将Bitmap转换为字节数组
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// The input bitmap is recycled here, so the caller must not draw or reuse it afterwards.
		bitmap.recycle();
		byte[] ba = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ba;
	}

	/**
	 * Same centered crop as cropBlur but at the full view size, with no check for an unlaid-out
	 * view. The result has its top two corners rounded by 10 pixels.
	 */
	public static Bitmap cropRounded(Bitmap bitmap, View view) {
		int width = view.getWidth();
		int height = view.getHeight();
		int bh = bitmap.getHeight();
		int bw = bitmap.getWidth();
		float hrt = height/(float) bh;
		float wrt = width/(float) bw;
		int x = 0;
		int y = 0;
		if(wrt > hrt){
			int bah = (int) (bh - height/wrt);
			y = bah/2;
		} else {
			int baw = (int) (bw - width/hrt);
			x = baw/2;
		}
		Bitmap src = Bitmap.createBitmap(bitmap, x, y, bw-2*x, bh-2*y);
		Bitmap output = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xFF424242);
		RoundRectShape shape = new RoundRectShape(new float[] {10,10, 10, 10,
				0,0, 0, 0 }, null, null);
		ShapeDrawable drawable = new ShapeDrawable(shape);
		drawable.setBounds(rect);
		Bitmap mask = drawableToBitmap(drawable, rect);
		canvas.drawBitmap(mask, rect, rect, paint);
		// SRC_IN draws the cropped bitmap only where the mask is opaque, trimming the two top
		// corners.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(src, rect, rect, paint);
		return output;
	}

	public static String toThumbUrl(String url){
		String output = url;
		// Same rewrite as toMobileUrl with a "thumb_" prefix: "a/b/c.jpg" becomes
		// "a/b/thumb_c.jpg".
		if(url != null && !url.isEmpty()){
			int index = url.lastIndexOf("/");
			String path = url.substring(0, index + 1);
			String name = url.substring(index + 1, url.length());
			output = path + "thumb_" + name;
		}
		return output;
	}

}
