package com.hikvision.security.support;

/**
 * convenient class for Manifest declaration
 */
public final class Manifest {
    /**
     * permission: To declare custom permission. 
     */
    public static final class permission {
        /**
         * Permission string for messages; it must match the custom permission the app declares.
         */
        public static final String JPUSH_MESSAGE = "com.hikvision.security.support.permission.JPUSH_MESSAGE";
    }
}
