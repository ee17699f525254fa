/*
 * Regex checks for user input: a text check that rejects whitespace and a set of symbols, and a
 * phone-number format check.
 */
package com.travel.lvjianghu.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Validator {

	/**
	 * 验证输入值不为空且不含特殊字符
	 */
	public static boolean isSafeText(String input) {
		// Null is unsafe; "" is safe, as is "abc", while "a b" and "a-b" are not.
		boolean isUnSafe = true;
		if(input != null){
			String reg = "^.*[\\r\\n\\f\\s\\:\\|\\$\\&\\^\\?\\*\\^\\.\\#\\+\\<\\>\\/\\%\\-]+.*$";
			Matcher m = Pattern.compile(reg).matcher(input);
			isUnSafe = m.find();
		}
		return !isUnSafe;
	}
	
	/**
	 * 验证输入值为电话号码
	 */
	public static boolean isPhoneNumber(String input) {
		boolean isPhone = false;
		if(input != null){
			// Whole string must match: 11 digits, 3-8 digits with a hyphen, or 4-7 or 4-8;
			// "010-12345678" passes.
			isPhone = input.matches("[0-9]{11}|[0-9]{3}\\-[0-9]{8}|[0-9]{4}-[0-9]{7,8}");
		}
		return isPhone;
	}
}
