package com.velvera.ssm.redfish.cmm;

import static com.velvera.ssm.bmc.cmm.blades.data.CmmBladeState.ABSENT;
import static com.velvera.ssm.bmc.cmm.blades.data.CmmBladeState.PRESENT;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.intel.podm.common.types.PowerState;
import com.velvera.ssm.bmc.BMCCommandProvider;
import com.velvera.ssm.bmc.cmm.blades.GetBladeTopologyCommand;
import com.velvera.ssm.bmc.cmm.blades.data.Blade;
import com.velvera.ssm.bmc.cmm.blades.data.BladeInfo;
import com.velvera.ssm.bmc.cmm.blades.data.Node;
import com.velvera.ssm.redfish.StandInTest;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CmmBladesTest extends StandInTest {
    /**
     * The expected MAC, IPv4 and IPv6 of the first node of blade A1, in the string form that
     * network() produces.
     */
    private static final List<String> NETWORK = Arrays.asList("0c:c4:7a:00:01:01", "[10.0.0.11]", "[fe80::ec4:7aff:fe00:101]");

    // The other layout: a CMM6 lists /redfish/v1/Chassis/Blade among its chassis.
    private void useCmm6Layout() throws Exception {
        cmm.put("/redfish/v1/Chassis", "{\"Members\": [{\"@odata.id\": \"/redfish/v1/Chassis/1\"},"
                + " {\"@odata.id\": \"/redfish/v1/Chassis/Blade\"}]}");
    }

    private List<Blade> topology() throws Exception {
        return BMCCommandProvider.get().createCommand(cmmConfig, GetBladeTopologyCommand.class).execute().getBlades();
    }

    private static List<String> network(Node node) {
        // String concatenation turns each address value, null included, into its string form, so
        // the test compares text.
        return Arrays.asList(node.getMac(), "" + node.getIpv4Address(), "" + node.getIpv6Address());
    }

    @Test
    void topologyListsEachBladeWithItsNodesNetworkOnBothLayouts() throws Exception {
        for (int layout = 0; layout < 2; layout++) {
            List<Blade> blades = topology();
            assertEquals(2, blades.size());
            Blade present = blades.get(0);
            Blade absent = blades.get(1);
            // A1 is present with one node; A2 is absent, with no model and no nodes.
            assertEquals(Arrays.asList("A1", "B12DPE-6", PRESENT, 1, "A2", null, ABSENT, 0),
                    Arrays.asList(present.getLocation(), present.getModel(), present.getState(), present.getNodes().size(),
                            absent.getLocation(), absent.getModel(), absent.getState(), absent.getNodes().size()));
            assertEquals(NETWORK, network(present.getNodes().get(0)));
            useCmm6Layout();
        }
    }

    @Test
    void topologySkipsABladeThatFailsAndIsEmptyWithoutBladeList() throws Exception {
        // Without Blade/1 only A2 comes back, so a blade that fails to load is skipped instead of
        // failing the whole topology.
        cmm.remove("/redfish/v1/Chassis/1/Blade/1");
        assertEquals(Arrays.asList("A2"), topology().stream().map(Blade::getLocation).toList());

        // A CMM body with no blade list yields an empty topology instead of an error.
        cmm.put("/redfish/v1/Chassis/1", "{\"@odata.type\": \"#CMM.v1_0_0.CMM\", \"Id\": \"1\"}");
        assertEquals(0, topology().size());
    }

    @Test
    void controllerReadsBladesNodesAndSetsNodeUidOnBothLayouts() throws Exception {
        BladeResourceController controller = controller(BladeResourceController.class, cmmConfig);
        for (int layout = 0; layout < 2; layout++) {
            List<BladeInfo> infos = controller.getBladeInfos();
            assertEquals(Arrays.asList(1, "Blade 1", "A1", PRESENT, 2, "Blade 2", "A2", ABSENT),
                    Arrays.asList(infos.get(0).getId(), infos.get(0).getName(), infos.get(0).getLocation(),
                            infos.get(0).getState(), infos.get(1).getId(), infos.get(1).getName(),
                            infos.get(1).getLocation(), infos.get(1).getState()));
            assertEquals("B12DPE-6", controller.getBladesDetail(1).getBoardModel().get());
            // Blade 1 has node 1 only; the absent blade 2 has no node ids.
            assertEquals(Arrays.asList(List.of(1), List.of()), Arrays.asList(controller.getNodeIds(1), controller.getNodeIds(2)));
            assertEquals(NETWORK, network(controller.getNodeNetworkInfo(1, 1)));

            // Turning UID on and then off must show in the node status each time.
            controller.setNodeUID(1, 1, true);
            NodeStatus status = controller.getNodeStatus(1, 1);
            assertEquals(Arrays.asList("A1", PRESENT, "B12DPE-6", UID.ON),
                    Arrays.asList(status.getLocation(), status.getState(), status.getBoardModel(), status.getUid()));
            controller.setNodeUID(1, 1, false);
            assertEquals(UID.OFF, controller.getNodeStatus(1, 1).getUid());
            useCmm6Layout();
        }
        assertEquals("{\"UID\":\"Off\"}", new String(cmm.lastBody("/redfish/v1/Systems/Blade/1/Node/1/Status")));
    }

    @Test
    void nodeStatusHoldsAllFields() throws Exception {
        NodeStatus s = controller(BladeResourceController.class, cmmConfig).getNodeStatus(1, 1);
        assertEquals(Arrays.asList("Status", "Node Status", "A1", PRESENT, "B12DPE-6", "SBI-420P-1T3N", 800, 215,
                PowerState.ON, "00", false, UID.OFF, "Normal", "node-a1", "Blade 1", "10.0.0.21", "1.02.03", "2.1",
                "05/12/2023", 2, "000806F8", "2100 MHz", 16, "256 GB", "4800 MHz", 2, "0c:c4:7a:00:01:01",
                "0c:c4:7a:00:01:02", "Last State", "Disabled", "Power On"),
                Arrays.asList(s.getId(), s.getName(), s.getLocation(), s.getState(), s.getBoardModel(),
                        s.getProductModel(), s.getBladeMaxPower(), s.getBladeCurrPower(), s.getPowerStatus(),
                        s.getPostCode(), s.getKvmLaunched(), s.getUid(), s.getErrorStatus(), s.getServerName(),
                        s.getBladeName(), s.getBmcIp(), s.getBmcVer(), s.getBiosVer(), s.getBiosBuildDate(),
                        s.getNumberOfCpu(), s.getCpuId(), s.getCpuSpeed(), s.getNumberOfDimm(), s.getMemorySize(),
                        s.getMemorySpeed(), s.getNumberOfNic(), s.getNic1Mac(), s.getNic2Mac(),
                        s.getPowerFailPolicy(), s.getPowerCap(), s.getAcLostPolicy()));
    }
}
