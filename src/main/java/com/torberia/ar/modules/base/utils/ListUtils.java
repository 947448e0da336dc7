/*
 * Null-safe emptiness checks for collections, where a null reference counts as empty.
 */
package com.torberia.ar.modules.base.utils;

import java.util.Collection;

public class ListUtils {

    /** True for null or empty. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The negation of isEmpty, so a null collection gives false.
     */
    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
