/*
 * Static-only factory with a private constructor that builds an ObjectMapper registered with the
 * same serializers module the shared HTTP client uses.
 */
package com.velvera.ssm.redfish.client;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.intel.podm.client.SerializersProvider;
import com.velvera.ssm.httpclient.ObjectMapperFactory;

public class RedfishObjectMapperFactory {
    private RedfishObjectMapperFactory() {
    }

    public static ObjectMapper createObjectMapper() {
        return ObjectMapperFactory.createObjectMapper(new SerializersProvider().getSerializersModule());
    }
}
