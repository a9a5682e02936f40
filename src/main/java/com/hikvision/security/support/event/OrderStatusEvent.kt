package com.hikvision.security.support.event

/**
 * Posted when an order changes status; "-1" asks every order list to reload.
 */
class OrderStatusEvent(val orderStatus: String?)
