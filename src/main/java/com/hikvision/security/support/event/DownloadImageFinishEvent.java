/*
 * Event carrying a boolean result fixed by the constructor, which has no setter for it. The path
 * and target strings stay null until their setters are called.
 */
package com.hikvision.security.support.event;

public class DownloadImageFinishEvent {

    public String path;
    public String target;
    public boolean result;

    public DownloadImageFinishEvent(boolean result) {
        this.result = result;
    }

    public String getPath() {
        return path;
    }

    public String getTarget() {
        return target;
    }

    public boolean isResult() {
        return result;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
