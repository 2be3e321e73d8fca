/*
 * Prints three reads of one BMC in order: whether it can be logged into, its NTP setting, and each
 * sensor returned for SensorTypeEnum.ALL. Each read uses a command that the one provider builds
 * for the same config.
 */
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.BmcInterfaceConfig;
import com.velvera.ssm.bmc.global.CheckLoginableCommand;
import com.velvera.ssm.bmc.oem.GetNTPSettingCommand;
import com.velvera.ssm.bmc.oem.NTPSettingInfo;
import com.velvera.ssm.bmc.sensor.SensorCommand;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;

/**
 * Usage: RedfishExample HOST PORT USER PASSWORD. Reads a host's BMC through the module's commands.
 */
public class RedfishExample {
    public static void main(String[] args) throws Exception {
        // The port at args[1] is set separately below; with fewer than four arguments this line
        // throws ArrayIndexOutOfBoundsException.
        BmcInterfaceConfig config = new BmcInterfaceConfig(args[0], args[2], args[3]);
        // A non-numeric port throws NumberFormatException before any command is created.
        config.setRedfishPort(Integer.parseInt(args[1]));
        BMCCommandProvider provider = BMCCommandProvider.get();

        System.out.println("Loginable: " + provider.createCommand(config, CheckLoginableCommand.class).isLoginable());

        NTPSettingInfo ntp = provider.createCommand(config, GetNTPSettingCommand.class).getNTPSetting();
        System.out.println("NTP: enabled " + ntp.isEnable() + ", servers " + ntp.getPrimaryNTPServer() + " "
                + ntp.getSecondaryNTPServer() + ", timezone " + ntp.getTimezone());

        for (SensorBean sensor : provider.createCommand(config, SensorCommand.class).getSensors(SensorTypeEnum.ALL)) {
            System.out.println("Sensor " + sensor.getIndex() + " " + sensor.getName() + ": " + sensor.getReading()
                    + " (" + sensor.getSeverity() + ")");
        }
    }
}
