/*
 * Empty event type; the class alone carries the meaning, no data.
 */
package com.hikvision.security.support.event;

public class FinishEvent {
}
