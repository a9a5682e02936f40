/*
 * Rebuilds AreaSelectEvent objects from a Parcel by handing the parcel to the event's Parcel
 * constructor, and allocates arrays for Parcelable array reads, whose slots start as null.
 */
package com.dalsabex.address.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalsabex.address.event.AreaSelectEvent;

/**
 * @Title: AreaSelectEventCreator
 */
public final class AreaSelectEventCreator implements Parcelable.Creator<AreaSelectEvent> {

    @Override
    public AreaSelectEvent createFromParcel(Parcel in) {
        return new AreaSelectEvent(in);
    }

    @Override
    public AreaSelectEvent[] newArray(int size) {
        return new AreaSelectEvent[size];
    }
}
