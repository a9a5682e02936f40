package com.hikvision.security.support.event;

/**
 * 登陆成功事件
 */
public class LoginEvent {
}
