/*
 * Shared base for Redfish resource controllers: fluent setters collect the service root and
 * credentials, and a web client built from them on first use serves every request.
 */
package com.velvera.ssm.redfish;

import com.velvera.ssm.redfish.client.RedfishWebClient;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;

/**
 * Base of the controllers that read and change the resources of one Redfish service.
 */
public abstract class AbstractResourceController<T extends AbstractResourceController<T>> {
    private URI rootService;
    private String username;
    private String password;
    private RedfishWebClient webClient;

    /**
     * The cast to T is correct only when a subclass names itself as T, as BiosResourceController
     * does.
     */
    @SuppressWarnings("unchecked")
    public T setRootService(URI rootService) {
        this.rootService = rootService;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setUsername(String username) {
        this.username = username;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setPassword(String password) {
        this.password = password;
        return (T) this;
    }

    public URI getRootService() {
        return rootService;
    }

    protected RedfishWebClient getWebClient() {
        // Created once, on first use; later calls to the setters do not change an existing client,
        // so set all three values first.
        if (webClient == null) {
            webClient = new RedfishWebClient(rootService, username, password);
        }
        return webClient;
    }

    public void deleteResource(URI uri) throws ResourceRequestException {
        getWebClient().delete(uri);
    }
}
