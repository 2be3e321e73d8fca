/*
 * Builds the sensor list for one BMC from Redfish chassis resources, plus power supply data from a
 * BMC command and CMM switch status. getSensors obtains a ChassisResourceController from the
 * inherited provider and passes it, one shared output list and the query type through the
 * intrusion, voltage, temperature, fan, power supply and switch steps in that fixed order. Each
 * step returns early unless the query is ALL or its own type, and otherwise appends converted
 * beans. Every converter fills name, type, index, reading and limits, derives severity through
 * SensorUtil, and turns that severity into a state code. Resource request failures are mapped to
 * BMCCommandRequestException, and getSensor picks one bean by index from the full list.
 */
package com.velvera.ssm.redfish.sensor;

import com.intel.podm.client.resources.redfish.TemperatureItem;
import com.intel.podm.client.resources.redfish.ThermalFanItem;
import com.intel.podm.client.resources.redfish.VoltageItem;
import com.intel.podm.common.types.Health;
import com.intel.podm.common.types.State;
import com.intel.podm.common.types.Status;
import com.intel.podm.common.types.actions.IntrusionType;
import com.velvera.ssm.annotation.Order;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.exception.BMCCommandRequestException;
import com.velvera.ssm.bmc.sensor.PWSCommand;
import com.velvera.ssm.bmc.sensor.PowerSupply;
import com.velvera.ssm.bmc.sensor.SensorCommand;
import com.velvera.ssm.bmc.sensor.SensorUtil;
import com.velvera.ssm.exception.UnhandledException;
import com.velvera.ssm.ipmi.SensorBean;
import com.velvera.ssm.ipmi.SensorTypeEnum;
import com.velvera.ssm.ipmi.SsmIPMIProvider;
import com.velvera.ssm.ipmi.util.LoggerUtil;
import com.velvera.ssm.plugin.SeverityEnum;
import com.velvera.ssm.plugin.SeverityExitCodeConverter;
import com.velvera.ssm.redfish.AbstractRedfishCommand;
import com.velvera.ssm.redfish.BmcCmdRequestExceptionMapper;
import com.velvera.ssm.redfish.chassis.ChassisResourceController;
import com.velvera.ssm.redfish.chassis.PhysicalSecurity;
import com.velvera.ssm.redfish.chassis.cmmswitch.CmmSwitchResourceController;
import com.velvera.ssm.redfish.chassis.cmmswitch.CmmSwitchStatus;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RedfishSensorCommand is to implement getSensor and getSensors method to for
 * SensorCommand to get AC Redfish to through resource controller
 */
@Order(1)
public class RedfishSensorCommand extends AbstractRedfishCommand implements SensorCommand {

    private static Logger logger = LoggerFactory.getLogger(RedfishSensorCommand.class);

    /**
     * Zero is the value isThresholdSupport treats as no threshold, so any limit built from it is
     * reported as unsupported and stored as -1.
     */
    private static final Number NOT_SUPPORT_LIMIT_NUMBER = 0;

    /**
     * Non-critical limits are not read from the Redfish items; both are passed to setupLimit as
     * the unsupported zero, so UNC and LNC assertions always end up disabled.
     */
    private static final Number UPPER_THRESHOLD_NON_CRITICAL = NOT_SUPPORT_LIMIT_NUMBER;
    private static final Number LOWER_THRESHOLD_NON_CRITICAL = NOT_SUPPORT_LIMIT_NUMBER;

    /**
     * String.format templates; the location message is raised both when the text does not match
     * "Switch (.*)" and when the captured part is not a CmmSwitchEnum constant name.
     */
    private static final String NO_MATCH_CMM_SWITCH_LOCATION_MSG = "Failed to read the location of the CMM Switch. The location “%s” is invalid.";
    private static final String NO_MATCH_HEALTH_MSG = "Failed to read the health status of the CMM Switch. The health status “%s” is invalid.";

    /**
     * Static, so it is shared by every instance; setCommandProvider replaces it, and here it only
     * creates the PWSCommand used for power supplies.
     */
    private static BMCCommandProvider cmdProvider = BMCCommandProvider.get();

    /**
     * Fetches every sensor type through getSensors and returns a bean whose index equals
     * sensorNum, or null when none matches; because fan indexes are name hash codes, more than one
     * bean may carry the same index, and findAny does not fix which one is returned.
     */
    @Override
    public SensorBean getSensor(int sensorNum) throws BMCCommandRequestException {
        List<SensorBean> sensors = getSensors(SensorTypeEnum.ALL);

        Optional<SensorBean> sensorOpt = sensors.stream().filter(sensor -> sensor.getIndex() == sensorNum).findAny();

        return sensorOpt.orElse(null);
    }

    /**
     * ALL matches every expected type; otherwise the two must be equal, e.g. (TEMPERATURE, FAN)
     * gives false and the caller skips its step.
     */
    private static boolean isExpectedType(SensorTypeEnum inputType, SensorTypeEnum expectedType) {

        if (inputType.equals(SensorTypeEnum.ALL)) {

            return true;
        }

        return (inputType.equals(expectedType));
    }

    /**
     * Adds at most one chassis intrusion bean, and only for CHASSIS or ALL queries.
     */
    private void processIntrusionSensor(ChassisResourceController controller, List<SensorBean> sensors,
            SensorTypeEnum queryType) throws ResourceRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.CHASSIS)) {

            return;
        }

        Optional<SensorBean> intrusionSensor = fetchIntrusionSensor(controller, queryType);

        if (intrusionSensor.isPresent()) {

            sensors.add(intrusionSensor.get());
        }
    }

    /**
     * Produces no sensor when the chassis has no PhysicalSecurity resource or that resource
     * carries no intrusion sensor number.
     */
    private Optional<SensorBean> fetchIntrusionSensor(ChassisResourceController controller, SensorTypeEnum queryType)
            throws ResourceRequestException {

        Optional<PhysicalSecurity> physicalSecurityOpt = controller.getPhysicalSecurity();

        if (!physicalSecurityOpt.isPresent()) {

            return Optional.empty();
        }

        PhysicalSecurity physicalSecurity = physicalSecurityOpt.get();

        if (physicalSecurity.getIntrusionSensorNumber() == null) {

            return Optional.empty();
        }

        SensorBean sensor = new SensorBean();

        sensor.setName("Chassis Intru");
        sensor.setSensorType(SensorTypeEnum.CHASSIS.getValue());
        sensor.setIndex(physicalSecurity.getIntrusionSensorNumber());
        // Reading is 0 for NORMAL and 2 for any other intrusion value, null included; SensorUtil
        // derives severity from this reading.
        sensor.setReading(physicalSecurity.getIntrusionSensor() == IntrusionType.NORMAL ? 0 : 2);
        sensor.setMonitored(true);
        sensor.setUnit("unspecified");

        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);

        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());

        return Optional.of(sensor);
    }

    /**
     * Null or zero limits become -1, e.g. 0 gives -1 and 85.0 gives 85.0.
     */
    private static double getDoubleValueWithDefault(Number number) {

        return isThresholdSupport(number) ? number.doubleValue() : -1;
    }

    /**
     * Only a missing reading becomes -1; unlike limits, a real reading of zero is kept as 0.0.
     */
    private static double getDoubleValueWithDefaultReading(Number number) {

        return (null == number) ? -1 : number.doubleValue();
    }

    /**
     * For each of the six limits the assertion flag is true only when the value is non-null and
     * non-zero; unsupported values are stored as -1.
     */
    private static void setupLimit(SensorBean sensor, Number hiLimit, Number hiCLimit, Number hiNCLimit,
            Number lowNRLimit, Number lowCLimit, Number lowNCLimit) {

        sensor.setUNRAssertionEnabled(isThresholdSupport(hiLimit));
        sensor.setUCAssertionEnabled(isThresholdSupport(hiCLimit));
        sensor.setUNCAssertionEnabled(isThresholdSupport(hiNCLimit));

        sensor.setLNRAssertionEnabled(isThresholdSupport(lowNRLimit));
        sensor.setLCAssertionEnabled(isThresholdSupport(lowCLimit));
        sensor.setLNCAssertionEnabled(isThresholdSupport(lowNCLimit));

        sensor.setHiNRLimit(getDoubleValueWithDefault(hiLimit));
        // HiLimit and HiCLimit both take the critical upper value, just as LowCLimit and LowLimit
        // both take the critical lower value below; fatal values go only to the NR fields.
        sensor.setHiLimit(getDoubleValueWithDefault(hiCLimit));
        sensor.setHiCLimit(getDoubleValueWithDefault(hiCLimit));
        sensor.setHiNCLimit(getDoubleValueWithDefault(hiNCLimit));

        sensor.setLowNRLimit(getDoubleValueWithDefault(lowNRLimit));
        sensor.setLowCLimit(getDoubleValueWithDefault(lowCLimit));
        sensor.setLowLimit(getDoubleValueWithDefault(lowCLimit));
        sensor.setLowNCLimit(getDoubleValueWithDefault(lowNCLimit));
    }

    /**
     * Zero counts the same as null, so a limit of exactly 0 is reported as unsupported.
     */
    private static boolean isThresholdSupport(Number limit) {

        if (limit == null) {

            return false;
        }

        return (Double.compare(limit.doubleValue(), 0) != 0);
    }

    private SensorBean cookVolSensor(VoltageItem volItem) {

        SensorBean sensor = new SensorBean();
        sensor.setName(volItem.getName());
        sensor.setSensorType(SensorTypeEnum.VOLTAGE.getValue());
        // The voltage index is the Redfish sensor number, so getSensor can find voltages by that
        // number.
        sensor.setIndex(volItem.getSensorNumber().intValue());
        sensor.setReading(getDoubleValueWithDefaultReading(volItem.getReadingVolts()));
        sensor.setUnit("Volts");

        setupLimit(sensor, volItem.getUpperThresholdFatal(), volItem.getUpperThresholdCritical(),
                UPPER_THRESHOLD_NON_CRITICAL, volItem.getLowerThresholdFatal(), volItem.getLowerThresholdCritical(),
                LOWER_THRESHOLD_NON_CRITICAL);

        // Severity is computed from reading and limits before setupState, which may then change
        // the monitored and scanning flags without recomputing severity.
        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);

        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());

        setupState(sensor, volItem.getStatus());

        return sensor;
    }

    private SensorBean cookFanSensor(ThermalFanItem fanItem) {

        SensorBean sensor = new SensorBean();

        sensor.setName(fanItem.getName());
        sensor.setSensorType(SensorTypeEnum.FAN.getValue());
        // Fan items give no sensor number here, so the index is the hash code of the name; it can
        // be negative and stays stable only while the name does.
        sensor.setIndex(fanItem.getName().hashCode());
        sensor.setReading(getDoubleValueWithDefaultReading(fanItem.getReading()));
        sensor.setUnit("RPM");
        setupLimit(sensor, fanItem.getUpperThresholdFatal(), fanItem.getUpperThresholdCritical(),
                UPPER_THRESHOLD_NON_CRITICAL, fanItem.getLowerThresholdFatal(), fanItem.getLowerThresholdCritical(),
                LOWER_THRESHOLD_NON_CRITICAL);

        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);

        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());

        setupState(sensor, fanItem.getStatus());

        return sensor;
    }

    /**
     * The same conversion is also used by getAnAvailableTemperatureSensor to build the threshold
     * template for absent fans.
     */
    private SensorBean cookTempSensor(TemperatureItem tempItem) {

        SensorBean sensor = new SensorBean();

        sensor.setName(tempItem.getName());
        sensor.setSensorType(SensorTypeEnum.TEMPERATURE.getValue());
        sensor.setIndex(tempItem.getSensorNumber());
        sensor.setReading(getDoubleValueWithDefaultReading(tempItem.getReadingCelsius()));
        sensor.setUnit("degree C");

        setupLimit(sensor, tempItem.getUpperThresholdFatal(), tempItem.getUpperThresholdCritical(),
                UPPER_THRESHOLD_NON_CRITICAL, tempItem.getLowerThresholdFatal(), tempItem.getLowerThresholdCritical(),
                LOWER_THRESHOLD_NON_CRITICAL);

        SeverityEnum severity = SensorUtil.getSensorSeverity(sensor);

        sensor.setSeverity(severity);
        sensor.setState(SeverityExitCodeConverter.convert(severity).getValue());

        setupState(sensor, tempItem.getStatus());

        // Runs last, after severity, so clearing the non-recoverable flags affects only the
        // reported flags, not the severity already set.
        handleCriticalEqualError(sensor);

        return sensor;
    }

    /**
     * When the stored upper fatal and critical limits compare equal, e.g. both 90.0, or both
     * unsupported and so both -1, the non-recoverable assertion and mask are turned off so only
     * the critical threshold remains.
     */
    private void handleCriticalEqualError(SensorBean tempSensor) {

        double hiCriticalLimit = tempSensor.getHiCLimit();
        double hiErrorLimit = tempSensor.getHiNRLimit();

        if (Double.compare(hiCriticalLimit, hiErrorLimit) == 0) {

            tempSensor.setUNRAssertionEnabled(false);
            tempSensor.setUNRMaskEnabled(false);
        }
    }

    private void setupState(SensorBean sensor, Status status) {

        final State state = status.getState();
        final Health health = status.getHealth();

        // ABSENT keeps scanning enabled but monitors only when a health value was reported;
        // ENABLED monitors; DISABLED turns scanning off and monitoring off.
        switch (state) {

            case ABSENT:

                sensor.setScanningDisabled(false);
                sensor.setMonitored(health != null);
                logger.warn("{} is abesnt, health is {}", sensor.getName(), health);

                break;

            case ENABLED:

                sensor.setScanningDisabled(false);
                sensor.setMonitored(true);

                break;

            case DISABLED:

                sensor.setScanningDisabled(true);
                sensor.setMonitored(false);

                break;

            // Any other state turns monitoring off and leaves the scanning flag as it was.
            default:

                logger.warn("{}Can't find state {} of sensor {}", LoggerUtil.getLogPrefix(bmcConfig), state,
                        sensor.getName());

                sensor.setMonitored(false);
        }
    }

    private void processVolItems(ChassisResourceController controller, List<SensorBean> sensors,
            SensorTypeEnum queryType) throws ResourceRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.VOLTAGE)) {

            return;
        }

        List<VoltageItem> voltItems = controller.getVoltages();

        // Every voltage item yields one bean, appended in controller order.
        sensors.addAll(voltItems.stream().map(this::cookVolSensor).collect(Collectors.toList()));
    }

    private void processTempItems(ChassisResourceController controller, List<SensorBean> sensors,
            SensorTypeEnum queryType) throws ResourceRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.TEMPERATURE)) {

            return;
        }

        List<TemperatureItem> tempItems = controller.getTemperatures();

        sensors.addAll(tempItems.stream().map(this::cookTempSensor).collect(Collectors.toList()));
    }

    /**
     * Fans are converted first and absent ones are adjusted before being appended, so the
     * adjustment shows in the returned beans.
     */
    private void processFanItems(ChassisResourceController controller, List<SensorBean> sensors,
            SensorTypeEnum queryType) throws ResourceRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.FAN)) {

            return;
        }

        List<ThermalFanItem> fanItems = controller.getFans();
        List<SensorBean> fanSensors = fanItems.stream().map(this::cookFanSensor).collect(Collectors.toList());

        refineSensorsThreshold(fanSensors, fanItems, controller);

        sensors.addAll(fanSensors);
    }

    /**
     * Only fans whose item is ABSENT with CRITICAL health are adjusted, matched back to beans by
     * name; if no ENABLED temperature exists, nothing changes.
     */
    private void refineSensorsThreshold(List<SensorBean> fanSensors, List<ThermalFanItem> fanItems,
            ChassisResourceController controller) throws ResourceRequestException {

        // Matching is by name, so every bean sharing a name with an absent fan item is treated as
        // absent.
        Set<String> absentFansName = fanItems.stream().filter(this::isFanAbsent).map(ThermalFanItem::getName)
                .collect(Collectors.toSet());

        List<SensorBean> absentFanSensors = fanSensors.stream().filter(fanSensor -> {

            String sensorName = fanSensor.getName();

            return absentFansName.contains(sensorName);

        }).collect(Collectors.toList());

        Optional<SensorBean> optTemperatureSensor = getAnAvailableTemperatureSensor(controller);

        if (optTemperatureSensor.isPresent()) {

            absentFanSensors.stream().forEach(absentFanSensor -> {

                alignSensorThreshold(optTemperatureSensor.get(), absentFanSensor);
            });
        }
    }

    /**
     * Calls getTemperatures again and converts the first ENABLED item, returning empty when none
     * is enabled.
     */
    private Optional<SensorBean> getAnAvailableTemperatureSensor(ChassisResourceController controller)
            throws ResourceRequestException {

        List<TemperatureItem> tempItems = controller.getTemperatures();

        Optional<TemperatureItem> optTempItem = tempItems.stream()
                .filter(tempItem -> tempItem.getStatus().getState() == State.ENABLED).findFirst();

        if (optTempItem.isPresent()) {

            return Optional.of(cookTempSensor(optTempItem.get()));
        }

        return Optional.empty();
    }

    /**
     * Copies only flags, not limit values: the fan's lower and upper assertion and mask flags both
     * take the temperature's upper flags, e.g. a temperature with UC assertion enabled gives a fan
     * with LC and UC assertion enabled.
     */
    private void alignSensorThreshold(SensorBean thresholdTemperature, SensorBean thresholdFan) {

        thresholdFan.setLCAssertionEnabled(thresholdTemperature.isUCAssertionEnabled());
        thresholdFan.setLNRAssertionEnabled(thresholdTemperature.isUNRAssertionEnabled());
        thresholdFan.setUCAssertionEnabled(thresholdTemperature.isUCAssertionEnabled());
        thresholdFan.setUNRAssertionEnabled(thresholdTemperature.isUNRAssertionEnabled());
        thresholdFan.setLNRMaskEnabled(thresholdTemperature.isUNRMaskEnabled());
        thresholdFan.setLCMaskEnabled(thresholdTemperature.isUCMaskEnabled());
        thresholdFan.setUNRMaskEnabled(thresholdTemperature.isUNRMaskEnabled());
        thresholdFan.setUCMaskEnabled(thresholdTemperature.isUCMaskEnabled());
    }

    private boolean isFanAbsent(ThermalFanItem fanItem) {

        final State state = fanItem.getStatus().getState();
        final Health health = fanItem.getStatus().getHealth();

        // Absent with any health other than CRITICAL, or a null health, does not count here.
        return (state == State.ABSENT) && (health == Health.CRITICAL);
    }

    /**
     * Power data comes from a BMC command rather than the chassis controller; a detection failure
     * is logged and rethrown, which ends getSensors without returning the sensors gathered so far.
     */
    private void processPWSitems(List<SensorBean> sensors, SensorTypeEnum queryType) throws BMCCommandRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.POWER)) {

            return;
        }

        PWSCommand psCommand = cmdProvider.createCommand(bmcConfig, PWSCommand.class);

        List<PowerSupply> powerSupplies = null;

        try {

            powerSupplies = psCommand.detectPowerSupply();

        } catch (BMCCommandRequestException e) {

            logger.warn("Failed to detect power supply.", e);
            throw e;
        }

        List<SensorBean> allPWsSensors = new ArrayList<>();

        for (PowerSupply powerSupply : powerSupplies) {

            // Each power supply may contribute several beans of different types; they are
            // collected first and then filtered by type.
            allPWsSensors.addAll(powerSupply.getSensors());
        }

        // Keep only the power status sensors
        List<SensorBean> psStatusSensors = allPWsSensors.stream()
                .filter(bean -> bean.getSensorType() == SensorTypeEnum.POWER.getValue()).collect(Collectors.toList());

        sensors.addAll(psStatusSensors);
    }

    /**
     * Runs only for SWHSTATUS or ALL queries, and only when the IPMI provider reports this BMC as
     * a CMM.
     */
    private void processSwitchItems(List<SensorBean> sensors, SensorTypeEnum queryType)
            throws ResourceRequestException {

        if (!isExpectedType(queryType, SensorTypeEnum.SWHSTATUS)) {

            return;
        }

        if (!SsmIPMIProvider.get().provide(bmcConfig).isCMM()) {

            return;
        }

        CmmSwitchResourceController controller = resourceCtrlProvider.provide(CmmSwitchResourceController.class,
                bmcConfig);

        List<CmmSwitchStatus> switchesList = controller.getSwitches();

        // Only switches with an enabled state are turned into sensors.
        final List<CmmSwitchStatus> availableSwitches = switchesList.stream().filter(RedfishSensorCommand::isAvailableSwitch).collect(Collectors.toList());

        // A bad location or health on one switch is logged and skipped, so the remaining switches
        // still appear.
        availableSwitches.forEach(cmmSwitch -> {
            try {

                setupSwitchSensor(sensors, cmmSwitch);

            } catch (UnhandledException | IllegalArgumentException e) {

               logger.warn(e.getMessage(), e);
            }
        });
    }

    /**
     * The state string must equal State.ENABLED.toString() exactly; a missing state excludes the
     * switch.
     */
    private static boolean isAvailableSwitch(CmmSwitchStatus item) {

        Optional<String> optState = item.getState();

        if (optState.isPresent()) {

            return optState.get().equals(State.ENABLED.toString());
        }

        return false;
    }

    /**
     * Name and index come from the location and are computed before the bean is added, so a
     * location failure adds nothing; reading, severity and state are set only when a health value
     * is present.
     */
    private static void setupSwitchSensor(List<SensorBean> sensors, CmmSwitchStatus cmmSwitch) {

        SensorBean bean = new SensorBean();

        bean.setMonitored(true);
        bean.setName(extractSwitchSensorName(cmmSwitch));
        bean.setSensorType(SensorTypeEnum.SWHSTATUS.getValue());
        bean.setUnit("");
        bean.setIndex(extractIndex(cmmSwitch));

        Optional<String> optHealth = cmmSwitch.getHealth();

        if (optHealth.isPresent()) {

            int reading = getSwitchReading(optHealth.get());

            bean.setReading(reading);

            SeverityEnum severity = SensorUtil.getSensorSeverity(bean);

            bean.setSeverity(severity);
            bean.setState(SeverityExitCodeConverter.convert(severity).getValue());
        }

        sensors.add(bean);
    }

    /**
     * E.g. location "Switch A1" yields the name "SwhA1Status".
     */
    private static String extractSwitchSensorName(CmmSwitchStatus cmmSwitch) {

        final String location = extractCmmLocation(cmmSwitch);

        return String.format("Swh%sStatus", location);
    }

    private static int extractIndex(CmmSwitchStatus cmmSwitch) {

        final String location = extractCmmLocation(cmmSwitch);

        // E.g. "Switch B2" yields location "B2" and index 123; an unknown location throws
        // IllegalArgumentException.
        return CmmSwitchEnum.getByLocation(location).getIndex();
    }

    /**
     * find matches anywhere, so text before "Switch " is ignored and everything after it is
     * captured, e.g. "Rear Switch A2" gives "A2"; a non-matching text throws UnhandledException.
     */
    private static String extractCmmLocation(CmmSwitchStatus cmmSwitch) {

        final String REGEX = "Switch (.*)";
        final Pattern PATTERN = Pattern.compile(REGEX);

        Matcher matcher = PATTERN.matcher(cmmSwitch.getLocation());

        if (!matcher.find()) {

            throw new UnhandledException(String.format(NO_MATCH_CMM_SWITCH_LOCATION_MSG, cmmSwitch.getLocation()));
        }

        return matcher.group(1);
    }

    /**
     * Maps OK to 1, WARNING to 2 and CRITICAL to 4 by comparing with the Health values; any other
     * text throws UnhandledException, which processSwitchItems catches per switch.
     */
    private static int getSwitchReading(String readingHealth) {

        if (Health.OK.getValue().equals(readingHealth)) {

            return 1;

        } else if (Health.WARNING.getValue().equals(readingHealth)) {

            return 2;

        } else if (Health.CRITICAL.getValue().equals(readingHealth)) {

            return 4;
        }

        throw new UnhandledException(String.format(NO_MATCH_HEALTH_MSG, readingHealth));
    }

    /**
     * Uses a new list on each call and keeps the order intrusion, voltage, temperature, fan,
     * power, switch; a BMCCommandRequestException from the power step passes through unmapped.
     */
    @Override
    public List<SensorBean> getSensors(SensorTypeEnum queryType) throws BMCCommandRequestException {

        try {

            List<SensorBean> sensors = new ArrayList<>();
            // One chassis controller is shared by the intrusion, voltage, temperature and fan
            // steps; the switch step obtains its own controller.
            ChassisResourceController controller = resourceCtrlProvider.provide(ChassisResourceController.class,
                    bmcConfig);

            processIntrusionSensor(controller, sensors, queryType);

            processVolItems(controller, sensors, queryType);

            processTempItems(controller, sensors, queryType);

            processFanItems(controller, sensors, queryType);

            processPWSitems(sensors, queryType);

            processSwitchItems(sensors, queryType);

            return sensors;

        } catch (ResourceRequestException e) {

            // Only ResourceRequestException is mapped here; an UnhandledException raised outside
            // the per-switch catch is not converted.
            throw BmcCmdRequestExceptionMapper.map(bmcConfig, e);
        }
    }

    /**
     * Replaces the static provider for all instances, affecting every later power supply lookup.
     */
    @SuppressWarnings("unused")
    public static void setCommandProvider(BMCCommandProvider cmdProvider) {

        RedfishSensorCommand.cmdProvider = cmdProvider;
    }

    // CMM switch locations and their sensor indexes
    enum CmmSwitchEnum {

         /**
          * Constant names must match the captured location text exactly; the numbers are the
          * sensor indexes given to switch beans.
          */
         A1(120),
         A2(121),
         B1(122),
         B2(123);

        private int index;

        CmmSwitchEnum(int index) {

            this.index = index;
        }

        public int getIndex() {

            return index;
        }

        /**
         * Case-sensitive match against the constant names, e.g. "B1" gives index 122, while "b1"
         * throws IllegalArgumentException with the location message.
         */
        static CmmSwitchEnum getByLocation(String name) {

            for (CmmSwitchEnum switchEnum : values()) {

                if (switchEnum.name().equals(name)) {

                    return switchEnum;
                }
            }

            throw new IllegalArgumentException(String.format(NO_MATCH_CMM_SWITCH_LOCATION_MSG, name));
        }
    }
}
