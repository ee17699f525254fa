/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur. Every call creates and then destroys
 * its own RenderScript context, so no state is kept between calls.
 */
package com.travel.lvjianghu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 图片模糊处理
 */
public final class BitmapFilter {
	/**
	 * Blur radius in pixels, passed to ScriptIntrinsicBlur, which accepts values above 0 up to 25.
	 */
	private static final float BLUR_RADIUS = 20f;

	/**
	 * Returns a blurred copy; the input bitmap is left as it is.
	 */
	public static Bitmap apply(Context context, Bitmap bitmap) {
		// The copy is a mutable ARGB_8888 bitmap, which matches the U8_4 element the script works
		// on and lets copyTo write the result back into it.
		Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		RenderScript rs = RenderScript.create(context);
		Allocation input = Allocation.createFromBitmap(rs, output);
		// A second allocation of the same type receives the output, because the script reads input
		// and writes blurred.
		Allocation blurred = Allocation.createTyped(rs, input.getType());
		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		blur.setRadius(BLUR_RADIUS);
		blur.setInput(input);
		blur.forEach(blurred);
		blurred.copyTo(output);
		rs.destroy();
		return output;
	}
}
