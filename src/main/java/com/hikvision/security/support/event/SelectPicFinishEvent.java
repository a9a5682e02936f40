/*
 * Has no fields or methods; an instance carries nothing but its type.
 */
package com.hikvision.security.support.event;

public class SelectPicFinishEvent {
}
