/*
 * Date helpers built on SimpleDateFormat: parseDate turns a string into a Date using a
 * caller-given pattern, and both formatDate and daysBetween go through it. parseDate returns null
 * on a ParseException, which formatDate turns into "" and daysBetween into 0.
 */
package com.travel.lvjianghu.util;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

	public static int FIRST = 0;
	public static int SECOND = 1;
	/**
	 * Non-leap-year lengths, indexed 0 for January to 11 for December.
	 */
	public static final int[] DAYS_IN_MONTH = { 31, 28, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 };

	private static String[] WEEKDAY_NAMES = new String[] { "星期日", "星期一", "星期二",
			"星期三", "星期四", "星期五", "星期六" };

	public static String formatDate(String date, String dateFormatIn,
			String dateFormatOut) {
		// Null, and input that cannot be parsed, give "".
		if (date == null) {
			return "";
		}
		Date convertedDate = parseDate(date, dateFormatIn);
		if (convertedDate == null) {
			return "";
		}
		CharSequence dateChars = DateFormat.format(dateFormatOut, convertedDate);
		return dateChars.toString();
	}

	public static Date parseDate(String date, String dateFormat) {
		Date convertedDate = null;
		// A new formatter per call, built with the default locale.
		SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
		try {
			convertedDate = dateFormatter.parse(date);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return convertedDate;
	}

	/**
	 * 计算两个日期之间相差几天
	 */
	public static long daysBetween(String startDate, String endDate, String format){
		long day = 0;
		if(startDate != null && endDate != null){
			Date start = parseDate(startDate,format);
			Date end = parseDate(endDate,format);
			if (start == null || end == null) {
				return day;
			}
			long startTime = start.getTime();
			long endTime = end.getTime();
			// Absolute difference, so swapping the start and end dates gives the same count.
			long dTime = Math.abs(endTime - startTime);
			// Whole days, absolute and truncated: 36 hours gives 1. A null or unparsable argument
			// gives 0.
			day = dTime/DateUtils.HOUR_IN_MILLIS/24;
		}
	    return day;
	}
}
