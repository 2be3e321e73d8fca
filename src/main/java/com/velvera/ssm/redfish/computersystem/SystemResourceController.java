/*
 * Wraps Redfish requests against fixed system URLs: it reads the ComputerSystem resource, posts
 * reset actions, patches boot settings and the locate LED, and checks whether BIOS reset is
 * supported. Every query issues its own GET of the system resource, so two calls in a row can see
 * different states. The LED methods write and read the LocationIndicatorActive boolean when the
 * system resource reports it, and otherwise use the IndicatorLED enum. Boot options are resolved
 * by fetching one resource per entry in the system's boot order.
 */
package com.velvera.ssm.redfish.computersystem;

import com.intel.podm.client.actions.ResetRequest;
import com.intel.podm.client.resources.redfish.Boot;
import com.intel.podm.client.resources.redfish.BootOptionResource;
import com.intel.podm.client.resources.redfish.ComputerSystemResource;
import com.intel.podm.common.types.IndicatorLed;
import com.intel.podm.common.types.PowerState;
import com.intel.podm.common.types.Ref;
import com.intel.podm.common.types.actions.ResetType;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.bios.BiosConfigResource;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemResourceController extends AbstractResourceController<SystemResourceController> {
    private static Logger logger = LoggerFactory.getLogger(SystemResourceController.class);

    public ComputerSystemResource getSystemResource() throws ResourceRequestException {
        return getWebClient().doGet(URI.create(RedfishUrlConsts.SYSTEMS), ComputerSystemResource.class);
    }

    public String getComputerSystemResourceRawContent() throws ResourceRequestException {
        return getWebClient().doGet(URI.create(RedfishUrlConsts.SYSTEMS), String.class);
    }

    /**
     * Every reset variant below posts a ResetRequest of its own type to the same reset action URL
     * and returns the URI the web client yields.
     */
    private URI doPost(ResetType type) throws ResourceRequestException {
        ResetRequest request = new ResetRequest(type);
        URI uri = getWebClient().doPost(URI.create(RedfishUrlConsts.SYSTEMS_RESET), 
                request);
        logger.debug("uri={}", uri);
        return uri;
    }

    public URI powerOn() throws ResourceRequestException {
        return doPost(ResetType.FORCE_ON);
    }

    public URI powerOff() throws ResourceRequestException {
        return doPost(ResetType.FORCE_OFF);
    }

    public URI reset() throws ResourceRequestException {
        return doPost(ResetType.FORCE_RESTART);
    }

    public URI gracefulPowerOff() throws ResourceRequestException {
        return doPost(ResetType.GRACEFUL_SHUTDOWN);
    }

    public URI on() throws ResourceRequestException {
        return doPost(ResetType.ON);
    }

    public URI gracefulRestart() throws ResourceRequestException {
        return doPost(ResetType.GRACEFUL_RESTART);
    }

    public URI nmi() throws ResourceRequestException {
        return doPost(ResetType.NMI);
    }

    public URI pushPowerButton() throws ResourceRequestException {
        return doPost(ResetType.PUSH_POWER_BUTTON);
    }

    public Optional<PowerState> getPowerState() throws ResourceRequestException {
        ComputerSystemResource resource = getSystemResource();

        // The Ref's value is wrapped with ofNullable, so a null power state becomes an empty
        // Optional instead of an exception.
        return Optional.ofNullable(resource.getPowerState().get());
    }

    public String getBiosVersion() throws ResourceRequestException {
        ComputerSystemResource resource = getSystemResource();

        // An absent BIOS version is reported as an empty string, not null.
        return resource.getBiosVersion().orElse("");
    }

    public Boot getBoot() throws ResourceRequestException {
        ComputerSystemResource resource = getSystemResource();
        return resource.getBootObject();
    }

    public void changeBootOption(BootParameters bootParameters)
            throws ResourceRequestException {
        getWebClient().doPatch(URI.create(RedfishUrlConsts.SYSTEMS), bootParameters);
    }

    public List<BootOptionResource> getBootOptionMemberList() throws ResourceRequestException {
        List<BootOptionResource> bootOptionList = new ArrayList<>();
        ComputerSystemResource resource = getSystemResource();

        // If BootOrder is null or unassigned, the list stays empty and no boot option GETs are
        // made.
        Ref<List<String>> bootOrderRefList = resource.getBootObject().getBootOrder() != null
                && resource.getBootObject().getBootOrder().isAssigned() ?
                resource.getBootObject().getBootOrder() : null;

        if(bootOrderRefList != null) {
            List<String> bootOrderList = bootOrderRefList.get();
            for(String bootOrder : bootOrderList) {
                // One GET is made per boot order entry, and the results keep the boot order
                // sequence.
                bootOptionList.add(getBootOrderResource(bootOrder));
            }
        }
        return bootOptionList;
    }

    private BootOptionResource getBootOrderResource(String bootOrder)
            throws ResourceRequestException {
        // The boot order entry is appended directly to the boot options URL prefix to form the
        // resource URI.
        return getWebClient().doGet(URI.create(RedfishUrlConsts.SYSTEMS_BOOT_OPTIONS + bootOrder),
                BootOptionResource.class);
    }

    public Optional<BootOptionResource> findBootOptionResource(Predicate<BootOptionResource> condition)
            throws ResourceRequestException {

        // All boot options are fetched before filtering, and the first match in boot order wins;
        // if nothing matches, the result is empty.
        return getBootOptionMemberList().stream().filter(condition::test).findFirst();
    }

    public boolean isResetBiosSettingSupported() throws ResourceRequestException {
        ComputerSystemResource systemResource = getSystemResource();
        // A system without a Bios link is reported as unsupported without making the second GET.
        if (systemResource.getBios() != null) {
            BiosConfigResource biosResource = getWebClient().doGet(
                            URI.create(RedfishUrlConsts.SYSTEMS_BIOS), BiosConfigResource.class);
            // Support requires the reset action target to be assigned and to equal the expected
            // reset action URL exactly.
            return biosResource.getResetBiosURI().isAssigned() &&
                RedfishUrlConsts.BIOS_ACTION_RESET_BIOS
                    .equals(biosResource.getResetBiosURI().get());
        }
        return false;
    }

    public void resetBiosSetting() throws ResourceRequestException {
        getWebClient().doPost(URI.create(RedfishUrlConsts.BIOS_ACTION_RESET_BIOS));
    }

    public void blinkLED() throws ResourceRequestException {
        setLocationIndicator(IndicatorLed.BLINKING);
    }

    public void litLED() throws ResourceRequestException {
        setLocationIndicator(IndicatorLed.LIT);
    }

    private void setLocationIndicator(IndicatorLed indicatorLed)
            throws ResourceRequestException {
        LocationIndicatorModificationRequest request = new LocationIndicatorModificationRequest();

        // When the system reports LocationIndicatorActive, the request sends true whatever the
        // value of indicatorLed, so blinkLED and litLED send the same patch.
        if (getSystemResource().getLocationIndicatorActive().isAssigned()) {
            request.setLocationIndicatorActive(true);
        } else {
            request.setIndicatorLED(indicatorLed);
        }
        getWebClient().doPatch(URI.create(RedfishUrlConsts.SYSTEMS), request);
    }

    public boolean isBlinkLED() throws ResourceRequestException {
        ComputerSystemResource systemResource = getSystemResource();
        if (systemResource.getLocationIndicatorActive().isAssigned()) {
            // When LocationIndicatorActive is present, isBlinkLED and isLitLED both return its
            // value and cannot tell blinking from lit.
            return systemResource.getLocationIndicatorActive().get();
        }
        return systemResource.getIndicatorLed().get() == IndicatorLed.BLINKING;
    }

    public boolean isLitLED() throws ResourceRequestException {
        ComputerSystemResource systemResource = getSystemResource();
        if (systemResource.getLocationIndicatorActive().isAssigned()) {
            return systemResource.getLocationIndicatorActive().get();
        }
        return systemResource.getIndicatorLed().get() == IndicatorLed.LIT;
    }

    public void stopBlinkingLED() throws ResourceRequestException {
        LocationIndicatorModificationRequest request = new LocationIndicatorModificationRequest();

        // Uses the same field choice as setLocationIndicator: false for the boolean form, OFF for
        // the enum form.
        if (getSystemResource().getLocationIndicatorActive().isAssigned()) {
            request.setLocationIndicatorActive(false);
        } else {
            request.setIndicatorLED(IndicatorLed.OFF);
        }
        getWebClient().doPatch(URI.create(RedfishUrlConsts.SYSTEMS), request);
    }

    public boolean isStopBlinkingLED() throws ResourceRequestException {
        ComputerSystemResource systemResource = getSystemResource();
        if (systemResource.getLocationIndicatorActive().isAssigned()) {
            // In the boolean form "stopped" means inactive; in the enum form it means exactly OFF,
            // so BLINKING and LIT both count as not stopped.
            return !systemResource.getLocationIndicatorActive().get();
        }
        return systemResource.getIndicatorLed().get() == IndicatorLed.OFF;
    }

}
