package com.dalsabex.baselib.time;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * time unit
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TimeConstants$Unit {
}
