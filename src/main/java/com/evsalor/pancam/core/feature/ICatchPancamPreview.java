/*
 * Wraps one native preview session, identified by an integer session ID, by forwarding each call
 * to static JPancamPreview native methods. The constructor asks native code for stream-control,
 * publish and stabilization handles and wraps each non-negative one; the getters later return
 * these objects or throw when none was obtained. Rendering switches between GL rendering, surface
 * rendering and a raw stream provider, and each switch first calls inherited reset helpers,
 * keeping the new GL or provider wrapper in inherited fields. All start overloads end in the
 * five-argument form, which builds stream parameters from the transport type, and releaseResource
 * releases whichever wrappers exist.
 */
package com.evsalor.pancam.core.feature;

import com.evsalor.pancam.core.feature.gles.ICatchPancamGL;
import com.evsalor.pancam.core.feature.stream.ICatchStreamControl;
import com.evsalor.pancam.core.feature.stream.ICatchStreamProvider;
import com.evsalor.pancam.core.feature.stream.ICatchStreamPublish;
import com.evsalor.pancam.core.feature.stream.ICatchStreamStablization;
import com.evsalor.pancam.core.feature.utils.AppFeatureUtils;
import com.evsalor.pancam.core.jni.JPancamPreview;
import com.evsalor.pancam.core.jni.extractor.DataTypeUtil;
import com.evsalor.pancam.core.jni.extractor.PartialFrameInfo;
import com.evsalor.pancam.customer.ICatchIPancamPreview;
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
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.transport.ICatchUVCBulkTransport;
import com.evsalor.reliant.customer.transport.ICatchUVCIsoTransport;
import com.evsalor.reliant.customer.transport.ICatchUsbScsiTransport;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import com.evsalor.reliant.customer.type.ICatchStreamParam;

/**
 * Pancam preview feature implementation
 *
 */
public final class ICatchPancamPreview extends AppFeatureUtils implements ICatchIPancamPreview {

    /**
     * Native session ID passed as the first argument to every JPancamPreview call; it is assigned
     * only in the constructor.
     */
    private int sessionID;

    /**
     * Tested with instanceof in the five-argument start and in stop(int) to pick stream parameters
     * or to reject the call.
     */
    private ICatchITransport transport;

    /**
     * Stays null when the native lookup returned a negative ID or threw during construction, and
     * getStreamControl then throws.
     */
    private ICatchStreamControl streamControl;

    private ICatchStreamPublish streamPublish;

    private ICatchStreamStablization streamStablization;

    /**
     * Chains through the other overloads, ending with onCamera false, channel 0, startTrack true
     * and enableHttpProxy true.
     */
    @Override
    public boolean start(ICatchStreamParam streamParam)
            throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException,
            IchTransportException, IchStreamAlreadyStartedException {
        return start(streamParam,false);
    }

    @Override
    public boolean stop() throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        // Stops the session with no channel argument; unlike stop(int), it has no transport check.
        return JPancamPreview.stop_Jni(sessionID);
    }

    @Override
    public ICatchIPancamGL enableGLRender() throws IchInvalidSessionException, IchPermissionDeniedException {
        // Defaults the GL channel to 1, while the getThumbnail overload without a channel defaults
        // to channel 0.
        return enableGLRender(1);
    }

    @Override
    public ICatchIPancamGL enableGLRender(int channel) throws IchInvalidSessionException, IchPermissionDeniedException {
        int id = JPancamPreview.enableGLRender_Jni(sessionID,channel);
        // A negative native ID returns null before any reset helper runs, so the existing GL or
        // provider wrapper fields stay as they were.
        if(id < 0){
            return null;
        }
        // The provider reset runs only once a GL ID is obtained; the inherited pancamGL field is
        // then replaced, so releaseResource reaches only the latest GL wrapper.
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
    public boolean start(ICatchStreamParam streamParam, boolean onCamera)
            throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException,
            IchTransportException, IchStreamAlreadyStartedException {
        return start(streamParam,onCamera,0);
    }

    @Override
    public boolean stop(int channel) throws IchInvalidSessionException, IchTransportException, IchStreamNotRunningException {
        // The channel-specific stop is accepted only on the USB SCSI transport; every other
        // transport, including a null one, gets IchTransportException before native code is
        // called.
        if(!(transport instanceof ICatchUsbScsiTransport)){
            throw new IchTransportException("Operation not supported, the next Ops only available in usb scsi mode");
        }
        return JPancamPreview.stop_Jni(sessionID,channel);
    }

    @Override
    public boolean start(ICatchStreamParam streamParam, boolean onCamera, int channel)
            throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException,
            IchTransportException, IchStreamAlreadyStartedException {
        return start(streamParam,onCamera,channel,true,true);
    }

    @Override
    public boolean start(ICatchStreamParam streamParam, boolean onCamera, int channel, boolean startTrack,
                         boolean enableHttpProxy)
            throws IchStreamNotSupportException, IchInvalidSessionException, IchInvalidArgumentException,
            IchTransportException, IchStreamAlreadyStartedException {
        // Checked first because both branches below call streamParam.toString().
        if(streamParam == null){
            throw new IchInvalidArgumentException("streamParam should not be null");
        }
        ICatchGLDefaultStreamParam defaultStreamParam = null;
        // For example, a network transport yields the values 2, the parameter string and 554, and
        // any of the three USB transports yields 1, the parameter string and 0; these numbers are
        // passed through unchanged.
        if(transport instanceof ICatchINETTransport){
            defaultStreamParam = new ICatchGLDefaultStreamParam(2,streamParam.toString(),554);
        }
        if((transport instanceof ICatchUVCIsoTransport)||(transport instanceof ICatchUVCBulkTransport)
                ||(transport instanceof ICatchUsbScsiTransport)){
            defaultStreamParam = new ICatchGLDefaultStreamParam(1,streamParam.toString(),0);
        }
        // Any other transport, including null (instanceof is false for null), leaves the parameter
        // unset and is rejected here.
        if(defaultStreamParam == null){
            throw new IchStreamNotSupportException("The SDK does not accept transport: "+transport);
        }
        // The parameter wrapper reaches native code only as its string form.
        return JPancamPreview.start_Jni(sessionID, defaultStreamParam.toString(), onCamera, channel, startTrack,
                enableHttpProxy);
    }

    /**
     * Each of the three handle lookups has its own try block, so an exception in one still lets
     * the later ones run; the exception is printed and the field stays null.
     */
    public ICatchPancamPreview(int id, ICatchITransport transport) {
        sessionID = id;
        this.transport = transport;
        try {
            int controlId = JPancamPreview.getStreamControl_Jni(sessionID);
            // A negative ID leaves the field null, and the matching getter then throws.
            if(controlId >= 0) {
                streamControl = new ICatchStreamControl(controlId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int publishId = JPancamPreview.getStreamPublish_Jni(sessionID);
            if(publishId >= 0) {
                streamPublish = new ICatchStreamPublish(publishId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            int stabilizationId = JPancamPreview.getStreamStablization_Jni(sessionID);
            if(stabilizationId >= 0) {
                streamStablization = new ICatchStreamStablization(stabilizationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException {
        int id = JPancamPreview.disableRender_Jni(sessionID);
        // A negative ID returns null before the GL reset, leaving the current render wrapper
        // fields untouched.
        if(id < 0){
            return null;
        }
        // The GL reset runs before the new provider wrapper is stored in the inherited
        // streamProvider field.
        __reset_gl_feature();
        streamProvider = new ICatchStreamProvider(id);
        return streamProvider;
    }

    @Override
    public boolean enableRender(ICatchISurfaceContext context)
            throws IchInvalidSessionException, IchPermissionDeniedException, IchInvalidArgumentException {
        // Both resets run before the native call, so they take effect even if enableRender_Jni
        // returns false or throws; a null context raises NullPointerException only after the
        // resets.
        __reset_gl_feature();
        __reset_provider_feature();
        return JPancamPreview.enableRender_Jni(sessionID, context.getSurfaceID());
    }

    @Override
    public boolean getThumbnail(int channel, ICatchFrameBuffer frameBuffer, int desiredSize)
            throws IchVideoStreamClosedException, IchStreamNotRunningException, IchTryAgainException,
            IchInvalidSessionException, IchBufferTooSmallException {
        // Native code writes into the frame buffer's backing buffer and returns data that
        // DataTypeUtil turns into frame info; frame size and presentation time are copied only
        // when the size is positive, so a size of 0 returns false and leaves them unchanged.
        PartialFrameInfo ret = DataTypeUtil.toPartialFrameInfo(JPancamPreview.getThumbnail_Jni(sessionID, channel,
                frameBuffer.getBuffer(), desiredSize));
        if(ret!=null && ret.getFrameSize()>0){
            frameBuffer.setFrameSize(ret.getFrameSize());
            frameBuffer.setPresentationTime(ret.getPresentationTime());
            return true;
        }
        return false;
    }

    @Override
    public ICatchIStreamControl getStreamControl() throws IchStreamNotRunningException, IchNotSupportedException {
        // The handle is fixed at construction, so this throws whenever none was obtained then,
        // whatever the current streaming state.
        if(streamControl != null)
            return streamControl;
        else
            throw new IchStreamNotRunningException("Streaming not running.");
    }

    @Override
    public ICatchIStreamPublish getStreamPublish() throws IchStreamNotRunningException, IchNotSupportedException {
        if(streamPublish != null)
            return streamPublish;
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
        // Asks native code on every call; no streaming state is cached in this class.
        return JPancamPreview.isStreamingOn_Jni(sessionID);
    }

    public  void releaseResource(){
        // Each wrapper is released only if it exists; the fields keep their references afterwards.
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
}
