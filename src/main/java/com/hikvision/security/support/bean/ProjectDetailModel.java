/*
 * Wraps one integer model type as a list item for BaseRecyclerAdapter and returns it from
 * getItemType; the constructor fixes the type, and setModelType can change it.
 */
package com.hikvision.security.support.bean;

import app.recycler.adapter.BaseRecyclerAdapter;

public class ProjectDetailModel implements BaseRecyclerAdapter.ItemModel {

    public int modelType;
    @Override
    public int getItemType() {
        return modelType;
    }

    public ProjectDetailModel(int modelType) {
    this.modelType = modelType;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }
}
