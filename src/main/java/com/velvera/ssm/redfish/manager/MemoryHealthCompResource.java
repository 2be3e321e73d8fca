package com.velvera.ssm.redfish.manager;

import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

public class MemoryHealthCompResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

}
