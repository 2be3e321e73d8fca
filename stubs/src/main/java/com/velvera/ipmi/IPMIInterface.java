package com.velvera.ipmi;

/** Stand-in for the IPMI library's IPMI session interface: RedfishScreenCaptureCommand only passes it on. */
public interface IPMIInterface {
}
