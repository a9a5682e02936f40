package com.hikvision.security.support.database.column;

/**
 * 历史搜索记录
 */
public class SearchHistoryColumn {

    /**
     * Only KEY_NAME is read back; create_date is filled by its default and used for ordering.
     */
    public static final String TABLE_NAME = "search_history";

    // the former id column, deprecated
    @Deprecated
    public final static String ID = "_id";

    // the searched key
    public final static String KEY_NAME = "key";

    /**
     * Stored as local time, so ordering follows the device clock.
     */
    public final static String DATE_TIME = "create_date";

    public final static String DROP_TABLE = "DROP TABLE IF EXISTS search_history";

    /**
     * The column array for {@link SearchHistoryColumn} columns.
     */
    public static final String[] CREATE_COLUMNS = new String[] {
            KEY_NAME, DATE_TIME
    };

    /**
     * The column array for {@link SearchHistoryColumn} columns.
     */
    public static final String[] COLUMNS_ARRAY = new String[] {
            KEY_NAME
    };

    /**
     * The column type array for {@link SearchHistoryColumn} columns.
     */
    public static final String[] CREATE_TYPES = new String[] {
            "TEXT PRIMARY KEY NOT NULL",
            "TimeStamp NOT NULL DEFAULT (datetime('now','localtime'))"
    };
}
