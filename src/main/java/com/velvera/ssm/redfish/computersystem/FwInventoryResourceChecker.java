/*
 * Checks whether the firmware inventory, read through an update-service controller created once in
 * the constructor, satisfies RotUtil.isMatchROT.
 */
package com.velvera.ssm.redfish.computersystem;

import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.firmware.UpdateFwServiceResourceController;
import com.velvera.ssm.redfish.updatefw.RotUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class FwInventoryResourceChecker {
	private static Logger logger = LoggerFactory.getLogger(FwInventoryResourceChecker.class);
	private final RedfishResourceControllerProvider provider;
	private final UpdateFwServiceResourceController updateServiceController;

	public FwInventoryResourceChecker(RedfishResourceControllerProvider provider, BmcInterfaceConfig bmcConfig) {
		this.provider = provider;
		this.updateServiceController = this.provider.provide(UpdateFwServiceResourceController.class, bmcConfig);
	}

	/**
	 * A ResourceNotFoundException is logged and reported as false. Any other
	 * ResourceRequestException is thrown to the caller.
	 */
	public boolean isROT() throws ResourceRequestException {
		try {
			return RotUtil.isMatchROT(updateServiceController.getFwInventoryMembersListResource());
		} catch (ResourceNotFoundException ex) {
			logger.error("Failed to getFwInventoryList ", ex);
		}
		return false;
	}
}
