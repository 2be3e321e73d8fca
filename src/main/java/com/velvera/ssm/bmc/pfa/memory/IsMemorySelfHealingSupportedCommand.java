/*
 * Command contract that answers, as a boolean, whether memory self-healing is supported.
 */
package com.velvera.ssm.bmc.pfa.memory;

import com.velvera.ssm.bmc.BMCCommand;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;

public interface IsMemorySelfHealingSupportedCommand extends BMCCommand {
    boolean isSupported() throws BMCCommandRequestException;
}
