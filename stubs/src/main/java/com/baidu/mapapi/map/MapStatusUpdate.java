// Stand-in for the Baidu map SDK (not served by Maven Central): a change to the map status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    interface Change {
        void applyTo(MapStatus.Builder builder, MapStatus current);
    }

    private final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }

    MapStatus apply(MapStatus current) {
        MapStatus.Builder builder = new MapStatus.Builder(current);
        change.applyTo(builder, current);
        return builder.build();
    }
}
