package app.live.comments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.ugc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ugc.binding.EmptyStateBinding;
import ugc.binding.LiveCommentItemBinding;

/**
 * Maps the live room's comment list layouts (a comment row and the empty row) to their bindings,
 * as the data binding compiler generates a module's mapper. Any other layout id gives null.
 */
public class LiveCommentDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_UGCITEMLIVECOMMENTLIST = 1;

    private static final int LAYOUT_UGCLIVECOMMENTLISTEMPTYDEFAULT = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ugc_item_live_comment_list, LAYOUT_UGCITEMLIVECOMMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ugc_live_comment_list_empty_default, LAYOUT_UGCLIVECOMMENTLISTEMPTYDEFAULT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_UGCITEMLIVECOMMENTLIST: {
                    if ("layout/ugc_item_live_comment_list_0".equals(tag)) {
                        return new LiveCommentItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_item_live_comment_list is invalid. Received: " + tag);
                }
                case LAYOUT_UGCLIVECOMMENTLISTEMPTYDEFAULT: {
                    if ("layout/ugc_live_comment_list_empty_default_0".equals(tag)) {
                        return new EmptyStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ugc_live_comment_list_empty_default is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = LayoutTagMap.TAG_TO_ID.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class LayoutTagMap {

        static final HashMap<String, Integer> TAG_TO_ID = new HashMap<String, Integer>(2);

        static {
            TAG_TO_ID.put("layout/ugc_item_live_comment_list_0", R.layout.ugc_item_live_comment_list);
            TAG_TO_ID.put("layout/ugc_live_comment_list_empty_default_0", R.layout.ugc_live_comment_list_empty_default);
        }
    }
}
