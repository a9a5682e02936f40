/*
 * JSON-shaped holder for server configuration: a list of preference entries, each with a key, data
 * type, value and write policy, which ConfigurationHelper turns into stored preferences.
 */
package com.hikvision.security.support.config;

import java.util.List;

public class ConfigureBean {

	public List<PreferenceBean> preference;

	public List<PreferenceBean> getPreference() {
		return preference;
	}

	public void setPreference(List<PreferenceBean> preference) {
		this.preference = preference;
	}

	public static class PreferenceBean {

		public String key;

		public String dataType;

		public String value;

		public String policy;

		/**
		 * Every getter maps null to "", so ConfigurationHelper's switch and equals calls on these
		 * values never meet null.
		 */
		public String getDataType() {
			return dataType == null ? "" : dataType;
		}

		public String getKey() {
			return key == null ? "" : key;
		}

		public String getPolicy() {
			return policy == null ? "" : policy;
		}

		public String getValue() {
			return value == null ? "" : value;
		}

		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setPolicy(String policy) {
			this.policy = policy;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
