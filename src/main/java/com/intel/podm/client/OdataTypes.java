package com.intel.podm.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The {@code @odata.type} values (regular expressions) that a resource class reads.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OdataTypes {
    /**
     * Each entry is a regular expression, not a literal. RUNTIME retention lets it be read by
     * reflection.
     */
    String[] value();
}
