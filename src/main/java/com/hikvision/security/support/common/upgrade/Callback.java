/*
 * Receives the result of a version check, which may be null.
 */
package com.hikvision.security.support.common.upgrade;

public interface Callback {
	void onVersion(Version result);
}
