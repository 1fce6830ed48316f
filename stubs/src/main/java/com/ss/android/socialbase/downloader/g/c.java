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
    /** File name in the save path, MIME type, title, extra of the download. */
    public String name;
    public String u;
    public String d;
    public String g;
    public boolean R0;
    public boolean f0;
    private int status;
    private long curBytes;
    public long d0;
    private boolean handleInMainProcess;

    public c(int id, String url, String savePath) {
        this.id = id;
        this.url = url;
        this.e = savePath;
    }

    /** Builds the info of a download that has no task yet. */
    public static class b {
        private final String url;

        public b(String url) {
            this.url = url;
        }

        public c a() {
            return new c(0, url, null);
        }
    }

    /** Full path of the downloaded file. */
    public String X() {
        return e == null || name == null ? null : new java.io.File(e, name).getPath();
    }

    /** Sets the bytes so far. */
    public void setCurBytes(long bytes) {
        curBytes = bytes;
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
        dest.writeString(name);
        dest.writeString(u);
        dest.writeString(d);
        dest.writeString(g);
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
            info.name = in.readString();
            info.u = in.readString();
            info.d = in.readString();
            info.g = in.readString();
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
