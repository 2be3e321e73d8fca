package com.intel.podm.client.resources.redfish;

public class MiddlePlane {
}
