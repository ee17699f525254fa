/*
 * Exercises UpdateManager's version check against the app version that StubServer reports. A newer
 * version brings an offer dialog whose download writes the APK and starts the package installer.
 * The later answer on the splash still reaches home. An equal or lower version code succeeds
 * without a dialog. A request to a closed port fails without blocking the next check.
 * UpdateManager is one instance per process, so every test clears its found-update flag first and
 * afterwards resets the server to version 1.
 */
package com.travel.lvjianghu.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.travel.lvjianghu.AppTestBase;
import com.travel.lvjianghu.HomeActivity;
import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.ui.AboutActivity;
import com.travel.lvjianghu.ui.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

/** Job 19 (app update), the version compare it rests on, and a request the server never answers. */
public class UpdateTest extends AppTestBase {

	/** What a StatusCallback or ResultCallback heard last. */
	static final class Heard implements StatusCallback, ResultCallback<Object> {
		/**
		 * volatile because a callback may write it from a background thread while waitFor reads it
		 * on the test thread.
		 */
		volatile String what;

		public void onSuccess() { what = "success"; }
		public void onFailure() { what = "failure"; }
		public void onCancel() { what = "cancel"; }
		/**
		 * A value-carrying success records "result", so a test can tell it apart from the plain
		 * StatusCallback success.
		 */
		public void onSuccess(Object result) { what = "result"; }
		public void onStatus(SyncStatus status) { what = "status"; }
	}

	/** The manager is one per process: what a check finds stays. */
	@Before
	public void noUpdateFound() {
		UpdateManager.getInstance().updateAvailable = false;
	}

	@After
	public void oldVersionAgain() {
		server.setAppVersion(1, "1.0");
	}

	/** The dialog shown after the given one (null: after none). */
	private static AlertDialog dialogAfter(AlertDialog before) {
		// Compares by identity: passing null waits for any dialog, while passing the previous one
		// waits for a newer one.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void newerVersionDownloadsTheApkForTheInstaller() throws Exception {
		// Code 2 is above code 1, which sameOrOlderVersionGoesOnWithoutOffer shows is not newer
		// than the app, so an offer is expected.
		server.setAppVersion(2, "2.0");
		// The download goes to external storage, so the shadow reports that storage as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AboutActivity about = start(AboutActivity.class, null);
		about.findViewById(R.id.about_contact).performClick();
		AlertDialog offer = dialogAfter(null);
		assertTrue(shadowOf(offer).getMessage().toString().contains("最新版本：2.0"));
		// Back closes the offer without a download
		offer.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(offer.isShowing());
		// The latest dialog is still the offer, which shows that cancelling opened no download
		// dialog.
		assertEquals(offer, ShadowAlertDialog.getLatestAlertDialog());

		about.findViewById(R.id.about_contact).performClick();
		offer = dialogAfter(offer);
		// The expected file name joins the package name and version code 2, under Travel/Update in
		// external storage.
		File apk = new File(Environment.getExternalStorageDirectory(), "Travel/Update/com.travel.lvjianghu_2.apk");
		// the platform's reading of the package: the stand-in server's file is not a real APK
		PackageInfo info = new PackageInfo();
		info.packageName = about.getPackageName();
		// Registers archive info at the APK's path, so reading the downloaded file yields a
		// package whose name matches the app's own.
		shadowOf(about.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), info);
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog download = dialogAfter(offer);
		ProgressBar bar = download.findViewById(R.id.update_progress);
		TextView progress = download.findViewById(R.id.update_progress_text);
		// The progress dialog closes when the download ends. Its bar and text are read afterwards,
		// because they keep their last values.
		waitFor(() -> !download.isShowing());
		assertTrue(bar.getProgress() > 0);
		// The text must read downloaded/total, each a decimal number followed by MB.
		assertTrue(progress.getText().toString().matches("[0-9.]+MB/[0-9.]+MB"));
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());
		// The file must hold exactly what the server served, so nothing was added or cut off.
		assertEquals("stand-in update package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
	}

	@Test
	public void laterGoesOnToHome() {
		server.setAppVersion(2, "2.0");
		// On the splash the check runs by itself, so the offer appears without any click.
		start(WelcomeActivity.class, null);
		AlertDialog offer = dialogAfter(null);
		// The negative button is the later choice; the splash must still go on to HomeActivity.
		offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
	}

	@Test
	public void sameOrOlderVersionGoesOnWithoutOffer() {
		AboutActivity about = start(AboutActivity.class, null);
		// Code 1 equals the app's version and code 0 is below it. Both must end in onSuccess, with
		// no dialog and no update flagged.
		for (int code : new int[] {1, 0}) {
			server.setAppVersion(code, "1.0");
			Heard heard = new Heard();
			UpdateManager.getInstance().checkUpdate(about, heard);
			waitFor(() -> heard.what != null);
			assertEquals("success", heard.what);
			// No dialog has been shown anywhere in this test, so the latest dialog is still null.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			assertFalse(UpdateManager.getInstance().isUpdateAvailable());
		}
	}

	@Test
	public void unreachableServerFailsAndTheCheckGoesOn() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once leaves a port number that nothing listens
		// on right afterwards.
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		AboutActivity about = start(AboutActivity.class, null);
		PreferenceManager.getDefaultSharedPreferences(about).edit()
				.putString("server_url", "http://127.0.0.1:" + port).commit();
		Heard request = new Heard();
		// The shake request goes to the closed port and must end in onFailure rather than hang.
		ShakeRequestManager.getInstance().requestShake(request);
		waitFor(() -> request.what != null);
		assertEquals("failure", request.what);

		// server_url still names the closed port, so the check cannot see version 2. It must still
		// call onSuccess with no dialog, letting the caller carry on.
		server.setAppVersion(2, "2.0");
		Heard check = new Heard();
		UpdateManager.getInstance().checkUpdate(about, check);
		waitFor(() -> check.what != null);
		assertEquals("success", check.what);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
