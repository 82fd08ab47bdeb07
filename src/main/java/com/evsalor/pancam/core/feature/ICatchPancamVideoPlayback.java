/*
 * Wraps one native video playback session, identified by an integer session ID, by forwarding
 * calls to static JPancamVideoPlayback native methods. The constructor asks native code for
 * stream-control, publish and stabilization handles and wraps each non-negative one; control and
 * stabilization are exposed through getters, and publish is only released. Rendering switches
 * between GL rendering, surface rendering and a raw stream provider, calling inherited reset
 * helpers and storing the new wrapper in inherited fields. Both play overloads end in the
 * four-argument form, which checks the transport for on-camera playback; pause, resume and seek
 * return the native result unchanged.
 */
package com.evsalor.pancam.core.feature;

import com.evsalor.pancam.core.feature.gles.ICatchPancamGL;
import com.evsalor.pancam.core.feature.stream.ICatchStreamControl;
import com.evsalor.pancam.core.feature.stream.ICatchStreamProvider;
import com.evsalor.pancam.core.feature.stream.ICatchStreamPublish;
import com.evsalor.pancam.core.feature.stream.ICatchStreamStablization;
import com.evsalor.pancam.core.feature.utils.AppFeatureUtils;
import com.evsalor.pancam.core.jni.JPancamVideoPlayback;
import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.PartialFrameInfo;
import com.evsalor.pancam.core.util.type.NativeFile;
import com.evsalor.pancam.customer.ICatchIPancamVideoPlayback;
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
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

/**
 * Pancam video playback feature implementation
 *
 */
public final class ICatchPancamVideoPlayback extends AppFeatureUtils implements ICatchIPancamVideoPlayback{

    /**
     * Native session ID passed as the first argument to every JPancamVideoPlayback call; it is set
     * only in the constructor.
     */
    private int sessionID;

    /**
     * Tested only in play, where it decides whether on-camera playback is allowed.
     */
    private ICatchITransport transport;

    private ICatchStreamControl streamControl;

    /**
     * Filled in by the constructor and released in releaseResource, but no getter here returns it.
     */
    private ICatchStreamPublish streamPublish;

    private ICatchStreamStablization streamStablization;

    /**
     * Passes the repeat and onCamera flags through unchanged.
     */
    @Override
    public boolean play(ICatchFile file, boolean repeat, boolean onCamera)
            throws IchStreamNotSupportException, IchStreamAlreadyStartedException, IchInvalidSessionException,
            IchTransportException, IchFileNotFoundException, IchInvalidArgumentException {
        // Defaults the start position to 0.0.
        return play(file,repeat,onCamera,0.0);
    }

    @Override
    public boolean stop() throws IchStreamNotRunningException, IchInvalidSessionException, IchTransportException {
        return JPancamVideoPlayback.stop_Jni(sessionID);
    }

    @Override
    public ICatchIPancamGL enableGLRender() throws IchInvalidSessionException, IchPermissionDeniedException {
        // Defaults the GL channel to 1, while the getThumbnail overload without a channel uses
        // channel 0.
        return enableGLRender(1);
    }

    @Override
    public ICatchIPancamGL enableGLRender(int channel) throws IchInvalidSessionException, IchPermissionDeniedException {
        int id = JPancamVideoPlayback.enableGLRender_Jni(sessionID,channel);
        // A negative native ID returns null before any reset helper runs, leaving the existing
        // wrapper fields unchanged.
        if(id < 0){
            return null;
        }
        // The provider reset runs only once a GL ID is obtained, and the inherited pancamGL field
        // is then replaced.
        __reset_provider_feature();
        pancamGL = new ICatchPancamGL(id);
        return pancamGL;
    }

    @Override
    public boolean getThumbnail(ICatchFrameBuffer frameBuffer, int desiredSize)
            throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException,
            IchInvalidSessionException, IchBufferTooSmallException {
        return getThumbnail(0,frameBuffer,desiredSize);
    }

    @Override
    public boolean play(ICatchFile file, boolean repeat, boolean onCamera, double position)
            throws IchStreamNotSupportException, IchStreamAlreadyStartedException, IchInvalidSessionException,
            IchTransportException, IchFileNotFoundException, IchInvalidArgumentException {
        // Only a network transport may play on the camera; for example, a USB transport with
        // onCamera true throws, while onCamera false is passed on for any transport, including
        // null.
        if(!(transport instanceof ICatchINETTransport)){
            if(onCamera){
                throw new IchStreamNotSupportException("Play file on camera does not support this transport: "+transport);
            }
        }
        // The file is converted to a string for the native call, which also receives position as
        // the start offset.
        String fileStr = NativeFile.toICatchFile(file);
        return JPancamVideoPlayback.play_Jni(sessionID, fileStr, position, repeat, onCamera);
    }

    public ICatchPancamVideoPlayback(int id, ICatchITransport transport) {
        sessionID = id;
        this.transport = transport;
        // Each handle lookup has its own try block, so an exception in one still lets the later
        // ones run; the field then stays null.
        try {
            int controlId = JPancamVideoPlayback.getStreamControl_Jni(sessionID);
            if(controlId >= 0) {
                streamControl = new ICatchStreamControl(controlId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int publishId = JPancamVideoPlayback.getStreamPublish_Jni(sessionID);
            if(publishId >= 0) {
                streamPublish = new ICatchStreamPublish(publishId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int stabilizationId = JPancamVideoPlayback.getStreamStablization_Jni(sessionID);
            if(stabilizationId >= 0) {
                streamStablization = new ICatchStreamStablization(stabilizationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException {
        int id = JPancamVideoPlayback.disableRender_Jni(sessionID);
        // A negative ID returns null before the GL reset, leaving the current wrapper fields
        // untouched.
        if(id < 0){
            return null;
        }
        __reset_gl_feature();
        streamProvider = new ICatchStreamProvider(id);
        return streamProvider;
    }

    @Override
    public boolean enableRender(ICatchISurfaceContext context)
            throws IchInvalidSessionException, IchInvalidArgumentException, IchPermissionDeniedException {
        // Both resets run before the native call, so they take effect even if enableRender_Jni
        // returns false or throws.
        __reset_gl_feature();
        __reset_provider_feature();
        return JPancamVideoPlayback.enableRender_Jni(sessionID, context.getSurfaceID());
    }

    @Override
    public boolean getThumbnail(int channel, ICatchFrameBuffer frameBuffer, int desiredSize)
            throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException,
            IchInvalidSessionException, IchBufferTooSmallException {
        // The native call fills the frame buffer's backing buffer; size and presentation time are
        // copied only for a positive frame size, so a size of 0 returns false and leaves them as
        // they were.
        PartialFrameInfo ret = DataTypeUtil.toPartialFrameInfo(JPancamVideoPlayback.getThumbnail_Jni(sessionID, channel,
                frameBuffer.getBuffer(), desiredSize));
        if(ret!=null && ret.getFrameSize()>0){
            frameBuffer.setFrameSize(ret.getFrameSize());
            frameBuffer.setPresentationTime(ret.getPresentationTime());
            return true;
        }
        return false;
    }

    @Override
    public double getLength() throws IchStreamNotRunningException, IchTransportException, IchInvalidSessionException {
        // Returns the length as native code reports it, with no checks or caching here.
        return JPancamVideoPlayback.getLength_Jni(sessionID);
    }

    @Override
    public ICatchIStreamControl getStreamControl() throws IchStreamNotRunningException, IchNotSupportedException {
        // Depends only on whether the constructor obtained a handle, not on whether playback is
        // running now.
        if(streamControl != null)
            return streamControl;
        else
            throw new IchStreamNotRunningException("Streaming not running.");
    }

    @Override
    public ICatchIStreamStablization getStreamStablization()
            throws IchStreamNotRunningException, IchNotSupportedException {
        if(streamStablization != null)
            return streamStablization;
        else
            throw new IchStreamNotRunningException("Streaming not running.");
    }

    @Override
    public boolean isStreamingOn() throws IchInvalidSessionException, IchTransportException {
        return JPancamVideoPlayback.isStreamingOn_Jni(sessionID);
    }

    @Override
    public boolean pause() throws IchTransportException, IchInvalidSessionException, IchStreamNotRunningException, IchPauseFailedException {
        // Returns the native boolean as is; failures may also surface as the declared exceptions.
        if(JPancamVideoPlayback.pause_Jni(sessionID)) {
           return true;
        }
        return false;
    }

    @Override
    public boolean resume() throws IchStreamNotRunningException, IchTransportException, IchInvalidSessionException, IchResumeFailedException {
        if(JPancamVideoPlayback.resume_Jni(sessionID)) {
            return true;
        }
        return false;
    }

    public  void releaseResource(){
        // Each wrapper is released only if it exists, including the publish wrapper that no getter
        // exposes.
        if(pancamGL != null)
            pancamGL.releaseResource();
        if(streamControl != null)
            streamControl.releaseResource();
        if(streamPublish != null)
            streamPublish.releaseResource();
        if(streamProvider != null)
            streamProvider.releaseResource();
        if(streamStablization != null)
            streamStablization.releaseResource();
    }

    @Override
    public boolean seek(double av) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException, IchSeekFailedException {
        // The seek target av is forwarded without range checks, and the native result is returned
        // as is.
        if(JPancamVideoPlayback.seek_Jni(sessionID,av)){
            return true;
        }
        return false;
    }
}
