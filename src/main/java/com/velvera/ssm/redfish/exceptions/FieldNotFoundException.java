/*
 * Checked request error whose message is "Field not found: " followed by the given field name.
 */
package com.velvera.ssm.redfish.exceptions;

public class FieldNotFoundException extends ResourceRequestException {
    private static final long serialVersionUID = 1L;

    public FieldNotFoundException(String field) {
        super("Field not found: " + field);
    }
}
