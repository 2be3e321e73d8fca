package com.velvera.ssm.bmc;

import com.velvera.ssm.bmc.exception.ErrorCollector;

/**
 * The base of every BMC command interface.
 */
public interface BMCCommand {
    void setBmcConfig(BmcInterfaceConfig bmcConfig);

    /**
     * The provider calls this after setBmcConfig and passes one collector shared by every
     * candidate.
     */
    boolean canExecute(ErrorCollector errorCollector);
}
