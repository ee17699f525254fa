/*
 * Computes a SHA-256 digest of a string and returns it as lowercase hex: 32 digest bytes give 64
 * characters.
 */
package com.travel.lvjianghu.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Digest {

	public static String sha256(String input) {
		return Digest.digest(input, "SHA-256");
	}

	private static String digest(String input, String algorithm) {
		// An empty string throws InvalidParameterException before any hashing.
		if (input.length() <= 0) {
			throw new InvalidParameterException();
		}
		int bufferSize = 8192;
		byte[] buffer = new byte[bufferSize];
		int readBytes;
		String output = "";
		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			// Hashes the string's bytes in the platform default charset, fed in chunks of up to
			// 8192 bytes.
			InputStream is = new ByteArrayInputStream(input.getBytes());
			while ((readBytes = is.read(buffer)) > 0) {
				md.update(buffer, 0, readBytes);
			}
			byte[] bytes = md.digest();
			output = toHex(bytes);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return output;
	}

	private static String toHex(byte[] src) {
		String output = "";
		for (int i = 0; i < src.length; i++) {
			// Masking with 0xff stops negative bytes from sign-extending; a single hex digit gets
			// a leading zero, so byte 0x0a becomes "0a".
			String hex = Integer.toHexString(0xff & src[i]);
			if (hex.length() == 1)
				output += "0";
			output += hex;
		}
		return output;
	}

}
