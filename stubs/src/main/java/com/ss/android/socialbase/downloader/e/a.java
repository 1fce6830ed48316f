package com.ss.android.socialbase.downloader.e;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in (ad SDK's download engine, not served, under the scrambled name the app's files use):
 * a download error with its code; Parcelable, so it crosses the binder.
 */
public class a extends Exception implements Parcelable {
    private final int code;

    public a(int code, String message) {
        super(message);
        this.code = code;
    }

    public int a() {
        return code;
    }

    public String b() {
        return getMessage();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return new a(in.readInt(), in.readString());
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
        }
    };
}
