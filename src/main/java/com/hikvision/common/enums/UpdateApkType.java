package com.hikvision.common.enums;

/**
 * How the new package's download shows its progress: in a window or in a notification.
 */
public enum UpdateApkType {
	WINDOW(0),
	NOTIFICATION(1);

	private final int value;

	UpdateApkType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
