/*
 * Percent-encodes only chars above 255 as their UTF-8 bytes, leaving everything else, spaces and
 * reserved ASCII included, untouched; null gives "".
 */
package com.dalneno.commonlib.util;

public class PercentEncoder{

	public static String percentEncode(String src){
		StringBuffer strBuf = new StringBuffer();
		if(src != null){
			for(int i = 0; i < src.length(); i++){
				char c = src.charAt(i);
				int j = (int) c;
				if(j >= 0 && j <= 255){
					strBuf.append(c);
				}else{
					byte[] bytes = new byte[0];
					try{
						bytes = Character.toString(c).getBytes("UTF-8");
					}catch(Exception e){
						e.printStackTrace();
					}

					for(int n = 0; n < bytes.length; n++){
						int k = (int) bytes[n];
						if(k < 0){
							// Java bytes are signed: -28 becomes 228 and prints as E4, so '中'
							// turns into %E4%B8%AD.
							k += 256;
						}
						strBuf.append("%" + Integer.toHexString(k).toUpperCase());
					}
				}
			}
		}
		return strBuf.toString();
	}

}
