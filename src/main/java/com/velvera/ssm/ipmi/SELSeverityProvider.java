/*
 * Loads the sel-severity properties from the classpath once, when the class is initialised, and
 * serves the key-to-value table through one shared instance.
 */
package com.velvera.ssm.ipmi;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class SELSeverityProvider {

    private static final String TABLE = "/sel-severity.properties";
    private static final SELSeverityProvider INSTANCE = new SELSeverityProvider();

    private final Map<String, Object> selConfigItemMappingTable = new HashMap<>();

    private SELSeverityProvider() {
        Properties table = new Properties();
        try (InputStream in = SELSeverityProvider.class.getResourceAsStream(TABLE)) {
            table.load(in);
        } catch (IOException e) {
            // A read failure aborts class initialisation, so every later use of this class fails
            // too.
            throw new UncheckedIOException(e);
        }
        table.stringPropertyNames().forEach(key -> selConfigItemMappingTable.put(key, table.getProperty(key)));
    }

    public static SELSeverityProvider getFilterProvider() {
        return INSTANCE;
    }

    public Map<String, Object> getSelConfigItemMappingTable() {
        // Returns the live map, so a change made by one caller is seen by every other user.
        return selConfigItemMappingTable;
    }
}
