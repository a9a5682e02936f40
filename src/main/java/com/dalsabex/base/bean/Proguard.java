package com.dalsabex.base.bean;

/**
 * 混淆标记接口
 */
public interface Proguard {
}
