/*
 * Runs a daily shake game. Any accelerometer reading above a threshold counts as a shake, up to
 * totalCount shakes per day, and each shake reveals one activity as a thumbnail. The first shake
 * asks ShakeRequestManager for the day's activities, and later shakes load the thumbnail of
 * activities[shakeCount - 1]. showShakenPictures lays out the bitmaps array, kept in the same
 * order as activities, newest first across five circle views, with fly-in animations and a blurred
 * copy as background. The count and the day, as a yyyyMMdd number, are kept in SharedPreferences:
 * onCreateView restores a same-day session and onResume wipes it once the date moves on.
 */
package com.travel.lvjianghu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.travel.lvjianghu.MainActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.manager.BitmapLoadTask;
import com.travel.lvjianghu.manager.ShakeDataManager;
import com.travel.lvjianghu.manager.ShakeRequestManager;
import com.travel.lvjianghu.manager.ShakeSettings;
import com.travel.lvjianghu.manager.entity.LvActivity;
import com.travel.lvjianghu.ui.widget.LvCircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the accelerometer registered in onResume and to clicks on the five circles; the
 * callback, task and factory objects built here all receive this fragment in their constructors.
 */
public class ShakeFragment extends Fragment implements SensorEventListener, OnClickListener {

	/**
	 * Set in onAttach; the cast requires the host to be a MainActivity.
	 */
	MainActivity mainActivity;
	/**
	 * Cached size of imageSwitcher, read lazily by blurBitmap while either value is still zero.
	 */
	int switcherWidth;
	int switcherHeight;
	ImageSwitcher imageSwitcher; // 照片切换对象
	TextSwitcher countSwitcher; // 数量切换对象
	ImageView shakeIndicator;
	LvCircleImageView circleImage1; // 最新照片
	LvCircleImageView circleImage2;
	LvCircleImageView circleImage3;
	LvCircleImageView circleImage4;
	LvCircleImageView circleImage5;
	LinearLayout hintLayout;
	int shakeCount; // 摇的次数
	/**
	 * Cleared on every counted shake; onSensorChanged re-enables shaking only once this is true
	 * and the device is still, and nothing in this class sets it true.
	 */
	boolean wasStill;

	/**
	 * Replaced by the number of restored activities in restoreShakeState.
	 */
	int totalCount = 5; // 可摇的总次数
	boolean canShake = true; // 是否可以摇
	/**
	 * Sized from the initial totalCount of 5 because field initializers run in order;
	 * restoreShakeState reallocates it. Index i holds the thumbnail for activities.get(i), the
	 * activity of shake i + 1.
	 */
	Bitmap[] bitmaps = new Bitmap[totalCount];
	private LinearLayout titleLayout;
	private TextView titleView;
	/**
	 * Holds circleImage1 to circleImage5 in order, so index i is circle i + 1; filled in
	 * onCreateView before restoreShakeState reads it.
	 */
	private List<ImageView> circleViews;
	/**
	 * The day's activities from ShakeDataManager in shake order; swapWithCircle reorders entries
	 * to match the circles.
	 */
	List<LvActivity> activities;

	private SensorManager sensorManager;
	private Vibrator vibrator;
	/**
	 * Preferences holding shake_count and last_day.
	 */
	SharedPreferences prefs;

	SoundPool soundPool;

	public ShakeFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mainActivity = (MainActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getPreferences is scoped to the host activity class, not the whole app.
		prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// The returned sound IDs are discarded; onSensorChanged plays ID 1.
		soundPool.load(getActivity(), R.raw.shake, 1);
		soundPool.load(getActivity(), R.raw.hint, 1);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shake, parent, false);
		imageSwitcher = (ImageSwitcher) view.findViewById(R.id.image_switcher);
		imageSwitcher.setFactory(new ImageSwitcherFactory(this));

		countSwitcher = (TextSwitcher) view.findViewById(R.id.count_switcher);
		hintLayout = (LinearLayout) view.findViewById(R.id.shake_hint_layout);
		hintLayout.setVisibility(View.INVISIBLE);
		countSwitcher.setFactory(new TextSwitcherFactory(this));
		// One fade-in and one fade-out instance are shared by both switchers.
		Animation inAnim = AnimationUtils.loadAnimation(mainActivity, android.R.anim.fade_in);
		Animation outAnim = AnimationUtils.loadAnimation(mainActivity, android.R.anim.fade_out);
		countSwitcher.setInAnimation(inAnim);
		countSwitcher.setOutAnimation(outAnim);
		imageSwitcher.setInAnimation(inAnim);
		imageSwitcher.setOutAnimation(outAnim);
		imageSwitcher.setImageResource(R.drawable.shake_default);
		// Shows the shakes left; restoreShakeState rewrites it if a session is restored.
		countSwitcher.setText(String.valueOf(totalCount - shakeCount));

		titleView = (TextView) view.findViewById(R.id.shake_title_view);
		titleLayout = (LinearLayout) view.findViewById(R.id.title_layout);
		titleLayout.setVisibility(View.INVISIBLE);
		
		shakeIndicator = (ImageView) view.findViewById(R.id.shake_indicator);
		shakeIndicator.setVisibility(View.INVISIBLE);
		// The indicator's drawable must be an AnimationDrawable or this cast fails; it keeps
		// animating while hidden and appears once a shake starts.
		AnimationDrawable shakeAnimation = (AnimationDrawable) shakeIndicator.getDrawable();
		shakeAnimation.start();

		circleImage1 = (LvCircleImageView) view.findViewById(R.id.circle_to_view1);
		circleImage2 = (LvCircleImageView) view.findViewById(R.id.circle_to_view2);
		circleImage3 = (LvCircleImageView) view.findViewById(R.id.circle_to_view3);
		circleImage4 = (LvCircleImageView) view.findViewById(R.id.circle_to_view4);
		circleImage5 = (LvCircleImageView) view.findViewById(R.id.circle_to_view5);
		// All circles start hidden; restoreShakeState reveals those already earned today.
		circleImage1.setVisibility(View.INVISIBLE);
		circleImage2.setVisibility(View.INVISIBLE);
		circleImage3.setVisibility(View.INVISIBLE);
		circleImage4.setVisibility(View.INVISIBLE);
		circleImage5.setVisibility(View.INVISIBLE);
		circleImage1.setOnClickListener(this);
		circleImage2.setOnClickListener(this);
		circleImage3.setOnClickListener(this);
		circleImage4.setOnClickListener(this);
		circleImage5.setOnClickListener(this);
		circleViews = new ArrayList<ImageView>();
		circleViews.add(circleImage1);
		circleViews.add(circleImage2);
		circleViews.add(circleImage3);
		circleViews.add(circleImage4);
		circleViews.add(circleImage5);

		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

		// Must come last, because it uses the circles, circleViews, indicator, title and count
		// views assigned above.
		restoreShakeState();
		return view;
	}

	// 获取缩略图路径
	private static String toThumbnailUrl(String url) {
		// Inserts thumb_ before the last path segment, e.g. a/b/c.jpg becomes a/b/thumb_c.jpg;
		// with no slash the index is -1, so the whole string gets the prefix.
		int index = url.lastIndexOf("/");
		String parent = url.substring(0, index + 1);
		String fileName = url.substring(index + 1, url.length());
		return parent + "thumb_" + fileName;
	}

	/**
	 * Rebuilds the circles from persisted state when the saved count is from today and still fits
	 * the cached activity list; otherwise it only zeroes shakeCount in memory.
	 */
	private void restoreShakeState() {
		this.activities = ShakeDataManager.getInstance().getShakeActivities();
		shakeCount = prefs.getInt("shake_count", 0);
		long lastDay = prefs.getLong("last_day", 0);
		long today = Long.parseLong(DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString());
		// A first run reads last_day as 0 and always takes this path; the zeroed count is not
		// written back here.
		if (today > lastDay || activities == null || (shakeCount <= 0) || activities.size() < shakeCount) {
			shakeCount = 0;
			return;
		}

		// From here on, the day's limit is the number of activities fetched.
		totalCount = activities.size();
		bitmaps = new Bitmap[totalCount];

		// A restored session blocks shaking until onSensorChanged sees the device still with
		// wasStill set, and it shows the indicator.
		if (shakeCount > 0) {
			canShake = false;
			shakeIndicator.setVisibility(View.VISIBLE);
		}

		String thumbUrl;
		ImageView circleImage;
		LvActivity activity;
		// Circle i gets activity shakeCount - i - 1, so the newest lands in circle 1: with 3
		// shakes, circles 1, 2 and 3 get activities 2, 1 and 0, and the callback gets 3, 2 and 1,
		// each activity's 1-based shake number.
		for (int i = 0; i < shakeCount; i++) {
			activity = activities.get(shakeCount - i - 1);
			circleImage = circleViews.get(i);
			circleImage.setTag(activity);
			circleImage.setVisibility(View.VISIBLE);
			List<String> pictures = activity.getPictureList();
			// A null URL is passed on when the activity has no pictures.
			thumbUrl = null;
			if (pictures != null && !pictures.isEmpty()) {
				thumbUrl = toThumbnailUrl(pictures.get(0));
			}
			new BitmapLoadTask(getActivity(), thumbUrl, new ShakeThumbnailCallback(this, circleImage,
					(shakeCount - i))).execute();

			// Only the newest activity, shown in circle 1, sets the title.
			if (i == 0) {
				showTitle(activity.getTitle());
			}
		}
		countSwitcher.setText(String.valueOf(totalCount - shakeCount));
	}

	// 按ImageSwitcher的宽高比裁剪图片并做半径为20的模糊处理
	Bitmap blurBitmap(Bitmap bitmap) {
		// Cached on the first call and reused afterwards.
		if (switcherHeight == 0 || switcherWidth == 0) {
			switcherWidth = imageSwitcher.getWidth();
			switcherHeight = imageSwitcher.getHeight();
		}
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		float widthScale = (float) switcherWidth / width;
		float heightScale = (float) switcherHeight / height;
		int cropY;
		int cropX;
		// The larger scale decides which side to trim, equally from both edges. With a 400x300
		// switcher and an 800x400 bitmap, the scales are 0.5 and 0.75, so cropX = (int)(800 -
		// 533.3) / 2 = 133 and the crop is 534x400, close to 4:3.
		if (widthScale > heightScale) {
			cropY = (int) (height - switcherHeight / widthScale) / 2;
			cropX = 0;
		} else {
			cropX = (int) (width - switcherWidth / heightScale) / 2;
			cropY = 0;
		}
		Bitmap cropped = Bitmap.createBitmap(bitmap, cropX, cropY, width - cropX * 2, height - cropY * 2);
		TravelApplication application = TravelApplication.getInstance();
		Bitmap blurred;
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
			// 低版本没有ScriptIntrinsicBlur，用Java实现的栈模糊
			blurred = cropped.copy(cropped.getConfig(), true);
			int blurWidth = blurred.getWidth();
			int blurHeight = blurred.getHeight();
			int[] pixels = new int[blurWidth * blurHeight];
			blurred.getPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
			int maxX = blurWidth - 1;
			int maxY = blurHeight - 1;
			int pixelCount = blurWidth * blurHeight;
			// These channel buffers hold the horizontal pass result. edgeIndexes caches the
			// clamped leading-edge offset per column, then per row; it is computed on the first
			// row or column and reused.
			int[] reds = new int[pixelCount];
			int[] greens = new int[pixelCount];
			int[] blues = new int[pixelCount];
			int[] edgeIndexes = new int[Math.max(blurWidth, blurHeight)];
			// Triangle weights 21 - |k| for k in -20..20 sum to 441, so a weighted channel sum is
			// at most 255 * 441 = 112455; this table of sum / 441 covers every such sum without a
			// divide per pixel.
			int[] divTable = new int[112896];
			for (int i = 0; i < 112896; i++) {
				divTable[i] = i / 441;
			}
			// Ring buffer for the 41-pixel window, 2 * 20 + 1, each slot an r, g, b triple.
			int[][] stack = new int[41][3];
			int rowOffset = 0;
			int index = 0;
			// 水平方向
			for (int y = 0; y < blurHeight; y++) {
				int bInSum = 0;
				int rInSum = 0;
				int bOutSum = 0;
				int gOutSum = 0;
				int rOutSum = 0;
				int bSum = 0;
				int gSum = 0;
				int rSum = 0;
				int gInSum = 0;
				// Primes the window for this row: positions left of 0 repeat the first pixel. The
				// out sums collect the centre and left half, and the in sums collect the right
				// half.
				for (int k = -20; k <= 20; k++) {
					int pixel = pixels[Math.min(maxX, Math.max(k, 0)) + index];
					int[] entry = stack[k + 20];
					entry[0] = (0xff0000 & pixel) >> 16;
					entry[1] = (0xff00 & pixel) >> 8;
					entry[2] = pixel & 0xff;
					int weight = 21 - Math.abs(k);
					rSum += entry[0] * weight;
					gSum += entry[1] * weight;
					bSum += weight * entry[2];
					if (k > 0) {
						rInSum += entry[0];
						gInSum += entry[1];
						bInSum += entry[2];
					} else {
						rOutSum += entry[0];
						gOutSum += entry[1];
						bOutSum += entry[2];
					}
				}
				// The pointer starts at the centre slot.
				int stackPointer = 20;
				// Each step writes the averaged value and removes the left half's sum. It then
				// reuses the oldest slot for the pixel 21 to the right, clamped to maxX, and moves
				// the new centre from the in half to the out half.
				for (int x = 0; x < blurWidth; x++) {
					reds[index] = divTable[rSum];
					greens[index] = divTable[gSum];
					blues[index] = divTable[bSum];
					rSum -= rOutSum;
					gSum -= gOutSum;
					bSum -= bOutSum;
					int[] entry = stack[(stackPointer - 20 + 41) % 41];
					rOutSum -= entry[0];
					gOutSum -= entry[1];
					bOutSum -= entry[2];
					if (y == 0) {
						// Column offsets are the same for every row, so they are computed on row 0
						// only.
						edgeIndexes[x] = Math.min(x + 20 + 1, maxX);
					}
					// rowOffset is the start of the current row, equal to index - x.
					int pixel = pixels[edgeIndexes[x] + rowOffset];
					entry[0] = (0xff0000 & pixel) >> 16;
					entry[1] = (0xff00 & pixel) >> 8;
					entry[2] = pixel & 0xff;
					rInSum += entry[0];
					gInSum += entry[1];
					bInSum += entry[2];
					rSum += rInSum;
					gSum += gInSum;
					bSum += bInSum;
					stackPointer = (stackPointer + 1) % 41;
					int[] next = stack[stackPointer];
					rOutSum += next[0];
					gOutSum += next[1];
					bOutSum += next[2];
					rInSum -= next[0];
					gInSum -= next[1];
					bInSum -= next[2];
					index++;
				}
				rowOffset += blurWidth;
			}
			// 垂直方向
			for (int x = 0; x < blurWidth; x++) {
				int bInSum = 0;
				int rInSum = 0;
				int bOutSum = 0;
				int gOutSum = 0;
				int rOutSum = 0;
				int bSum = 0;
				int gSum = 0;
				int rSum = 0;
				// Starts 20 rows above the top, and max(0, rowStart) clamps those rows to row 0.
				// rowStart stops growing at maxY, so rows past the bottom repeat the last one.
				int rowStart = blurWidth * -20;
				int gInSum = 0;
				for (int k = -20; k <= 20; k++) {
					int source = Math.max(0, rowStart) + x;
					int[] entry = stack[k + 20];
					entry[0] = reds[source];
					entry[1] = greens[source];
					entry[2] = blues[source];
					int weight = 21 - Math.abs(k);
					rSum += reds[source] * weight;
					gSum += greens[source] * weight;
					bSum += blues[source] * weight;
					if (k > 0) {
						rInSum += entry[0];
						gInSum += entry[1];
						bInSum += entry[2];
					} else {
						rOutSum += entry[0];
						gOutSum += entry[1];
						bOutSum += entry[2];
					}
					if (k < maxY) {
						rowStart += blurWidth;
					}
				}
				int stackPointer = 20;
				int position = x;
				for (int y = 0; y < blurHeight; y++) {
					// Keeps each pixel's original alpha byte and replaces only r, g and b.
					pixels[position] = ~0xffffff & pixels[position] | divTable[rSum] << 16 | divTable[gSum] << 8
							| divTable[bSum];
					rSum -= rOutSum;
					gSum -= gOutSum;
					bSum -= bOutSum;
					int[] entry = stack[(stackPointer - 20 + 41) % 41];
					rOutSum -= entry[0];
					gOutSum -= entry[1];
					bOutSum -= entry[2];
					if (x == 0) {
						// Row offsets, (y + 21) clamped to maxY times width, are shared by all
						// columns.
						edgeIndexes[y] = Math.min(y + 21, maxY) * blurWidth;
					}
					int source = edgeIndexes[y] + x;
					entry[0] = reds[source];
					entry[1] = greens[source];
					entry[2] = blues[source];
					rInSum += entry[0];
					gInSum += entry[1];
					bInSum += entry[2];
					rSum += rInSum;
					gSum += gInSum;
					bSum += bInSum;
					stackPointer = (stackPointer + 1) % 41;
					int[] next = stack[stackPointer];
					rOutSum += next[0];
					gOutSum += next[1];
					bOutSum += next[2];
					rInSum -= next[0];
					gInSum -= next[1];
					bInSum -= next[2];
					position += blurWidth;
				}
			}
			blurred.setPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
			return blurred;
		}
		// Above Jelly Bean, cropped feeds the input allocation and this copy receives the blurred
		// output.
		blurred = cropped.copy(cropped.getConfig(), true);
		RenderScript renderScript = RenderScript.create(application);
		Allocation input = Allocation.createFromBitmap(renderScript, cropped, Allocation.MipmapControl.MIPMAP_NONE,
				Allocation.USAGE_SCRIPT);
		Allocation output = Allocation.createTyped(renderScript, input.getType());
		ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
		blur.setRadius(20.0F);
		blur.setInput(input);
		blur.forEach(output);
		output.copyTo(blurred);
		// Each call creates and destroys its own RenderScript context.
		renderScript.destroy();
		return blurred;
	}

	// 把已摇到的照片依次放入圆形头像，每张从前一个位置移动过来
	void showShakenPictures(int count) {
		// 故意不加break，逐级向下执行
		switch (count) {
		// count must not exceed the bitmaps and activities loaded. Circle k gets index count - k:
		// with count 3, circle 3 gets bitmaps[0], circle 2 gets bitmaps[1] and circle 1 gets
		// bitmaps[2], each flying in from the next circle inward. Counts above 5 or below 1 do
		// nothing.
		case 5:
			circleImage5.setImageBitmap(bitmaps[count - 5]);
			circleImage5.setTag(activities.get(count - 5));
			flyToCircle(circleImage4, circleImage5);
		case 4:
			circleImage4.setImageBitmap(bitmaps[count - 4]);
			circleImage4.setTag(activities.get(count - 4));
			flyToCircle(circleImage3, circleImage4);
		case 3:
			circleImage3.setImageBitmap(bitmaps[count - 3]);
			circleImage3.setTag(activities.get(count - 3));
			flyToCircle(circleImage2, circleImage3);
		case 2:
			circleImage2.setImageBitmap(bitmaps[count - 2]);
			circleImage2.setTag(activities.get(count - 2));
			flyToCircle(circleImage1, circleImage2);
		case 1:
			circleImage1.setImageBitmap(bitmaps[count - 1]);
			circleImage1.setTag(activities.get(count - 1));
			// Only the newest bitmap, the one in circle 1, becomes the blurred background, and it
			// flies out of the shake indicator.
			new BlurTask(this).execute(bitmaps[count - 1]);
			flyToCircle(shakeIndicator, circleImage1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		// Stops accelerometer events while not resumed, pairing with the registration in onResume.
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		// 注册重力感应器
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		long lastDay = prefs.getLong("last_day", 0);
		// Formatting the date as a yyyyMMdd number makes any later day compare greater.
		long today = Long.parseLong(DateFormat.format("yyyyMMdd", System.currentTimeMillis()).toString());

		// On a new day, hide the shown circles and the used-up hint, persist count 0 and today's
		// date, and drop cached activities so restoreShakeState starts fresh.
		if (today > lastDay) {
			// Hides circles shakeCount - 1 down to 0, the ones shown so far.
			for (int i = 0; i < shakeCount; i++) {
				circleViews.get(shakeCount - i - 1).setVisibility(View.INVISIBLE);
			}
			shakeCount = 0;
			canShake = true;
			prefs.edit().putInt("shake_count", shakeCount).commit();
			ShakeDataManager.getInstance().clearShakeActivities();
			if(activities != null){
				activities.clear();
			}
			imageSwitcher.setImageResource(R.drawable.shake_default);
			prefs.edit().putLong("last_day", today).commit();
			countSwitcher.setText(String.valueOf(totalCount - shakeCount));
			titleView.setText("");
			titleLayout.setVisibility(View.INVISIBLE);
			hintLayout.setVisibility(View.INVISIBLE);
		}
		super.onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		// values[0]:X轴，values[1]：Y轴，values[2]：Z轴
		float[] values = event.values;

		if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			// 通过重力感应判断设备是否处于静止状态
			if ((Math.abs(values[0]) > 14 || Math.abs(values[1]) > 14 || Math.abs(values[2]) > 14)) {
				// One motion counts once: canShake is cleared here and restored only in the else
				// branch.
				if (canShake) {
					if (shakeCount < totalCount) {
						canShake = false;
						wasStill = false;
						shakeCount++;
						shakeIndicator.setVisibility(View.VISIBLE);
						if (shakeCount == 1) {
							// The first shake of the day fetches the activity list.
							ShakeRequestManager.getInstance().requestShake(new ShakeResultCallback(this));
						} else if (activities != null && activities.size() >= shakeCount) {
							// Later shakes use the list already fetched; if it is missing or too
							// short, the shake still counts but nothing loads.
							loadActivityPicture(activities.get(shakeCount - 1));
						}
						if (ShakeSettings.getInstance().isVibrateEnabled()) {
							// Vibrates for 500 ms.
							vibrator.vibrate(500);
						}
						if (ShakeSettings.getInstance().isSoundEnabled()) {
							// Plays sound ID 1 at full volume on both channels, with priority 0,
							// no loop and normal rate.
							soundPool.play(1, 1f, 1f, 0, 0, 1);
						}
					}
				}
			} else {// 静止后，将标记复位
				// wasStill must have been set true elsewhere, since this class only clears it.
				if (!canShake && wasStill) {
					canShake = true;
				}
			}
		}
	}

	/**
	 * Loads one activity's first-picture thumbnail asynchronously, passing both this fragment and
	 * the activity to the callback. A null activity is ignored, and one without pictures passes a
	 * null URL.
	 */
	void loadActivityPicture(LvActivity activity) {
		if (activity != null) {
			List<String> pictures = activity.getPictureList();
			String thumbUrl = null;
			if (pictures != null && !pictures.isEmpty()) {
				thumbUrl = toThumbnailUrl(pictures.get(0));
			}
			new BitmapLoadTask(getActivity(), thumbUrl, new ActivityThumbnailCallback(this, activity)).execute();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.circle_to_view1:
			// An untagged circle, not yet revealed by any shake, does nothing when tapped.
			LvActivity activity = (LvActivity) circleImage1.getTag();
			if (activity != null) {
				String activityId = activity.getId();
				Intent detailIntent = new Intent(getActivity(), DetailNewActivity.class);
				detailIntent.putExtra("id", activityId);
				startActivityForResult(detailIntent, 1234);
			}
			break;
		case R.id.circle_to_view2:
			// Any other circle brings its activity into circle 1.
			swapWithCircle((LvCircleImageView) v, 2);
			break;
		case R.id.circle_to_view3:
			swapWithCircle((LvCircleImageView) v, 3);
			break;
		case R.id.circle_to_view4:
			swapWithCircle((LvCircleImageView) v, 4);
			break;
		case R.id.circle_to_view5:
			swapWithCircle((LvCircleImageView) v, 5);
			break;
		}
	}

	// circleImageView是被点击的CircleImageView
	// circleId为被点击的LvCircleImageView的编号，如：1,2,3,4,5
	private void swapWithCircle(LvCircleImageView circleImageView, int circleId) {

		// Circle k holds index shakeCount - k and circle 1 holds shakeCount - 1, so swapping both
		// arrays' entries keeps them aligned with the circles. For example, with shakeCount 4,
		// tapping circle 3 makes entries 1 and 3 trade places.
		Bitmap circleBitmap1 = circleImage1.getBitmap();
		Bitmap circleBitmap2 = circleImageView.getBitmap();
		circleImageView.setImageBitmap(circleBitmap1);
		circleImage1.setImageBitmap(circleBitmap2);
		bitmaps[shakeCount - circleId] = circleBitmap1;
		bitmaps[shakeCount - 1] = circleBitmap2;

		LvActivity tag1 = (LvActivity) circleImage1.getTag();
		LvActivity tag2 = (LvActivity) circleImageView.getTag();
		activities.set(shakeCount - circleId, tag1);
		activities.set(shakeCount - 1, tag2);

		circleImageView.setTag(tag1);
		circleImage1.setTag(tag2);
		// The new occupant of circle 1 takes over the title and the blurred background.
		showTitle(tag2.getTitle());

		// 给SwitchImageView添加背景
		new BlurTask(this).execute(circleBitmap2);

		// 两个圆形头像互相飞入对方位置的动画
		flyToCircle(circleImageView, circleImage1);
		flyToCircle(circleImage1, circleImageView);
	}

	/**
	 * Makes toView appear to start at fromView's centre and size, then glide into its own place;
	 * fromView itself is not animated.
	 */
	private void flyToCircle(ImageView fromView, LvCircleImageView toView) {
		AnimationSet animation = new AnimationSet(true);
		float fromX = fromView.getX();
		float toX = toView.getX();
		float fromY = fromView.getY();
		float toY = toView.getY();
		int fromWidth = fromView.getWidth();
		int toWidth = toView.getWidth();
		int fromHeight = fromView.getHeight();
		int toHeight = toView.getHeight();

		// Starts at the width ratio on both axes, pivoting on the centre, and ends at natural
		// size.
		ScaleAnimation scaleAnim = new ScaleAnimation((float) fromWidth / (float) toWidth, 1f,
				(float) fromWidth / (float) toWidth, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		// This offset lines up the centres. For fromView at x 100 with width 60 and toView at x
		// 300 with width 40, it is 100 - 300 + 20 / 2 = -190, the gap between centres 130 and 320;
		// the halving uses integer division.
		TranslateAnimation translateAnim = new TranslateAnimation(fromX - toX + (fromWidth - toWidth) / 2, 0, fromY
				- toY + (fromHeight - toHeight) / 2, 0);
		animation.addAnimation(scaleAnim);
		animation.addAnimation(translateAnim);
		animation.setInterpolator(new AccelerateDecelerateInterpolator());
		animation.setDuration(1000);
		// Keeps the final identity transform; the listener is handed toView for the end of the
		// animation.
		animation.setFillAfter(true);
		animation.setAnimationListener(new FlyAnimationListener(this, toView));
		toView.startAnimation(animation);
	}

	/**
	 * Needs a title of at least one character, since both spans cover its first character, which
	 * is drawn red at title_lv_font_size; the layout then fades in over one second and stays
	 * visible.
	 */
	final void showTitle(String title) {
		titleLayout.setVisibility(View.VISIBLE);
		SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
		int color = Color.RED;
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
		Resources r = getResources();
		int textSize = r.getDimensionPixelSize(R.dimen.title_lv_font_size);
		AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
		spannableString.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		titleView.setText(spannableString);
		AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
		alphaAnim.setDuration(1000);
		alphaAnim.setFillAfter(true);
		titleLayout.startAnimation(alphaAnim);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
