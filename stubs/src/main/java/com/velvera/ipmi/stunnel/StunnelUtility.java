package com.velvera.ipmi.stunnel;

import com.velvera.ipmi.IPMIInterface;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Stand-in for the IPMI library's StunnelUtility: only what RedfishScreenCaptureCommand calls.
 * It starts no stunnel: the tunnel end is the BMC's own address and KVM port, with a fresh temporary folder.
 */
public class StunnelUtility {

    public static StunnelParameters configAndStartStunnel(StunnelParameters param, IPMIInterface ipmi, int caMode) {
        try {
            param.stunnelFolder = Files.createTempDirectory("stunnel").toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        param.stunnelIP = param.ip;
        param.stunnelPort = param.port;
        return param;
    }
}
