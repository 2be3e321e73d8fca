/*
 * Covers ManagerResourceController reads and writes against the rack fixture: manager properties
 * and cold reset, system lockdown, memory health and PFA settings, LLDP, date and time, file
 * export and import, IP access control filter rules, and RAKP. A fresh controller is built from
 * rackConfig before each test. Most tests write through the controller and then read the fixture
 * resource or a controller getter to see the change. Several also rewrite fixture resources with
 * rack.put to reach fallback or error paths.
 */
package com.velvera.ssm.redfish.manager;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.datetime.DateTimeSettingCommandResource;
import com.velvera.ssm.bmc.network.UpdateLldpSettingParameter;
import com.velvera.ssm.bmc.oem.RakpCommandResource;
import com.velvera.ssm.bmc.pfa.memory.IsMemorySelfHealingSupportedCommand;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceNotFoundException;
import com.velvera.ssm.redfish.file.FileActionRequest;

import java.net.URI;
import java.time.ZonedDateTime;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ManagerResourceControllerTest extends StandInTest {
    private static final String MANAGER = "/redfish/v1/Managers/1";
    /**
     * Prefix for the OEM manager resources. It ends with a slash, so a resource name can be
     * appended directly.
     */
    private static final String OEM = MANAGER + "/Oem/Supermicro/";
    private ManagerResourceController controller;

    @BeforeEach
    void setUp() {
        controller = controller(ManagerResourceController.class, rackConfig);
    }

    @Test
    void readsManagerAndColdResets() throws Exception {
        assertEquals("Manager", controller.getManagerResource().getName());
        assertTrue(controller.getManagerResourceRawContent().contains("\"FirmwareVersion\""));
        assertEquals("01.01.06", controller.getFirmwareVersion());
        assertEquals("Manager Ethernet Interface", controller.getEthernetInterface().get(0).getName());
        controller.coldReset();
        // A cold reset posts an empty JSON object to the Manager.Reset action.
        assertEquals("{}", new String(rack.lastBody(MANAGER + "/Actions/Manager.Reset"), UTF_8));
    }

    @Test
    void setsSysLockdownFallingBackToOem() throws Exception {
        assertFalse(controller.isSysLockdown());
        controller.setSysLockdown(true);
        assertTrue(controller.isSysLockdown());
        // The value written by setSysLockdown lands in the OEM SysLockdown resource.
        assertTrue(rack.get(OEM + "SysLockdown").contains("\"SysLockdownEnabled\":true"));

        // Once MANAGER/SysLockdown exists, isSysLockdown returns its value, even though the OEM
        // resource still holds true.
        rack.put(MANAGER + "/SysLockdown", "{\"SysLockdownEnabled\":false}");
        assertFalse(controller.isSysLockdown());
        rack.put(MANAGER + "/SysLockdown", "{}");
        // A SysLockdown resource without SysLockdownEnabled makes isSysLockdown throw
        // FieldNotFoundException instead of defaulting to false.
        assertThrows(FieldNotFoundException.class, controller::isSysLockdown);
    }

    @Test
    void setsMemoryHealthCompWhereSupported() throws Exception {
        // The enum's name string is passed in, and the resource reports it as Enabled in the
        // next-value field.
        controller.setMemoryHealthComp(MemoryHealthCompsEnum.ENABLED.getName());
        assertEquals("Enabled", controller.getMemoryHealthCompResource().getMemoryHealthCompNext().get());
        assertTrue(BMCCommandProvider.get().createCommand(rackConfig, IsMemorySelfHealingSupportedCommand.class).isSupported());
        // The same command type answers differently per host: supported on the rack, unsupported
        // on the CMM.
        assertFalse(BMCCommandProvider.get().createCommand(cmmConfig, IsMemorySelfHealingSupportedCommand.class).isSupported());
    }

    @Test
    void setsMemoryPfa() throws Exception {
        controller.setMemoryPFASupport(MemoryPFASupportEnum.ENABLED);
        controller.setMemoryPfaAlertId(3);
        // Both settings end up in one resource; the raw string check also fixes their order and
        // spelling, with MemoryPFANext before AlertId.
        assertTrue(controller.getMemoryPfaResource2String().contains("\"MemoryPFANext\":\"Enabled\",\"AlertId\":3"));
        assertEquals(3, controller.getMemoryPfaResource().getAlertId().get());
    }

    @Test
    void setsLldpThroughTheManagerLink() throws Exception {
        assertFalse(controller.getLldpResource().getLldpEnable());
        UpdateLldpSettingParameter parameter = new UpdateLldpSettingParameter();
        parameter.setLldpEnabled(true);
        controller.updateLldpSettingResource(parameter);
        assertTrue(controller.getLldpResource().getLldpEnable());

        // Renaming the LLDP key in the manager resource removes the link the controller follows,
        // so getLldpResource throws ResourceNotFoundException.
        rack.put(MANAGER, rack.get(MANAGER).replace("\"LLDP\"", "\"Old\""));
        assertThrows(ResourceNotFoundException.class, controller::getLldpResource);
    }

    @Test
    void setsDateTime() throws Exception {
        // ZonedDateTime equality includes the offset, so the controller must keep the host's
        // +08:00 instead of normalizing it.
        assertEquals(ZonedDateTime.parse("2024-05-01T10:00:00+08:00"), controller.getDateTime());
        String time = "2024-06-01T00:00:00+02:00";
        DateTimeSettingCommandResource resource = new DateTimeSettingCommandResource();
        resource.setDateTime(time);
        controller.updateDatetimeResource(resource);
        // The written value reads back with its +02:00 offset intact.
        assertEquals(ZonedDateTime.parse(time), controller.getDateTime());
    }

    @Test
    void exportsAndImportsFiles() throws Exception {
        FileActionRequest request = new FileActionRequest();
        request.setImageUrl("http://h/a.cfg");
        request.setTransferProtocol("HTTP");
        request.setAuthToken("t0k");
        controller.exportFile(request);
        controller.importFile(request);
        // Export and import send the same body, built from the request's image URL, protocol and
        // token, with the URL under ImageURI.
        String body = "{\"ImageURI\":\"http://h/a.cfg\",\"TransferProtocol\":\"HTTP\",\"AuthToken\":\"t0k\"}";
        // The file actions live under a different root from /redfish/v1.
        String action = "/restapi/smci/Actions/File.";
        assertEquals(body, new String(rack.lastBody(action + "Export"), UTF_8));
        assertEquals(body, new String(rack.lastBody(action + "Import"), UTF_8));
    }

    @Test
    void managesIpAccessControl() throws Exception {
        URI uri = URI.create(OEM + "IPAccessControl");
        FilterRuleParam rule = new FilterRuleParam();
        rule.setAddress("10.0.0.0");
        rule.setPrefixLength(8);
        rule.setPolicy("Accept");
        // Posting a rule returns the new member's URI, here the first entry under FilterRules.
        assertEquals(uri + "/FilterRules/1", controller.postFilterRuleResource(uri, rule).toString());
        assertEquals(1, controller.getFilterRulesResource(uri).getMembers().size());
        assertTrue(rack.get(uri + "/FilterRules/1").contains("\"PrefixLength\":8"));
        // Deleting index 1 removes the rule created above and leaves Members empty.
        controller.deleteFilterRuleResource(uri, 1);
        assertTrue(controller.getFilterRulesResource(uri).getMembers().isEmpty());

        IpAccessControlParam param = new IpAccessControlParam();
        param.setServiceEnabled(true);
        controller.updateIpAccessControlResource(uri, param);
        // ServiceEnabled is written to the IP access control resource itself, not to its
        // FilterRules collection.
        assertTrue(rack.get(uri.toString()).contains("\"ServiceEnabled\":true"));
    }

    @Test
    void setsRakp() throws Exception {
        RakpCommandResource resource = new RakpCommandResource();
        resource.setRakp(true);
        // The caller passes in the RAKP resource URI directly.
        controller.updateRakpResource(URI.create(OEM + "RAKP"), resource);
        assertTrue(rack.get(OEM + "RAKP").contains("\"RAKP\":true"));
    }
}
