// Stand-in for the Baidu map SDK (not served by Maven Central): makes map status changes.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate(new MapStatusUpdate.Change() {
            @Override
            public void applyTo(MapStatus.Builder builder, MapStatus current) {
                builder.zoom(zoom);
            }
        });
    }

    public static MapStatusUpdate newLatLng(final LatLng latLng) {
        return new MapStatusUpdate(new MapStatusUpdate.Change() {
            @Override
            public void applyTo(MapStatus.Builder builder, MapStatus current) {
                builder.target(latLng);
            }
        });
    }

    /**
     * Takes the given status' target, zoom and screen point where they are set.
     */
    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate(new MapStatusUpdate.Change() {
            @Override
            public void applyTo(MapStatus.Builder builder, MapStatus current) {
                if (status.target != null) {
                    builder.target(status.target);
                }
                if (status.targetScreen != null) {
                    builder.targetScreen(status.targetScreen);
                }
                if (!Float.isNaN(status.zoom)) {
                    builder.zoom(status.zoom);
                }
            }
        });
    }

    /**
     * Centres the map on the bounds.
     */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate(new MapStatusUpdate.Change() {
            @Override
            public void applyTo(MapStatus.Builder builder, MapStatus current) {
                // Only the map's centre moves here and the zoom stays as it was, unlike the Baidu
                // SDK, whose newLatLngBounds also zooms so that the whole box fits on screen.
                if (bounds != null) {
                    builder.target(bounds.getCenter());
                }
            }
        });
    }
}
