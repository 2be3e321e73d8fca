/*
 * Reads and clears Redfish log service data through the inherited web client, building each URI by
 * formatting a URL template with the log service source. setLogServiceSource must be called first,
 * because both URI builders check that source is set and throw IllegalStateException otherwise.
 * Listing and clearing entries both work on the service with id Log1.
 */
package com.velvera.ssm.redfish.log;

import com.google.common.base.Preconditions;
import com.intel.podm.client.resources.LogEntryMembersListResource;
import com.intel.podm.client.resources.redfish.LogEntryObject;
import com.intel.podm.common.types.Ref;
import com.velvera.ssm.redfish.AbstractResourceController;
import com.velvera.ssm.redfish.RedfishUrlConsts;
import com.velvera.ssm.redfish.exceptions.ResourceRequestException;

import java.net.URI;
import java.util.Collections;
import java.util.List;

public class LogServicesController extends AbstractResourceController<LogServicesController> {
    /**
     * Value substituted into the URL templates; it stays null until setLogServiceSource runs.
     */
    private String source;

    public void clearLogEntries() throws ResourceRequestException {
        LogServiceResource logServiceResource = getLogServiceResource("Log1");
        Ref<String> target = logServiceResource.getActions().getClearlog().getTarget();
        // The POST is sent only when the service advertises a ClearLog target; otherwise the
        // method returns without sending anything.
        if (target.isAssigned()) {
            getWebClient().doPost(URI.create(target.get()));
        }
    }

    public List<LogEntryObject> getLogEntries() throws ResourceRequestException {
        return getLogEntries("Log1");
    }

    private List<LogEntryObject> getLogEntries(String serviceName) throws ResourceRequestException {
        String entriesURI = getBaseUriWithService(RedfishUrlConsts.LOGSERVICES_ENTRIES, serviceName);
        LogEntryMembersListResource membersResource =
                getWebClient().doGet(URI.create(entriesURI), LogEntryMembersListResource.class);
        Ref<List<LogEntryObject>> logEntryObjectsRef = membersResource.getMembers();

        // A response whose Members value is not assigned yields an empty list instead of an error.
        if (!logEntryObjectsRef.isAssigned()) {
            return Collections.emptyList();
        }
        return membersResource.getMembers().get();
    }

    public void setLogServiceSource(String source) {
        this.source = source;
    }

    public LogServiceResource getLogServiceResource(String id) throws ResourceRequestException {
        // The id is appended after formatting, so the template must end just before the service
        // id; for id Log1 the URI is the formatted base followed by Log1.
        String uri = getBaseUri(RedfishUrlConsts.LOGSERVICES) + id;
        return getWebClient().doGet(URI.create(uri), LogServiceResource.class);
    }

    private String getBaseUri(String url) {
        Preconditions.checkState(source != null);
        return String.format(url, source);
    }

    private String getBaseUriWithService(String url, String serviceName) {
        Preconditions.checkState(source != null);
        // The template takes two arguments in order: source first, then service name.
        return String.format(url, source, serviceName);
    }
}
