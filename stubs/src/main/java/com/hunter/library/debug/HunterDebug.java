// Stand-in for Hunter-Debug (com.hunter.library.debug, not served by Maven Central): the marker its build plugin looks for to log a method's arguments and time; no plugin runs here.
package com.hunter.library.debug;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface HunterDebug {
}
