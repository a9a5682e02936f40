/*
 * Empty, deprecated marker interface with no members to implement.
 */
package com.hikvision.bean;

@Deprecated
public interface Bean {
}
