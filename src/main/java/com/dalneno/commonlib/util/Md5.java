/*
 * Computes MD5 digests of bytes or strings and renders them as lowercase hex, 32 characters for
 * the 16-byte digest.
 */
package com.dalneno.commonlib.util;

import org.apache.commons.codec.binary.Hex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5{

	static MessageDigest getDigest(String algorithm){
		try{
			// A fresh MessageDigest per call means no digest state is shared between threads; a
			// missing algorithm becomes an unchecked RuntimeException.
			return MessageDigest.getInstance(algorithm);
		}catch(NoSuchAlgorithmException e){
			throw new RuntimeException(e.getMessage());
		}
	}

	private static MessageDigest md5Digest(){
		return getDigest("MD5");
	}

	public static byte[] md5(byte bytes[]){
		MessageDigest d = md5Digest();
		return d.digest(bytes);
	}

	public static byte[] md5Bytes(String string){
		// getBytes() uses the platform default charset, so non-ASCII strings hash according to it.
		return md5(string.getBytes());
	}

	public static String md5Hex(String string){
		byte bytes[] = md5Bytes(string);
		return new String(Hex.encodeHex(bytes));
	}

}
