package com.hikvision.security.support.b2b.bean;

/**
 * 更新订单
 */
public class OrderNumRefreshEvent {
}
