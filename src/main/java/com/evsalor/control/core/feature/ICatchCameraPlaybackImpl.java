/*
 * Each method passes the stored session id, and file.toString() where a file is involved, to the
 * matching JCameraPlayback call and returns what it gives back. The two list methods get back a
 * single joined string and split it with toFileList. getThumbnail supplies its own buffer and
 * records how many of its bytes are valid.
 */
package com.evsalor.control.core.feature;

import com.evsalor.control.core.jni.JCameraPlayback;
import com.evsalor.control.customer.ICatchCameraPlayback;
import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchNoSuchPathException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchDeviceException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchNoSuchFileException;
import com.evsalor.reliant.customer.exception.IchSocketException;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

import java.util.LinkedList;
import java.util.List;

/**
 * Thin adapter over the JCameraPlayback native calls of one session. File lists cross the native
 * boundary as ICatchFile JSON entries separated by "##"; files go down as their JSON form.
 */
public class ICatchCameraPlaybackImpl implements ICatchCameraPlayback {
	/**
	 * Room for one thumbnail; the native side reports how much of it it filled.
	 */
	private static final int THUMBNAIL_BUFFER_SIZE = 512 * 1024;
	/**
	 * Set once in the constructor; every call goes to this session.
	 */
	private int sessionID;

	public ICatchCameraPlaybackImpl(int sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * A null or empty reply gives an empty list, and so does an undecodable listing, because
	 * listFiles_Jni then returns null. Entries for which ICatchFile.fromString returns null are
	 * skipped, so "a##b" yields at most two files. String.split drops trailing empty strings, so a
	 * trailing "##" adds no entry.
	 */
	private static List<ICatchFile> toFileList(String files) {
		List<ICatchFile> list = new LinkedList<ICatchFile>();
		if (files == null || files.isEmpty()) return list;
		for (String item : files.split("##")) {
			ICatchFile file = ICatchFile.fromString(item);
			if (file != null) list.add(file);
		}
		return list;
	}

	@Override
	public int getFileCount() throws IchSocketException, IchCameraModeException, IchInvalidSessionException {
		// Returns -1 when the native reply cannot be decoded and none of the declared exceptions
		// applies.
		return JCameraPlayback.getFileCount_Jni(sessionID);
	}

	@Override
	public List<ICatchFile> listFiles(int fileType) throws IchSocketException, IchCameraModeException,
			IchNoSuchPathException, IchInvalidSessionException {
		return toFileList(JCameraPlayback.listFiles_Jni(sessionID, fileType));
	}

	@Override
	public List<ICatchFile> listFiles(int fileType, int startIndex, int endIndex, int timeoutInSecs)
			throws IchSocketException, IchCameraModeException, IchNoSuchPathException,
			IchInvalidSessionException {
		// The index range and timeout are passed to the native side unchanged; nothing checks them
		// at this level.
		return toFileList(JCameraPlayback.listFiles_Jni(sessionID, fileType, startIndex, endIndex, timeoutInSecs));
	}

	/**
	 * Returns null when the camera sends no thumbnail.
	 */
	@Override
	public ICatchFrameBuffer getThumbnail(ICatchFile file) throws IchSocketException, IchCameraModeException,
			IchInvalidArgumentException, IchInvalidSessionException, IchBufferTooSmallException {
		// A new buffer is made on every call, so two thumbnails never share storage.
		ICatchFrameBuffer buffer = new ICatchFrameBuffer(THUMBNAIL_BUFFER_SIZE);
		int size = JCameraPlayback.getThumbnail_Jni(sessionID, file.toString(), buffer.getBuffer());
		// Zero, negative sizes and the -1 that getThumbnail_Jni returns for an undecodable reply
		// all give null.
		if (size <= 0) {
			return null;
		}
		// This marks how many bytes are valid: for a size of 20000, only the first 20000 of the
		// 524288 bytes hold the thumbnail.
		buffer.setFrameSize(size);
		return buffer;
	}

	@Override
	public boolean downloadFile(ICatchFile file, String path) throws IchSocketException, IchCameraModeException,
			IchInvalidSessionException, IchNoSuchFileException, IchDeviceException {
		// false comes back both when the native side reports failure and when its reply cannot be
		// decoded.
		return JCameraPlayback.downloadFile_Jni(sessionID, file.toString(), path);
	}

	@Override
	public boolean cancelFileDownload() throws IchSocketException, IchCameraModeException, IchInvalidSessionException {
		// As with the download, false covers both a refused cancel and an undecodable reply.
		return JCameraPlayback.cancelFileDownload_Jni(sessionID);
	}

	@Override
	public boolean deleteFile(ICatchFile file) throws IchSocketException, IchCameraModeException,
			IchNoSuchFileException, IchInvalidSessionException {
		// false again covers both cases, and a missing file comes back as IchNoSuchFileException.
		return JCameraPlayback.deleteFile_Jni(sessionID, file.toString());
	}
}
