/*
 * Request body for changing a system's location indicator. NON_NULL inclusion means only the
 * properties whose setters were called are serialized, so a request can carry either property
 * alone.
 */
package com.velvera.ssm.redfish.computersystem;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.intel.podm.common.types.IndicatorLed;

public class LocationIndicatorModificationRequest {

	@JsonProperty("IndicatorLED")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String indicatorLED;

	@JsonProperty("LocationIndicatorActive")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Boolean locationIndicatorActive;

	/**
	 * Stores the enum's string value rather than the enum, and calls getValue, so a null argument
	 * throws NullPointerException.
	 */
	public void setIndicatorLED(IndicatorLed indicatorLED) {
		this.indicatorLED = indicatorLED.getValue();
	}

	public void setLocationIndicatorActive(Boolean locationIndicatorActive) {
		this.locationIndicatorActive = locationIndicatorActive;
	}

	/**
	 * The getters are JsonIgnore, so Jackson serializes only the annotated fields.
	 */
	@JsonIgnore
	public String getIndicatorLED() {
		return indicatorLED;
	}

	@JsonIgnore
	public Boolean getLocationIndicatorActive() {
		return locationIndicatorActive;
	}
}
