/*
 * Declares an empty class with no fields or methods.
 */
package com.hikvision.b2b.bean;

public class MyServiceUpdateEvent {
}
