/*
 * Drives a system's power state through SystemResourceController with polling. Each operation
 * reads the current state, sends the command only if the target isn't reached yet, then polls
 * until the target appears. The whole attempt is retried a bounded number of times.
 * gracefulPowerOff falls back to a forced power off once its attempts run out, and gracefulReboot
 * chains it with powerOn. The public timeout constants are derived from the same retry counts and
 * wait time.
 */
package com.velvera.ssm.redfish.computersystem;

import com.intel.podm.common.types.PowerState;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.common.ThreadUtil;
import com.velvera.ssm.redfish.RedfishResourceControllerProvider;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PowerStateHelper {

	private static final Logger LOGGER = LoggerFactory.getLogger(PowerStateHelper.class);

	private static final String POWER_STATE = "PowerState";

	private final RedfishResourceControllerProvider provider;

	private final BmcInterfaceConfig bmcConfig;


	private static int maxGracefulPowerOffRetryAttempts = 12;

	private static int maxRetryAttempts = 10;

	private static int maxGetStateRetryAttempts = 10;

	private static int waitMilliSeconds = 3000;

	/**
	 * Static fields initialize in textual order, so the counters above must stay declared first.
	 * Integer math: 10 * 10 * (3000 / 1000) / 60 = 300 / 60 = 5 minutes. Reset is 5 + 5 = 10
	 * minutes, and graceful off is 12 * 10 * 3 / 60 = 6.
	 */
	public static final int POWER_ON_TIMEOUT_MIN = maxRetryAttempts * maxGetStateRetryAttempts
			* (waitMilliSeconds / 1000) / 60;

	public static final int POWER_OFF_TIMEOUT_MIN = maxRetryAttempts * maxGetStateRetryAttempts
			* (waitMilliSeconds / 1000) / 60;

	public static final int POWER_RESET_TIMEOUT_MIN = POWER_ON_TIMEOUT_MIN + POWER_OFF_TIMEOUT_MIN;

	public static final int GRACEFUL_POWER_OFF_TIMEOUT_MIN = maxGracefulPowerOffRetryAttempts * maxGetStateRetryAttempts
			* (waitMilliSeconds / 1000) / 60;
	
	private final SystemResourceController systemResourceController;
			
	public PowerStateHelper(RedfishResourceControllerProvider provider, BmcInterfaceConfig bmcConfig) {
		this.provider = provider;
		this.bmcConfig = bmcConfig;
		this.systemResourceController = this.provider.provide(SystemResourceController.class, bmcConfig);
	}

	public void powerOn() throws SystemPowerStateFailException {
		int currentAttempt = 1;
		// A ResourceRequestException is swallowed and still uses up an attempt. After 10 attempts
		// without reaching ON, SystemPowerOnFailException is thrown.
		while (currentAttempt <= maxRetryAttempts) {
			try {
				boolean isPowerOn = PowerState.ON == getPowerState();
				LOGGER.debug("isPowerOn = {}", isPowerOn);
				if (isPowerOn) {
					return;
				}

				systemResourceController.powerOn();
				if (waitPowerStateChangeTo(PowerState.ON)) {
					return;
				}
			} catch (ResourceRequestException e) {
				LOGGER.debug("Failed to power on.", e);
			} finally {
				currentAttempt++;
				// Logs the already incremented count, i.e. the number of the next attempt.
				LOGGER.debug("Try to power On. Times: {}", currentAttempt);
			}
		}

		throw new SystemPowerOnFailException();
	}

	public void gracefulPowerOff() throws SystemPowerStateFailException {
		int currentAttempt = 1;
		while (currentAttempt <= maxGracefulPowerOffRetryAttempts) {
			try {
				boolean isPowerOff = PowerState.OFF == getPowerState();
				LOGGER.debug("isPowerOff = {}", isPowerOff);
				if (isPowerOff) {
					return;
				}

				systemResourceController.gracefulPowerOff();
				if (waitPowerStateChangeTo(PowerState.OFF)) {
					return;
				}
			} catch (ResourceRequestException e) {
				LOGGER.debug("Failed to graceful power off.", e);
			} finally {
				currentAttempt++;
				LOGGER.debug("Try to graceful power Off. Times: {}", currentAttempt);
			}
		}

		// Reached only after 12 graceful attempts without the OFF state.
		handleGracefulPowerOffFailed();
	}

	/**
	 * Falls back to a forced power off when the graceful power off did not
	 * succeed.
	 */
	private void handleGracefulPowerOffFailed() throws SystemGracefulPowerOffFailException {
		// Unlike the loops, this makes a single forced attempt with one polling window.
		try {
			boolean isPowerOff = PowerState.OFF == getPowerState();
			LOGGER.debug("isPowerOff = {}", isPowerOff);
			if (isPowerOff) {
			    return;
			}

			systemResourceController.powerOff();
			if (waitPowerStateChangeTo(PowerState.OFF)) {
				return;
			}
		} catch (ResourceRequestException e) {
			LOGGER.debug("Failed to handle graceful power off.", e);
		}

		throw new SystemGracefulPowerOffFailException();
	}

	/**
	 * A graceful power-off failure is wrapped as SystemPowerResetFailException, and a powerOn
	 * failure propagates unchanged.
	 */
	public void gracefulReboot() throws SystemPowerStateFailException {
		try {
			gracefulPowerOff();
			powerOn();
		} catch(SystemGracefulPowerOffFailException e) {
			throw new SystemPowerResetFailException(e);
		}
	}
	
	public BmcInterfaceConfig getBmcConfig() {
    	return bmcConfig;
    }
	
	/**
	 * An absent PowerState field is reported as FieldNotFoundException naming the "PowerState"
	 * field.
	 */
	public PowerState getPowerState() throws ResourceRequestException {
        Optional<PowerState> powerState = systemResourceController.getPowerState();
        if (powerState.isPresent() == false) {
            throw new FieldNotFoundException(POWER_STATE);
        }
        return powerState.get();
    }

	/**
	 * Polls up to 10 times and sleeps 3 s after each miss, including the last. For example, a
	 * state that never changes gives 10 reads and 10 sleeps, about 30 s, then false.
	 */
	private boolean waitPowerStateChangeTo(PowerState state) throws ResourceRequestException {
		int retryAttempt = 1;
		do {
			if (state == getPowerState()) {
				return true;
			}

			retryAttempt++;
			ThreadUtil.sleep(waitMilliSeconds);
		} while (retryAttempt <= maxGetStateRetryAttempts);

		return false;
	}
}
