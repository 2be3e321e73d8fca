/*
 * Pairs an HTTP status with an optional entity; getEntity wraps the stored value on each call,
 * giving an empty Optional when the entity is null.
 */
package com.velvera.ssm.redfish.response;

import java.util.Optional;

import javax.ws.rs.core.Response;

public class RedfishResponse<T> {
    private final Response.Status status;
    private final T entity;

    public RedfishResponse(Response.Status status, T entity) {
        this.status = status;
        this.entity = entity;
    }

    public Response.Status getStatus() {
        return status;
    }

    public Optional<T> getEntity() {
        return Optional.ofNullable(entity);
    }
}
