/*
 * Holds one album row: id, cover uri, display name and item count, as built by
 * AlbumCollection.queryAlbums. It can be read from that cursor or passed through a Parcel, as in
 * MediaSelectionFragment's arguments.
 */
package com.hikvision.photopicker.internal.entity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album of the picker (a media folder, or "all" media): read from a row of AlbumCollection's
 * cursor.
 */
public class Album implements Parcelable {

    /**
     * The id AlbumCollection gives its first, all-media row. isAll tests against it, and
     * AlbumCollection.query then applies no bucket filter.
     */
    public static final String ALBUM_ID_ALL = "-1";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final Uri coverUri;
    private final String displayName;
    private long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads the columns of AlbumCollection's result cursor. On an empty store, the all row has a
     * null cover uri, which gives a null coverUri here.
     */
    public static Album valueOf(Cursor cursor) {
        String uri = cursor.getString(cursor.getColumnIndex(COLUMN_URI));
        return new Album(cursor.getString(cursor.getColumnIndex("bucket_id")),
                uri == null ? null : Uri.parse(uri),
                cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                cursor.getLong(cursor.getColumnIndex(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCount() {
        return count;
    }

    /**
     * The only mutation: count is the one non-final field.
     */
    public void addCaptureCount() {
        count++;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, cover, name, count) must match the read order in createFromParcel.
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
