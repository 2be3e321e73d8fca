/*
 * Maps the Licenses array of a license query reply into a Ref of strings that stays unassigned
 * when the key is absent or null, and returns that Ref as it is.
 */
package com.velvera.ssm.redfish.license;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

public class QueryLicenseResource extends ExternalServiceResourceImpl
    implements ExternalServiceResource {

  @JsonProperty("Licenses")
  @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
  private Ref<List<String>> queryLicenses = Ref.unassigned();

  public Ref<List<String>> getQueryLicenses() {
    return queryLicenses;
  }
}
