package com.intel.podm.client.resources.redfish;

import com.intel.podm.client.resources.ExternalServiceResourceImpl;

public class PowerControlItem extends ExternalServiceResourceImpl {
}
