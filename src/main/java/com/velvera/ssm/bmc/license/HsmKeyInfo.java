/*
 * Immutable value holding a license's id, name, creation date and signature, all strings kept
 * exactly as passed to the constructor.
 */
package com.velvera.ssm.bmc.license;

public class HsmKeyInfo {

    private final String licenseId;
    private final String licenseName;
    /**
     * Stays plain text, with no date parsing or format check here.
     */
    private final String createDate;
    private final String signature;

    public HsmKeyInfo(String licenseId, String licenseName, String createDate, String signature) {
        this.licenseId = licenseId;
        this.licenseName = licenseName;
        this.createDate = createDate;
        this.signature = signature;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSignature() {
        return signature;
    }
}
