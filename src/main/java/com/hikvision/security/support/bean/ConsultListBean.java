package com.hikvision.security.support.bean;

import java.util.List;

import app.recycler.adapter.BaseRecyclerAdapter;

/**
 * Reply of the article list requests (a category's page, search, common questions).
 */
public class ConsultListBean extends BaseBean {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One article; the item type picks its row (1 normal, 2 top). */
    public static class DataBean implements BaseRecyclerAdapter.ItemType {
        public String t_id;
        public String wz_title;
        public String img_path;
        public int readCount;
        public int commentCount;
        public int itemType = 1;

        public String getT_id() {
            return t_id;
        }

        public String getWz_title() {
            return wz_title;
        }

        public String getImg_path() {
            return img_path;
        }

        public int getReadCount() {
            return readCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
