/*
 * Base of the deserialized Redfish resources: Jackson fills the link, Id, Name and Description,
 * and setWebClient must be called before any links are followed. Helpers turn ODataId links into
 * lazy ResourceSuppliers that share that client, and one of them fetches a members collection
 * right away.
 */
package com.intel.podm.client.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.reader.ResourceSupplier;
import com.velvera.ssm.redfish.client.RedfishWebClient;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ExternalServiceResourceImpl implements ExternalServiceResource {
    @JsonProperty("@odata.id")
    private URI uri;

    @JsonProperty("Id")
    private String id;

    @JsonProperty("Name")
    private String name;

    @JsonProperty("Description")
    private String description;

    /**
     * Not read from JSON; each supplier made below captures the value this field has at that
     * moment, which is null before setWebClient.
     */
    private RedfishWebClient webClient;

    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Keeps the client that read this resource, to follow its links.
     */
    @JsonIgnore
    public void setWebClient(RedfishWebClient webClient) {
        this.webClient = webClient;
    }

    protected ResourceSupplier toSupplier(ODataId link) {
        // An absent link still gives a supplier, with a null URI that fails only when get() is
        // called.
        return new ResourceSupplier(webClient, link == null ? null : link.toUri());
    }

    protected Iterable<ResourceSupplier> toSuppliers(Collection<ODataId> links) {
        return links.stream().map(this::toSupplier).collect(Collectors.toList());
    }

    protected Iterable<ResourceSupplier> processMembersListResource(ODataId collectionLink) throws WebClientRequestException {
        // Issues a GET now; a response not read as a MembersListResource makes this cast throw
        // ClassCastException.
        MembersListResource collection = (MembersListResource) toSupplier(collectionLink).get();
        List<ODataId> members = collection.getMembers();
        return toSuppliers(members);
    }

    public static class RedfishActions {
    }
}
