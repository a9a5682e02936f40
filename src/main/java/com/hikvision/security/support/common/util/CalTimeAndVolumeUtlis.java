/*
 * Converts between a duration and a storage size using a rate and a multiplier; getCalTime rounds
 * down and getCalVoulme rounds up.
 */
package com.hikvision.security.support.common.util;

public class CalTimeAndVolumeUtlis {


	public static int getCalTime(int speedCode, int space_volume, int process){


		double space_bit = speedCode * 3600.0 / (8.0 * 1000 * 1000) * 1.0030090270812437D * 1.024D;
		// When process or the rate is zero, the division gives Infinity, or NaN if the volume is
		// also zero, and intValue turns these into Integer.MAX_VALUE or 0.
		double space_volume_kb = space_volume / (space_bit * process);

		double d = Math.floor(space_volume_kb); // 对小数进行向下取整

		return (new Double(d)).intValue(); // 返回int类型
	}
	
	public static int getCalVoulme( int day, int process, int speedCode){


		// This is the inverse of getCalTime, with the same constants, rounded up instead of down.
		double d = day * 1.024D * 1.0030090270812437D * (speedCode * process * 3600.0) / (8.0 * 1000 * 1000);

		double p = Math.ceil(d); // 对小数进行向上取整,也可以向下取整(Math.floor)


		return (new Double(p)).intValue(); // 返回int类型
	}
}
