/*
 * Manager resource with a date, a firmware version and three links: the ethernet interface
 * collection, plus NTP and LLDP links found inside the JSON Oem object. The interface collection
 * is fetched right away, while the other two links become lazy suppliers.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.ODataId;

@OdataTypes("#Manager(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)Manager")
public class ManagerResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("DateTime")
    private String dateTime;

    @JsonProperty("FirmwareVersion")
    private String firmwareVersion;

    @JsonProperty("EthernetInterfaces")
    private ODataId ethernetInterfaces;

    @JsonProperty("Oem")
    private Oem oem = new Oem();

    public String getDateTime() {
        return dateTime;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Iterable<ResourceSupplier> getEthernetInterfaces() throws WebClientRequestException {
        // Makes a GET on every call; an absent EthernetInterfaces link makes the supplier's null
        // check throw WebClientRequestException.
        return processMembersListResource(ethernetInterfaces);
    }

    public ResourceSupplier getNtpResourceSupplier() {
        // Returns a supplier even when the NTP link is absent, and only its get() then throws;
        // ComputerSystemResource.getVirtualMedia instead returns null.
        return toSupplier(oem.velveraOem.ntp);
    }

    public ResourceSupplier getLldpResourceSupplier() {
        return toSupplier(oem.velveraOem.lldp);
    }

    public static class Oem {
        @JsonProperty("Velvera")
        private VelveraOem velveraOem = new VelveraOem();
    }

    public static class VelveraOem {
        @JsonProperty("NTP")
        private ODataId ntp;

        @JsonProperty("LLDP")
        private ODataId lldp;
    }
}
