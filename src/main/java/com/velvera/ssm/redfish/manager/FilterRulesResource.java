/*
 * A members list resource for filter rules, adding nothing to MembersListResource.
 */
package com.velvera.ssm.redfish.manager;

import com.intel.podm.client.resources.MembersListResource;

public class FilterRulesResource extends MembersListResource {

}
