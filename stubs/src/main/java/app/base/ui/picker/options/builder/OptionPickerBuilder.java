// Stand-in for the options picker library's builder (Android-PickerView, not served by Maven Central): builds a picker that reports to its listener.
package app.base.ui.picker.options.builder;

import android.content.Context;

import app.base.ui.picker.options.listener.OptionsSelectListener;
import app.base.ui.picker.options.view.OptionPickerView;

public class OptionPickerBuilder {
    private final Context context;
    private final OptionsSelectListener listener;

    public OptionPickerBuilder(Context context, OptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The stand-in shows a plain list, which has no wheel to cycle.
     */
    public OptionPickerBuilder setCyclic(boolean cyclic) {
        return this;
    }

    /**
     * The stand-in shows a plain list, which keeps its own row spacing.
     */
    public OptionPickerBuilder setLineSpacing(float lineSpacing) {
        return this;
    }

    public <T> OptionPickerView<T> build() {
        return new OptionPickerView<>(context, listener);
    }
}
