package com.hikvision.security.support.b2b.bean;

/**
 * 刷新订单列表
 */
public class RefreshOrderEvent {
}
