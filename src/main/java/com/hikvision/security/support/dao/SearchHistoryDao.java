/*
 * Stores, removes and lists quick-search keys in the search_history table, using the writable and
 * readable handles from BaseDao. Reads return at most the ten newest keys.
 */
package com.hikvision.security.support.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hikvision.security.support.bean.SearchHistory;
import com.hikvision.security.support.database.column.SearchHistoryColumn;

import java.util.ArrayList;

/**
 * 快速搜索历史记录
 */
public class SearchHistoryDao extends BaseDao {


    public SearchHistoryDao(Context context) {
        super(context);
    }

    /**
     * 将历史搜索记录插入本地表
     */
    public void insert(SearchHistory bean) {
        ContentValues value = new ContentValues();
        value.put(SearchHistoryColumn.KEY_NAME, bean.getKey());
        // key is the table's primary key, so inserting a key that already exists is ignored and
        // its create_date stays as first stored; a repeated search does not move it to the top.
        openW().insertWithOnConflict(SearchHistoryColumn.TABLE_NAME, null, value, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void delete(String key) {
        String whereClause = SearchHistoryColumn.KEY_NAME + "=?";
        String[] args = {key};
        openW().delete(SearchHistoryColumn.TABLE_NAME, whereClause, args);
    }

    public ArrayList<SearchHistory> getHistories() {
        Cursor cursor = null;
        ArrayList<SearchHistory> results;
        try {
            String[] columns = SearchHistoryColumn.COLUMNS_ARRAY;
            // Newest first by create_date, at most 10 rows, reading only the key column.
            cursor = openR().query(SearchHistoryColumn.TABLE_NAME, columns, null, null, null, null, "create_date Desc", "10");
            int count = getCount(cursor);
            if (count == 0) {
                results = new ArrayList<SearchHistory>(0);
            } else {
                results = new ArrayList<SearchHistory>();
                while (cursor.moveToNext()) {
                    SearchHistory bean = beans(cursor);
                    results.add(bean);
                }
            }
        } finally {
            // The cursor is closed even if the query or a row read throws.
            close(cursor);
        }
        return results;
    }

    private SearchHistory beans(Cursor cursor) {
        SearchHistory bean = new SearchHistory();
        // getColumnIndex gives -1 when the column is absent, leaving the bean's key unset.
        int i = cursor.getColumnIndex(SearchHistoryColumn.KEY_NAME);
        if (i >= 0) {
            bean.setKey(cursor.getString(i));
        }
        return bean;
    }
}
