package com.velvera.ssm.redfish;

/**
 * The reply to a request whose body the caller does not read.
 */
public class SuccessResponseResource {
}
