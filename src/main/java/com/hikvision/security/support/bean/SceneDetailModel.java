/*
 * Recycler item model holding one int, modelType, which getItemType returns so the adapter can
 * choose a view type; setModelType can change it later.
 */
package com.hikvision.security.support.bean;

import app.recycler.adapter.BaseRecyclerAdapter;

public class SceneDetailModel implements BaseRecyclerAdapter.ItemModel{
    public int modelType;

    public SceneDetailModel(int type) {
        this.modelType = type;
    }

    @Override
    public int getItemType() {
        return modelType;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }
}
