/*
 * Turns a varargs argument into a List through one static helper.
 */
package kr.calroro.utils.common.collections;

import java.util.Arrays;
import java.util.List;

public class KYGList {
	
	public static <T> List<T> createOfList(@SuppressWarnings("unchecked") T... data) {
		// The list is fixed-size and backed by the argument array, so add or remove throws
		// UnsupportedOperationException.
		return Arrays.asList(data);
	}
	
	
	
}
