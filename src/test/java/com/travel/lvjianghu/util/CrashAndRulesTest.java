/*
 * Checks that CrashHandler writes an uncaught exception, with its cause, to a crash file under the
 * external storage's debug folder and then hands it to the handler it found at init. It also fixes
 * what Validator's phone and text checks and DateUtil's formatting, parsing and day counting
 * return. Malformed input gives false, an empty string, null or 0 rather than an exception.
 */
package com.travel.lvjianghu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.travel.lvjianghu.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

/** Job 21 (crash log) and the input and date rules the other jobs rest on. */
public class CrashAndRulesTest extends AppTestBase {

	@Test
	public void uncaughtExceptionIsLoggedThenPassedOn() throws Exception {
		Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
		// TravelApplication installed it at start
		assertSame(CrashHandler.getInstance(), installed);
		// Storage is reported as mounted before the crash, because the log is looked for on
		// external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Throwable[] passedOn = new Throwable[1];
		try {
			// the platform's handler, as the app finds it at start
			Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn[0] = ex);
			// init is called again after the recording handler is set, so CrashHandler takes that
			// lambda as the handler to pass on to. The finally block puts the application's
			// handler back for later tests.
			CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
			Thread crashing = new Thread(() -> {
				throw new IllegalStateException("shake crashed", new IOException("disk full"));
			});
			// join returns only after the thread has died, by which point its uncaught exception
			// has been handled.
			crashing.start();
			crashing.join();
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(installed);
		}
		assertTrue(passedOn[0] instanceof IllegalStateException);
		String log = null;
		// Only the file holding this crash is checked. Its name must be "crash-", a 4-digit year,
		// five 2-digit fields and a number. If no file matches, log stays null and the final check
		// throws.
		for (File file : new File(Environment.getExternalStorageDirectory(), "debug").listFiles()) {
			String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
			if (text.contains("IllegalStateException: shake crashed")) {
				assertTrue(file.getName().matches("crash-\\d{4}(-\\d\\d){5}-\\d+\\.log"));
				log = text;
			}
		}
		assertTrue(log.contains("Caused by: java.io.IOException: disk full"));
	}

	@Test
	public void phoneAndSafeTextRules() {
		// Accepted: 11 digits, or a 3- or 4-digit area code, a dash and 7 or 8 digits. Refused:
		// null, empty, 10 or 12 digits, dashes inside an 11-digit number, a 6-digit local part,
		// and letters.
		for (String phone : new String[] {"13800000001", "010-12345678", "0571-1234567", "0571-12345678"}) {
			assertTrue(phone, Validator.isPhoneNumber(phone));
		}
		for (String phone : new String[] {null, "", "1380000000", "138000000012", "138-0000-0001", "0571-123456",
				"1380000000a"}) {
			assertFalse(phone, Validator.isPhoneNumber(phone));
		}
		assertTrue(Validator.isSafeText("李明"));
		assertTrue(Validator.isSafeText("Li_Ming"));
		// Letters, including Chinese characters, and underscore pass. Spaces, newlines,
		// punctuation, markup and null fail.
		for (String text : new String[] {null, "李 明", "李\n明", "a/b", "a.b", "a#b", "<b>", "a%b", "a-b"}) {
			assertFalse(text, Validator.isSafeText(text));
		}
	}

	@Test
	public void dateRules() {
		assertEquals("2015.07.18", DateUtil.formatDate("20150718080000", "yyyyMMddHHmmss", "yyyy.MM.dd"));
		assertEquals("", DateUtil.formatDate(null, "yyyyMMddHHmmss", "yyyy.MM.dd"));
		Calendar birthday = Calendar.getInstance();
		birthday.setTime(DateUtil.parseDate("19900512", "yyyyMMdd"));
		assertEquals(1990, birthday.get(Calendar.YEAR));
		assertEquals(Calendar.MAY, birthday.get(Calendar.MONTH));
		assertEquals(12, birthday.get(Calendar.DAY_OF_MONTH));
		assertNull(DateUtil.parseDate("1990/05/12", "yyyyMMdd"));
		// a date in another format gives no text and no days
		assertEquals("", DateUtil.formatDate("2015-07-18", "yyyyMMddHHmmss", "yyyy.MM.dd"));
		// 18 to 20 July counts as 2 days; a first date that does not parse gives 0.
		assertEquals(2, DateUtil.daysBetween("20150718", "20150720", "yyyyMMdd"));
		assertEquals(0, DateUtil.daysBetween("July 18", "20150720", "yyyyMMdd"));
	}
}
