/*
 * Declares one method, type(), for implementers to report an int kind.
 */
package com.hikvision.security.support.bean;

/**
 * 综合实体基类
 */
public interface ParamMultiItemBean {

    int type();
}
