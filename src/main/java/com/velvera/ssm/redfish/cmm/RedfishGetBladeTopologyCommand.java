/*
 * Builds a blade topology from Redfish resources. execute reads the blade member list and resolves
 * each member's numeric ID from its odata.id. getBlade then fetches that blade's detail and
 * per-node network info, and BladeBuilder turns them into a Blade. A member whose ID can't be
 * resolved or whose fetch fails is logged and skipped, so the topology holds only the blades that
 * were built. A ResourceRequestException from the member-list request is mapped to
 * BMCCommandRequestException.
 */
package com.velvera.ssm.redfish.cmm;

import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.cmm.blades.GetBladeTopologyCommand;
import com.velvera.ssm.bmc.cmm.blades.data.Blade;
import com.velvera.ssm.bmc.cmm.blades.data.BladeTopology;
import com.velvera.ssm.bmc.cmm.blades.data.CmmBladeState;
import com.velvera.ssm.bmc.cmm.blades.data.Node;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.utils.RedfishURIUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of get Blade Topology command.
 */

@Order(1)
public class RedfishGetBladeTopologyCommand extends AbstractRedfishCommand implements GetBladeTopologyCommand {

	private static Logger logger = LoggerFactory.getLogger(RedfishGetBladeTopologyCommand.class);
	
	@Override
	public BladeTopology execute() throws BMCCommandRequestException {
		// Holds only successfully built blades; skipped members leave no placeholder entry.
		List<Blade> blades = new ArrayList<>();
		BladeTopology bladeTopology = new BladeTopology();
		
		try {
			BladeResourceController controller = resourceCtrlProvider.provide(
					BladeResourceController.class, bmcConfig);				
			Optional<BladeMemberInfoResource> bladesMemberResourceOpt = controller.getBladesMemberListResource();
			// An absent member list yields a topology whose blade list is empty, not null.
			if (!bladesMemberResourceOpt.isPresent()) {
				// No blade member list available: return an empty list of blades.
				bladeTopology.setBlades(Collections.emptyList());
				return bladeTopology;
			}
			Ref<List<BladeObject>> bladesObj = bladesMemberResourceOpt.get().getBlades();
			// If the Ref is unassigned the loop is skipped and the topology gets the empty list
			// set at the end.
			if (bladesObj.isAssigned()) {
				for (BladeObject bladeObj : bladesObj.get()) {
					// The blade ID is resolved from the odata.id
					Integer bladeId = getBladeId(bladeObj.getODataId()); 
					// A null ID means the odata.id gave no integer, so the blade can't be fetched
					// and is skipped.
					if (bladeId == null) {
						logger.error("Failed to resovle blade ID with ODataID : {}, root : {}", bladeObj.getODataId(), getRootService());
						continue;
					}
					// getBlade catches its own failures and returns empty, so one bad blade never
					// aborts the whole topology.
					Optional<Blade> blade = getBlade(controller, bladeObj, bladeId);
					if (blade.isPresent()) {	
						blades.add(blade.get());
					}
				}
			}
		} catch (ResourceRequestException ex) {
			// Failures inside getBlade and getNodeNetworksList are caught there, so they never
			// reach this mapping.
			throw BmcCmdRequestExceptionMapper.map(bmcConfig, ex);
		}		
		bladeTopology.setBlades(blades);
		return bladeTopology;
	}

	/**
	 * Fetches the detail first, then the node networks. Any exception, including a failed node-ID
	 * lookup, is logged and turned into an empty result. SLF4J logs the trailing exception in the
	 * argument array as a stack trace because it has no placeholder.
	 */
	private Optional<Blade> getBlade(BladeResourceController controller, BladeObject bladeObj, Integer bladeId) {
		BladeDetailResource bladeDetail = null;
		try {
			bladeDetail = controller.getBladesDetail(bladeId);
			List<Node> nodesNetworksList = getNodeNetworksList(controller, bladeId);
			return Optional.of(new BladeBuilder().setBladeDetail(bladeDetail).setNodesList(nodesNetworksList).build());
		} catch (Exception ex) {
			logger.error("Failed to resovle blade ID with ODataID : {}, root : {}, blade name : {}, blade location : {}",
					new Object[] { bladeId, getRootService(), bladeObj.getName(), bladeObj.getLocation(), ex });
		}
		return Optional.empty();
	}	
	
	/**
	 * A failure listing node IDs propagates to getBlade. A failure for one node is logged and that
	 * node is left out, so the list can be shorter than the node-ID list.
	 */
	private List<Node> getNodeNetworksList(BladeResourceController controller, int bladeId) throws ResourceRequestException {
		List<Node> networkList = new ArrayList<>();
		List<Integer> nodeIds = controller.getNodeIds(bladeId);
		for (Integer nodeId : nodeIds) {
			try {
				networkList.add(controller.getNodeNetworkInfo(bladeId, nodeId));
			} catch (Exception ex) {
				logger.error("Failed to get the network info of blade ID : {}, root : {}, blade node ID : {}",
						new Object[] { bladeId, getRootService(), nodeId, ex });
			}
		}
		return networkList;
	}
	
	/**
	 * Calls toString on odataId, so it must be non-null. An unparsable URI gives null instead of
	 * an empty Optional.
	 */
	private Integer getBladeId(URI odataId) {
		Optional<Integer> bladeOpt = RedfishURIUtil.getOdataId(odataId.toString());
		return bladeOpt.orElse(null);
	}
	
	
	/**
	 * Both setters must be called before build. build reads bladeDetailRes directly, and the node
	 * list is stored as given.
	 */
	private static class BladeBuilder {
		
		private BladeDetailResource bladeDetailRes;		
		private List<Node> nodeList;

		BladeBuilder setBladeDetail(BladeDetailResource bladeDetailRes) {
			this.bladeDetailRes = bladeDetailRes;
			return this;
		}

		BladeBuilder setNodesList(List<Node> nodeList) {
			this.nodeList = nodeList;
			return this;
		}
	
		Blade build() {
			// A missing location or board model becomes a null field on the Blade.
			String location = bladeDetailRes.getLocation().orElse(null);
			String model = bladeDetailRes.getBoardModel().orElse(null);
			Blade blade = new Blade();
			blade.setLocation(location);
			blade.setModel(model);
			blade.setNodes(nodeList);			
			BladeState state = bladeDetailRes.getState();
			blade.setState(getCmmBladeState(state));
			return blade;
		}
		
		private CmmBladeState getCmmBladeState (BladeState bladeState) {
			// Only ABSENT maps to ABSENT; every other state, null included, counts as PRESENT.
			return (bladeState == BladeState.ABSENT) ? CmmBladeState.ABSENT : CmmBladeState.PRESENT;
		}
	}

}
