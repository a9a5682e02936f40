// Stand-in for the Baidu map SDK (not served by Maven Central): where the map looks: centre point, zoom and the screen point the centre is drawn at.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(Builder builder) {
        target = builder.target;
        zoom = builder.zoom;
        targetScreen = builder.targetScreen;
    }

    public static final class Builder {
        private LatLng target;
        // Not set: a status made from this builder leaves the map's zoom as it is.
        private float zoom = Float.NaN;
        private Point targetScreen;

        public Builder() {
        }

        public Builder(MapStatus status) {
            target = status.target;
            zoom = status.zoom;
            targetScreen = status.targetScreen;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(this);
        }
    }
}
