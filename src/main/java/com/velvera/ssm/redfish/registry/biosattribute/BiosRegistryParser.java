/*
 * Parses a BIOS attribute registry JSON string and groups its attributes by display name, keeping
 * only the display names the caller asks for. A requested name that no attribute carries is absent
 * from the result, not mapped to an empty list. Each list is sorted by attribute name.
 */
package com.velvera.ssm.redfish.registry.biosattribute;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.velvera.ssm.redfish.client.RedfishObjectMapperFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class BiosRegistryParser {

    private BiosRegistryParser() {
    }

    public static Map<String, List<BiosAttributeRegistry.Attributes>> parse(String registryContent, Set<String> displayNames) throws IOException {
        ObjectMapper mapper = RedfishObjectMapperFactory.createObjectMapper();
        Map<String, List<BiosAttributeRegistry.Attributes>> mappingTable = new HashMap<>();
        BiosAttributeRegistry biosAttributeRegistry = mapper.readValue(registryContent, BiosAttributeRegistry.class);
        // Jackson's readValue returns null for the JSON literal null. This turns that case into a
        // NullPointerException with a message before the registry is used.
        Objects.requireNonNull(biosAttributeRegistry, "BiosAttributeRegistry must not be null.");
        biosAttributeRegistry.getRegistryEntries().getAttributes().forEach(attr -> {
            if (displayNames.contains(attr.getDisplayName())) {
                // getOrDefault starts a new list for the first attribute of a display name, and
                // put stores it, so later attributes with the same name extend that list. Example:
                // A2 then A1, both under "Boot", yield "Boot" to [A2, A1], which the sort below
                // turns into [A1, A2].
                List<BiosAttributeRegistry.Attributes> attrList =
                        mappingTable.getOrDefault(attr.getDisplayName(), new ArrayList<>());
                attrList.add(attr);
                mappingTable.put(attr.getDisplayName(), attrList);
            }
        });
        mappingTable.forEach((key, value) -> value.sort(Comparator.comparing(BiosAttributeRegistry.Attributes::getAttributeName)));
        return mappingTable;
    }
}
