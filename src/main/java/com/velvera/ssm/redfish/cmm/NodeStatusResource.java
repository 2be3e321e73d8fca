/*
 * Jackson-read status of one node, with one Ref per property. Every Ref starts as
 * Ref.unassigned(), so a key missing from the reply leaves its field unassigned instead of null.
 * NodeStatus holds the same properties as plain values, apart from id and name, which have no
 * field here. Copying from one to the other therefore means unwrapping each Ref and converting
 * state from BladeState to CmmBladeState.
 */
package com.velvera.ssm.redfish.cmm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.common.types.PowerState;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.annotations.AsUnassigned;

public class NodeStatusResource extends ExternalServiceResourceImpl {

    @JsonProperty("Location")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> location = Ref.unassigned();

    /**
     * State is read as BladeState, whose constants carry the texts Absent and Present.
     */
    @JsonProperty("State")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<BladeState> state = Ref.unassigned();

    @JsonProperty("BoardModel")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> boardModel = Ref.unassigned();

    @JsonProperty("ProductModel")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> productModel = Ref.unassigned();

    /**
     * The power readings map to Integer, unlike PowerCap, which is read as text.
     */
    @JsonProperty("BladeMaxPower")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> bladeMaxPower = Ref.unassigned();

    @JsonProperty("BladeCurrPower")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> bladeCurrPower = Ref.unassigned();

    /**
     * PowerStatus uses the PowerState type that NodeStatus also stores.
     */
    @JsonProperty("PowerStatus")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<PowerState> powerStatus = Ref.unassigned();

    @JsonProperty("PostCode")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> postCode = Ref.unassigned();

    @JsonProperty("KVMLaunched")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Boolean> kvmLaunched = Ref.unassigned();

    /**
     * This is the same UID type that ChangeNodeUIDRequest sends.
     */
    @JsonProperty("UID")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<UID> uid = Ref.unassigned();

    @JsonProperty("ErrorStatus")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> errorStatus = Ref.unassigned();

    @JsonProperty("ServerName")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> serverName = Ref.unassigned();

    @JsonProperty("BladeName")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> bladeName = Ref.unassigned();

    /**
     * The JSON keys differ from the field names: KVMLaunched for kvmLaunched, BMCIP for bmcIp,
     * BIOSVersion for biosVer. The annotation value, not the field name, decides the key, so
     * renaming a field leaves the wire format as it was.
     */
    @JsonProperty("BMCIP")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> bmcIp = Ref.unassigned();

    @JsonProperty("BMCVersion")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> bmcVer = Ref.unassigned();

    @JsonProperty("BIOSVersion")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> biosVer = Ref.unassigned();

    @JsonProperty("BIOSBuildDate")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> biosBuildDate = Ref.unassigned();

    /**
     * The CPU, DIMM and NIC counts are numeric, while CPU speed and memory size and speed stay
     * text.
     */
    @JsonProperty("NumberOfCPU")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> numberOfCpu = Ref.unassigned();

    @JsonProperty("CPUID")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> cpuId = Ref.unassigned();

    @JsonProperty("CPUSpeed")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> cpuSpeed = Ref.unassigned();

    @JsonProperty("NumberOfDIMM")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> numberOfDimm = Ref.unassigned();

    @JsonProperty("MemorySize")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> memorySize = Ref.unassigned();

    @JsonProperty("MemorySpeed")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> memorySpeed = Ref.unassigned();

    @JsonProperty("NumberOfNIC")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<Integer> numberOfNic = Ref.unassigned();

    /**
     * NIC1MAC and NIC2MAC are separate keys rather than a list, so there are exactly two MAC
     * fields.
     */
    @JsonProperty("NIC1MAC")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> nic1Mac = Ref.unassigned();

    @JsonProperty("NIC2MAC")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> nic2Mac = Ref.unassigned();

    @JsonProperty("PowerFailPolicy")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> powerFailPolicy = Ref.unassigned();

    /**
     * PowerCap is text, unlike the numeric power readings above.
     */
    @JsonProperty("PowerCap")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> powerCap = Ref.unassigned();

    @JsonProperty("ACLostPolicy")
    @AsUnassigned(AsUnassigned.Strategy.WHEN_NULL)
    private Ref<String> acLostPolicy = Ref.unassigned();

    /**
     * Each getter returns the Ref itself rather than its content, so callers unwrap it themselves.
     */
    public Ref<String> getLocation() {
        return location;
    }

    /**
     * The Ref holds a BladeState, while NodeStatus.setState takes a CmmBladeState.
     */
    public Ref<BladeState> getState() {
        return state;
    }

    public Ref<String> getBoardModel() {
        return boardModel;
    }

    public Ref<String> getProductModel() {
        return productModel;
    }

    public Ref<Integer> getBladeMaxPower() {
        return bladeMaxPower;
    }

    public Ref<Integer> getBladeCurrPower() {
        return bladeCurrPower;
    }

    public Ref<PowerState> getPowerStatus() {
        return powerStatus;
    }

    public Ref<String> getPostCode() {
        return postCode;
    }

    public Ref<Boolean> getKvmLaunched() {
        return kvmLaunched;
    }

    public Ref<UID> getUid() {
        return uid;
    }

    public Ref<String> getErrorStatus() {
        return errorStatus;
    }

    public Ref<String> getServerName() {
        return serverName;
    }

    public Ref<String> getBladeName() {
        return bladeName;
    }

    public Ref<String> getBmcIp() {
        return bmcIp;
    }

    public Ref<String> getBmcVer() {
        return bmcVer;
    }

    public Ref<String> getBiosVer() {
        return biosVer;
    }

    public Ref<String> getBiosBuildDate() {
        return biosBuildDate;
    }

    public Ref<Integer> getNumberOfCpu() {
        return numberOfCpu;
    }

    public Ref<String> getCpuId() {
        return cpuId;
    }

    public Ref<String> getCpuSpeed() {
        return cpuSpeed;
    }

    public Ref<Integer> getNumberOfDimm() {
        return numberOfDimm;
    }

    public Ref<String> getMemorySize() {
        return memorySize;
    }

    public Ref<String> getMemorySpeed() {
        return memorySpeed;
    }

    public Ref<Integer> getNumberOfNic() {
        return numberOfNic;
    }

    public Ref<String> getNic1Mac() {
        return nic1Mac;
    }

    public Ref<String> getNic2Mac() {
        return nic2Mac;
    }

    public Ref<String> getPowerFailPolicy() {
        return powerFailPolicy;
    }

    public Ref<String> getPowerCap() {
        return powerCap;
    }

    public Ref<String> getAcLostPolicy() {
        return acLostPolicy;
    }
}
