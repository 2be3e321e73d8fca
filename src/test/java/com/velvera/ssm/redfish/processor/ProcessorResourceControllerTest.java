/*
 * Checks how ProcessorResourceController turns the rack fixture's processor resources into
 * Processor objects: name, socket, CPU ID, state, health, clock speed, core and thread counts, and
 * on-demand licenses. The second test edits processor 2 in two ways. A processor whose ID is all
 * zeros is left out of the list. With a different vendor string and no clock suffix in its name,
 * the description falls back to vendor and family only, and no clock speed is given.
 */
package com.velvera.ssm.redfish.processor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.redfish.StandInTest;

import java.util.List;

import org.junit.jupiter.api.Test;

class ProcessorResourceControllerTest extends StandInTest {

    private static final String CPU2 = "/redfish/v1/Systems/1/Processors/2";

    /**
     * Builds a new controller on each call, so each list reflects the fixture after any put.
     */
    private List<Processor> processors() throws Exception {
        return controller(ProcessorResourceController.class, rackConfig).getProcessors();
    }

    @Test
    void getProcessors() throws Exception {
        List<Processor> processors = processors();
        assertEquals(2, processors.size());
        Processor p = processors.get(0);
        assertEquals(List.of("Intel(R) Xeon(R) Platinum 8480+ @ 2.00GHz", "CPU1", "F8 06 08 00 FF FB EB BF", "Enabled", "OK"),
                List.of(p.getName(), p.getSocket(), p.getCpuId(), p.getState(), p.getHealth()));
        assertEquals("Intel(R) Corporation Processor Family 6 Model 143 Stepping 8", p.getDescription());
        // The getters return boxed Integers, compared here as a single list.
        assertEquals(List.of(2900, 56, 112), List.of(p.getCurrentClockSpeed(), p.getCoreCount(), p.getThreadCount()));
        assertTrue(p.isIntelOnDemandSupported());
        IntelOnDemandLicense license = p.getIntelOnDemandLicenses().get(0);
        assertEquals("0x1234ABCD", license.getIntelCAPID());
        assertEquals(0, license.getCapIndex());
        assertEquals(List.of("SGX", "QAT", "DSA"), license.getCapabilityFeatures());
        assertEquals(List.of("SGX", "DSA"), license.getEnabledFeatures());

        Processor second = processors.get(1);
        // 2000 comes from the @ 2.00GHz in processor 2's name: 2.00 × 1000 = 2000 MHz. Removing
        // that text in the next test leaves the speed null.
        assertEquals(2000, second.getCurrentClockSpeed());
        assertFalse(second.isIntelOnDemandSupported());
        // Without on-demand support the license list is null, not empty.
        assertNull(second.getIntelOnDemandLicenses());
    }

    @Test
    void skipsAnAllZeroIdAndDescribesOtherVendorsByFamilyOnly() throws Exception {
        String cpu2 = rack.get(CPU2);
        // Zeroing the processor ID drops processor 2, leaving one entry.
        rack.put(CPU2, cpu2.replace("0xBFEBFBFF000606A6", "0x0000000000000000"));
        assertEquals(1, processors().size());

        // Starting again from the saved original text, this swaps the vendor and drops the clock
        // suffix. The description then keeps only the vendor plus Processor Family, and the clock
        // speed is null.
        rack.put(CPU2, cpu2.replace("Intel(R) Corporation", "AMD").replace("@ 2.00GHz", ""));
        Processor amd = processors().get(1);
        assertEquals("AMD Processor Family", amd.getDescription());
        assertNull(amd.getCurrentClockSpeed());
    }
}
