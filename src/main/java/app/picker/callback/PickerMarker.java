package app.picker.callback;

/**
 * Marker interface without members.
 */
public interface PickerMarker {
}
