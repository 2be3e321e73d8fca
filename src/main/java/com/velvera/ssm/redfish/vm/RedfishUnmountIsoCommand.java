/*
 * Ejects media from the first virtual-media slot the BMC reports. The eject is skipped when the
 * slot already reads as not inserted. Any request failure, including an empty slot list, is logged
 * and returned as a CRITICAL plugin state with the mapped BMC message.
 */
package com.velvera.ssm.redfish.vm;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.vm.UnmountIsoCommand;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.IPluginState;
import com.velvera.ssm.plugin.PluginStateImpl;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishUnmountIsoCommand extends AbstractRedfishCommand implements UnmountIsoCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishUnmountIsoCommand.class);
    /**
     * Used as the exception message when the BMC lists no virtual-media slots.
     */
    private static final String FAILED_TO_UNMOUNT_ISO = "No virtual media was found to unmount ISO.";

    @Override
    public IPluginState unmountIso(String workingDir) {
        VirtualMediaResourceController controller = resourceCtrlProvider.provide(VirtualMediaResourceController.class,
                bmcConfig);
        try {
            String targetUri = getFirstVirtualMediaUri(controller);
            VirtualMediaResource resource = controller.getVirtualMediaMember(targetUri);
            Ref<Boolean> inserted = resource.getInserted();
            // Only an explicit false skips the eject; an unassigned Inserted still sends the eject
            // POST.
            if (inserted.isAssigned() && !inserted.get()) {
                return new PluginStateImpl(ExitCodeEnum.OK, "");
            }
            controller.unmountIso(targetUri);
            // OK is returned as soon as the eject POST returns. Unlike mounting, the slot is not
            // re-read to confirm the media is gone.
            return new PluginStateImpl(ExitCodeEnum.OK, "");
        } catch (ResourceRequestException e) {
            logger.error("Failed to unmount iso on {}", bmcConfig.getIp(), e);
            return new PluginStateImpl(ExitCodeEnum.CRITICAL,
                    BmcCmdRequestExceptionMapper.map(bmcConfig, e).getMessage());
        }
    }

    private String getFirstVirtualMediaUri(VirtualMediaResourceController controller) throws ResourceRequestException {
        MembersListResource membersListResource = controller.getVirtualMedia();
        if (membersListResource.getMembers().isEmpty()) {
            // Throwing here routes the empty case into the catch in unmountIso.
            throw new ResourceRequestException(FAILED_TO_UNMOUNT_ISO);
        }

        return membersListResource.getMembers().get(0).toUri().toString();
    }

}
