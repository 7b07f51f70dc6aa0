/*
 * Accumulates chars from array slices into a backing array that grows on demand; toString returns
 * exactly the chars appended so far.
 */
package com.dalneno.commonlib.net2;

public class GrowableCharBuffer{
	private char[] chars;
	private int length;

	public GrowableCharBuffer(int capacity){
		chars = new char[capacity];
	}

	public void append(char[] b, int off, int len){
		if(b != null){
			// The (off + len) < 0 test catches int overflow of the sum; a null array is ignored
			// and len 0 appends nothing.
			if((off < 0) || (off > b.length) || (len < 0) || ((off + len) < 0) || ((off + len) > b.length)){
				throw new IndexOutOfBoundsException("off: " + off + " len: " + len + " b.length: " + b.length);
			}else if(len != 0){
				int n = length + len;
				if(n > chars.length) grow(n);
				System.arraycopy(b, off, chars, length, len);
				length = n;
			}
		}
	}

	private void grow(int minCapacity){
		// Doubles, or jumps straight to the needed size: capacity 16 holding 10 chars plus 30 more
		// needs 40, and max(32, 40) gives 40; with capacity 0 doubling yields 0, so minCapacity
		// wins.
		char[] newChars = new char[Math.max(chars.length << 1, minCapacity)];
		System.arraycopy(chars, 0, newChars, 0, length);
		chars = newChars;
	}

	@Override
	public String toString(){
		return new String(chars, 0, length);
	}
}
