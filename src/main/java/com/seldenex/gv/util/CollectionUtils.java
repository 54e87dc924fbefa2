package com.seldenex.gv.util;

import java.util.Collection;

/**
 * Null-tolerant collection checks, so callers need not test for null first.
 */
public class CollectionUtils {

    /**
     * True for null or for a collection with no elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
