/*
 * Captures a BMC console screenshot to a file by running the jar that contains RemoteVideo as a
 * separate Java process. When stunnel is installed, execute reads the KVM port from the Redfish
 * network protocol resource and logs in to the KVM to get a session user. For each CA mode it then
 * starts a stunnel through an IPMI session, runs the capture through it, and removes that stunnel
 * after the attempt. Without stunnel, or when the port can't be read, the capture goes straight to
 * the BMC address with the BMC credentials. Stunnel preparation and stunnel-based capture run
 * under a class-wide lock.
 */
package com.velvera.ssm.redfish.oem;

import com.velvera.ipmi.IPMIInterface;
import com.velvera.ipmi.kvm.authentication.KVMSessionConnection;
import com.velvera.ipmi.kvm.authentication.KVMUser;
import com.velvera.ipmi.stunnel.StunnelParameters;
import com.velvera.ipmi.stunnel.StunnelUtility;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.oem.KVMInfo;
import com.velvera.ssm.bmc.oem.ScreenCaptureCommand;
import com.velvera.ssm.bmc.oem.StunnelInfo;
import com.velvera.ssm.common.ClassUtil;
import com.velvera.ssm.common.PlatformUtil;
import com.velvera.ssm.common.StringUtil;
import com.velvera.ssm.common.io.FileUtil;
import com.velvera.ssm.ipmi.IpmiCommandInvoker;
import com.velvera.ssm.ipmi.stunnel.StunnelUtil;
import com.velvera.ssm.plugin.ExitCodeEnum;
import com.velvera.ssm.plugin.IPluginState;
import com.velvera.ssm.plugin.PluginExecutionException;
import com.velvera.ssm.plugin.PluginInvocater;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.network.NetworkProtocolResourceController;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tw.com.aten.ikvm.ui.RemoteVideo;

@Order(1)
public class RedfishScreenCaptureCommand extends AbstractRedfishCommand implements ScreenCaptureCommand {
    private static Logger logger = LoggerFactory.getLogger(RedfishScreenCaptureCommand.class);

    /**
     * Arguments for the capture process. The prefixes ending in "-" get their value appended with
     * no separator, so "--filename-" with "/tmp/a.png" becomes "--filename-/tmp/a.png".
     */
    final static String ARG_PASS_TOKEN       = "--token95131";
    final static String ARG_WAKEUP           = "--wakeup";
    final static String ARG_FILENAME         = "--filename-";
    final static String ARG_STUNNEL_FOLDER   = "--stunnelFolder-";
    final static String ARG_STUNNEL_VER      = "--stunnelVer-";
    /**
     * DISPLAY=:0.0 is put into the environment handed to the capture process.
     */
    final static String ENV_DISPLAY_KEY      = "DISPLAY";
    final static String ENV_DISPLAY_VAL      = ":0.0";
    final static String MSG_CONNECTION_FAILED= "Connect failed. Please setup the stunnel for the BMC communication.";

    // CA modes tried in order until a screen capture succeeds
    private static final int[] RETRY_CA_MODES = {1, 2, 3, 0};

    @Override
    public void execute(String aFileName) throws BMCCommandRequestException {
        // Read once before the try, because the catch also needs it to decide whether to rewrite
        // the error.
        boolean isInstalledStunnel = StunnelUtil.isStunnelInstalled();
        try {
            if (!isInstalledStunnel) {
                captureScreenshot(aFileName, this.bmcConfig.getIp(), this.bmcConfig.getId(), this.bmcConfig.getPasswd(), null, null);
                return;
            }

            // Locks on the class, so commands for different BMCs still prepare stunnel and capture
            // one at a time.
            synchronized (RedfishScreenCaptureCommand.class) {
                StunnelUtil.prepareStunnelExecutionFile();

                // Null means the lookup failed or gave no port, so the capture falls back to the
                // direct path without stunnel.
                Integer kvmPort = detectKvmPort();
                if (kvmPort != null) {
                    captureScreenshotWithStunnel(aFileName, kvmPort);
                } else {
                    captureScreenshot(aFileName, this.bmcConfig.getIp(), this.bmcConfig.getId(), this.bmcConfig.getPasswd(), null, null);
                }
            }
        } catch (BMCCommandRequestException ex) {
            handleBMCCommandRequestException(isInstalledStunnel, ex);
        }
    }

    /**
     * Only when stunnel is missing and the message contains "Connect failed" is the error replaced
     * by one telling the user to set up stunnel; every other error is rethrown unchanged.
     */
    private void handleBMCCommandRequestException(boolean isInstalledStunnel, BMCCommandRequestException ex) throws BMCCommandRequestException {
        if (!isInstalledStunnel && ex.getMessage().contains("Connect failed")) {
            throw new BMCCommandRequestException(MSG_CONNECTION_FAILED);
        } else {
            throw ex;
        }
    }

    /**
     * Builds a network protocol controller from the root service and the BMC credentials. Any
     * exception is logged and turned into null rather than thrown.
     */
    private Integer detectKvmPort() {
        try {
            NetworkProtocolResourceController controller = new NetworkProtocolResourceController()
                    .setRootService(getRootService())
                    .setUsername(this.bmcConfig.getId())
                    .setPassword(this.bmcConfig.getPasswd());
            Integer kvmPort = controller.getNetworkProtocolResource().getKvmIpPort();
            logger.debug("{} kvmPort: {}", this.bmcConfig.getIp(), kvmPort);
            return kvmPort;
        } catch (Exception ex) {
            logger.error("Detect kvm port failed: {}", ex.getMessage());
            return null;
        }
    }

    /**
     * Runs inside an IPMI session from IpmiCommandInvoker, using this command's IPMI config and
     * session handler. The stunnel targets the BMC IP and the KVM port, uses the given CA mode and
     * carries the KVM user. Any failure is wrapped with a "ConfigAndStartStunnel failed" prefix.
     */
    private StunnelInfo configAndStartStunnel(String aIP, KVMInfo kvmInfo, KVMUser kvmUser)throws BMCCommandRequestException {
        try {
            return IpmiCommandInvoker.get().withConfig(this.ipmiConfig).withSessionHandler(this.sessionControllerHandler).invoke((IPMIInterface ipmi) -> {
                StunnelParameters.Builder builder = new StunnelParameters.Builder(aIP, String.valueOf(kvmInfo.getPort()));
                StunnelParameters param = builder.command("sc").build();
                param.setUser(kvmUser);
                param = StunnelUtility.configAndStartStunnel(param, ipmi, kvmInfo.getCAMode());
                String stunnelPort = param.getSturnnlPort();

                logger.debug("{} use stunnel port: {}, stunnel ip: {}, stunnel dir: {}", this.ipmiConfig.getIp(),
                        stunnelPort, param.getStunnelIP(), param.getStunnelFolder());
                return new StunnelInfo(param.getStunnelIP(), param, kvmInfo.getStunnelVersion());
            });
        } catch (Exception e) {
            throw new BMCCommandRequestException("ConfigAndStartStunnel failed: " + e.getMessage(), e);
        }
    }

    /**
     * A stunnel start failure is thrown before the try, so it ends the loop without trying the
     * remaining modes. A capture failure is only logged, and the next mode is tried. If all four
     * modes fail, one summary error is thrown.
     */
    private void captureScreenshotWithStunnel(String aFileName, int kvmPort) throws BMCCommandRequestException {
        KVMUser kvmUser = getKVMUser();

        for (int i = 0; i < RETRY_CA_MODES.length; i++) {
            KVMInfo kvmInfo = new KVMInfo(kvmPort, RETRY_CA_MODES[i], -1);
            StunnelInfo stunnelInfo = configAndStartStunnel(this.bmcConfig.getIp(), kvmInfo, kvmUser);
            Objects.requireNonNull(stunnelInfo, "stunnelInfo must not be null.");

            try {
                // Through stunnel, the capture connects to the stunnel's IP and port with the KVM
                // user's name and password, not the BMC credentials.
                captureScreenshot(aFileName, stunnelInfo.getIP(), kvmUser.getUsername(), kvmUser.getPassword(), stunnelInfo.getPort(), stunnelInfo);
                return;
            } catch (BMCCommandRequestException e) {
                logger.warn("Failed to capture screenshop for {}: {}", this.bmcConfig.getIp(), e.getMessage());
            } finally {
                // Runs after every attempt, including a successful one, so each mode's stunnel
                // process is removed before the next starts or the method returns.
                StunnelUtil.deleteStunnelProcess(stunnelInfo.getParam().getStunnelFolder());
            }
        }
        throw new BMCCommandRequestException("Failed to capture screenshot for " + this.bmcConfig.getIp() + " with any CA mode");
    }

    /**
     * Logs in to a KVM session with the BMC IP and credentials and returns its login user. Any
     * exception is wrapped as a BMC command error.
     */
    private KVMUser getKVMUser() throws BMCCommandRequestException {
        try {
            KVMSessionConnection session = new KVMSessionConnection(this.bmcConfig.getIp(),this.bmcConfig.getId(), this.bmcConfig.getPasswd());
            return session.getLoginUser();
        } catch (Exception e) {
            throw new BMCCommandRequestException(e);
        }
    }

    /**
     * aPort and stunnelInfo are null on the direct path. Success needs both an OK exit code and an
     * existing output file afterwards, since the process can exit OK without writing it.
     */
    private void captureScreenshot(String aFileName, String aIp, String aUsername, String aPasswd, String aPort, StunnelInfo stunnelInfo) throws BMCCommandRequestException {
        try {
            String javaPath = PlatformUtil.getJavaPath();
            if (!FileUtil.isExist(javaPath)) {
                throw new BMCCommandRequestException("JavaPath is unavailable: " + javaPath);
            }

            String scJar = ClassUtil.getJarPath(RemoteVideo.class);
            if (!FileUtil.isExist(scJar)) {
                throw new BMCCommandRequestException("sc.jar is unavailable: " + scJar);
            }

            String javaLibrary = System.getProperty("java.library.path");
            // If the property is unset, native libraries are looked up in ./libs/native, resolved
            // against the working directory.
            if (javaLibrary == null) {
                javaLibrary = new File("./libs/native").getAbsolutePath();
            }

            List<String> cmdTokens = new ArrayList<>();
            cmdTokens.add(javaPath);
            cmdTokens.add(StringUtil.appendStrings("-Djava.library.path=", javaLibrary));
            cmdTokens.add("-jar");
            cmdTokens.add(scJar);
            cmdTokens.add(aIp);
            cmdTokens.add(aUsername);
            cmdTokens.add(aPasswd);
            cmdTokens.add(ARG_FILENAME + aFileName);
            cmdTokens.add(ARG_PASS_TOKEN);
            cmdTokens.add(ARG_WAKEUP);
            if (stunnelInfo != null) {
                String folder = Paths.get(stunnelInfo.getParam().getStunnelFolder()).toString();
                cmdTokens.add(ARG_STUNNEL_FOLDER + folder);
                cmdTokens.add(ARG_STUNNEL_VER + stunnelInfo.getVersion());
            }

            // Added only for a non-empty port, which in this class happens only on the stunnel
            // path.
            if (aPort != null && !aPort.isEmpty()) {
                cmdTokens.add("--port" + aPort);
            }

            Map<String, String> env = new HashMap<>();
            env.put(ENV_DISPLAY_KEY, ENV_DISPLAY_VAL);

            IPluginState state = PluginInvocater.execute(cmdTokens, env);
            if (!state.getExitCode().equals(ExitCodeEnum.OK)) {
                throw new BMCCommandRequestException(state.getSummary());
            }

            if (!FileUtil.isExist(aFileName)) {
                throw new BMCCommandRequestException("Can't create screenshot: " + state.getSummary());
            }
        } catch (BMCCommandRequestException e) {
            throw e;
        } catch (PluginExecutionException e) {
            throw new BMCCommandRequestException(e);
        }
    }

}
