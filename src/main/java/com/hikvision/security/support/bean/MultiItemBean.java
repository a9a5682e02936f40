/*
 * Declares one method, type(), so implementers report an int kind.
 */
package com.hikvision.security.support.bean;

/**
 * 综合实体基类
 */
public interface MultiItemBean {

    int type();
}
