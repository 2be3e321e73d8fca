/*
 * Reads and updates a Redfish chassis through the web client inherited from
 * AbstractResourceController. Each getter calls doGet itself on a fixed URI from RedfishUrlConsts
 * (chassis, chassis power, chassis thermal or the CMM sub-resource), and nothing is kept in fields
 * between calls. Methods that use the untyped doGet catch WebClientRequestException and convert it
 * with ResourceRequestExceptionMapper, while the typed doGet calls just declare
 * ResourceRequestException. Clearing the intrusion state sends a PATCH built from
 * ChassisResourceModificationRequest, and isChassisIntrusionCleared reads the chassis back to
 * check the outcome.
 */
package com.velvera.ssm.redfish.chassis;

import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.intel.podm.client.resources.redfish.ChassisResource;
import com.intel.podm.client.resources.redfish.CmmResource;
import com.intel.podm.client.resources.redfish.CmmSummary;
import com.intel.podm.client.resources.redfish.ManageResource;
import com.intel.podm.client.resources.redfish.MiddlePlane;
import com.intel.podm.client.resources.redfish.PowerControlItem;
import com.intel.podm.client.resources.redfish.PowerResource;
import com.intel.podm.client.resources.redfish.PowerSupplyItem;
import com.intel.podm.client.resources.redfish.TemperatureItem;
import com.intel.podm.client.resources.redfish.ThermalFanItem;
import com.intel.podm.client.resources.redfish.ThermalResource;
import com.intel.podm.client.resources.redfish.VoltageItem;
import com.intel.podm.common.types.actions.IntrusionType;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.client.ResourceRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public class ChassisResourceController extends AbstractResourceController<ChassisResourceController> {

    public ChassisResource getChassisResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS), ChassisResource.class);
    }

    /**
     * Uses the same chassis URI as getChassisResource, but asking for String.class returns the
     * response body without mapping it to ChassisResource.
     */
    public String getChassisResourceRawContent() throws ResourceRequestException {
        return getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS), String.class);
    }

    /**
     * The PATCH body holds only a PhysicalSecurity section with the intrusion sensor set to
     * NORMAL, because no other field of the request is set.
     */
    public void clearChassisIntrusion() throws ResourceRequestException {
        ChassisResourceModificationRequest chassisRequest = new ChassisResourceModificationRequest();
        PhysicalSecurity phySecurity = new PhysicalSecurity();
        phySecurity.setIntrusionSensor(IntrusionType.NORMAL);
        chassisRequest.setPhysicalSecurity(phySecurity);
        getWebClient().doPatch(URI.create(RedfishUrlConsts.CHASSIS), chassisRequest);
    }

    /**
     * Re-reads the chassis instead of relying on the PATCH, and returns true only when the
     * intrusion sensor equals NORMAL.
     */
    public boolean isChassisIntrusionCleared() throws ResourceRequestException {
        ChassisResource chassisResource = getChassisResource();
        if (chassisResource.getPhysicalSecurity().getIntrusionSensor() == IntrusionType.NORMAL) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null instead of throwing when BoardId is unassigned, so callers must check for null.
     */
    public String getBoardId() throws ResourceRequestException {
        ChassisResource chassisResource = getChassisResource();
        if (chassisResource.getBoardId().isAssigned()) {
            return chassisResource.getBoardId().get();
        } 
        return null;
    }
    
    /**
     * Unlike getBoardId, a missing GUID is an error: orElseThrow raises FieldNotFoundException
     * naming the field "guid".
     */
    public String getGUID() throws ResourceRequestException{
    	ChassisResource chassisResource = getChassisResource();
        return chassisResource.getGUID().orElseThrow(()-> new FieldNotFoundException("guid"));
    }
    
    public List<VoltageItem> getVoltages() throws ResourceRequestException {
        try {
            // The untyped doGet returns a general resource that is cast to PowerResource. Any
            // WebClientRequestException it raises is mapped in the catch, so callers see only
            // ResourceRequestException.
            PowerResource resource = (PowerResource) getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_POWER));

            return resource.getVoltagesList();
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Only the first power control entry is used. The iterator serves to test for it and take it,
     * so any later entries are ignored, and an empty list gives Optional.empty().
     */
    public Optional<PowerControlItem> getPowerControlItem() throws ResourceRequestException {
        try {
            PowerResource resource = (PowerResource) getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_POWER));

            Iterator<ResourceSupplier> powerControlSupplierIter = resource.getPowerControls().iterator();

            if (!powerControlSupplierIter.hasNext()) {
                return Optional.empty();
            } else {
                return Optional.of((PowerControlItem) powerControlSupplierIter.next().get());
            }

        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public List<PowerSupplyItem> getPowerSupplies() throws ResourceRequestException {
        try {
            // Each power getter fetches CHASSIS_POWER anew, so reading voltages, power control and
            // supplies costs three requests.
            PowerResource resource = (PowerResource) getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_POWER));

            return resource.getPowerSuppliesList();
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public List<TemperatureItem> getTemperatures() throws ResourceRequestException {
        try {
            // Temperatures and fans both come from CHASSIS_THERMAL, fetched again on every call.
            ThermalResource resource = (ThermalResource) getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_THERMAL));

            return resource.getTemperaturesList();
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public List<ThermalFanItem> getFans() throws ResourceRequestException {
        try {
            ThermalResource resource = (ThermalResource) getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_THERMAL));

            return resource.getFansList();
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Reads the chassis as the base ManageResource type so the response may map to another
     * subtype. Only a ChassisResource yields physical security; any other subtype, or a null
     * section, gives empty.
     */
    public Optional<PhysicalSecurity> getPhysicalSecurity() throws ResourceRequestException {
        ManageResource resource = getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS), ManageResource.class);
        if (resource instanceof ChassisResource) {
            return Optional.ofNullable(((ChassisResource) resource).getPhysicalSecurity());
        } else {
            return Optional.empty();
        }
    }

    /**
     * An absent master summary gives an empty list, not null.
     */
    public List<CmmSummary> getCmmMasterSummary() throws ResourceRequestException {
        CmmResource resource = getCmmResource();
        return resource.getMasterCMMSummary().orElse(Collections.emptyList());
    }

    /**
     * Unlike getCmmMasterSummary, an absent middle plane gives null, so callers must check for it.
     */
    public MiddlePlane getCmmMiddlePlane() throws ResourceRequestException {
        CmmResource resource = getCmmResource();
        return resource.getMiddlePlane().orElse(null);
    }

    /**
     * Services that expose the CMM at either URI are both handled. The fallback path costs a
     * second request.
     */
    public CmmResource getCmmResource() throws ResourceRequestException {
        // The chassis URI may already describe the CMM
        ManageResource response = getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS), ManageResource.class);
        if (response instanceof CmmResource) {
            return (CmmResource) response;
        }
        // Otherwise read the CMM from its own sub-resource
        return getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_CMM), CmmResource.class);
    }
}
