package com.intel.podm.common.types.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Keeps a {@code Ref} field unassigned when the JSON value is null or an empty collection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AsUnassigned {
    // Several strategies may be given together. WHEN_EMPTY_COLLECTION also treats an empty JSON
    // array as absent.
    Strategy[] value();

    enum Strategy {
        WHEN_NULL,
        WHEN_EMPTY_COLLECTION
    }
}
