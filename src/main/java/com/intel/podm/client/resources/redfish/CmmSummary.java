/*
 * Plain Jackson data holder for one CMM summary entry, the element type of a CMM resource's
 * MasterCMMSummary list. Every value is kept as the raw JSON string, with no parsing or checking.
 * A key missing from the payload leaves its field null, unlike the Ref-typed fields elsewhere in
 * this package. The getters and setters read and write, one to one, the fields declared at the end
 * of the class.
 */
package com.intel.podm.client.resources.redfish;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CmmSummary {

    @JsonProperty("MiddlePlaneType")
    private String middlePlaneType;

    public String getMiddlePlaneType() {
        return middlePlaneType;
    }

    public void setMiddlePlaneType(String middlePlaneType) {
        this.middlePlaneType = middlePlaneType;
    }

    /**
     * Returns the field declared further down from "CMMName"; where a field is declared in the
     * class does not matter to Jackson.
     */
    public String getCmmName() {
        return cmmName;
    }

    public void setCmmName(String cmmName) {
        this.cmmName = cmmName;
    }

    public String getCmmLocation() {
        return cmmLocation;
    }

    public void setCmmLocation(String cmmLocation) {
        this.cmmLocation = cmmLocation;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }

    /**
     * Returned exactly as received: no date parsing happens here, so the caller decides how to
     * read the format.
     */
    public String getFirmwareBuildDate() {
        return firmwareBuildDate;
    }

    public void setFirmwareBuildDate(String firmwareBuildDate) {
        this.firmwareBuildDate = firmwareBuildDate;
    }

    public String getBbpFWRevision() {
        return bbpFWRevision;
    }

    public void setBbpFWRevision(String bbpFWRevision) {
        this.bbpFWRevision = bbpFWRevision;
    }

    /**
     * The address stays a string; nothing here validates IPv4 or IPv6 syntax.
     */
    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCmmMACAddress() {
        return cmmMACAddress;
    }

    public void setCmmMACAddress(String cmmMACAddress) {
        this.cmmMACAddress = cmmMACAddress;
    }

    /**
     * The status is a free string, not an enum, so unexpected values pass through unchanged.
     */
    public String getCmmStatus() {
        return cmmStatus;
    }

    public void setCmmStatus(String cmmStatus) {
        this.cmmStatus = cmmStatus;
    }

    public String getBoardSerialNumber() {
        return boardSerialNumber;
    }

    public void setBoardSerialNumber(String boardSerialNumber) {
        this.boardSerialNumber = boardSerialNumber;
    }

    public String getBoardPartNumber() {
        return boardPartNumber;
    }

    public void setBoardPartNumber(String boardPartNumber) {
        this.boardPartNumber = boardPartNumber;
    }

    public String getProductSerialNumber() {
        return productSerialNumber;
    }

    public void setProductSerialNumber(String productSerialNumber) {
        this.productSerialNumber = productSerialNumber;
    }

    public String getProductPartNumber() {
        return productPartNumber;
    }

    public void setProductPartNumber(String productPartNumber) {
        this.productPartNumber = productPartNumber;
    }

    public String getProductAssetTag() {
        return productAssetTag;
    }

    public void setProductAssetTag(String productAssetTag) {
        this.productAssetTag = productAssetTag;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public String getBoardManufacturerName() {
        return boardManufacturerName;
    }

    public void setBoardManufacturerName(String boardManufacturerName) {
        this.boardManufacturerName = boardManufacturerName;
    }

    /**
     * Distinct from getBoardManufacturerName. The two read different keys, BoardManufacturer and
     * BoardManufacturerName, and neither falls back to the other.
     */
    public String getBoardManufacturer() {
        return boardManufacturer;
    }

    public void setBoardManufacturer(String boardManufacturer) {
        this.boardManufacturer = boardManufacturer;
    }

    /**
     * The fields below carry the wire names. A key that is absent from the payload or sent as null
     * leaves the matching field null.
     */
    @JsonProperty("CMMName")
    private String cmmName;

    @JsonProperty("CMMLocation")
    private String cmmLocation;

    @JsonProperty("FirmwareRevision")
    private String firmwareRevision;

    @JsonProperty("FirmwareBuildDate")
    private String firmwareBuildDate;

    @JsonProperty("BBPFWRevision")
    private String bbpFWRevision;

    @JsonProperty("IPAddress")
    private String ipAddress;

    /**
     * Key "CMMMACAddress"; the value is kept in whatever notation the payload uses.
     */
    @JsonProperty("CMMMACAddress")
    private String cmmMACAddress;

    @JsonProperty("CMMStatus")
    private String cmmStatus;

    @JsonProperty("BoardSerialNumber")
    private String boardSerialNumber;

    @JsonProperty("BoardPartNumber")
    private String boardPartNumber;

    @JsonProperty("ProductSerialNumber")
    private String productSerialNumber;

    @JsonProperty("ProductPartNumber")
    private String productPartNumber;

    @JsonProperty("ProductAssetTag")
    private String productAssetTag;

    @JsonProperty("ProductVersion")
    private String productVersion;

    @JsonProperty("BoardManufacturerName")
    private String boardManufacturerName;

    @JsonProperty("BoardManufacturer")
    private String boardManufacturer;
}
