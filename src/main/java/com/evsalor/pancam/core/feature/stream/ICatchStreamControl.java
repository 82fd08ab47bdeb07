/*
 * Forwards stream-control commands for one native stream, named by an integer id, to
 * JStreamControl. The commands cover audio on and off, image size queries and changes, still
 * snapshots, and movie recording with start, extra info and stop. Each command passes the id and
 * its arguments straight through and returns the native result. This class adds no checks of its
 * own, so every declared exception comes from the native side. The native record is removed by
 * releaseResource or by finalize, and both check and set the shared released flag so the path that
 * runs second skips removal.
 */
package com.evsalor.pancam.core.feature.stream;

import com.evsalor.pancam.core.jni.JStreamControl;
import com.evsalor.pancam.customer.stream.ICatchIStreamControl;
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

public class ICatchStreamControl implements ICatchIStreamControl
{
    private int streamControlID;
    /**
     * Volatile, so a value written by releaseResource on one thread is seen by finalize on the
     * finalizer thread.
     */
    private volatile boolean released;
    
    public ICatchStreamControl(int id)
    {
        streamControlID = id;
    }

    @Override
    public boolean addMovieRecordInfo(String info)
            throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerNotStartedException 
    {
        return JStreamControl.addMovieRecordInfo_Jni(streamControlID, info);
    }

    @Override
    public boolean disableAudio()
            throws IchInvalidSessionException, IchAudioAlreadyDisabledException, IchTransportException, IchNotSupportedException 
    {
        return JStreamControl.disableAudio_Jni(streamControlID);
    }

    @Override
    public boolean enableAudio()
            throws IchInvalidSessionException, IchAudioAlreadyEnabledException, IchTransportException, IchNotSupportedException 
    {
        return JStreamControl.enableAudio_Jni(streamControlID);
    }
    
    /**
     * The native stream control is removed at collection even when super.finalize throws.
     * If releaseResource already removed it, no second removal is made here.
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
        if (!released)
        {
            released = true;
            JStreamControl.removeStreamControl_Jni(streamControlID);
        }
    }

    @Override
    public List<ICatchImageSize> getSupportedImageSize()
            throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchNotSupportedException
    {
        // The native list is returned as is; this wrapper neither copies nor filters it.
        return JStreamControl.getSupportedImageSizes_Jni(streamControlID);
    }
    
    public void releaseResource()
    {
        // Same check-then-set as finalize; once this has run, finalize skips the removal.
        if (!released)
        {
            released = true;
            JStreamControl.removeStreamControl_Jni(streamControlID);
        }
    }

    @Override
    public boolean setImageSize(ICatchImageSize size)
            throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchInvalidArgumentException, IchNotSupportedException
    {
        return JStreamControl.setImageSize_Jni(streamControlID, size);
    }

    @Override
    public boolean snapImage( ICatchFrameBuffer frameBuffer, int type)
            throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchImageSizeNotSpecifiedException, IchNotSupportedException 
    {
    		// This overload fixes the boolean flag to true, so snapImage(buf, 1) makes the same
    		// native call as snapImage(buf, true, 1).
    		return JStreamControl.snapImage_Jni(streamControlID, frameBuffer, true, type);
    }
    
    @Override
    public boolean startMovieRecord(String fileName, boolean records_video)
            throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerAlreadyStartedException, IchMuxerStartFailedException 
    {
        // Audio recording defaults to off: startMovieRecord(name, true) is the same as
        // startMovieRecord(name, true, false).
        return startMovieRecord(fileName, records_video, false);
    }

    @Override
    public boolean stopMovieRecord()
            throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchMuxerNotStartedException 
    {
        return JStreamControl.stopMovieRecord_Jni(streamControlID);
    }

	@Override
	public boolean snapImage(ICatchFrameBuffer buffer, boolean flag, int type)
			throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException, IchImageSizeNotSpecifiedException,
			IchNotSupportedException {
		return JStreamControl.snapImage_Jni(streamControlID, buffer, flag, type);
	}

	@Override
	public boolean startMovieRecord(String fileName, boolean records_video,
			boolean records_audio)
			throws IchInvalidSessionException, IchTransportException,
			IchStreamNotRunningException, IchMuxerAlreadyStartedException,
			IchMuxerStartFailedException {
		// fileName and both flags go to native code unchanged; no check for a null or empty name
		// is made here.
		return JStreamControl.startMovieRecord_Jni(streamControlID, fileName, records_video, records_audio);
	}
}
