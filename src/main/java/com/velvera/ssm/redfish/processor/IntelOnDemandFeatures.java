/*
 * Lists six Intel On Demand feature names as enum constants.
 */
package com.velvera.ssm.redfish.processor;

public enum IntelOnDemandFeatures {
    SGX,
    QAT,
    DLB,
    DSA,
    IAX,
    VROC
}
