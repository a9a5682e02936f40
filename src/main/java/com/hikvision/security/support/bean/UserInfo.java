/*
 * Plain holder for eleven string facts about an app user, their device and their location, exposed
 * both as public fields and through getters and setters. Beyond plain field access, the class
 * derives only one value: the last character of the phone number.
 */
package com.hikvision.security.support.bean;

public class UserInfo {
	public String appUid;

	public String token;

	public String versionName;

	public String osVersion;

	public String model;

	public String channel;

	public String sdkVersion;

	public String deviceId;

	public String phone;

	public String province;

	public String city;

	/**
	 * Parameters arrive in a different order from the field declarations (appUid, channel,
	 * deviceId, model, osVersion, phone, sdkVersion, token, versionName, province, city), so
	 * callers must follow this order; for example, the second argument becomes channel, not token.
	 */
	public UserInfo(String appUid, String channel, String deviceId, String model, String osVersion, String phone,
			String sdkVersion, String token, String versionName, String province, String city) {
		this.appUid = appUid;
		this.token = token;
		this.versionName = versionName;
		this.osVersion = osVersion;
		this.model = model;
		this.channel = channel;
		this.sdkVersion = sdkVersion;
		this.deviceId = deviceId;
		this.phone = phone;
		this.province = province;
		this.city = city;
	}

	public String getAppUid() {
		return appUid;
	}

	public String getChannel() {
		return channel;
	}

	public String getCity() {
		return city;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getModel() {
		return model;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * Returns only the final character, e.g. phone "13800001234" gives "4"; a null or empty phone
	 * gives null rather than "", so callers must check for null.
	 */
	public String getPhoneLast() {
		if (phone != null && phone.length() > 0) {
			return phone.substring(phone.length() - 1, phone.length());
		}
		return null;
	}

	public String getProvince() {
		return province;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getToken() {
		return token;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setAppUid(String appUid) {
		this.appUid = appUid;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

}
