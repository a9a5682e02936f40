package com.hikvision.ugc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.ugc.databinding.UgcItemPostListTypeNormalBinding;

import java.util.Collections;
import java.util.List;

/**
 * The ugc module's mapper, as the data binding compiler would generate it: the post list's row
 * layout and its binding.
 */
public class UgcDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.ugc_item_post_list_type_normal) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/ugc_item_post_list_type_normal_0".equals(tag)) {
                return new UgcItemPostListTypeNormalBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ugc_item_post_list_type_normal is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/ugc_item_post_list_type_normal_0".equals(tag) ? R.layout.ugc_item_post_list_type_normal : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
