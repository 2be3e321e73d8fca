/*
 * Network interface resource with a MAC address and two address lists, all Refs. The MAC is
 * unassigned only when absent or null. Each list is also unassigned when it is an empty array, so
 * a list Ref holding a value has at least one address.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;
import com.intel.podm.common.types.net.MacAddress;

import java.util.List;

@OdataTypes("#EthernetInterface(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)EthernetInterface")
public class EthernetInterfaceResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("MACAddress")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<MacAddress> macAddress = Ref.unassigned();

    /**
     * For example "IPv4Addresses": [] and "IPv4Addresses": null both give Ref.unassigned(), while
     * one entry gives a Ref of a one-element list.
     */
    @JsonProperty("IPv4Addresses")
    @AsUnassigned({AsUnassigned.Strategy.WHEN_NULL, AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION})
    private Ref<List<IpV4AddressObject>> ipV4Addresses = Ref.unassigned();

    @JsonProperty("IPv6Addresses")
    @AsUnassigned({AsUnassigned.Strategy.WHEN_NULL, AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION})
    private Ref<List<IpV6AddressObject>> ipV6Addresses = Ref.unassigned();

    public Ref<MacAddress> getMacAddress() {
        return macAddress;
    }

    public Ref<List<IpV4AddressObject>> getIpV4Addresses() {
        return ipV4Addresses;
    }

    public Ref<List<IpV6AddressObject>> getIpV6Addresses() {
        return ipV6Addresses;
    }
}
