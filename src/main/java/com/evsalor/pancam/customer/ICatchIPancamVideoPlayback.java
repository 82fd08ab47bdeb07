/*
 * Declares playback of a camera file over a pancam session. play starts the stream; pause, resume,
 * seek, getLength, the thumbnail calls and the control and stabilization getters declare
 * IchStreamNotRunningException, so they need that running stream. Output takes one of three paths:
 * a GL object from enableGLRender, native drawing onto a surface context through enableRender, or
 * raw frames pulled from the provider that disableRender returns. ICatchPancamSession builds one
 * implementation per session on first request and returns that same object afterwards.
 */
package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchFileNotFoundException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchPauseFailedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchResumeFailedException;
import com.evsalor.reliant.customer.exception.IchSeekFailedException;
import com.evsalor.reliant.customer.exception.IchStreamAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

/**
 * Playback of a camera file through a pancam session: play, pause, seek, render.
 */
public interface ICatchIPancamVideoPlayback {

	/**
	 * Starts playback of file using the repeat and onCamera flags. The declared exceptions
	 * separate an unsupported stream, a stream already started, an invalid session, a transport
	 * failure, a missing file and a bad argument.
	 */
	boolean play(ICatchFile file, boolean repeat, boolean onCamera) throws IchStreamNotSupportException, IchStreamAlreadyStartedException, IchInvalidSessionException, IchTransportException, IchFileNotFoundException, IchInvalidArgumentException;

	/**
	 * Declares IchStreamNotRunningException, so it expects a stream that play started.
	 */
	boolean stop() throws IchStreamNotRunningException, IchInvalidSessionException, IchTransportException;

	/**
	 * Hands rendering to a GL object; the overload below also picks a channel.
	 */
	ICatchIPancamGL enableGLRender() throws IchInvalidSessionException, IchPermissionDeniedException;

	ICatchIPancamGL enableGLRender(int channel) throws IchInvalidSessionException, IchPermissionDeniedException;

	/**
	 * Writes a thumbnail into the caller's frameBuffer. IchBufferTooSmallException means the
	 * buffer cannot hold it, and IchTryAgainException that none is ready yet.
	 */
	boolean getThumbnail(ICatchFrameBuffer frameBuffer, int desiredSize) throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException;

	/**
	 * Same as the three-argument play, plus a start position given as a double.
	 */
	boolean play(ICatchFile file, boolean repeat, boolean onCamera, double position) throws IchStreamNotSupportException, IchStreamAlreadyStartedException, IchInvalidSessionException, IchTransportException, IchFileNotFoundException, IchInvalidArgumentException;

	/**
	 * Turns rendering off and returns an ICatchIStreamProvider that the caller pulls frames from.
	 */
	ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException;

	boolean enableRender(ICatchISurfaceContext context) throws IchInvalidSessionException, IchInvalidArgumentException, IchPermissionDeniedException;

	boolean getThumbnail(int channel, ICatchFrameBuffer frameBuffer, int desiredSize) throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException;

	/**
	 * Length of the playing file as a double; needs a running stream.
	 */
	double getLength() throws IchStreamNotRunningException, IchTransportException, IchInvalidSessionException;

	ICatchIStreamControl getStreamControl() throws IchStreamNotRunningException, IchNotSupportedException;

	ICatchIStreamStablization getStreamStablization() throws IchStreamNotRunningException, IchNotSupportedException;

	boolean isStreamingOn() throws IchInvalidSessionException, IchTransportException;

	boolean pause() throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException, IchPauseFailedException;

	boolean resume() throws IchStreamNotRunningException, IchTransportException, IchInvalidSessionException, IchResumeFailedException;

	/**
	 * Moves playback to av, a double like play's position argument.
	 */
	boolean seek(double av) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchSeekFailedException;
}
