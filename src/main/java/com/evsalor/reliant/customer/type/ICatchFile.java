/*
 * Describes one file on the camera storage with eleven fields. They are fixed by the constructor,
 * read through getters and never changed afterwards. fromString and toString turn the object into
 * and out of a flat JSON object whose keys match the field names, so the text from toString parses
 * back to an equal set of values. Because toString is overridden, string concatenation and logging
 * also produce this JSON text.
 */
package com.evsalor.reliant.customer.type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A file on the camera's storage. toString and fromString give the JSON form that crosses the
 * native boundary.
 */
public class ICatchFile {
    private int fileHandle;
    private int fileType;
    private String filePath;
    private String fileName;
    private long fileSize;
    private String fileDate;
    private double frameRate;
    private long fileWidth;
    private long fileHeight;
    private int fileProtection;
    private int fileDuration;

    /**
     * The constructor does no validation: null strings and zero or negative sizes are stored as
     * given.
     */
    public ICatchFile(int fileHandle, int fileType, String filePath, String fileName, long fileSize,
                      String fileDate, double frameRate, long fileWidth, long fileHeight,
                      int fileProtection, int fileDuration) {
        this.fileHandle = fileHandle;
        this.fileType = fileType;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileDate = fileDate;
        this.frameRate = frameRate;
        this.fileWidth = fileWidth;
        this.fileHeight = fileHeight;
        this.fileProtection = fileProtection;
        this.fileDuration = fileDuration;
    }

    public int getFileHandle() {
        return fileHandle;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileDate() {
        return fileDate;
    }

    public double getFrameRate() {
        return frameRate;
    }

    public long getFileWidth() {
        return fileWidth;
    }

    public long getFileHeight() {
        return fileHeight;
    }

    public int getFileProtection() {
        return fileProtection;
    }

    public int getFileDuration() {
        return fileDuration;
    }

    /**
     * A missing key or malformed JSON logs the error and returns null.
     */
    public static ICatchFile fromString(String str) {
        // The JSON is parsed first, so a malformed string fails before any getter runs.
        try {
            JSONObject json = new JSONObject(str);
            // All eleven keys are required, and the argument order must match the constructor's
            // parameter order. A missing key, or a value that cannot be converted (for example a
            // non-numeric fileSize), throws JSONException, and the method returns null.
            return new ICatchFile(json.getInt("fileHandle"), json.getInt("fileType"),
                    json.getString("filePath"), json.getString("fileName"), json.getLong("fileSize"),
                    json.getString("fileDate"), json.getDouble("frameRate"), json.getLong("fileWidth"),
                    json.getLong("fileHeight"), json.getInt("fileProtection"), json.getInt("fileDuration"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String toString() {
        // A fresh JSONObject is built on every call, so the output always reflects the current
        // field values.
        try {
            JSONObject json = new JSONObject();
            json.put("fileHandle", fileHandle);
            json.put("fileType", fileType);
            // Putting a null string removes the key in org.json, so a null filePath, fileName or
            // fileDate leaves its key out, and fromString on that text returns null.
            json.put("filePath", filePath);
            json.put("fileName", fileName);
            json.put("fileSize", fileSize);
            json.put("fileDate", fileDate);
            // put rejects a non-finite double, so a NaN or infinite frameRate makes toString
            // return null.
            json.put("frameRate", frameRate);
            json.put("fileWidth", fileWidth);
            json.put("fileHeight", fileHeight);
            json.put("fileProtection", fileProtection);
            json.put("fileDuration", fileDuration);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
