/*
 * Declares access to the files on the camera's storage: counting, listing by file type, fetching
 * thumbnails, downloading to a local path, cancelling a download and deleting. Files travel as the
 * ICatchFile values that listFiles returns, which getThumbnail, downloadFile and deleteFile take
 * back. A thumbnail comes back as an ICatchFrameBuffer.
 */
package com.evsalor.control.customer;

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

import java.util.List;

/**
 * The files on the camera's storage: listing, thumbnails, download and delete.
 */
public interface ICatchCameraPlayback {

	int getFileCount() throws IchSocketException, IchCameraModeException, IchInvalidSessionException;

	List<ICatchFile> listFiles(int fileType) throws IchSocketException, IchCameraModeException,
			IchNoSuchPathException, IchInvalidSessionException;

	/**
	 * This overload adds an index range and a timeout in seconds; both listFiles forms declare
	 * IchNoSuchPathException.
	 */
	List<ICatchFile> listFiles(int fileType, int startIndex, int endIndex, int timeoutInSecs)
			throws IchSocketException, IchCameraModeException, IchNoSuchPathException,
			IchInvalidSessionException;

	/**
	 * This is the only call here that declares IchBufferTooSmallException and
	 * IchInvalidArgumentException.
	 */
	ICatchFrameBuffer getThumbnail(ICatchFile file) throws IchSocketException, IchCameraModeException,
			IchInvalidArgumentException, IchInvalidSessionException, IchBufferTooSmallException;

	/**
	 * downloadFile and deleteFile both declare IchNoSuchFileException, and only downloadFile adds
	 * IchDeviceException.
	 */
	boolean downloadFile(ICatchFile file, String path) throws IchSocketException, IchCameraModeException,
			IchInvalidSessionException, IchNoSuchFileException, IchDeviceException;

	/**
	 * Declares only the session, socket and camera-mode exceptions.
	 */
	boolean cancelFileDownload() throws IchSocketException, IchCameraModeException, IchInvalidSessionException;

	boolean deleteFile(ICatchFile file) throws IchSocketException, IchCameraModeException,
			IchNoSuchFileException, IchInvalidSessionException;
}
