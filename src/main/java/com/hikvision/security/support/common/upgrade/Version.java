package com.hikvision.security.support.common.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A version offered by the server: its name, release note, package URL and version code. Carried
 * in the "data" extra of the version broadcast.
 */
public class Version implements Parcelable {

	public final String name;
	public final String note;
	public final String url;
	public final int code;

	public Version(String name, String note, String url, int code) {
		this.name = name;
		this.note = note;
		this.url = url;
		this.code = code;
	}

	protected Version(Parcel in) {
		name = in.readString();
		note = in.readString();
		url = in.readString();
		code = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(note);
		dest.writeString(url);
		dest.writeInt(code);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Version> CREATOR = new Creator<Version>() {
		@Override
		public Version createFromParcel(Parcel in) {
			return new Version(in);
		}

		@Override
		public Version[] newArray(int size) {
			return new Version[size];
		}
	};
}
