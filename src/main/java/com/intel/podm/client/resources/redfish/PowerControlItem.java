package com.intel.podm.client.resources.redfish;

import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

@OdataTypes("#Power(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)PowerControl")
public class PowerControlItem extends ExternalServiceResourceImpl {
}
