/*
 * Three alignment choices for a mask loading, holding no data.
 */
package com.hikvision.common.enums;

public enum MaskLoadingAlign {
	DEFAULT,CENTER,BOTTOM;
}
