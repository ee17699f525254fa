/*
 * Uncaught exception handler that writes each crash to a log file on external storage and then
 * passes the exception to the handler that was default before init. init must run once to install
 * it; TravelApplication does this in onCreate. uncaughtException calls saveCrashLog, which joins
 * the deviceInfo entries as key=value lines with the stack trace of the exception and of each
 * cause in its chain.
 */
package com.travel.lvjianghu.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Crash处理类（日志）
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler
{
	/**
	 * Created eagerly at class load; getInstance returns this one object.
	 */
	private static CrashHandler instance = new CrashHandler();

	public static CrashHandler getInstance() {
		return instance;
	}

	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Map<String, String> deviceInfo = new HashMap<String, String>();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	private CrashHandler() {

	}

	/**
	 * Returns the file name even when storage is not mounted and nothing was written, and null
	 * when building or writing the file throws. Names follow crash-<yyyy-MM-dd-HH-mm-ss>-<epoch
	 * millis>.log.
	 */
	private String saveCrashLog(Throwable ex) {
		StringBuffer buffer = new StringBuffer();
		for (Map.Entry<String, String> entry : deviceInfo.entrySet())
			buffer.append(entry.getKey() + "=" + entry.getValue() + "\n");
		String info = buffer.toString();
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		// Walks the cause chain to its end, printing each cause's trace after the top-level one.
		for (Throwable cause = ex.getCause(); cause != null; cause = cause
				.getCause())
			cause.printStackTrace(printWriter);
		printWriter.close();
		info += writer.toString();
		try {
			long timestamp = System.currentTimeMillis();
			String time = this.dateFormat.format(new Date());
			String fileName = "crash-" + time + "-" + timestamp + ".log";
			// Writes only to a mounted external storage, into a "debug" folder at its root that is
			// created if absent.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String path = Environment.getExternalStorageDirectory()
						+ File.separator + "debug" + File.separator;
				File dir = new File(path);
				if (!dir.exists())
					dir.mkdirs();
				FileOutputStream fos = new FileOutputStream(path + fileName);
				// Uses the platform default charset for the log text.
				fos.write(info.getBytes());
				fos.close();
			}
			return fileName;
		} catch (Exception e) {

		}
		return null;
	}

	/**
	 * 初始化
	 */
	public void init(Context context) {
		this.context = context;
		// The previous default is saved before this replaces it, so a crash still reaches it
		// afterwards.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (ex != null) {
			saveCrashLog(ex);
		}
		if (this.defaultHandler != null) {
			this.defaultHandler.uncaughtException(thread, ex);
		} else {
			// Without a previous handler it waits three seconds and returns.
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {

			}
		}
	}
}
