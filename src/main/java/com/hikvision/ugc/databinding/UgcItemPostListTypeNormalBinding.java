package com.hikvision.ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsabex.base.ui.widget.HikCheckBox;
import com.hikvision.ugc.postlist.widget.PostAddressAndTagWdiget;
import com.hikvision.ugc.postlist.widget.PostGraphicListWidget;
import com.hikvision.ugc.postlist.widget.toolbar.PostActionToolBar;

import app.feature.ugc.BR;
import ugc.binding.PostGraphicItemBinding;

/**
 * Written by hand: the binding of ugc_item_post_list_type_normal. The row is the graphic post row
 * (ugc.binding.PostGraphicItemBinding); this names its views and variables as the post list
 * adapter does (follow box, picture list, address and tags, tool bar; item helper and click
 * listener).
 */
public class UgcItemPostListTypeNormalBinding extends PostGraphicItemBinding {
    @NonNull
    public final HikCheckBox hcbFollow;
    @NonNull
    public final PostGraphicListWidget plwPreview;
    @NonNull
    public final PostAddressAndTagWdiget paatTags;
    @NonNull
    public final PostActionToolBar patbToolBar;

    public UgcItemPostListTypeNormalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        hcbFollow = checkBox;
        plwPreview = graphicList;
        paatTags = tagsView;
        patbToolBar = toolBar;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.itemHelper) return super.setVariable(BR.item, variable);
        if (variableId == BR.itemClickListener) return super.setVariable(BR.handler, variable);
        return super.setVariable(variableId, variable);
    }
}
