/*
 * Declares no members; GuideInfo and UnbindApply implement it as a bare type tag.
 */
package com.hikvision.security.support.bean;

public interface Proguard {
}
