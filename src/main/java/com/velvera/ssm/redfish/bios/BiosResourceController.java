/*
 * Reads the system's BIOS resource over Redfish and returns its JSON text once the text is
 * confirmed to contain Attributes.
 */
package com.velvera.ssm.redfish.bios;

import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.client.RedfishObjectMapperFactory;
import com.velvera.ssm.redfish.exceptions.FieldNotFoundException;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.io.IOException;
import java.net.URI;

public class BiosResourceController extends AbstractResourceController<BiosResourceController> {
    private static final String ATTRIBUTES = "Attributes";

    /**
     * The raw JSON of the BIOS resource; fails with FieldNotFoundException while it holds no Attributes.
     */
    public String getBiosConfig() throws ResourceRequestException {
        String content = getWebClient().doGet(URI.create(RedfishUrlConsts.SYSTEMS_BIOS), String.class);
        try {
            // Parses the reply only to check for a top-level Attributes key; a nested one does not
            // count, and the text itself is returned unchanged.
            if (!RedfishObjectMapperFactory.createObjectMapper().readTree(content).has(ATTRIBUTES)) {
                throw new FieldNotFoundException(ATTRIBUTES);
            }
        } catch (IOException e) {
            // JSON that cannot be parsed is reported as a ResourceRequestException.
            throw new ResourceRequestException(e);
        }
        return content;
    }
}
