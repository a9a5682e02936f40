// Stand-in for the options picker library's view (Android-PickerView, not served by Maven Central): a list dialog of the options.
package app.base.ui.picker.options.view;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.picker.options.listener.OptionsSelectListener;

public class OptionPickerView<T> {
    private final Context context;
    private final OptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    public OptionPickerView(Context context, OptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    /**
     * Tapping a row picks it: the listener gets its index, the dialog closes.
     */
    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) -> listener.onOptionsSelect(which, 0, 0, null))
                .show();
    }
}
