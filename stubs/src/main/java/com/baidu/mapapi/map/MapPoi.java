// Stand-in for the Baidu map SDK (not served by Maven Central): a point of interest tapped on the map; no map tiles here, so none is ever tapped.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
