/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.velvera.ssm.redfish.vm;

public class UnmountIsoResource {
}
