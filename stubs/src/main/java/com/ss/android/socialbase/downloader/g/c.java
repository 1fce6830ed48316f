package com.ss.android.socialbase.downloader.g;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in (ad SDK's download engine, not served, under the scrambled names the app's files use):
 * a download's info (id, url, save path, status, bytes); Parcelable, so it crosses the binder.
 */
public class c implements Parcelable {
    private int id;
    private String url;
    public String e;
    private int status;
    private long curBytes;
    public long d0;
    private boolean handleInMainProcess;

    public c(int id, String url, String savePath) {
        this.id = id;
        this.url = url;
        this.e = savePath;
    }

    /** Task id. */
    public int T() {
        return id;
    }

    /** Status. */
    public int Y() {
        return status;
    }

    /** Sets the status. */
    public void b(int status) {
        this.status = status;
    }

    /** Bytes so far. */
    public long u() {
        return curBytes;
    }

    /** Whether the task's listeners in the main process are told too. */
    public boolean l() {
        return handleInMainProcess;
    }

    public void setHandleInMainProcess(boolean value) {
        handleInMainProcess = value;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(e);
        dest.writeInt(status);
        dest.writeLong(curBytes);
        dest.writeLong(d0);
        dest.writeInt(handleInMainProcess ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<c> CREATOR = new Creator<c>() {
        @Override
        public c createFromParcel(Parcel in) {
            c info = new c(in.readInt(), in.readString(), in.readString());
            info.status = in.readInt();
            info.curBytes = in.readLong();
            info.d0 = in.readLong();
            info.handleInMainProcess = in.readInt() == 1;
            return info;
        }

        @Override
        public c[] newArray(int size) {
            return new c[size];
        }
    };
}
