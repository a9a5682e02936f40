package com.hikvision.b2b.bean;

/**
 * 最近服务变化事件
 */
public class RecentlyServiceUpdateEvent {
}
