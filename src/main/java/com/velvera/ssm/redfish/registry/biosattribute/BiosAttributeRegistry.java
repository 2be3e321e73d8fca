/*
 * Maps a BIOS attribute registry document down to the name, display name and current value of each
 * entry under RegistryEntries and then Attributes. Both containers start non-null, so when the
 * JSON has no RegistryEntries or Attributes key the caller gets an empty list rather than null.
 */
package com.velvera.ssm.redfish.registry.biosattribute;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class BiosAttributeRegistry {
    @JsonProperty("RegistryEntries")
    private RegistryEntries registryEntries = new RegistryEntries();

    public RegistryEntries getRegistryEntries() {
        return registryEntries;
    }

    public static class RegistryEntries {
        @JsonProperty("Attributes")
        private List<Attributes> attributes = new ArrayList<>();

        public List<Attributes> getAttributes() {
            return attributes;
        }
    }

    public static class Attributes {
        @JsonProperty("AttributeName")
        private String attributeName;

        @JsonProperty("DisplayName")
        private String displayName;

        /**
         * Typed as String, so every current value is handled as text here.
         */
        @JsonProperty("CurrentValue")
        private String currentValue;

        public String getAttributeName() {
            return attributeName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getCurrentValue() {
            return currentValue;
        }
    }
}
