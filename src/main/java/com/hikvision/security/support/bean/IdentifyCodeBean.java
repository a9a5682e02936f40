/*
 * Gives this reply its own type, adding nothing to BaseBean.
 */
package com.hikvision.security.support.bean;

public class IdentifyCodeBean extends BaseBean {
}
