/*
 * Represents one file on the camera as a WCFile that also carries the host and path used to reach
 * it over HTTP. getUri joins the two, and parceling adds both after the superclass fields.
 */
package com.zennolia.projectx.camera.hisilicon;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zennolia.projectx.camera.WCFile;

import app.camera.task.FileType;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class HisiliconFile extends WCFile {
    public static final Parcelable.Creator<HisiliconFile> CREATOR = new ParcelCreator();
    /**
     * The pattern is 17 characters long, which is why FileListLoader parses only the first 17
     * characters of a file name. Locale.ENGLISH keeps parsing independent of the device locale.
     */
    public static final SimpleDateFormat FILE_NAME_FORMAT = new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.ENGLISH);
    public final String filePath;
    public final String host;

    @Override
    public final Uri getUri() {
        return Uri.parse(String.format(Locale.ENGLISH, "http://%s/%s", this.host, this.filePath));
    }

    public HisiliconFile(String address, FileType fileType, String fileName, long fileSize, long createTime, Integer duration, String host, String filePath) {
        super(address, fileType, fileName, fileSize, createTime, duration);
        this.host = host;
        this.filePath = filePath;
    }

    @Override
    public final int describeContents() { return 0;}

    /**
     * The read order must match writeToParcel: superclass fields first, then host, then filePath.
     */
    public HisiliconFile(Parcel in) {
        super(in);
        this.host = in.readString();
        this.filePath = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // If a field is added or reordered here, the Parcel constructor must read it in the same
        // position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.host);
        dest.writeString(this.filePath);
    }

}
