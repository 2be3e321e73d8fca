/*
 * Shared Apache HttpClient timeouts: 10 s to connect and to lease a pooled connection, and 60 s of
 * socket inactivity before a read fails.
 */
package com.velvera.ssm.redfish.client;

import org.apache.http.client.config.RequestConfig;

public final class RedfishRequestConfig {
    private static final int CONNECT_TIMEOUT_MS = 10_000;
    private static final int SOCKET_TIMEOUT_MS = 60_000;

    public static final RequestConfig DEFAULT = RequestConfig.custom()
            .setConnectTimeout(CONNECT_TIMEOUT_MS)
            .setConnectionRequestTimeout(CONNECT_TIMEOUT_MS)
            .setSocketTimeout(SOCKET_TIMEOUT_MS)
            .build();

    /**
     * The constructor is private, so the class only serves its constant.
     */
    private RedfishRequestConfig() {
    }
}
