/*
 * Carries one photoUrl string, set by the constructor and read through getPhotoUrl.
 */
package com.hikvision.security.support.event;

public class UploadImageEvent {

	public String photoUrl;

	public UploadImageEvent(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}
}
