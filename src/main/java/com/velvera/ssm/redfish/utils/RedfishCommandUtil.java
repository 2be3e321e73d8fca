package com.velvera.ssm.redfish.utils;

import java.net.URI;

public final class RedfishCommandUtil {
    private RedfishCommandUtil() {
    }

    // A CMM lists the fan status of its power bays among its power supplies
    public static boolean isFanStatus(URI oDataId) {
        // String.valueOf turns a null URI into "null", which returns false; the match is a
        // case-sensitive substring anywhere in the text.
        return String.valueOf(oDataId).contains("Fan");
    }
}
