/*
 * Declares the live preview of a pancam session. start begins the stream and stop ends it, and
 * each has overloads that add a channel. Between them, the caller either renders frames to a
 * surface or GL renderer, or reads thumbnails into a buffer. The stream control, publish and
 * stabilization getters declare IchStreamNotRunningException, so they belong after a successful
 * start.
 */
package com.evsalor.pancam.customer;

import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.stream.ICatchIStreamPublish;
import com.evsalor.pancam.customer.stream.ICatchIStreamStablization;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;
import com.evsalor.reliant.customer.exception.IchStreamAlreadyStartedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchStreamNotSupportException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchStreamParam;

/**
 * Live preview of a pancam session: start and stop the stream, render it or read its frames.
 */
public interface ICatchIPancamPreview {

	/**
	 * Shortest start form. The longer overloads add onCamera, then channel, then startTrack and
	 * enableHttpProxy.
	 */
	boolean start(ICatchStreamParam streamParam) throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException, IchTransportException, IchStreamAlreadyStartedException;

	/**
	 * Stop without a channel. The channel overload follows below.
	 */
	boolean stop() throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException;

	/**
	 * Can throw IchPermissionDeniedException as well as a session error.
	 */
	ICatchIPancamGL enableGLRender() throws IchInvalidSessionException, IchPermissionDeniedException;

	/**
	 * Per-channel form of enableGLRender.
	 */
	ICatchIPancamGL enableGLRender(int channel) throws IchInvalidSessionException, IchPermissionDeniedException;

	/**
	 * desiredSize is an int limit passed along with the caller's frameBuffer. A buffer that is too
	 * small raises IchBufferTooSmallException, and IchTryAgainException means the call may be
	 * repeated.
	 */
	boolean getThumbnail(ICatchFrameBuffer frameBuffer, int desiredSize) throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException;

	/**
	 * Adds onCamera to the shortest start form.
	 */
	boolean start(ICatchStreamParam streamParam, boolean onCamera) throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException, IchTransportException, IchStreamAlreadyStartedException;

	/**
	 * Stops one channel. It declares the same exceptions as the stop without a channel.
	 */
	boolean stop(int channel) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException;

	/**
	 * Adds a channel to the onCamera form.
	 */
	boolean start(ICatchStreamParam streamParam, boolean onCamera, int channel) throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException, IchTransportException, IchStreamAlreadyStartedException;

	/**
	 * The fullest start form. All five arguments go in the order shown, and the two trailing
	 * booleans sit next to each other, so swapping them still compiles.
	 */
	boolean start(ICatchStreamParam streamParam, boolean onCamera, int channel, boolean startTrack, boolean enableHttpProxy) throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException, IchTransportException, IchStreamAlreadyStartedException;

	/**
	 * Returns a stream provider rather than a boolean.
	 */
	ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException;

	/**
	 * Can also throw IchInvalidArgumentException for the context passed in.
	 */
	boolean enableRender(ICatchISurfaceContext context) throws IchInvalidSessionException, IchPermissionDeniedException, IchInvalidArgumentException;

	/**
	 * Per-channel thumbnail. Here the channel comes first, before the buffer and size.
	 */
	boolean getThumbnail(int channel, ICatchFrameBuffer frameBuffer, int desiredSize) throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException;

	/**
	 * Can fail with IchNotSupportedException as well as when the stream is not running.
	 */
	ICatchIStreamControl getStreamControl() throws IchStreamNotRunningException, IchNotSupportedException;

	/**
	 * Can fail with IchNotSupportedException as well as when the stream is not running.
	 */
	ICatchIStreamPublish getStreamPublish() throws IchStreamNotRunningException, IchNotSupportedException;

	/**
	 * Can fail with IchNotSupportedException as well as when the stream is not running.
	 */
	ICatchIStreamStablization getStreamStablization() throws IchStreamNotRunningException, IchNotSupportedException;

	/**
	 * Can throw a transport error, not only an invalid-session error.
	 */
	boolean isStreamingOn() throws IchInvalidSessionException, IchTransportException;
}
