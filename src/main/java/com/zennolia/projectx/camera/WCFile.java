/*
 * Base for a file that travels between screens in a Parcel, carrying an address, a FileType, the
 * original name, size, creation time and an optional duration. The constructor derives baseName
 * from the creation time and the name's extension. baseName, not the original name, names the
 * local copy, thumbnail and temp file and, with address and type, decides equality. Subclasses
 * supply only getUri.
 */
package com.zennolia.projectx.camera;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.camera.task.FileType;

import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.model.NavigationArg;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import x3.b_2;

public abstract class WCFile implements Parcelable, NavigationArg {
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public static final b_2 cache = new b_2(8);

    public final String address;
    public final FileType type;
    public final String fileName;
    public final long size;
    public final Integer duration;
    public final long createTime;
    public final String baseName;

    /**
     * type is not checked, yet the path methods and writeToParcel read it, so it must be non-null
     * there.
     */
    public WCFile(String address, FileType type, String fileName, long size, long createTime, Integer duration) {
        this.address = Objects.requireNonNull(address, "address is null");
        this.type = type;
        this.fileName = Objects.requireNonNull(fileName, "fileName is null");
        this.size = size;
        this.createTime = createTime;
        this.duration = duration;

        // Only the first dot counts: "clip.front.mp4" keeps ".front.mp4" and a name without a dot
        // gets no suffix, so two files made in the same second with the same extension share a
        // baseName.
        int index = fileName.indexOf(".");
        this.baseName = fileNameFormat.format(createTime) + (index != -1 ? fileName.substring(index) : "");
    }

    /**
     * Reads in exactly the order writeToParcel writes; baseName is read back, not rebuilt, and a
     * type ordinal outside FileType.values() throws.
     */
    public WCFile(Parcel in) {
        this.address = in.readString();
        this.type = FileType.values()[in.readInt()];
        this.fileName = in.readString();
        this.size = in.readLong();
        this.createTime = in.readLong();
        this.duration = in.readByte() == 0 ? null : in.readInt();
        this.baseName = in.readString();
    }

    /**
     * Nothing on disk is touched: the path is LocalFileStore's files folder for this address, a
     * type.label subfolder, then baseName; thumbnail and temp paths use the cache folder and add
     * .thumb or .tmp.
     */
    public final File getFile(Context context) {
        File base = LocalFileStore.getFilesFolder(context, address);
        return new File(base + "/" + type.label, baseName);
    }

    public final File getThumbnailFile(Context context) {
        File base = LocalFileStore.getCacheFolder(context, address);
        return new File(base + "/" + type.label, baseName + ".thumb");
    }

    public final File getTempFile(Application application) {
        File base = LocalFileStore.getCacheFolder(application, address);
        return new File(base + "/" + type.label, baseName + ".tmp");
    }

    public WCVideoView.PlayerFactory getCache() {
        return cache;
    }

    public abstract Uri getUri();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(type.ordinal());
        dest.writeString(this.fileName);
        dest.writeLong(this.size);
        dest.writeLong(this.createTime);
        // A presence byte, 0 for null and 1 otherwise, lets the reader tell a null duration from
        // 0.
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        dest.writeString(this.baseName);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WCFile file = (WCFile) o;
        // fileName, size and duration are ignored and createTime counts only through baseName, so
        // times within one second match; the getClass check keeps different subclasses unequal.
        return Objects.equals(address, file.address) &&
                Objects.equals(type, file.type) &&
                Objects.equals(baseName, file.baseName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(address, type, baseName);
    }

    @Override
    public final String toString() {
        return "type=" + type +
                ", fileName=" + fileName +
                ", size=" + size +
                ", createTime=" + dateFormat.format(createTime) +
                ", duration=" + duration;
    }
}
