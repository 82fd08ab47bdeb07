/*
 * Scans the phone's stored files for one camera address and publishes them as a single batch. Run
 * as an RxJava Action, it walks CameraFolder/<address> under the app files dir, where each
 * sub-folder holds one FileType. It turns every plain file in those sub-folders into a LocalFile,
 * emits one batch without completing the emitter, then saves both the list and the emitter on the
 * LocalFileStore so that later deletions can re-publish the list.
 */
package com.zennolia.projectx.camera.local;

import android.content.Context;

import app.camera.task.FileBatch;
import app.camera.task.FileType;

import com.zennolia.projectx.camera.WCFile;

import errors.CameraException;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.functions.Action;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class LocalFileLoader implements Action {
  public final Context context;
  public final String address;
  public final LocalFileStore store;
  public final ObservableEmitter callback;

  public LocalFileLoader(LocalFileStore store, Context context, String address, ObservableEmitter callback) {
    this.store = store;
    this.context = context;
    this.address = address;
    this.callback = callback;
  }

  @Override
  public void run() throws CameraException {
    LocalFileStore store = this.store;
    ArrayList<WCFile> loadedFiles = new ArrayList<>();
    // listFiles returns null when the folder does not exist, which yields an empty batch rather
    // than an error; plain files lying directly in this folder are skipped.
    File[] folders = LocalFileStore.getFilesFolder(context, address).listFiles();
    if (folders != null) {
      for (File folder : folders) {
        if (folder.isDirectory()) {
          String folderName = folder.getName();
          // Each sub-folder must match the folder of a known file type
          FileType fileType = null;
          for (FileType candidate : FileType.values()) {
            if (Objects.equals(folderName, candidate.label)) {
              fileType = candidate;
              break;
            }
          }
          if (fileType == null) {
            throw new CameraException(6, "folderName " + folderName + " not found");
          }
          File[] children = folder.listFiles();
          if (children != null) {
            for (File child : children) {
              if (!child.isDirectory()) {
                long time;
                try {
                  // The first 15 characters of the name are read as a timestamp with
                  // WCFile.fileNameFormat; on a ParseException or a null date the file still
                  // loads, with time 0.
                  Date date = WCFile.fileNameFormat.parse(child.getName().substring(0, 15));
                  if (date != null) {
                    time = date.getTime();
                  } else {
                    time = 0L;
                  }
                } catch (ParseException e) {
                  time = 0L;
                }
                loadedFiles.add(new LocalFile(address, fileType, child.getName(), child.length(), time, child));
              }
            }
          }
        }
      }
    }
    ObservableEmitter callback = this.callback;
    // The batch gets its own copy of the list, so later removals from store.files do not change
    // what was already emitted.
    callback.onNext(new FileBatch(loadedFiles.size(), new ArrayList<>(loadedFiles)));
    store.callback = callback;
    store.files = loadedFiles;
  }
}
