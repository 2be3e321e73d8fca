/*
 * Reads blades and their nodes from a chassis management module's Redfish service and switches a
 * node's UID indicator. Every public method reaches isCMM6, directly or through a helper, and that
 * fetches the chassis collection to choose between the CMM6 and older URL templates, so each call
 * costs at least one extra GET. Blade and node IDs are parsed from the OData ids of collection
 * members, and members whose id does not parse are dropped. Node network data comes from a
 * different resource type on each variant and is flattened into a Node holding a MAC and IPv4 and
 * IPv6 address lists.
 */
package com.velvera.ssm.redfish.cmm;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.ODataId;
import com.intel.podm.client.resources.redfish.ChassisResource;
import com.intel.podm.client.resources.redfish.EthernetInterfaceResource;
import com.intel.podm.client.resources.redfish.IpV4AddressObject;
import com.intel.podm.client.resources.redfish.IpV6AddressObject;
import com.intel.podm.common.types.net.MacAddress;
import com.velvera.ssm.bmc.cmm.blades.data.BladeInfo;
import com.velvera.ssm.bmc.cmm.blades.data.CmmBladeState;
import com.velvera.ssm.bmc.cmm.blades.data.Node;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.utils.RedfishURIUtil;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BladeResourceController extends AbstractResourceController<BladeResourceController> {

    private static Logger logger = LoggerFactory.getLogger(BladeResourceController.class);

    /**
     * On a CMM6 the blade collection is fetched directly. Otherwise the chassis resource is read
     * first, and the collection is fetched only when it has a Blade link, so an older module
     * without one yields empty. That older path costs three GETs: chassis root, chassis and
     * blades.
     */
    public Optional<BladeMemberInfoResource> getBladesMemberListResource() throws ResourceRequestException {
        if (isCMM6()) {
            return Optional.of(getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_BLADE_CMM6), BladeMemberInfoResource.class));
        }

        ChassisResource chassis = getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS), ChassisResource.class);
        if (chassis.getBlade() != null) {
            return Optional.of(getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_BLADE), BladeMemberInfoResource.class));
        }
        return Optional.empty();
    }

    /**
     * The blade ID is the only argument formatted into the chosen variant's node-collection
     * template.
     */
    public MembersListResource getNodeMemberListResource(int bladeId) throws ResourceRequestException {
        String url = String.format(isCMM6() ? RedfishUrlConsts.CHASSIS_BLADE_NODE_CMM6 : RedfishUrlConsts.CHASSIS_BLADE_NODE, bladeId);
        logger.debug("node url: {}",url);
        return getWebClient().doGet(URI.create(url), MembersListResource.class);
    }

    /**
     * Uses the same URL as doPatch, so status reads and UID writes target the same resource.
     */
    public NodeStatusResource getNodeStatusResource(int bladeId, int nodeId) throws ResourceRequestException {
        String url = String.format(isCMM6() ? RedfishUrlConsts.SYSTEMS_BLADE_NODE_STATUS_CMM6 : RedfishUrlConsts.CHASSIS_BLADE_NODE_STATUS, bladeId, nodeId);
        logger.debug("node status url: {}",url);
        return getWebClient().doGet(URI.create(url), NodeStatusResource.class);
    }

    /**
     * Returns an empty list when no blade collection exists or when its Members array was null or
     * empty, which leaves it unassigned. Blades whose ID cannot be parsed come back as null from
     * convertToBladeInfo and are filtered out, so the result may be shorter than the member count
     * logged below.
     */
    public List<BladeInfo> getBladeInfos() throws ResourceRequestException {
        Optional<BladeMemberInfoResource> membersOpt = getBladesMemberListResource();
        if (!membersOpt.isPresent()) {
            return Collections.emptyList();
        }

        BladeMemberInfoResource members = membersOpt.get();
        if (!members.getBlades().isAssigned()) {
            return Collections.emptyList();
        }
        logger.debug("blade resource size: {}",members.getBlades().get().size());
        return members.getBlades().get().stream()
                .map(this::convertToBladeInfo)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * true switches the UID indicator on and false switches it off; both go through the same
     * PATCH.
     */
    public void setNodeUID(int bladeId, int nodeId, boolean uidFlag) throws ResourceRequestException {
        if (uidFlag) {
            setUIDOn(bladeId, nodeId);
        } else {
            setUIDOff(bladeId, nodeId);
        }
    }

    /**
     * Built by appending "/" and the ID to the blade collection URL, so blade 2 gives the
     * collection URL followed by "/2".
     */
    public BladeDetailResource getBladesDetail(int bladeId) throws ResourceRequestException {
        String url = StringUtil.appendStrings(isCMM6() ? RedfishUrlConsts.CHASSIS_BLADE_CMM6 : RedfishUrlConsts.CHASSIS_BLADE, "/", bladeId);
        logger.debug("node url: {}",url);
        return getWebClient().doGet(URI.create(url), BladeDetailResource.class);
    }

    /**
     * CMM6 exposes node networking as a manager-side Ethernet interface, while older modules use a
     * chassis-side node network resource; both are mapped to the same Node shape.
     */
    public Node getNodeNetworkInfo(int bladeId, int nodeId) throws ResourceRequestException {
        if (isCMM6()) {
            return getEthNode(getNodeEthNetwork(bladeId, nodeId));
        }
        return getNetNode(getNodeNetwork(bladeId, nodeId));
    }

    private NodeNetworkResource getNodeNetwork(int bladeId, int nodeId) throws ResourceRequestException {
        String url = String.format(RedfishUrlConsts.CHASSIS_BLADE_NODE_NETWORK, bladeId, nodeId);
        logger.debug("node status url: {}",url);
        return getWebClient().doGet(URI.create(url), NodeNetworkResource.class);
    }

    private EthernetInterfaceResource getNodeEthNetwork(int bladeId, int nodeId) throws ResourceRequestException {
        String url = String.format(RedfishUrlConsts.MANAGER_BLADE_NODE_NETWORK_CMM6, bladeId, nodeId);
        logger.debug("node status url: {}",url);
        return getWebClient().doGet(URI.create(url), EthernetInterfaceResource.class);
    }

    private void setUIDOn(int bladeId, int nodeId) throws ResourceRequestException {
        doPatch(bladeId, nodeId, UID.ON);
    }

    private void setUIDOff(int bladeId, int nodeId) throws ResourceRequestException {
        doPatch(bladeId, nodeId, UID.OFF);
    }

    /**
     * The request body carries only the uid field, and the UID value passed in decides on or off.
     */
    private void doPatch(int bladeId, int nodeId, UID uid) throws ResourceRequestException {
        String url = String.format(isCMM6() ? RedfishUrlConsts.SYSTEMS_BLADE_NODE_STATUS_CMM6 : RedfishUrlConsts.CHASSIS_BLADE_NODE_STATUS,
                bladeId, nodeId);
        logger.debug("patch url: {}",url);
        ChangeNodeUIDRequest request = new ChangeNodeUIDRequest();
        request.setUid(uid);
        getWebClient().doPatch(URI.create(url), request);
    }

    /**
     * Returns null rather than throwing when the OData id yields no number, so one malformed
     * member does not fail the whole blade list.
     */
    private BladeInfo convertToBladeInfo(BladeObject bladeObj) {
        Integer bladeId = getBladeId(bladeObj.getODataId());
        if (bladeId == null) {
            logger.error("Failed to resovle blade ID with ODataID : {}, root : {}", bladeObj.getODataId(), getRootService());
            return null;
        }

        BladeInfo info = new BladeInfo();
        info.setId(bladeId);
        info.setName(bladeObj.getName());
        info.setLocation(bladeObj.getLocation());

        // The raw state value is turned into the enum by CmmBladeState.parse.
        info.setState(CmmBladeState.parse(bladeObj.getState().getValue()));

        return info;
    }
    /**
     * An empty member list returns early. Members whose ID does not parse map to null and are
     * filtered out.
     */
    public List<Integer> getNodeIds(int bladeId) throws ResourceRequestException {
        MembersListResource members = getNodeMemberListResource(bladeId);
        logger.debug("node resource size: {}",members.getMembers().size());
        if (members.getMembers().isEmpty()) {
            return Collections.emptyList();
        }

        return members.getMembers().stream()
                .map(this::getNodeId)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

    }

    public NodeStatus getNodeStatus(int bladeId, int nodeId) throws ResourceRequestException {
        NodeStatusResource nodeStatus = getNodeStatusResource(bladeId, nodeId);
        return convertToNodeStatus(nodeStatus);
    }

    /**
     * Turns an empty parse result into null so the callers' nonNull filters drop that member.
     */
    private Integer getBladeId(URI odataId) {
        Optional<Integer> bladeOpt = RedfishURIUtil.getOdataId(odataId.toString());
        return bladeOpt.orElse(null);
    }

    private Integer getNodeId(ODataId odataId) {
        Optional<Integer> nodeOpt = RedfishURIUtil.getOdataId(odataId.toUri().toString());
        return nodeOpt.orElse(null);
    }

    /**
     * Location and State are read without a fallback, so the response must contain them. Every
     * other field is optional and is copied as null when absent.
     */
    private NodeStatus convertToNodeStatus(NodeStatusResource nodeStatusResource) {
        NodeStatus nodeStatus = new NodeStatus();
        nodeStatus.setId(nodeStatusResource.getId());
        nodeStatus.setName(nodeStatusResource.getName());
        nodeStatus.setLocation(nodeStatusResource.getLocation().get());
        nodeStatus.setState(CmmBladeState.parse(nodeStatusResource.getState().get().getValue()));
        nodeStatus.setBoardModel(nodeStatusResource.getBoardModel().orElse(null));
        nodeStatus.setProductModel(nodeStatusResource.getProductModel().orElse(null));
        nodeStatus.setBladeMaxPower(nodeStatusResource.getBladeMaxPower().orElse(null));
        nodeStatus.setBladeCurrPower(nodeStatusResource.getBladeCurrPower().orElse(null));
        nodeStatus.setPowerStatus(nodeStatusResource.getPowerStatus().orElse(null));
        nodeStatus.setPostCode(nodeStatusResource.getPostCode().orElse(null));
        nodeStatus.setKvmLaunched(nodeStatusResource.getKvmLaunched().orElse(null));
        nodeStatus.setUid(nodeStatusResource.getUid().orElse(null));
        nodeStatus.setErrorStatus(nodeStatusResource.getErrorStatus().orElse(null));
        nodeStatus.setServerName(nodeStatusResource.getServerName().orElse(null));
        nodeStatus.setBladeName(nodeStatusResource.getBladeName().orElse(null));
        nodeStatus.setBmcIp(nodeStatusResource.getBmcIp().orElse(null));
        nodeStatus.setBmcVer(nodeStatusResource.getBmcVer().orElse(null));
        nodeStatus.setBiosVer(nodeStatusResource.getBiosVer().orElse(null));
        nodeStatus.setBiosBuildDate(nodeStatusResource.getBiosBuildDate().orElse(null));
        nodeStatus.setNumberOfCpu(nodeStatusResource.getNumberOfCpu().orElse(null));
        nodeStatus.setCpuId(nodeStatusResource.getCpuId().orElse(null));
        nodeStatus.setCpuSpeed(nodeStatusResource.getCpuSpeed().orElse(null));
        nodeStatus.setNumberOfDimm(nodeStatusResource.getNumberOfDimm().orElse(null));
        nodeStatus.setMemorySize(nodeStatusResource.getMemorySize().orElse(null));
        nodeStatus.setMemorySpeed(nodeStatusResource.getMemorySpeed().orElse(null));
        nodeStatus.setNumberOfNic(nodeStatusResource.getNumberOfNic().orElse(null));
        nodeStatus.setNic1Mac(nodeStatusResource.getNic1Mac().orElse(null));
        nodeStatus.setNic2Mac(nodeStatusResource.getNic2Mac().orElse(null));
        nodeStatus.setPowerFailPolicy(nodeStatusResource.getPowerFailPolicy().orElse(null));
        nodeStatus.setPowerCap(nodeStatusResource.getPowerCap().orElse(null));
        nodeStatus.setAcLostPolicy(nodeStatusResource.getAcLostPolicy().orElse(null));

        return nodeStatus;
    }

    // A CMM6 lists its blades as a separate chassis member at /redfish/v1/Chassis/Blade
    private boolean isCMM6() throws ResourceRequestException {
        // The match is exact string equality against the CMM6 blade URL, so any other spelling of
        // that member id is read as a non-CMM6 module.
        MembersListResource resources = getWebClient().doGet(URI.create(RedfishUrlConsts.CHASSIS_ROOT), MembersListResource.class);
        return resources.getMembers().stream().anyMatch(id -> id.toUri().toString().equals(RedfishUrlConsts.CHASSIS_BLADE_CMM6));
    }

    /**
     * Missing address lists become empty lists, and entries without an address are dropped, so the
     * Node lists never hold null.
     */
    private Node getNetNode(NodeNetworkResource nodeNetwork) {
        Node node = new Node();
        node.setMac(nodeNetwork.getMacAddress().orElse(null));
        node.setLocation(nodeNetwork.getLocation().orElse(null));

        // Each IPv4 entry contributes its single IpAddress string, and entries without one are
        // skipped.
        List<String> ipv4Addresses = nodeNetwork.getIpv4Addresses().orElse(Collections.emptyList()).stream()
                .map(ipv4 -> ipv4.getIpAddress().orElse(null))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        node.setIpv4Address(ipv4Addresses);

        // Each IPv6 entry contributes one string from getIpv6Addresses, and entries where it is
        // absent are skipped.
        List<String> ipv6Addresses = nodeNetwork.getIpv6().orElse(Collections.emptyList()).stream()
                .map(ipv6 -> ipv6.getIpv6Addresses().orElse(null))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        node.setIpv6Address(ipv6Addresses);

        return node;
    }

    /**
     * The MAC is converted to its string form, and this path sets no location on the Node. Address
     * entries whose getAddress is null are dropped.
     */
    private Node getEthNode(EthernetInterfaceResource nodeNetwork) {
        Node node = new Node();
        MacAddress mac = nodeNetwork.getMacAddress().orElse(null);
        node.setMac(mac != null ? mac.toString() : null);

        List<String> ipv4Addresses = nodeNetwork.getIpV4Addresses().orElse(Collections.emptyList()).stream()
                .map(IpV4AddressObject::getAddress)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        node.setIpv4Address(ipv4Addresses);

        List<String> ipv6Addresses = nodeNetwork.getIpV6Addresses().orElse(Collections.emptyList()).stream()
                .map(IpV6AddressObject::getAddress)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        node.setIpv6Address(ipv6Addresses);

        return node;
    }



}
