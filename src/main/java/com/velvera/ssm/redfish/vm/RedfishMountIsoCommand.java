/*
 * Mounts an ISO, given by its HTTP URL and credentials, on the first virtual-media slot the BMC
 * reports, then polls that slot until it reads as inserted. Request failures, including a BMC with
 * no slots, are logged and returned as a CRITICAL plugin state carrying the mapped BMC message, so
 * mountIso reports failure through its return value rather than by throwing.
 */
package com.velvera.ssm.redfish.vm;

import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.vm.MountIsoCommand;
import com.velvera.ssm.common.ThreadUtil;
import com.velvera.ssm.exception.InterruptedExceptionHandler;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.IPluginState;
import com.velvera.ssm.plugin.PluginStateImpl;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Order(1)
public class RedfishMountIsoCommand extends AbstractRedfishCommand implements MountIsoCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishMountIsoCommand.class);
    /**
     * Together with MAXIMUM_RETRY_TIMES this allows 3 reads, each followed by a 3000 ms sleep when
     * not inserted. That is about 9 seconds before giving up.
     */
    private static final int POLLING_INTERVAL_MS = 3000;
    private static final int MAXIMUM_RETRY_TIMES = 3;
    private static final String FAILED_TO_MOUNT_ISO = "Failed to mount iso on ";
    private static final String VIRTUAL_MEDIA_NOT_FOUND = "No virtual media was found to mount ISO.";

    @Override
    public IPluginState mountIso(String httpUrl, String httpUser, String httpPasswd, String workingDir) {
        VirtualMediaResourceController controller = resourceCtrlProvider.provide(VirtualMediaResourceController.class, bmcConfig);
        MountIsoParameters mountIsoParameters = new MountIsoParameters(httpUrl, httpUser, httpPasswd);
        try {
            String targetUri = getFirstVirtualMediaUri(controller);
            controller.mountIso(mountIsoParameters, targetUri);
            // The insert response body is not examined; success is judged only by the polled
            // Inserted flag.
            return waitUntilTaskDone(controller, targetUri);
        } catch (ResourceRequestException e) {
            logger.error(FAILED_TO_MOUNT_ISO + "{}", bmcConfig.getIp(), e);
            return new PluginStateImpl(ExitCodeEnum.CRITICAL, BmcCmdRequestExceptionMapper.map(bmcConfig, e).getMessage());
        }
    }

    private IPluginState waitUntilTaskDone(VirtualMediaResourceController controller, String targetUri) throws ResourceRequestException {
        // Trace: count 0 read then sleep, ++count is 1; read then sleep, 2; read then sleep, 3,
        // and the loop exits. The last sleep happens even though no further read follows it.
        int count = 0;
        do {
            VirtualMediaResource resource = controller.getVirtualMediaMember(targetUri);
            Ref<Boolean> inserted = resource.getInserted();
            // An unassigned Inserted counts as not yet inserted, so polling continues.
            if (inserted.isAssigned() && inserted.get()) {
                return new PluginStateImpl(ExitCodeEnum.OK, "");
            }
            ThreadUtil.sleep(POLLING_INTERVAL_MS, InterruptedExceptionHandler.PROPAGATE_EXCEPTION);

        } while (++count < MAXIMUM_RETRY_TIMES);

        // Reached when none of the three reads reported inserted, even though the insert POST
        // returned normally.
        return new PluginStateImpl(ExitCodeEnum.CRITICAL, FAILED_TO_MOUNT_ISO + bmcConfig.getIp());
    }

    private String getFirstVirtualMediaUri(VirtualMediaResourceController controller) throws ResourceRequestException {
        MembersListResource membersListResource = controller.getVirtualMedia();
        if (membersListResource.getMembers().isEmpty()) {
            // An empty slot list is thrown as ResourceRequestException so it goes through the same
            // catch and message mapping as request errors.
            throw new ResourceRequestException(VIRTUAL_MEDIA_NOT_FOUND);
        }

        // Only the first slot is ever used; other slots are not tried.
        return membersListResource.getMembers().get(0).toUri().toString();
    }
    
}
