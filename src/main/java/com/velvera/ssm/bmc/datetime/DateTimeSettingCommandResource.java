/*
 * Jackson request body with DateTime and DateTimeLocalOffset properties. A field is left out of
 * the JSON while it is null, so a caller can send only the one it sets.
 */
package com.velvera.ssm.bmc.datetime;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DateTimeSettingCommandResource {

    @JsonProperty("DateTime")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String dateTime;

    @JsonProperty("DateTimeLocalOffset")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String dateTimeLocalOffset;

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateTimeLocalOffset(String dateTimeLocalOffset) {
        this.dateTimeLocalOffset = dateTimeLocalOffset;
    }
}
