/*
 * Declares control of a running stream. Picture size is listed with getSupportedImageSize and
 * chosen with setImageSize, and snapImage declares IchImageSizeNotSpecifiedException, which
 * suggests it follows a size choice. Audio is toggled with enableAudio and disableAudio, which
 * fail if already in that state. Recording runs from startMovieRecord to stopMovieRecord, and
 * addMovieRecordInfo only works between the two.
 */
package com.evsalor.pancam.customer.stream;

import com.evsalor.reliant.customer.exception.IchAudioAlreadyDisabledException;
import com.evsalor.reliant.customer.exception.IchAudioAlreadyEnabledException;
import com.evsalor.reliant.customer.exception.IchImageSizeNotSpecifiedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchMuxerAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerNotStartedException;
import com.evsalor.reliant.customer.exception.IchMuxerStartFailedException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchImageSize;
import java.util.List;

/**
 * Controls of a running stream (picture size, audio, recording).
 */
public interface ICatchIStreamControl {

	/**
	 * Declares IchMuxerNotStartedException, so it needs a startMovieRecord that succeeded.
	 */
	boolean addMovieRecordInfo(String info) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerNotStartedException;

	/**
	 * Disabling twice gives IchAudioAlreadyDisabledException, and enabling twice the matching
	 * exception, rather than a silent no-op.
	 */
	boolean disableAudio() throws IchInvalidSessionException, IchAudioAlreadyDisabledException, IchTransportException, IchNotSupportedException;

	boolean enableAudio() throws IchInvalidSessionException, IchAudioAlreadyEnabledException, IchTransportException, IchNotSupportedException;

	List<ICatchImageSize> getSupportedImageSize() throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchNotSupportedException;

	/**
	 * Size to choose from the getSupportedImageSize list; other values may give
	 * IchInvalidArgumentException.
	 */
	boolean setImageSize(ICatchImageSize size) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchInvalidArgumentException, IchNotSupportedException;

	/**
	 * Writes a snapshot into the caller's frameBuffer; the overload below adds a boolean flag
	 * before the type.
	 */
	boolean snapImage( ICatchFrameBuffer frameBuffer, int type) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchImageSizeNotSpecifiedException, IchNotSupportedException;

	/**
	 * Starts recording into fileName; a second start gives IchMuxerAlreadyStartedException, and a
	 * start that fails gives IchMuxerStartFailedException.
	 */
	boolean startMovieRecord(String fileName, boolean records_video) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerAlreadyStartedException, IchMuxerStartFailedException;

	boolean stopMovieRecord() throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerNotStartedException;

	boolean snapImage(ICatchFrameBuffer buffer, boolean flag, int type) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchImageSizeNotSpecifiedException, IchNotSupportedException;

	/**
	 * Overload with separate video and audio recording flags.
	 */
	boolean startMovieRecord(String fileName, boolean records_video, boolean records_audio) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerAlreadyStartedException, IchMuxerStartFailedException;
}
