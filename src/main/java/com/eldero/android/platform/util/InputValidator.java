/*
 * Static helpers that check text input (blank, email, mobile number) and hash strings to lowercase
 * MD5 hex, which is also used to build cache file names.
 */
package com.eldero.android.platform.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * 输入校验与加密
 */
public class InputValidator {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern MOBILE = Pattern.compile("^1[358]\\d{9}$");

	public static boolean isEmpty(String text) {
		// Text made only of whitespace counts as empty, as does null.
		return text == null || text.trim().length() == 0;
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean isMobileNumber(String text) {
		// Inner spaces are removed. For example, "138 0013 8000" becomes "13800138000", which is
		// 11 digits starting with 1 and then 3, so it matches.
		return text != null && MOBILE.matcher(text.replaceAll(" ", "")).matches();
	}

	/** 密码等的MD5摘要（32位小写十六进制） */
	public static String encrypt(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending. %02x keeps leading
				// zeros, so the 16 digest bytes always give 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 由编号生成缓存文件名 */
	public static String toFileName(String id) {
		// The same id always maps to the same name, so it can be used to find a file cached
		// earlier.
		return encrypt(id) + ".html";
	}
}
