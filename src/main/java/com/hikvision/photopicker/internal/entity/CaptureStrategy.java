package com.hikvision.photopicker.internal.entity;

/**
 * Where a picture taken from the picker goes: the FileProvider authority, public or app folder.
 */
public final class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
