/*
 * Sends Redfish HTTP requests to one service root and turns the replies into Java objects. Every
 * call goes through send, which resolves the URI against the root, adds the Basic Authorization
 * header built in the constructor, reads the whole body as text, and raises
 * WebClientRequestException for HTTP 400 and above or for transport failures. read then converts
 * that text, choosing a concrete class from @odata.type through resolve and RESOURCE_CLASSES.
 * Public methods pass failures through ResourceRequestExceptionMapper, except doGet(URI).
 */
package com.velvera.ssm.redfish.client;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.intel.podm.client.OdataTypes;
import com.intel.podm.client.WebClientRequestException;
import com.intel.podm.client.redfish.response.ExternalServiceError;
import com.intel.podm.client.redfish.response.RedfishClientException;
import com.intel.podm.client.resources.ExternalServiceResource;
import com.intel.podm.client.resources.ExternalServiceResourceImpl;
import com.intel.podm.client.resources.MembersListResource;
import com.intel.podm.client.resources.redfish.BootOptionResource;
import com.intel.podm.client.resources.redfish.ChassisResource;
import com.intel.podm.client.resources.redfish.CmmResource;
import com.intel.podm.client.resources.redfish.ComputerSystemResource;
import com.intel.podm.client.resources.redfish.DriveResource;
import com.intel.podm.client.resources.redfish.EthernetInterfaceResource;
import com.intel.podm.client.resources.redfish.LldpResource;
import com.intel.podm.client.resources.redfish.ManagerResource;
import com.intel.podm.client.resources.redfish.NTPResource;
import com.intel.podm.client.resources.redfish.PowerResource;
import com.intel.podm.client.resources.redfish.TaskResource;
import com.intel.podm.client.resources.redfish.ThermalResource;
import com.intel.podm.client.resources.redfish.VolumeResource;
import com.intel.podm.common.types.redfish.RedfishErrorResponse;
import com.velvera.ssm.redfish.bios.BiosConfigResource;
import com.velvera.ssm.redfish.chassis.cmmswitch.CmmSwitchResource;
import com.velvera.ssm.redfish.cmm.BladeMemberInfoResource;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;
import com.velvera.ssm.redfish.license.LicenseManagerResource;
import com.velvera.ssm.redfish.log.LogServiceResource;
import com.velvera.ssm.redfish.registry.MessageRegistryFileResource;
import com.velvera.ssm.redfish.response.RedfishResponse;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Talks Redfish to one service root with HTTP Basic credentials. Relative URIs are resolved against the root.
 */
public class RedfishWebClient {
    /**
     * A single ObjectMapper is reused by every instance to read replies and error bodies and to
     * write request bodies.
     */
    private static final ObjectMapper MAPPER = RedfishObjectMapperFactory.createObjectMapper();

    /** The resource classes a reply is read as, by its {@code @odata.type}; the first match wins. */
    private static final List<Class<? extends ExternalServiceResource>> RESOURCE_CLASSES = Arrays.asList(
            ComputerSystemResource.class,
            BootOptionResource.class,
            BiosConfigResource.class,
            ManagerResource.class,
            LogServiceResource.class,
            TaskResource.class,
            ChassisResource.class,
            PowerResource.class,
            ThermalResource.class,
            EthernetInterfaceResource.class,
            VolumeResource.class,
            DriveResource.class,
            NTPResource.class,
            LldpResource.class,
            CmmResource.class,
            CmmSwitchResource.class,
            LicenseManagerResource.class,
            MessageRegistryFileResource.class,
            BladeMemberInfoResource.class,
            MembersListResource.class);

    /**
     * Base for URI.resolve. An absolute argument is used unchanged, and a path starting with /
     * replaces the root's path. A path without a leading slash replaces the root's last segment
     * unless the root ends in /.
     */
    private final URI rootService;
    private final String authorization;

    /**
     * The credentials are joined as username:password and encoded once, as UTF-8 then Base64, so
     * every request reuses the same header value.
     */
    public RedfishWebClient(URI rootService, String username, String password) {
        this.rootService = rootService;
        this.authorization = "Basic " + Base64.getEncoder()
                .encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    public <T> T doGet(URI uri, Class<T> type) throws ResourceRequestException {
        try {
            return read(uri, send("GET", uri, null, null).content, type);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    /**
     * Reads a resource as the registered class that its {@code @odata.type} names.
     */
    public ExternalServiceResource doGet(URI uri) throws WebClientRequestException {
        // When no registered class matches, it falls back to ExternalServiceResourceImpl; failures
        // come out as WebClientRequestException rather than through the mapper.
        return read(uri, send("GET", uri, null, null).content, ExternalServiceResource.class);
    }

    public void doPatch(URI uri, Object body) throws ResourceRequestException {
        // With String.class, read returns the reply text unparsed, so a non-JSON reply body cannot
        // make this call fail.
        doPatch(uri, body, String.class);
    }

    public <T> RedfishResponse<T> doPatch(URI uri, Object body, Class<T> type) throws ResourceRequestException {
        // PATCH bodies are always sent as application/json: a String is sent verbatim and any
        // other object is serialized by MAPPER.
        return request("PATCH", uri, body, MediaType.APPLICATION_JSON_TYPE, type);
    }

    public <T> RedfishResponse<T> doPost(URI uri, Object body, MediaType mediaType, Class<T> type) throws ResourceRequestException {
        // The media type decides serialization in toRequestBody; a non-JSON type hands the body
        // object to JAX-RS unchanged.
        return request("POST", uri, body, mediaType, type);
    }

    /**
     * Posts an action without parameters; returns the reply's Location.
     */
    public URI doPost(URI uri) throws ResourceRequestException {
        // The String {} is sent verbatim as an empty JSON object.
        return doPost(uri, "{}");
    }

    public URI doPost(URI uri, Object body) throws ResourceRequestException {
        try {
            // Only the Location header is kept; it is null when the reply has none, and the reply
            // body is dropped.
            return send("POST", uri, body, MediaType.APPLICATION_JSON_TYPE).location;
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    public void delete(URI uri) throws ResourceRequestException {
        try {
            send("DELETE", uri, null, null);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    private <T> RedfishResponse<T> request(String method, URI uri, Object body, MediaType mediaType, Class<T> type)
            throws ResourceRequestException {
        try {
            Reply reply = send(method, uri, body, mediaType);
            // An empty body, as in a 204 reply, gives a null entity instead of a parse error.
            T entity = reply.content.isEmpty() ? null : read(uri, reply.content, type);
            // fromStatusCode returns null for codes that Response.Status does not list.
            return new RedfishResponse<>(Response.Status.fromStatusCode(reply.status), entity);
        } catch (WebClientRequestException e) {
            throw ResourceRequestExceptionMapper.map(e);
        }
    }

    private Reply send(String method, URI uri, Object body, MediaType mediaType) throws WebClientRequestException {
        URI target = rootService.resolve(uri);
        // No body means a null entity, so GET and DELETE are sent without content.
        Entity<?> entity = body == null ? null : Entity.entity(toRequestBody(body, mediaType), mediaType);
        // try-with-resources closes the Response on every path, so the body has to be read inside
        // this block.
        try (Response response = new HttpClientProvider().getClient().target(target).request()
                .header(HttpHeaders.AUTHORIZATION, authorization)
                .method(method, entity)) {
            // A reply without an entity gives an empty string rather than null, which request()
            // treats as no content.
            String content = response.hasEntity() ? response.readEntity(String.class) : "";
            // Any status of 400 or above is an error; 2xx and 3xx replies come back as a Reply.
            if (response.getStatus() >= 400) {
                // ResourceRequestExceptionMapper checks the status stored in ExternalServiceError
                // to pick out 404.
                ExternalServiceError error = new ExternalServiceError(response.getStatus(), readError(content));
                String message = String.format("%s %s failed: HTTP %d %s", method, target, response.getStatus(),
                        content);
                throw new WebClientRequestException(message, new RedfishClientException(message, error));
            }
            return new Reply(response.getStatus(), content, response.getLocation());
        } catch (ProcessingException e) {
            throw new WebClientRequestException(String.format("%s %s failed: %s", method, target, e.getMessage()), e);
        }
    }

    private Object toRequestBody(Object body, MediaType mediaType) throws WebClientRequestException {
        // A String is sent as it is, and so is any object under a non-JSON media type. For
        // example, a Map sent as application/json becomes its JSON text, while the same Map sent
        // as text/plain is left to JAX-RS.
        if (body instanceof String || !mediaType.isCompatible(MediaType.APPLICATION_JSON_TYPE)) {
            return body;
        }
        try {
            return MAPPER.writeValueAsString(body);
        } catch (IOException e) {
            throw new WebClientRequestException("Cannot write the request body", e);
        }
    }

    /**
     * An error body that is empty or not JSON still yields an empty RedfishErrorResponse, so
     * building the exception in send does not fail because of the body.
     */
    private static RedfishErrorResponse readError(String content) {
        try {
            return MAPPER.readValue(content, RedfishErrorResponse.class);
        } catch (IOException e) {
            return new RedfishErrorResponse();
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T read(URI uri, String content, Class<T> type) throws WebClientRequestException {
        // This identity check lets callers take raw or non-JSON replies without any parsing.
        if (type == String.class) {
            return (T) content;
        }
        try {
            // The body is parsed once into a tree so that @odata.type can be read before the
            // target class is chosen; a missing key gives empty text.
            JsonNode node = MAPPER.readTree(content);
            T resource = MAPPER.treeToValue(node, resolve(type, node.path("@odata.type").asText()));
            if (resource instanceof ExternalServiceResourceImpl) {
                ((ExternalServiceResourceImpl) resource).setWebClient(this);
            }
            return resource;
        } catch (IOException e) {
            // Jackson's parse and mapping errors are IOExceptions; the message names the URI and
            // the requested type, not the resolved subclass.
            throw new WebClientRequestException("Cannot read " + uri + " as " + type.getSimpleName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> resolve(Class<T> type, String odataType) {
        for (Class<?> resourceClass : RESOURCE_CLASSES) {
            if (type.isAssignableFrom(resourceClass) && matches(resourceClass, odataType)) {
                return (Class<? extends T>) resourceClass;
            }
        }
        return type == ExternalServiceResource.class ? (Class<? extends T>) ExternalServiceResourceImpl.class : type;
    }

    private static boolean matches(Class<?> resourceClass, String odataType) {
        OdataTypes odataTypes = resourceClass.getAnnotation(OdataTypes.class);
        return odataTypes != null && Arrays.stream(odataTypes.value()).anyMatch(regex -> Pattern.matches(regex, odataType));
    }

    /**
     * Holds what send read before closing the Response: the status, the body text and the
     * Location.
     */
    private static final class Reply {
        private final int status;
        private final String content;
        private final URI location;

        private Reply(int status, String content, URI location) {
            this.status = status;
            this.content = content;
            this.location = location;
        }
    }
}
