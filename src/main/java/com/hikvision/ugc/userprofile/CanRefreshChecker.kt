package com.hikvision.ugc.userprofile

/**
 * Written from its caller (the post list): a host page that decides whether its list may be
 * pulled to refresh.
 */
interface CanRefreshChecker {
    val isEnabled: Boolean
}
