/*
 * Represents one media-store picture or video, built from a query row or a Parcel, with its
 * content uri derived from id and type. Equality by id and uri lets the selection find an item
 * again across reloads and screens. Item.capture makes the grid's camera tile.
 */
package com.hikvision.photopicker.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.hikvision.photopicker.MimeTypes;

/**
 * One picture or video of the media store; the capture tile has id ITEM_ID_CAPTURE.
 */
public class Item implements Parcelable {

    /**
     * Used with an empty mime type by capture(), so isCapture is the only way to tell the tile
     * apart.
     */
    public static final long ITEM_ID_CAPTURE = -1;

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    private Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        // The base uri is chosen by mime prefix. For example, id 42 with "image/png" gives the
        // images uri plus "/42"; an empty or unknown type, like the capture tile's, falls back to
        // the generic files uri.
        Uri base = MimeTypes.isImage(mimeType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MimeTypes.isVideo(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        this.uri = ContentUris.withAppendedId(base, id);
        this.size = size;
        this.duration = duration;
    }

    public static Item valueOf(Cursor cursor) {
        return new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndex("duration")));
    }

    public static Item capture() {
        return new Item(ITEM_ID_CAPTURE, "", 0, 0);
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isCapture() {
        return id == ITEM_ID_CAPTURE;
    }

    public boolean isImage() {
        return MimeTypes.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeTypes.isVideo(mimeType);
    }

    @Override
    public boolean equals(Object obj) {
        // Both id and uri must match. Because the uri comes from the mime type, the same id read
        // as an image and as a video gives unequal items. hashCode uses only uri, which stays
        // consistent since equal items share it.
        return obj instanceof Item && ((Item) obj).id == id && ((Item) obj).uri.equals(uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The uri is not written; createFromParcel rebuilds it through the constructor. The field
        // order here must match the read order there.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readLong(), in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
