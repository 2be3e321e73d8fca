/*
 * Reads and activates licenses through the manager's Redfish license endpoint. queryLicenses
 * follows the QueryLicense link from the license manager resource, fetches the license strings
 * there, and parses each one as JSON into a License using a shared Redfish ObjectMapper.
 * activateLicense copies key fields from an HsmKeyInfo into a product-key request and posts it to
 * the activation target, which is looked up again on each call. Each public operation re-reads the
 * license manager resource instead of caching it.
 */
package com.velvera.ssm.redfish.license;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.intel.podm.client.resources.ODataId;
import com.velvera.ssm.bmc.license.HsmKeyInfo;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.SuccessResponseResource;
import com.velvera.ssm.redfish.client.RedfishObjectMapperFactory;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ws.rs.core.MediaType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicenseManagerController extends AbstractResourceController<LicenseManagerController> {

  private static Logger logger = LoggerFactory.getLogger(LicenseManagerController.class);
  private static ObjectMapper objectMapper = RedfishObjectMapperFactory.createObjectMapper();

  /**
   * Support is judged only by getting a non-null license manager resource; a failing GET surfaces
   * as ResourceRequestException, not as false.
   */
  public boolean isHsmSupported() throws ResourceRequestException {
    boolean isHsmSupported = false;
    LicenseManagerResource licenseManagerResource = getLicenseManagerResource();
    if (licenseManagerResource != null) {
      isHsmSupported = true;
    }
    return isHsmSupported;
  }

  public List<License> queryLicenses() throws ResourceRequestException {
    List<License> licenses = new ArrayList<>();
    // Each string is parsed separately; the first one that fails to parse aborts the whole query
    // with a ResourceRequestException wrapping the IOException.
    for (String licenseStr : queryLicensesString()) {
      License license ;
      try {
        license = objectMapper.readValue(licenseStr, License.class);
      } catch (IOException e) {
        throw new ResourceRequestException(e);
      }
      licenses.add(license);
    }
    return licenses;
  }

  public void activateLicense(HsmKeyInfo keyinfo) throws ResourceRequestException {
    String url = getActivateLicenseEndPoint();

    License.ProductKey productKey = new License.ProductKey();
    License.Node node = new License.Node();
    node.setLicenseID(keyinfo.getLicenseId());
    node.setLicenseName(keyinfo.getLicenseName());
    node.setCreateDate(keyinfo.getCreateDate());
    productKey.setSignature(keyinfo.getSignature());
    productKey.setNode(node);
    LicenseActivationRequest request = new LicenseActivationRequest();
    request.setProductkey(productKey);

    // The response is read as SuccessResponseResource but not returned, so a failure reaches the
    // caller only as ResourceRequestException.
    getWebClient().doPost(URI.create(url), request, MediaType.APPLICATION_JSON_TYPE,
        SuccessResponseResource.class);
  }

  List<String> queryLicensesString() throws ResourceRequestException {
    LicenseManagerResource resource = getLicenseManagerResource();
    // Without a QueryLicense link there is nothing to fetch, so the result is an empty list.
    if (!resource.getQueryLicenseMember().isAssigned()) {
      return Collections.emptyList();
    }
    ODataId oDataId = resource.getQueryLicenseMember().get();
    QueryLicenseResource queryLicenseResource = getQueryLicenseResource(oDataId.toUri());
    // The guard keeps the per-license loop from running unless trace logging is enabled.
    if (logger.isTraceEnabled() && queryLicenseResource.getQueryLicenses().isAssigned()) {
      queryLicenseResource.getQueryLicenses().get().forEach(l -> {
        logger.trace("license string={}", l);
      });
    }
    // An unassigned license list also yields an empty list.
    return queryLicenseResource.getQueryLicenses().orElse(Collections.emptyList());
  }

  LicenseManagerResource getLicenseManagerResource() throws ResourceRequestException {
    return getWebClient().doGet(URI.create(RedfishUrlConsts.MANAGER_LICENSE_MANAGER),
        LicenseManagerResource.class);
  }

  private QueryLicenseResource getQueryLicenseResource(URI odataId) throws ResourceRequestException {
    return getWebClient().doGet(odataId, QueryLicenseResource.class);
  }

  private String getActivateLicenseEndPoint() throws ResourceRequestException {
    LicenseManagerResource resource = getLicenseManagerResource();
    // Prefers the action target string; otherwise it uses only the path of the ActivateLicense
    // link, dropping any scheme, host or query.
    if (resource.getActions().getActivateLicense().getTarget().isAssigned()) {
      return resource.getActions().getActivateLicense().getTarget().get();
    } else {
      return resource.getActivateLicenseMember().get().toUri().getPath();
    }
  }

}
