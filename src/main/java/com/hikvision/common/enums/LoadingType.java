/*
 * Lists two loading modes; the constants carry no data or behaviour.
 */
package com.hikvision.common.enums;

public enum LoadingType {
	MASK_LOADING,
	SMALL_LOADING;
	
}
