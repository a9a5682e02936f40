/*
 * Empty class with no fields or methods; its instances hold no data.
 */
package com.hikvision.security.support.b2b.bean;

public class OrderCountBean {
}
