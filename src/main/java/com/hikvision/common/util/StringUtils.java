/*
 * Null-tolerant emptiness checks. A text is empty when it is null or has length 0, so whitespace
 * alone is not empty; a collection is empty when it is null or has no elements.
 */
package com.hikvision.common.util;

import java.util.Collection;

/**
 * Empty checks for texts and lists; null counts as empty.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
