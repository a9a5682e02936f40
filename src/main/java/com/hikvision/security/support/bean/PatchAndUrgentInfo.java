/*
 * Pairs a PatchInfo and an UrgentPopup in one holder with no logic of its own; either field is
 * null until it is set.
 */
package com.hikvision.security.support.bean;

import com.hikvision.security.support.json.PatchInfo;
import com.hikvision.security.support.json.UrgentPopup;

public class PatchAndUrgentInfo {

    public PatchInfo appPatchInfo;
    public UrgentPopup urgentPopup;

    public PatchInfo getAppPatchInfo() {
        return appPatchInfo;
    }

    public UrgentPopup getUrgentPopup() {
        return urgentPopup;
    }

    public void setAppPatchInfo(PatchInfo appPatchInfo) {
        this.appPatchInfo = appPatchInfo;
    }

    public void setUrgentPopup(UrgentPopup urgentPopup) {
        this.urgentPopup = urgentPopup;
    }
}
