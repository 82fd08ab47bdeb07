/*
 * Declares pull access to a stream that is not rendered, as handed out by disableRender.
 * containsAudioStream and containsVideoStream tell which tracks exist, the format getters describe
 * them, and the getNext frame calls copy one frame at a time into a caller buffer. Each call needs
 * a running stream.
 */
package com.evsalor.pancam.customer.stream;

import com.evsalor.reliant.customer.exception.IchAudioStreamClosedException;
import com.evsalor.reliant.customer.exception.IchBufferTooSmallException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPbStreamPausedException;
import com.evsalor.reliant.customer.exception.IchStreamNotRunningException;
import com.evsalor.reliant.customer.exception.IchTransportException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchVideoStreamClosedException;
import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;
import java.util.List;

/**
 * Raw frames and formats of a stream that is not rendered.
 */
public interface ICatchIStreamProvider {

	boolean containsAudioStream() throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException;

	boolean containsVideoStream() throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException;

	/**
	 * Reads into frameBuffer; IchTryAgainException means no frame is ready yet,
	 * IchPbStreamPausedException that playback is paused, and IchBufferTooSmallException that the
	 * buffer is too short.
	 */
	boolean getNextAudioFrame(int type, ICatchFrameBuffer frameBuffer) throws IchTransportException, IchAudioStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException;

	/**
	 * The int type overloads differ from the one-argument forms only by that type argument.
	 */
	boolean getNextVideoFrame(int type, ICatchFrameBuffer frameBuffer) throws IchTransportException, IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException;

	boolean getNextAudioFrame(ICatchFrameBuffer frameBuffer) throws IchTransportException, IchAudioStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException;

	boolean getNextVideoFrame(ICatchFrameBuffer frameBuffer) throws IchTransportException, IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException;

	/**
	 * The plural getters return a list of formats; the singular ones return a single format.
	 */
	List<ICatchVideoFormat> getVideoFormats() throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException;

	ICatchVideoFormat getVideoFormat() throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException;

	List<ICatchAudioFormat> getAudioFormats() throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException;

	ICatchAudioFormat getAudioFormat() throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException;
}
