package com.velvera.ssm.redfish.chassis.cmmswitch;

import java.util.Optional;

public class CmmSwitchStatus {

    private String name;
    private String location;
    private Optional<String> state = Optional.empty();
    private Optional<String> health = Optional.empty();
    private String switchType;
    private String moduleName;
    private String powerStatus;
    private String uID;
    private String fWVersion;
    private String powerConsumption;
    private String iPConfig;
    private String iPAddr;
    private String subnetMask;
    private String gateway;
    private String gaMgmt1MACAddress;
    private String gaMgmt2MACAddress;
    private String manufacturer;
    private String serialNumber;
    private String version;
    private String assetTag;

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Optional<String> getState() {
        return state;
    }

    public void setState(Optional<String> state) {
        this.state = state;
    }

    public Optional<String> getHealth() {
        return health;
    }

    public void setHealth(Optional<String> health) {
        this.health = health;
    }

    public void setSwitchType(String switchType) {
        this.switchType = switchType;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public void setUID(String uID) {
        this.uID = uID;
    }

    public void setFWVersion(String fWVersion) {
        this.fWVersion = fWVersion;
    }

    public void setPowerConsumption(String powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    public void setIPConfig(String iPConfig) {
        this.iPConfig = iPConfig;
    }

    public void setIPAddr(String iPAddr) {
        this.iPAddr = iPAddr;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setGaMgmt1MACAddress(String gaMgmt1MACAddress) {
        this.gaMgmt1MACAddress = gaMgmt1MACAddress;
    }

    public void setGaMgmt2MACAddress(String gaMgmt2MACAddress) {
        this.gaMgmt2MACAddress = gaMgmt2MACAddress;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAssetTag(String assetTag) {
        this.assetTag = assetTag;
    }
}
