/*
 * Pulls the final numeric path segment out of a Redfish @odata.id.
 */
package com.velvera.ssm.redfish.utils;

import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RedfishURIUtil {

    private static final Pattern LAST_NUMERIC_SEGMENT = Pattern.compile("/(\\d+)/?$");

    private RedfishURIUtil() {
    }

    public static Optional<Integer> getOdataId(String odataId) {
        Matcher matcher = LAST_NUMERIC_SEGMENT.matcher(odataId);
        // "/redfish/v1/Chassis/1/Blade/12/" gives 12 and ".../Chassis/Blade" gives empty; digits
        // beyond the int range throw NumberFormatException.
        return matcher.find() ? Optional.of(Integer.valueOf(matcher.group(1))) : Optional.empty();
    }
}
