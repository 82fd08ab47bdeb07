/*
 * Reads audio and video frames and their formats from one native stream provider, named by an
 * integer id, through JStreamProvider. Frame reads pass the frame buffer's getBuffer() value to
 * native code and convert the returned value with DataTypeUtil into a PartialFrameInfo. They then
 * copy its size and presentation time into the ICatchFrameBuffer. Overloads without a type use
 * type 0, and the single-format getters pass 0 as the second native argument. Native cleanup runs
 * through the synchronized releaseResource, which explicit callers and finalize both reach.
 */
package com.evsalor.pancam.core.feature.stream;

import com.evsalor.pancam.core.jni.JStreamProvider;
import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.PartialFrameInfo;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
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

public class ICatchStreamProvider implements ICatchIStreamProvider
{
    private int streamProviderID;
    /**
     * Guards the single native removal; it is accessed only inside the synchronized
     * releaseResource.
     */
    private boolean released;
    
    public ICatchStreamProvider(int id)
    {
        streamProviderID = id;
    }
    
    @Override
    public boolean containsAudioStream()
        throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException
    {
        return JStreamProvider.containsAudioStream_Jni(streamProviderID);
    }

    @Override
    public boolean containsVideoStream()
        throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException 
    {
        return JStreamProvider.containsVideoStream_Jni(streamProviderID);
    }
    
    @Override
    public boolean getNextAudioFrame(int type, ICatchFrameBuffer frameBuffer)
        throws IchTransportException, IchAudioStreamClosedException, IchStreamNotRunningException,
            IchTryAgainException, IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException
    {
    	// The native call receives frameBuffer.getBuffer() rather than the wrapper, so the frame
    	// size and time must be copied back from the converted result.
    	PartialFrameInfo info = DataTypeUtil.toPartialFrameInfo(JStreamProvider.getNextAudioFrame_Jni(streamProviderID, type, frameBuffer.getBuffer()));
    	// A null result, or a size of zero or less, returns false and leaves the buffer's size and
    	// time unchanged. For example, size 0 gives false, while size 1024 sets size 1024 and the
    	// reported time, then returns true.
    	if(info != null && info.getFrameSize() > 0)
    	{
    		frameBuffer.setFrameSize(info.getFrameSize());
    		frameBuffer.setPresentationTime(info.getPresentationTime());
    		return true;
    	}
        return false;
    }

    @Override
    public boolean getNextVideoFrame(int type, ICatchFrameBuffer frameBuffer)
        throws IchTransportException, IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException,
            IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException 
    {
    	// Same flow as getNextAudioFrame, using the native video call.
    	PartialFrameInfo info = DataTypeUtil.toPartialFrameInfo(JStreamProvider.getNextVideoFrame_Jni(streamProviderID, type, frameBuffer.getBuffer()));
    	if(info != null && info.getFrameSize() > 0)
    	{
    		frameBuffer.setFrameSize(info.getFrameSize());
    		frameBuffer.setPresentationTime(info.getPresentationTime());
    		return true;
    	}
        return false;
    }
    
    @Override
    public boolean getNextAudioFrame(ICatchFrameBuffer frameBuffer)
        throws IchTransportException, IchAudioStreamClosedException, IchStreamNotRunningException, IchTryAgainException,
            IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException
    {
        // Type 0 is the default: getNextAudioFrame(buf) is the same as getNextAudioFrame(0, buf),
        // and the video overload below works the same way.
        return getNextAudioFrame(0, frameBuffer);
    }

    @Override
    public boolean getNextVideoFrame(ICatchFrameBuffer frameBuffer)
        throws IchTransportException, IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException,
            IchInvalidSessionException, IchBufferTooSmallException, IchPbStreamPausedException 
    {
        return getNextVideoFrame(0, frameBuffer);
    }
    
    @Override
    public List<ICatchVideoFormat> getVideoFormats()
        throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException 
    {   
        return JStreamProvider.getVideoFormats_Jni(streamProviderID);
    }

    @Override
    public ICatchVideoFormat getVideoFormat()
        throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException 
    {
        // Passes 0 as the second native argument; the list form getVideoFormats takes no such
        // argument, and getAudioFormat follows the same pattern.
        return JStreamProvider.getVideoFormat_Jni(streamProviderID, 0);
    }

    @Override
    public List<ICatchAudioFormat> getAudioFormats()
        throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException 
    {
        return JStreamProvider.getAudioFormats_Jni(streamProviderID);
    }

    @Override
    public ICatchAudioFormat getAudioFormat()
        throws IchInvalidSessionException, IchStreamNotRunningException, IchTransportException
    {
        return JStreamProvider.getAudioFormat_Jni(streamProviderID, 0);
    }

	/**
	 * The native stream provider is removed at collection even when super.finalize throws.
	 * It goes through releaseResource, so a provider already released is not removed a second time.
	 */
	public void finalize()
	{
		try 
		{
			super.finalize();
		} 
		catch (Throwable e) 
		{
			e.printStackTrace();
		}
		
		releaseResource();
	}
	
	public synchronized void releaseResource()
	{
		if (released)
		{
			return;
		}
		// The flag is set before the native call, so a later call, including one from finalize,
		// returns early even if the removal throws.
		released = true;
		JStreamProvider.removeStreamProvider_Jni(streamProviderID);
	}
}
