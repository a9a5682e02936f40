// Stand-in for the Baidu map SDK (not served by Maven Central): the map's gesture switches.
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
