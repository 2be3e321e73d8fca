package com.intel.podm.common.types;

/**
 * An enum read and written by its Redfish value.
 */
public interface EnumeratedType {
    /**
     * Returns the exact Redfish string. The enums here also return it from toString.
     */
    String getValue();
}
