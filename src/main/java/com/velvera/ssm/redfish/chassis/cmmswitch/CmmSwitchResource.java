/*
 * Holds one switch status document as Ref-wrapped fields, which CmmSwitchResourceController reads
 * to fill a CmmSwitchStatus. Every field starts as Ref.unassigned() and is marked to be treated as
 * unassigned when its JSON value is null, so a key that is absent and a key that is null look the
 * same to readers. Getters return the Ref itself, not the value, so callers must use isAssigned()
 * or orElse. Several JSON keys contain spaces, so each field's @JsonProperty name, not the Java
 * field name, decides the mapping.
 */
package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.PowerState;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.annotations.AsUnassigned;

import java.util.List;

/**
 * The regex accepts "#SwitchStatus", then a version segment, then "SwitchStatus". For example,
 * "#SwitchStatus.v1_2_0.SwitchStatus" matches the first alternative,
 * "#SwitchStatus.1.2.0.SwitchStatus" matches the second, and "#SwitchStatus.SwitchStatus" matches
 * the bare dot.
 */
@OdataTypes("#SwitchStatus(\\.v\\d+_\\d+_\\d+\\.|\\.\\d+\\.\\d+\\.\\d+\\.|\\.)SwitchStatus")
public class CmmSwitchResource extends ExternalServiceResourceImpl implements ExternalServiceResource {

    @JsonProperty("Location")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> location = Ref.unassigned();

    /**
     * Status carries both state and health. The controller reads health only when it is non-null.
     */
    @JsonProperty("Status")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Status> status = Ref.unassigned();

    @JsonProperty("SwitchType")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> switchType = Ref.unassigned();

    @JsonProperty("ModuleName")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> moduleName = Ref.unassigned();

    /**
     * Held as the PowerState type rather than a string; the controller turns it back into its
     * value with getValue().
     */
    @JsonProperty("PowerStatus")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<PowerState> powerStatus = Ref.unassigned();

    /**
     * The Java name uID differs from the getter name getUID, but the explicit "UID" key decides
     * the JSON mapping.
     */
    @JsonProperty("UID")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> uID = Ref.unassigned();

    /**
     * The key contains a space, so the explicit name is required; renaming it to "FWVersion" would
     * leave the field unassigned.
     */
    @JsonProperty("FW Version")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> fWVersion = Ref.unassigned();

    /**
     * Kept as the raw string the service sends, with no unit or number parsing here.
     */
    @JsonProperty("Power Consumption")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> powerConsumption = Ref.unassigned();

    @JsonProperty("DateTimeMode")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> dateTimeMode = Ref.unassigned();

    /**
     * Date and time mode are kept as raw strings and are not parsed in this class.
     */
    @JsonProperty("DateTime")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> dateTime = Ref.unassigned();

    /**
     * The empty-collection rule also marks an empty array as unassigned. The controller reads
     * element 0 only after isAssigned(), so by the annotation's terms an empty list never reaches
     * that call.
     */
    @JsonProperty("NetworkConfig")
    @AsUnassigned({
            AsUnassigned.Strategy.WHEN_NULL,
            AsUnassigned.Strategy.WHEN_EMPTY_COLLECTION
    })
    private Ref<List<NetworkConfig>> networkConfig = Ref.unassigned();

    /**
     * The two management MAC addresses use keys with spaces and are kept as strings, unvalidated.
     */
    @JsonProperty("GaMgmt 1 MAC Address")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> gaMgmt1MACAddress = Ref.unassigned();

    @JsonProperty("GaMgmt 2 MAC Address")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> gaMgmt2MACAddress = Ref.unassigned();

    /**
     * Manufacturer, serial number, version and asset tag each have a Product-prefixed twin below.
     * The controller prefers these plain fields and uses the twin only when the plain one is
     * unassigned.
     */
    @JsonProperty("Manufacturer")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> manufacturer = Ref.unassigned();

    @JsonProperty("Serial Number")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> serialNumber = Ref.unassigned();

    @JsonProperty("Version")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> version = Ref.unassigned();

    @JsonProperty("AssetTag")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> assetTag = Ref.unassigned();

    /**
     * Fallback counterpart of manufacturer, read only when "Manufacturer" is unassigned.
     */
    @JsonProperty("ProductManufacturer")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> productManufacturer = Ref.unassigned();

    @JsonProperty("ProductVersion")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> productVersion = Ref.unassigned();

    @JsonProperty("ProductSerialNumber")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> productSerialNumber = Ref.unassigned();

    @JsonProperty("ProductAssetTag")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> productAssetTag = Ref.unassigned();

    /**
     * Returns the Ref, which may be unassigned; call orElse or isAssigned() before reading a
     * value.
     */
    public Ref<String> getLocation() {
        return location;
    }

    public void setLocation(Ref<String> location) {
        this.location = location;
    }

    public Ref<Status> getStatus() {
        return status;
    }

    public void setStatus(Ref<Status> status) {
        this.status = status;
    }

    public Ref<String> getSwitchType() {
        return switchType;
    }

    public void setSwitchType(Ref<String> switchType) {
        this.switchType = switchType;
    }

    public Ref<String> getModuleName() {
        return moduleName;
    }

    public void setModuleName(Ref<String> moduleName) {
        this.moduleName = moduleName;
    }

    public Ref<PowerState> getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(Ref<PowerState> powerStatus) {
        this.powerStatus = powerStatus;
    }

    public Ref<String> getUID() {
        return uID;
    }

    public void setUID(Ref<String> uID) {
        this.uID = uID;
    }

    public Ref<String> getFWVersion() {
        return fWVersion;
    }

    public void setFWVersion(Ref<String> fWVersion) {
        this.fWVersion = fWVersion;
    }

    public Ref<String> getPowerConsumption() {
        return powerConsumption;
    }

    public void setPowerConsumption(Ref<String> powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    public Ref<String> getDateTimeMode() {
        return dateTimeMode;
    }

    public void setDateTimeMode(Ref<String> dateTimeMode) {
        this.dateTimeMode = dateTimeMode;
    }

    public Ref<String> getDateTime() {
        return dateTime;
    }

    public void setDateTime(Ref<String> dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Returns the whole list Ref. When it is assigned, the list is non-empty under the field's
     * annotation.
     */
    public Ref<List<NetworkConfig>> getNetworkConfig() {
        return networkConfig;
    }

    public void setNetworkConfig(Ref<List<NetworkConfig>> networkConfig) {
        this.networkConfig = networkConfig;
    }

    public Ref<String> getGaMgmt1MACAddress() {
        return gaMgmt1MACAddress;
    }

    public void setGaMgmt1MACAddress(Ref<String> gaMgmt1MACAddress) {
        this.gaMgmt1MACAddress = gaMgmt1MACAddress;
    }

    public Ref<String> getGaMgmt2MACAddress() {
        return gaMgmt2MACAddress;
    }

    public void setGaMgmt2MACAddress(Ref<String> gaMgmt2MACAddress) {
        this.gaMgmt2MACAddress = gaMgmt2MACAddress;
    }

    public Ref<String> getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(Ref<String> manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Ref<String> getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Ref<String> serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Ref<String> getVersion() {
        return version;
    }

    public void setVersion(Ref<String> version) {
        this.version = version;
    }

    public Ref<String> getAssetTag() {
        return assetTag;
    }

    public void setAssetTag(Ref<String> assetTag) {
        this.assetTag = assetTag;
    }

    public Ref<String> getProductManufacturer() {
        return productManufacturer;
    }

    public void setProductManufacturer(Ref<String> productManufacturer) {
        this.productManufacturer = productManufacturer;
    }

    public Ref<String> getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(Ref<String> productVersion) {
        this.productVersion = productVersion;
    }

    public Ref<String> getProductSerialNumber() {
        return productSerialNumber;
    }

    public void setProductSerialNumber(Ref<String> productSerialNumber) {
        this.productSerialNumber = productSerialNumber;
    }

    /**
     * Last of the fallback twins, used for the asset tag when "AssetTag" is unassigned.
     */
    public Ref<String> getProductAssetTag() {
        return productAssetTag;
    }

    public void setProductAssetTag(Ref<String> productAssetTag) {
        this.productAssetTag = productAssetTag;
    }
}
