/*
 * Immutable request body for mounting an image. Jackson always writes Image, even when it is null,
 * and writes UserName and Password only when they are non-null.
 */
package com.velvera.ssm.redfish.vm;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class MountIsoParameters {
    @JsonProperty("Image")
    private final String image;

    @JsonProperty("UserName")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private final String userName;

    @JsonProperty("Password")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private final String password;

    public MountIsoParameters(String image, String userName, String password) {
        this.image = image;
        this.userName = userName;
        this.password = password;
    }
}
