/*
 * Adds no members; it is the shared base that CmmResource extends on top of
 * ExternalServiceResourceImpl.
 */
package com.intel.podm.client.resources.redfish;

import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;

public class ManageResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

}
