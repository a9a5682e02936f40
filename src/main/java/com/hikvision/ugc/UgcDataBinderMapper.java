package com.hikvision.ugc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hikvision.ugc.databinding.UgcItemPostListTypeLiveBinding;
import com.hikvision.ugc.databinding.UgcItemPostListTypeNormalBinding;
import com.hikvision.ugc.databinding.UgcItemPostListTypeReplyBinding;

import java.util.Collections;
import java.util.List;

/**
 * The ugc module's mapper, as the data binding compiler would generate it: the post list's row
 * layouts (normal, live, ended live) and their bindings.
 */
public class UgcDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String name;
        if (layoutId == R.layout.ugc_item_post_list_type_normal) name = "ugc_item_post_list_type_normal";
        else if (layoutId == R.layout.ugc_item_post_list_type_live) name = "ugc_item_post_list_type_live";
        else if (layoutId == R.layout.ugc_item_post_list_type_reply) name = "ugc_item_post_list_type_reply";
        else return null;
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ugc_item_post_list_type_normal) return new UgcItemPostListTypeNormalBinding(bindingComponent, view);
        if (layoutId == R.layout.ugc_item_post_list_type_live) return new UgcItemPostListTypeLiveBinding(bindingComponent, view);
        return new UgcItemPostListTypeReplyBinding(bindingComponent, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/ugc_item_post_list_type_normal_0".equals(tag)) return R.layout.ugc_item_post_list_type_normal;
        if ("layout/ugc_item_post_list_type_live_0".equals(tag)) return R.layout.ugc_item_post_list_type_live;
        if ("layout/ugc_item_post_list_type_reply_0".equals(tag)) return R.layout.ugc_item_post_list_type_reply;
        return 0;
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
