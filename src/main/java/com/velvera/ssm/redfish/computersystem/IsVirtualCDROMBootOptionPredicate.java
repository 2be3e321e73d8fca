/*
 * Matches a boot option whose display name contains the VIRTUAL_CDROM text of
 * RedfishChangeBootOptionCommand; an absent display name is tested as the empty string.
 */
package com.velvera.ssm.redfish.computersystem;

import com.intel.podm.client.resources.redfish.BootOptionResource;

import java.util.function.Predicate;

public class IsVirtualCDROMBootOptionPredicate implements Predicate<BootOptionResource> {
    @Override
    public boolean test(BootOptionResource bootOption) {
        return bootOption.getDisplayName().orElse("").contains(RedfishChangeBootOptionCommand.VIRTUAL_CDROM);
    }
}
