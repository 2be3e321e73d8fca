/*
 * Lists the switches of a chassis management module and flattens each switch resource into a
 * CmmSwitchStatus. getSwitches first picks a member collection (Systems if it lists the switch
 * collection, otherwise the chassis), then fetches every member URI in order and maps it with
 * setSwitchInternal. Because a stream lambda can't throw checked exceptions, a failed fetch is
 * rethrown as a runtime exception, so one failing switch aborts the whole list.
 */
package com.velvera.ssm.redfish.chassis.cmmswitch;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.velvera.ssm.exception.Errors;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CmmSwitchResourceController extends AbstractResourceController<CmmSwitchResourceController> {

    private static Logger logger = LoggerFactory.getLogger(CmmSwitchResourceController.class);

    /**
     * Costs one GET of SYSTEMS_ROOT plus one of the chosen collection. The membership test is an
     * exact string comparison, so a member URI that differs only in form, such as a trailing
     * slash, does not match and leads to the chassis collection.
     */
    public MembersListResource getSwitchMembersListResource() throws ResourceRequestException {
        MembersListResource resources = getWebClient().doGet(URI.create(RedfishUrlConsts.SYSTEMS_ROOT), MembersListResource.class);
        // Use the switch collection under Systems when it is listed there
        if (resources.getMembers().stream().anyMatch(id -> id.toUri().toString().equals(RedfishUrlConsts.SYSTEMS_SWITCH))) {
            return getWebClient().doGet(URI.create(RedfishUrlConsts.SYSTEMS_SWITCH), MembersListResource.class);
        } else {
            // otherwise fall back to the switch collection under the chassis
            return getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_SWITCH), MembersListResource.class);
        }
    }

    public CmmSwitchResource getSwitchResource(URI odataId) throws ResourceRequestException {
        return getWebClient().doGet(odataId, CmmSwitchResource.class);
    }

    /**
     * URI.create throws IllegalArgumentException on a malformed string, before any request is
     * made.
     */
    public CmmSwitchResource getSwitchResource(String odataId) throws ResourceRequestException {
        return getSwitchResource(URI.create(odataId));
    }

    public List<CmmSwitchStatus> getSwitches() throws ResourceRequestException {
        MembersListResource members = getSwitchMembersListResource();
        List<ODataId> list = members.getMembers();
        logger.debug("switch size={}", list.size());
        // Each member costs one GET, and the result keeps the order of the member list.
        return list.stream().map(this::setSwitch).collect(Collectors.toList());
    }

    /**
     * Wraps ResourceRequestException with Errors.asRuntime so it can be thrown from the stream in
     * getSwitches.
     */
    private CmmSwitchStatus setSwitch(ODataId odataId) {
        try {
            CmmSwitchResource resource = getSwitchResource(odataId.toUri());
            return setSwitchInternal(resource);
        } catch (ResourceRequestException e) {
            throw Errors.asRuntime(e);
        }
    }

    /**
     * Copies the fields one by one, turning unassigned Refs into null unless a fallback applies.
     */
    private CmmSwitchStatus setSwitchInternal(CmmSwitchResource resource) {
        CmmSwitchStatus switchStatus = new CmmSwitchStatus();
        switchStatus.setName(resource.getName());
        switchStatus.setLocation(resource.getLocation().orElse(null));
        // When Status is unassigned, neither state nor health is set, so both keep the defaults of
        // CmmSwitchStatus.
        if (resource.getStatus().isAssigned()) {
            switchStatus.setState(Optional.of(resource.getStatus().get().getState().getValue()));
            if (resource.getStatus().get().getHealth() != null) {
                switchStatus.setHealth(Optional.of(resource.getStatus().get().getHealth().getValue()));
            }
        }

        switchStatus.setSwitchType(resource.getSwitchType().orElse(null));
        switchStatus.setModuleName(resource.getModuleName().orElse(null));
        // PowerStatus is converted to its value, or null when unassigned.
        switchStatus.setPowerStatus(resource.getPowerStatus().isAssigned() ? resource.getPowerStatus().get().getValue() : null);
        switchStatus.setUID(resource.getUID().orElse(null));
        switchStatus.setFWVersion(resource.getFWVersion().orElse(null));
        switchStatus.setPowerConsumption(resource.getPowerConsumption().orElse(null));

        // Only the first NetworkConfig entry is copied, and any further entries are ignored.
        if (resource.getNetworkConfig().isAssigned()) {
            List<NetworkConfig> configs = resource.getNetworkConfig().get();
            switchStatus.setIPConfig(configs.get(0).getIPConfig());
            switchStatus.setIPAddr(configs.get(0).getIPAddr());
            switchStatus.setSubnetMask(configs.get(0).getSubnetMask());
            switchStatus.setGateway(configs.get(0).getGateway());
        }

        switchStatus.setGaMgmt1MACAddress(resource.getGaMgmt1MACAddress().orElse(null));
        switchStatus.setGaMgmt2MACAddress(resource.getGaMgmt2MACAddress().orElse(null));
        // Each plain field wins over its Product twin. For example, with Manufacturer unassigned
        // and ProductManufacturer assigned, the product value is used; with both unassigned, the
        // result is null.
        switchStatus.setManufacturer(resource.getManufacturer().orElse(resource.getProductManufacturer().orElse(null)));
        switchStatus.setSerialNumber(resource.getSerialNumber().orElse(resource.getProductSerialNumber().orElse(null)));
        switchStatus.setVersion(resource.getVersion().orElse(resource.getProductVersion().orElse(null)));
        switchStatus.setAssetTag(resource.getAssetTag().orElse(resource.getProductAssetTag().orElse(null)));
        return switchStatus;
    }

}
