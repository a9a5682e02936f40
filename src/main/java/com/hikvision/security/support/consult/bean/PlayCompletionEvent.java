package com.hikvision.security.support.consult.bean;

/**
 * 播放完成事件
 */
public class PlayCompletionEvent {
}
