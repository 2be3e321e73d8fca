/*
 * Jackson-read network details of a node: a MAC address, a location, a list of IPv4 entries and a
 * list of IPv6 entries, with each property wrapped in Ref.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

public class NodeNetworkResource extends ExternalServiceResourceImpl {

    /**
     * Each field starts as Ref.unassigned(), so a key absent from the reply stays unassigned
     * instead of null.
     */
    @JsonProperty("MACAddress")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> macAddress = Ref.unassigned();

    @JsonProperty("Location")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> location = Ref.unassigned();

    /**
     * The list is the whole Ref value, so an absent key leaves the Ref unassigned rather than
     * holding an empty list.
     */
    @JsonProperty("IPv4Addresses")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<List<Ipv4Address>> ipv4Addresses = Ref.unassigned();

    @JsonProperty("IPv6")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<List<Ipv6>> ipv6 = Ref.unassigned();

    public Ref<String> getMacAddress() {
        return macAddress;
    }

    public Ref<String> getLocation() {
        return location;
    }

    public Ref<List<Ipv4Address>> getIpv4Addresses() {
        return ipv4Addresses;
    }

    public Ref<List<Ipv6>> getIpv6() {
        return ipv6;
    }

    /**
     * One element of the IPv4Addresses array; IPAddress is its only mapped key.
     */
    public static class Ipv4Address {
        @JsonProperty("IPAddress")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<String> ipAddress = Ref.unassigned();

        public Ref<String> getIpAddress() {
            return ipAddress;
        }
    }

    /**
     * One element of the IPv6 array; its IPv6Addresses value is held as a single string, not as a
     * list.
     */
    public static class Ipv6 {
        @JsonProperty("IPv6Addresses")
        @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
        private Ref<String> ipv6Addresses = Ref.unassigned();

        public Ref<String> getIpv6Addresses() {
            return ipv6Addresses;
        }
    }
}
