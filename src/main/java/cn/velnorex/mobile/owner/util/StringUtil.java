/*
 * Parses numbers, formats and steps dates, and cuts date-times down to clock time, returning null
 * or the input unchanged instead of throwing.
 */
package cn.velnorex.mobile.owner.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * isBlank is inherited from the carservice StringUtil that this class extends.
 */
public class StringUtil extends cn.velnorex.mobile.carservice.util.StringUtil {

	/**
	 * 空或非数字返回 null
	 */
	public static Float getFloat(String str) {
		if (isBlank(str)) {
			return null;
		}
		try {
			// Trimming first lets " 3.5 " parse as 3.5, while text like "abc" lands in the catch
			// and gives null.
			return Float.valueOf(str.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static String getDate(Date date, String pattern) {
		// A new SimpleDateFormat is made on each call, because that class is not thread-safe and
		// must not be shared.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 今天，yyyy-MM-dd
	 */
	public static String getCurrentDate() {
		return getDate(new Date(), "yyyy-MM-dd");
	}

	/**
	 * yyyy-MM-dd 加减天数
	 */
	public static String dayCalculate(String date, int days) {
		return calculate(date, "yyyy-MM-dd", Calendar.DATE, days);
	}

	/**
	 * yyyy-MM 加减月数
	 */
	public static String monthCalculate(String month, int months) {
		return calculate(month, "yyyy-MM", Calendar.MONTH, months);
	}

	private static String calculate(String date, String pattern, int field, int amount) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Calendar calendar = Calendar.getInstance();
		try {
			// Unparseable input is returned as given, so a caller cannot tell a failed step from a
			// step of zero.
			calendar.setTime(format.parse(date));
		} catch (ParseException e) {
			return date;
		}
		// Calendar.add carries over month and year ends, so one day past the last day of December
		// gives the first of January of the next year.
		calendar.add(field, amount);
		return format.format(calendar.getTime());
	}

	public static String valueOf(Object obj) {
		return String.valueOf(obj);
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss" 取 "HH:mm"，无法解析时原样返回
	 */
	public static String getTime(String dateTime) {
		try {
			return getDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime), "HH:mm");
		} catch (ParseException e) {
			return dateTime;
		}
	}
}
