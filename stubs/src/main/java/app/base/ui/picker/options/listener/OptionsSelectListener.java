// Stand-in for the options picker library's select listener (Android-PickerView, not served by Maven Central): told which row was picked.
package app.base.ui.picker.options.listener;

import android.view.View;

public interface OptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
