/*
 * Holds one page of feedback records from a response. data is a PageFeedbackRecord carrying the
 * items and a total count. The outer hasList, getList and getTotal forward to data and fall back
 * to false, null and 0 when data is null, so callers need not check data themselves.
 */
package com.hikvision.security.support.json;

import com.hikvision.json.Base;
import com.hikvision.security.support.bean.FeedbackRecord;
import com.hikvision.security.support.bean.Proguard;

import java.util.ArrayList;

/**
 * @ClassName FeedbackRecordResult
 */
public class FeedbackRecordResult extends Base implements Proguard {
    /**
     * One page of records. total is its own field and is not derived from items.
     */
    public static class PageFeedbackRecord {
        private ArrayList<FeedbackRecord> items;
        private int total;

        public ArrayList<FeedbackRecord> getItems() {
            return items;
        }

        public void setItems(ArrayList<FeedbackRecord> items) {
            this.items = items;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * False for a null list as well as for an empty one.
         */
        public boolean hasList() {
            return items != null && items.size() > 0;
        }

        public static PageFeedbackRecord newTestData() {
            PageFeedbackRecord pageFeedbackRecord = new PageFeedbackRecord();
            ArrayList<FeedbackRecord> list = FeedbackRecord.newTestDataList();

            pageFeedbackRecord.setItems(list);
            // The test page reports a total equal to its own item count.
            pageFeedbackRecord.setTotal(list.size());

            return pageFeedbackRecord;
        }
    }

    private PageFeedbackRecord data;

    public PageFeedbackRecord getData() {
        return data;
    }

    public void setData(PageFeedbackRecord data) {
        this.data = data;
    }

    public boolean hasList() {
        boolean ret = false;
        if (data != null) {
            ret = data.hasList();
        }
        return ret;
    }

    /**
     * Can still return null when data exists but its items are null, so check hasList first.
     */
    public ArrayList<FeedbackRecord> getList() {
        ArrayList<FeedbackRecord>  ret = null;
        if (data != null) {
            ret = data.getItems();
        }
        return ret;
    }

    public int getTotal() {
        // Example: a null data gives 0 rather than throwing.
        return data == null ? 0 : data.getTotal();
    }

    /**
     * 功能测试
     */
    @Deprecated
    public static FeedbackRecordResult newTestDataResult() {
        // Code 0 with the test page data; no request is made.
        FeedbackRecordResult result = new FeedbackRecordResult();
        result.setCode(0);
        result.setData(PageFeedbackRecord.newTestData());
        return result;
    }
}
