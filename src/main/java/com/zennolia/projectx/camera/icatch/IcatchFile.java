/*
 * Represents a file stored on an iCatch camera as a WCFile, keeping the SDK file record, the
 * camera ip and the file path. fromICatchFile maps the SDK file type and protection flag to a
 * FileType and derives the capture time from the file name, then the public constructor passes
 * name, size, time and duration up to WCFile. The Parcel constructor and writeToParcel must keep
 * the same field order, and getUri combines ip and path into an RTSP address.
 */
package com.zennolia.projectx.camera.icatch;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.camera.task.FileType;
import app.state.TaskHandler;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCVideoView;
import com.evsalor.reliant.customer.type.ICatchFile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

class IcatchFile extends WCFile {

    public final static Parcelable.Creator<IcatchFile> CREATOR = new IcatchFile$Creator();
    /**
     * Pattern for the first 15 characters of a camera file name; SimpleDateFormat parses it in the
     * device's default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);

    public final ICatchFile cameraFile;
    public final String ip;
    public final String path;

    public static IcatchFile fromICatchFile(@NonNull String address, @NonNull String ip,
                                     @NonNull ICatchFile file) throws ParseException {
        Objects.requireNonNull(address, "address is null");
        Objects.requireNonNull(ip, "ip is null");
        Objects.requireNonNull(file, "file is null");

        FileType fileType;

        // Type 1 gives FRONT_PHOTO; type 2 gives FRONT_EVENT_VIDEO when protection is 1 and
        // FRONT_NORMAL_VIDEO otherwise; any other type gives UNDEFINE.
        switch (file.getFileType()) {
            case 1:
                fileType = FileType.FRONT_PHOTO;
                break;
            case 2:
                int protection = file.getFileProtection();
                fileType = protection == 1 ? FileType.FRONT_EVENT_VIDEO : FileType.FRONT_NORMAL_VIDEO;
                break;
            default:
                fileType = FileType.UNDEFINE;
        }

        // A name whose first 15 characters do not match the pattern, such as IMG_0001_ABCDEF.JPG,
        // leaves the time at 0 instead of failing.
        long timeLong;
        try {
            // File names shorter than 15 characters throw StringIndexOutOfBoundsException, which
            // this catch also handles.
            Date date = DATE_FORMAT.parse(file.getFileName().substring(0, 15));
            timeLong = date != null ? date.getTime() : 0;
        } catch (ParseException | StringIndexOutOfBoundsException ignored) {
            timeLong = 0;
        }

        return new IcatchFile(address, fileType, file, timeLong, ip);
    }

    public IcatchFile(Parcel source) {
        super(source);
        // Java evaluates arguments left to right, so the reads run in exactly the order
        // writeToParcel writes them: handle, type, path, name, size, date, frame rate, width,
        // height, protection, duration.
        ICatchFile file = new ICatchFile(source.readInt(), source.readInt(),
                source.readString(), source.readString(),
                source.readLong(), source.readString(),
                source.readDouble(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt());
        this.cameraFile = file;
        this.ip = source.readString();
        this.path = source.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ICatchFile file = this.cameraFile;
        dest.writeInt(file.getFileHandle());
        dest.writeInt(file.getFileType());
        dest.writeString(file.getFilePath());
        dest.writeString(file.getFileName());
        dest.writeLong(file.getFileSize());
        dest.writeString(file.getFileDate());
        dest.writeDouble(file.getFrameRate());
        // Width and height are narrowed to int to match the readInt calls in the Parcel
        // constructor.
        dest.writeInt((int) file.getFileWidth());
        dest.writeInt((int) file.getFileHeight());
        dest.writeInt(file.getFileProtection());
        dest.writeInt(file.getFileDuration());
        dest.writeString(ip);
        dest.writeString(path);
    }

    //region Override WCFile Property


    @Override
    public final Uri getUri() {
        String format = String.format(Locale.ENGLISH, "rtsp://%s%s", this.ip, this.path);
        return Uri.parse(format);
    }

    public final static TaskHandler typeRenderer = new TaskHandler(9);

    //endregion

    @Override
    public final WCVideoView.PlayerFactory getCache() {
        // Every IcatchFile returns the same shared static factory.
        return typeRenderer;
    }

    public IcatchFile(String address, FileType type, ICatchFile cameraFile, long timeMillis, String ip) {
        super(address, type, cameraFile.getFileName(), cameraFile.getFileSize(),
                timeMillis, cameraFile.getFileDuration());
        this.cameraFile = cameraFile;
        this.ip = ip;
        this.path = cameraFile.getFilePath();
    }
}
