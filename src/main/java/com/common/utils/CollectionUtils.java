/*
 * Null-tolerant size helper: a null collection counts as zero instead of throwing.
 */
package com.common.utils;

import java.util.Collection;

/**
 * collection util
 */

public class CollectionUtils {

    public static <E> int getSize(Collection<E> sourceCollection) {
        return sourceCollection == null ? 0 : sourceCollection.size();
    }

}
