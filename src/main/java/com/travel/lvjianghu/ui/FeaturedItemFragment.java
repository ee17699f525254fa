/*
 * Shows one featured trip as a pager page with its title, description, start time, place, price
 * and cover. It also tints its title area to match the cover. bindData fills the texts and starts
 * two BitmapLoadTasks, for a thumbnail URL and for a mobile-size URL of the first picture. Their
 * callbacks hand loaded bitmaps to showCoverBitmap, which rounds the cover. When asked, it also
 * samples the bitmap for a color, picks the palette entry nearest in hue, and starts a
 * FeaturedBitmapLoadTask. Tapping the page opens the trip's detail screen.
 */
package com.travel.lvjianghu.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.BitmapLoadTask;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.util.ImageUtil;

import java.util.List;

public class FeaturedItemFragment extends Fragment implements View.OnClickListener {

	private static int[] paletteColors = new int[] { -3866, -1638657,
			-1638422, -4621, -986896, -1050 };

	// Returns the palette color whose hue is closest to the given color
	static int nearestPaletteColor(int color) {
		int targetRed = Color.red(color);
		int targetGreen = Color.green(color);
		int targetBlue = Color.blue(color);
		float[] targetHsv = new float[3];
		Color.RGBToHSV(targetRed, targetGreen, targetBlue, targetHsv);
		float delta = Float.MAX_VALUE;
		int nearestColor = 0;
		for (int i = 0; i < paletteColors.length; i++) {
			int candidate = paletteColors[i];
			int candidateRed = Color.red(candidate);
			int candidateGreen = Color.green(candidate);
			int candidateBlue = Color.blue(candidate);
			float[] candidateHsv = new float[3];
			Color.RGBToHSV(candidateRed, candidateGreen, candidateBlue,
					candidateHsv);
			float currentDelta = Math.abs(targetHsv[0] - candidateHsv[0]);
			if (currentDelta < delta) {
				nearestColor = candidate;
				delta = currentDelta;
			}
		}
		return nearestColor;
	}

	private IActivity activity;
	private int index;
	private LinearLayout backgroundLayout;
	private TextView descView, timeView, placeView, priceView, titleView;

	private ImageView coverImage;

	/**
	 * The host activity's shared background image, which FeaturedFragment also uses.
	 */
	ImageView blurBackground;

	private Runnable updateRunnable = new FeaturedItemRefreshTask(this);

	/**
	 * For the system when it recreates a page; such a page has no activity and binds nothing.
	 */
	public FeaturedItemFragment() {
	}

	/**
	 * The index is this page's slot, passed on to the bitmap callbacks and the background task.
	 */
	public FeaturedItemFragment(IActivity activity, int index) {
		super();
		this.activity = activity;
		this.index = index;
	}

	final void bindData() {
		String originalUrl = null;
		if (activity != null) {
			titleView.setText(activity.getTitle());
			descView.setText(activity.getQualification().getDescription()
					.getTxtDescription());
			timeView.setText(activity.getTime().getBeginTimeText());
			placeView.setText(activity.getPlace());
			long rawCost = activity.getPrice().getTotalPrice().getCost();
			// Cost is in cents and is cut to whole units, so 12345 shows as 123. Zero or less
			// shows the negotiable text instead.
			String string = String.valueOf((long) (rawCost / 100.0));
			if (rawCost <= 0) {
				string = getString(R.string.price_negotiable);
			}
			priceView.setText(string);
			List<String> pictureList = activity.getPicture().getPicutreList();
			String thumbnailUrl;
			// With no pictures both URLs stay null and the two load tasks are still started with
			// them.
			if (pictureList != null && !pictureList.isEmpty()) {
				String picture = pictureList.get(0);
				thumbnailUrl = ImageUtil.toThumbUrl(picture);
				originalUrl = ImageUtil.toMobileUrl(picture);
			} else {
				thumbnailUrl = null;
			}
			new BitmapLoadTask(getActivity(), thumbnailUrl,
					new CoverThumbnailCallback(this, coverImage, index,
							backgroundLayout)).execute();
			new BitmapLoadTask(getActivity(), originalUrl,
					new CoverImageCallback(this, coverImage, index,
							backgroundLayout)).execute();
		}
	}

	// Shows the cover and, when asked, tints the background from its colors
	static void showCoverBitmap(FeaturedItemFragment fragment,
			boolean extractColor, ImageView imageView, int index,
			LinearLayout layout, Bitmap bitmap) {
		imageView.setImageBitmap(ImageUtil.cropRounded(bitmap, imageView));
		if (extractColor) {
			// Scales the bitmap so its shorter side becomes 40 px. For example, 800×600 uses scale
			// 40/600 and gives about a 53×40 sample, so the pixel scan stays small.
			int height = bitmap.getHeight();
			int width = bitmap.getWidth();
			Matrix matrix = new Matrix();
			float scale = 40.0f / Math.min(width, height);
			matrix.setScale(scale, scale);
			Bitmap sample = Bitmap.createBitmap(bitmap, 0, 0, width, height,
					matrix, true);
			int sampleHeight = sample.getHeight();
			int sampleWidth = sample.getWidth();
			int color = 0;
			// Each passing pixel replaces color, so the one kept is the last pixel in row order
			// with alpha at least 25 that isn't near white. If none passes, color stays 0.
			for (int y = 0; y < sampleHeight; y++) {
				for (int x = 0; x < sampleWidth; x++) {
					int pixel = sample.getPixel(x, y);
					int alpha = Color.alpha(pixel);
					int red = Color.red(pixel);
					int green = Color.green(pixel);
					int blue = Color.blue(pixel);
					if (alpha >= 25) {
						Color.RGBToHSV(red, green, blue, new float[3]);
						// skip pixels whose luma is close to white
						if (!((Math.min(Math.abs(red * 2104 + green * 4130
								+ blue * 802 + 4096 + 131072) >> 13, 235) - 16.0f)
								/ 219.0f > 0.9)) {
							color = Color.argb(44, red, green, blue);
						}
					}
				}
			}
			Bitmap background = ImageUtil.createRoundedBackground(
					nearestPaletteColor(color), layout);
			if (background != null) {
				layout.setBackground(new BitmapDrawable(background));
			}
			// Runs on the thread pool, so it doesn't queue behind the serial AsyncTask executor,
			// and passes the full bitmap with this page's index.
			new FeaturedBitmapLoadTask(fragment, index).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[] { bitmap });
		}
	}

	@Override
	public void onClick(View v) {
		// Pages built with the no-argument constructor have no trip, so their taps do nothing.
		if (activity != null) {
			Intent i = new Intent(getActivity(), DetailNewActivity.class);
			i.putExtra("id", activity.getId());
			i.putExtra("name", activity.getTitle());
			startActivity(i);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_featured_item,
				container, false);
		titleView = (TextView) rootView.findViewById(R.id.page_title);
		descView = (TextView) rootView.findViewById(R.id.enroll_input_field);
		coverImage = (ImageView) rootView.findViewById(R.id.featured_image);
		backgroundLayout = (LinearLayout) rootView
				.findViewById(R.id.title_layout);
		timeView = (TextView) rootView.findViewById(R.id.activity_time);
		placeView = (TextView) rootView.findViewById(R.id.activity_place);
		priceView = (TextView) rootView.findViewById(R.id.activity_price);
		// Looked up in the host activity's layout, not this page's, so all pages share one image
		// view.
		blurBackground = (ImageView) getActivity().findViewById(
				R.id.image_layer);
		rootView.setOnClickListener(this);
		// Binding needs the views found above, so it must come after them.
		bindData();
		return rootView;
	}
}
