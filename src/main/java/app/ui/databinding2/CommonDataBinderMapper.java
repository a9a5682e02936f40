/*
 * Data-binding mapper for five layouts of this module. getDataBinder maps a layout resource id to
 * a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the
 * exact string expected for that layout and builds the paired binding class. getLayoutId goes from
 * a tag back to a resource id through LayoutTagMap. Unknown ids and tags yield null or 0, so the
 * mappers returned by collectDependencies can answer instead.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.dalsabex.base.ui.R;

import app.databinding.layout.ErrorStateBaseImplBinding;
import app.databinding.layout.ErrorStateBinding;
import app.databinding.layout.ImageOnlyImplBinding;
import app.databinding.layout.LoadingBinding;
import app.databinding.layout.PromptStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonDataBinderMapper extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean a layout this mapper does not know.
     */
    private static final int LAYOUT_DEFAULTEMPTYONMVVM = 1;

    private static final int LAYOUT_DEFAULTEMPTYONMVVMTOP = 2;

    private static final int LAYOUT_DEFAULTERRORONMVVM = 3;

    private static final int LAYOUT_DEFAULTLOADINGONMVVM = 4;

    private static final int LAYOUT_ITEMLOADMOREONMVVM = 5;

    /**
     * Each layout added here also needs a local index, a case in getDataBinder and a LayoutTagMap
     * entry; the capacity of 5 matches the current entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_empty_on_mvvm, LAYOUT_DEFAULTEMPTYONMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_empty_on_mvvm_top, LAYOUT_DEFAULTEMPTYONMVVMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_error_on_mvvm, LAYOUT_DEFAULTERRORONMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_loading_on_mvvm, LAYOUT_DEFAULTLOADINGONMVVM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more_on_mvvm, LAYOUT_ITEMLOADMOREONMVVM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout id from another module looks up 0 and falls through to null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Bindings are matched by root tag, so an untagged root is an error rather than a
            // miss.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DEFAULTEMPTYONMVVM: {
                    // The tag must match exactly, including the _0 suffix; any other value, such
                    // as layout/default_empty_on_mvvm_1, throws instead of returning null.
                    if ("layout/default_empty_on_mvvm_0".equals(tag)) {
                        return new ErrorStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for default_empty_on_mvvm is invalid. Received: " + tag);
                }
                case LAYOUT_DEFAULTEMPTYONMVVMTOP: {
                    if ("layout/default_empty_on_mvvm_top_0".equals(tag)) {
                        return new ErrorStateBaseImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for default_empty_on_mvvm_top is invalid. Received: " + tag);
                }
                case LAYOUT_DEFAULTERRORONMVVM: {
                    if ("layout/default_error_on_mvvm_0".equals(tag)) {
                        return new ImageOnlyImplBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for default_error_on_mvvm is invalid. Received: " + tag);
                }
                case LAYOUT_DEFAULTLOADINGONMVVM: {
                    if ("layout/default_loading_on_mvvm_0".equals(tag)) {
                        return new LoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for default_loading_on_mvvm is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMLOADMOREONMVVM: {
                    if ("layout/item_load_more_on_mvvm_0".equals(tag)) {
                        return new PromptStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_load_more_on_mvvm is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {

        // Multi-root variant: a null or empty array returns null, and for a known layout only the
        // missing-tag check runs, so even a correctly tagged root returns null.
        if (views != null && views.length != 0) {
            final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag reports 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.TAG_TO_ID.get(tag);
        // The null check avoids unboxing a missing entry into a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override

    public String convertBrIdToString(int localId) {

      // This module keeps no table of its BR names.

      return null;

    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Data binding also consults these mappers, so bindings from the base adapters library
        // stay reachable.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Loaded on first use, so the tag map is built only when getLayoutId first reads it.
     */
    private static class LayoutTagMap {

        public static final HashMap<String, Integer> TAG_TO_ID = new HashMap<String, Integer>(5);

        static {
            TAG_TO_ID.put("layout/default_empty_on_mvvm_0", R.layout.default_empty_on_mvvm);
            TAG_TO_ID.put("layout/default_empty_on_mvvm_top_0", R.layout.default_empty_on_mvvm_top);
            TAG_TO_ID.put("layout/default_error_on_mvvm_0", R.layout.default_error_on_mvvm);
            TAG_TO_ID.put("layout/default_loading_on_mvvm_0", R.layout.default_loading_on_mvvm);
            TAG_TO_ID.put("layout/item_load_more_on_mvvm_0", R.layout.item_load_more_on_mvvm);
        }
    }
}
