/*
 * Tests LicenseManagerController on the rack fixture: HSM support, reading licenses, and an
 * activation that the fixture answers with HTTP 400. The activation test reads the posted body to
 * check how HsmKeyInfo's four fields map onto ProductKey.Node and Signature. It then rewrites the
 * LicenseManager resource so the only action target is an ActivateLicense link, and checks that
 * another post was made.
 */
package com.velvera.ssm.redfish.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.velvera.ssm.bmc.license.HsmKeyInfo;
import com.velvera.ssm.redfish.StandInTest;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class LicenseManagerControllerTest extends StandInTest {
    private static final String ACTIVATE = "/redfish/v1/Managers/1/LicenseManager/ActivateLicense";

    @Test
    void hsmSupported() throws Exception {
        assertTrue(controller(LicenseManagerController.class, rackConfig).isHsmSupported());
    }

    @Test
    void queriesTheLicences() throws Exception {
        List<License> licenses = controller(LicenseManagerController.class, rackConfig).queryLicenses();
        assertEquals(2, licenses.size());
        // Reads the second license (index 1); its signature string is compared exactly as stored.
        License.ProductKey key = licenses.get(1).getProductKey();
        assertEquals("c2lnLTI=", key.getSignature());
        assertEquals("2", key.getNode().getLicenseID());
        assertEquals("SFT-DCMS-SVC-KEY", key.getNode().getLicenseName());
        assertEquals("20230601", key.getNode().getCreateDate());
    }

    @Test
    void activationIsRefused() throws Exception {
        LicenseManagerController controller = controller(LicenseManagerController.class, rackConfig);
        // Constructor arguments are license ID, license name, create date and signature, matching
        // the Node fields and Signature in the expected body.
        HsmKeyInfo key = new HsmKeyInfo("3", "SFT-DCMS-SINGLE", "20240101", "c2ln");
        // The controller turns the fixture's 400 reply into ResourceRequestException and puts the
        // status in its message.
        ResourceRequestException e = assertThrows(ResourceRequestException.class, () -> controller.activateLicense(key));
        assertTrue(e.getMessage().contains("400"), e.getMessage());
        byte[] body = rack.lastBody(ACTIVATE);
        assertEquals("{\"ProductKey\":{\"Node\":{\"LicenseID\":\"3\",\"LicenseName\":\"SFT-DCMS-SINGLE\","
                + "\"CreateDate\":\"20240101\"},\"Signature\":\"c2ln\"}}", new String(body, StandardCharsets.UTF_8));

        // no action target: the ActivateLicense link
        rack.put("/redfish/v1/Managers/1/LicenseManager", "{\"@odata.id\":\"/redfish/v1/Managers/1/LicenseManager\","
                + "\"ActivateLicense\":{\"@odata.id\":\"" + ACTIVATE + "\"}}");
        assertThrows(ResourceRequestException.class, () -> controller.activateLicense(key));
        // assertNotSame compares references, so this passes when the fixture holds a different
        // body array for ACTIVATE than it held after the first call.
        assertNotSame(body, rack.lastBody(ACTIVATE));
    }
}
