/*
 * Static helpers for null-tolerant string handling: splitting with trimming, word extraction,
 * null-aware equality and case-insensitive matching, and cutting text around marker substrings.
 * Each method is independent and keeps no state.
 */
package ch.std.jumpstart.tools;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StringUtil {
	
	/**
	 * Treats whitespace-only text as empty, so " " returns true.
	 */
	public static boolean isNullOrEmpty(String s) {
		return s == null || "".equals(s.trim());
	}
	
	public static String trim(String s) {
		if(s == null) {
			return null;
		}
		return s.trim();
	}
	
	/**
	 * The separator is a regular expression, so "." or "|" must be escaped; trailing empty pieces
	 * are dropped by String.split.
	 */
	public static String[] split(String s, String sep) {
		if(s == null) {
			return new String[0];
		}
		return s.split(sep);
	}

	/**
	 * A null text or separator gives an empty array; otherwise every piece is trimmed, so "a , b"
	 * with "," gives "a" and "b".
	 */
	public static String[] splitAndTrim(String s, String sep) {
		List<String> list = new ArrayList<String>();
		if(s == null || sep == null) {
			return list.toArray(new String[0]);
		}
		String[] splitted = split(s, sep);
		for(String split : splitted) {
			list.add(split.trim());
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * On null input the caller's defaultValue array is returned as given, not copied.
	 */
	public static String[] splitAndTrimOrDefault(String s, String sep, String[] defaultValue) {
		List<String> list = new ArrayList<String>();
		if(s == null || sep == null) {
			return defaultValue;
		}
		String[] splitted = split(s, sep);
		for(String split : splitted) {
			list.add(split.trim());
		}
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * Walks word boundaries and keeps only segments starting with a letter or digit; "Hi, you!"
	 * yields segments "Hi", ",", " ", "you", "!" and returns "Hi" and "you". Empty text returns an
	 * empty array.
	 */
	public static String[] splitWords(String s) {
		if(s == null) return new String[0];
		List<String> words = new ArrayList<String>();
		BreakIterator breakIterator = BreakIterator.getWordInstance();
		breakIterator.setText(s);
		int firstIndex;
	    int lastIndex = breakIterator.first();
	    while (BreakIterator.DONE != lastIndex) {
	        firstIndex = lastIndex;
	        lastIndex = breakIterator.next();
	        if (BreakIterator.DONE != lastIndex
	            && Character.isLetterOrDigit(s.charAt(firstIndex))) {
	            words.add(s.substring(firstIndex, lastIndex));
	        }
	    }
		return words.toArray(new String[words.size()]);
	}
	
	public static boolean equals(String left, String right) {
		return Objects.equals(left, right);
	}

	public static boolean equalsIgnoreCase(String left, String right) {
		if(left == null && right == null) {
			return true;
		}
		if(left == null) {
			return false;
		}
		return left.equalsIgnoreCase(right);
	}
	
	/**
	 * Compares toString() results, so Integer 1 and "1" count as equal.
	 */
	public static boolean objectEquals(Object left, Object right) {
		if(left == null && right == null) {
			return true;
		}
		if(left == null || right == null) {
			return false;
		}
		return left.toString().equals(right.toString()); 
	}

	public static boolean objectEqualsIgnoreCase(String left, String right) {
		if(left == null && right == null) {
			return true;
		}
		if(left == null || right == null) {
			return false;
		}
		return left.toString().equalsIgnoreCase(right.toString()); 
	}
	
	
	/**
	 * Lowercases both sides with the default locale; any null argument gives false.
	 */
	public static boolean startsWithIgnoreCase(String s, String find) {
		if(s != null && find != null) {
			return s.toLowerCase().startsWith(find.toLowerCase());
		}
		return false;
	}

	public static boolean endsWithIgnoreCase(String s, String find) {
		if(s!= null && find !=null) {
			return s.toLowerCase().endsWith(find.toLowerCase());
		}
		return false;
	}
	
	public static boolean containsIgnoreCase(String s, String find) {
		if(s!= null && find !=null) {
			return s.toLowerCase().contains(find.toLowerCase());
		}
		return false;
	}
	
	/**
	 * Cuts at the first occurrence of find; with no match the whole text is returned.
	 * getHead("a=b=c", "=") gives "a", getTail gives "b=c".
	 */
	public static String getHead(String s, String find) {
		int index = s.indexOf(find);
		if(index<0) {
			return s;
		}
		return s.substring(0, index);
	}
	
	public static String getTail(String s, String find) {
		int index = s.indexOf(find);
		if(index<0) {
			return s;
		}
		return s.substring(index+find.length(), s.length());
	}
	
	/**
	 * The right marker is searched only after the left one, so "x[1][2]" with "[" and "]" gives
	 * "1"; a missing marker gives "".
	 */
	public static String getFirstBetween(String s, String left, String right) {
		int leftIndex = s.indexOf(left);
		if(leftIndex<0) {
			return "";
		}
		String temp = s.substring(leftIndex+left.length());
		int rightIndex = temp.indexOf(right);
		if(rightIndex<0) {
			return "";
		}
		return temp.substring(0, rightIndex);
	}
}
