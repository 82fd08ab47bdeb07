/*
 * Loads the camera's file list and also fetches thumbnails. On subscribe it reads the file count,
 * requests the list page by page and turns each JSON entry into a HisiliconFile. It emits a
 * FileBatch after the count and after each page, holding the total and a copy of all files
 * gathered so far. Once every page is read, it stores the emitter and the list on the camera
 * without completing the emitter. download swaps a file's extension for .THM and streams that path
 * through the camera's fileApi.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.camera.task.FileBatch;
import app.camera.task.FileType;

import errors.CameraException;

import com.zennolia.projectx.camera.WCFile;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FileListLoader implements ObservableOnSubscribe, HisiliconDownloadTask.FileDownloader {
    public final HisiliconCamera camera;

    public FileListLoader(HisiliconCamera camera) {
        this.camera = camera;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        HisiliconCamera camera = this.camera;
        HisiliconApi hisiliconApi = camera.api;
        // A reply without a count key stops the load with CameraException code 1. A non-numeric
        // count throws NumberFormatException from parseInt.
        String string = HisiliconCamera.blockingGet(hisiliconApi.getFileCount()).get("count");
        if (string == null) {
            throw new CameraException(1, "getFileCount count not found");
        }
        int size = Integer.parseInt(string);
        ArrayList<WCFile> files = new ArrayList<>(size);
        // The first batch carries the total but no files. Each batch gets its own copy of the
        // list, so files added later do not change lists that were already emitted.
        emitter.onNext(new FileBatch(size, new ArrayList<>(files)));

        // The list is requested in pages of 100 entries
        int next;
        for (int sta = 0; sta < size; sta = next) {
            next = sta + 100;
            // Pages for a size of 250: sta 0 to sto 99, 100 to 199, then 200 to 250. The bounds
            // are sent as decimal strings. A size of 0 skips the loop, so only the empty first
            // batch is emitted.
            int sto = Math.min(next - 1, size);
            String jsonList = HisiliconCamera.blockingGet(hisiliconApi.getFileListInfo(String.valueOf(sta), String.valueOf(sto)));

            // The reply must be a JSON array. An entry without path or size throws JSONException
            // and ends the whole load.
            JSONArray jfiles = new JSONArray(jsonList);
            for (int index = 0; index < jfiles.length(); index++) {
                JSONObject jObject = jfiles.getJSONObject(index);
                String address = camera.address;
                Objects.requireNonNull(address, "address is null");
                String ip = camera.ip;
                Objects.requireNonNull(ip, "ip is null");
                Objects.requireNonNull(jObject, "jObject is null");
                String path = jObject.getString("path");
                File file = new File(path);
                FileType fileType;
                File parentFile = file.getParentFile();
                // A path with no parent folder gives null here, and the load stops with
                // NullPointerException.
                Objects.requireNonNull(parentFile);
                // The parent folder tells which camera and media kind the file is
                switch (parentFile.getName()) {
                    // Passenger_side folders map to the Rear types and Driver_side folders map to
                    // the Front types; any other folder name gives UNDEFINE.
                    case "Passenger_side_Event":

                    case "Rear_Event":
                        fileType = FileType.REAR_EVENT_VIDEO;
                        break;
                    case "Passenger_side_Photo":

                    case "Rear_Photo":
                        fileType = FileType.REAR_PHOTO;
                        break;
                    case "Passenger_side_Video":

                    case "Rear_Video":
                        fileType = FileType.REAR_NORMAL_VIDEO;
                        break;
                    case "Front_Event":

                    case "Driver_side_Event":
                        fileType = FileType.FRONT_EVENT_VIDEO;
                        break;
                    case "Front_Photo":

                    case "Driver_side_Photo":
                        fileType = FileType.FRONT_PHOTO;
                        break;
                    case "Front_Video":

                    case "Driver_side_Video":
                        fileType = FileType.FRONT_NORMAL_VIDEO;
                        break;
                    default:
                        fileType = FileType.UNDEFINE;
                }
                long fileSize = jObject.getLong("size");
                long createTime;
                try {
                    // A name shorter than 17 characters or an unparsable prefix gives a createTime
                    // of 0.
                    Date parse = HisiliconFile.FILE_NAME_FORMAT.parse(file.getName().substring(0, 17));
                    if (parse != null) {
                        createTime = parse.getTime();
                    } else {
                        createTime = 0L;
                    }
                } catch (ParseException | StringIndexOutOfBoundsException parseException) {
                    createTime = 0L;
                }
                // Duration stays null when the entry has no time key.
                Integer duration = jObject.has("time") ? Integer.valueOf(jObject.getInt("time")) : null;
                // camera.ip becomes the file's host, which getUri later uses to build the file's
                // address.
                files.add(new HisiliconFile(address, fileType, file.getName(), fileSize, createTime, duration, ip, path));
            }
            emitter.onNext(new FileBatch(size, new ArrayList<>(files)));
        }
        // These are set only after every page has succeeded. An exception on any page leaves the
        // camera's previous emitter and list in place.
        camera.fileBatchSubject = emitter;
        camera.files = files;
    }


    @Override
    public final Response<ResponseBody> download(HisiliconFile hisiliconFile, String range) throws Exception {
        HisiliconCamera camera = this.camera;
        String path = hisiliconFile.filePath;
        // Example: Front_Video/A.MP4 becomes Front_Video/A.THM. The search covers the whole path,
        // so a file name without an extension under a folder that contains a dot is cut at the
        // folder's dot. A path with no dot just gets .THM appended.
        int lastIndexOf = path.lastIndexOf(".");
        if (lastIndexOf != -1) {
            path = path.substring(0, lastIndexOf);
        }
        return HisiliconCamera.blockingGet(camera.fileApi.downloadFile(range, path.concat(".THM")));
    }
}
