package com.velvera.ssm.redfish.bios;

public interface BiosConfigConsts {
  String BOOT_MODE_SELECT_DISPLAY_NAME = "Boot Mode Select";

  /**
   * The {} is an SLF4J placeholder that is filled with the missing display name.
   */
  String REGISTRY_DISPLAY_NAME_NOT_FOUND = "Registry display name: {} not found.";

  /**
   * This is a prefix with a trailing dot, so a suffix is appended directly.
   */
  String REDFISH_BIOS_CFG_PREFIX = "RedfishBiosCfg.";

  String GET_CURRENT_BIOS_CFG_FAILED_MSG = "Failed to get current BIOS configurations.";

  String GET_CURRENT_BIOS_REGISTRY_FAILED_MSG = "Failed to get current BIOS registries.";

  /** BIOS register key for HTTP boot policy */
  String HTTP_BOOT_POLICY_KEY = "COMMN092";

  /** BIOS register key for HTTP boot policy by BMC */
  String HTTP_BOOT_POLICY_KEY_BY_BMC = "HTTPBootPolicy#";

  /** DMTF-style BIOS register key for HTTP boot policy by BMC */
  String DMTF_HTTP_BOOT_POLICY_KEY_BY_BMC = "HTTPBootPolicy_";

  String REDFISH_BIOS_REGISTRY_PREFIX = "RedfishBiosRegistry.";

  String BIOS_REGISTRY_PREFIX = "BiosAttributeRegistry";
}
