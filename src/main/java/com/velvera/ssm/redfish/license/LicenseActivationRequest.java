/*
 * Request body carrying one ProductKey under the same "ProductKey" key that License reads.
 */
package com.velvera.ssm.redfish.license;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LicenseActivationRequest {

  @JsonProperty("ProductKey")
  private License.ProductKey productKey;

  public void setProductkey(License.ProductKey productKey) {
    this.productKey = productKey;
  }
}
