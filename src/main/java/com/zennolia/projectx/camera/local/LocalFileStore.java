/*
 * Keeps per-address state for locally stored camera files, plus the folder paths they live in.
 * LocalFileLoader fills files and callback, and deleteFiles later removes entries from disk and
 * from that list and re-emits the shorter list on the saved callback.
 */
package com.zennolia.projectx.camera.local;

import android.content.Context;

import app.camera.task.FileBatch;

import errors.CameraException;

import com.zennolia.projectx.camera.WCFile;

import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class LocalFileStore {
  public static final HashMap<String, LocalFileStore> instances = new HashMap<>();
  public ArrayList<WCFile> files;
  public ObservableEmitter<FileBatch> callback;
  public LocalFileLoader loader;

  /**
   * After each disk deletion it emits the cumulative deletedFiles list, the same object each time,
   * and it completes after the last file; if the response is disposed it returns without
   * completing. The finally block runs on completion, early return or a thrown CameraException, so
   * files already removed from disk are also dropped from the loaded list and the loader's emitter
   * gets the new batch. An empty request just completes and re-emits the unchanged list.
   */
  public static void deleteFiles(LocalFileStore store, WCFile[] request, ObservableEmitter response) throws CameraException {
    Emitter callback = store.callback;
    ArrayList<WCFile> files = store.files;
    ArrayList<WCFile> deletedFiles = new ArrayList<>();
    try {
      for (WCFile wcFile : request) {
        if (!(wcFile instanceof LocalFile)) throw new CameraException(6, "file must be LocalFile");
        LocalFile localFile = (LocalFile) wcFile;
        File file = localFile.file;
        if (!file.delete()) throw new CameraException(6, file.getAbsolutePath() + " delete fail");
        deletedFiles.add(wcFile);
        if (response.isDisposed()) return;
        response.onNext(deletedFiles);
      }
      response.onComplete();
    } finally {
      if (files != null) {
        files.removeAll(deletedFiles);
        if (callback != null) callback.onNext(new FileBatch(files.size(), new ArrayList<>(files)));
      }
    }
  }

  public static File getCacheFolder(Context context, String address) {
    Objects.requireNonNull(address, "address is null");
    // Example: the address "AA:BB:CC" becomes the folder CameraFolder/aabbcc.
    return new File(context.getCacheDir(), "CameraFolder/" + address.toLowerCase().replace(":", ""));
  }

  public static File getFilesFolder(Context context, String address) {
    Objects.requireNonNull(address, "address is null");
    return new File(context.getFilesDir(), "CameraFolder/" + address.toLowerCase().replace(":", ""));
  }

  public static synchronized LocalFileStore getInstance(String address) {
    Objects.requireNonNull(address, "address is null");
    LocalFileStore store = instances.get(address);
    if (store == null) {
      store = new LocalFileStore();
      instances.put(address, store);
    }
    return store;
  }
}
