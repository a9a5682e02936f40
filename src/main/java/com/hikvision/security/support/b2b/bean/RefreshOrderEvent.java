package com.hikvision.security.support.b2b.bean;

/**
 * Posted on the event bus after an order or exchange record changes, so the open lists reload.
 */
public class RefreshOrderEvent {
}
