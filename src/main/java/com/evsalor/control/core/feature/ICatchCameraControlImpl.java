/*
 * Exposes camera operations for one session by forwarding almost every call to static native
 * methods in JCameraControl, each keyed by the session id captured at construction. Java-side work
 * happens in only a few places: the MAC lookup reads the system ARP table for the transport's IP
 * address; event listeners are wrapped in a CoreEventListener and identified to native code by
 * their hashCode; supported modes and video record status arrive as strings and are converted
 * here. Checked exceptions in the signatures are declared only, so any raising happens beyond this
 * class.
 */
package com.evsalor.control.core.feature;

import com.evsalor.control.core.jni.JCameraControl;
import com.evsalor.control.core.jni.util.DataTypeUtil;
import com.evsalor.control.core.util.event.CoreEventListener;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.control.customer.ICatchCameraListener;
import com.evsalor.control.customer.exception.IchCameraModeException;
import com.evsalor.control.customer.exception.IchCaptureImageException;
import com.evsalor.control.customer.exception.IchDevicePropException;
import com.evsalor.control.customer.exception.IchNoSDCardException;
import com.evsalor.control.customer.exception.IchStorageFormatException;
import com.evsalor.control.customer.type.ICatchCamVideoRecordStatus;
import com.evsalor.reliant.customer.exception.IchDeviceException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerExistsException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;
import com.evsalor.reliant.customer.exception.IchSocketException;
import com.evsalor.reliant.customer.exception.IchTryAgainException;
import com.evsalor.reliant.customer.exception.IchUnknownException;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;
import com.evsalor.reliant.customer.transport.ICatchITransport;
import com.evsalor.reliant.customer.type.ICatchFile;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class ICatchCameraControlImpl implements ICatchCameraControl {

    /**
     * Passed as the first argument of every native call; it is set once in the constructor and
     * never reassigned, so each instance is bound to a single session.
     */
    private int sessionID = 0;
    /**
     * Read only by getMacAddress, to decide whether an IP address is available for the ARP lookup.
     */
    private ICatchITransport transport;

    public ICatchCameraControlImpl(int sessionID, ICatchITransport transport) {
        this.sessionID = sessionID;
        this.transport = transport;
    }


    /**
     * Gives three kinds of result that callers must tell apart: an empty string when the transport
     * is not an INET transport, null when no ARP line matches or the matched line is too short,
     * and otherwise the fourth whitespace-separated field of the matched line.
     */
    @Override
    public String getMacAddress() {

        if (transport instanceof ICatchINETTransport) {
            String result = getMatchedLineFromArpCache(((ICatchINETTransport) transport).getIpAddress());
            if (result == null) return null;
            // ARP cache columns: IP address, HW type, Flags, HW address, Mask, Device
            String[] params = result.split("\\s+");
            // Guards the index 3 access, so a line with fewer than four fields yields null instead
            // of an ArrayIndexOutOfBoundsException.
            if (params.length < 4) return null;
            return params[3];
        }
        return "";
    }

    /**
     * Scans /proc/net/arp line by line and stops at the first line that contains ip as a
     * substring. If the file ends with no match, readLine has returned null and that null is what
     * the caller gets.
     */
    private String getMatchedLineFromArpCache(String ip) {
        BufferedReader reader = null;
        String line = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/net/arp"));
            // The loop has two exits: end of file leaves line null, and a match leaves line
            // holding the matching text.
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (line.contains(ip)) {
                    break;
                }
            }
        } catch (Exception e) {
            // Read and open errors are printed and not rethrown, so getMacAddress gets no
            // exception and works with whatever value line holds at that point.
            e.printStackTrace();
        } finally {
            // The null check covers the case where the FileReader constructor threw before reader
            // was assigned; closing in finally releases the file on every exit path.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return line;
    }

    @Override
    public boolean addCustomEventListener(int eventID, ICatchCameraListener listener) throws IchListenerExistsException, IchInvalidSessionException {
        // The wrapper adapts the customer listener for native delivery; the listener's hashCode is
        // the key native code stores, which is what delCustomEventListener later passes back. A
        // null listener fails with a NullPointerException at the hashCode call.
        CoreEventListener eventListener = new CoreEventListener(listener);
        return JCameraControl.addCustomEventListener_Jni(sessionID, eventID,
                eventListener, listener.hashCode());
    }

    @Override
    public boolean addEventListener(int eventID, ICatchCameraListener listener)
            throws IchListenerExistsException, IchInvalidSessionException {
        // Same registration as addCustomEventListener but through the non-custom native entry
        // point, so the two kinds of registration are added and removed separately.
        CoreEventListener eventListener = new CoreEventListener(listener);
        return JCameraControl.addEventListener_Jni(sessionID, eventID,
                eventListener, listener.hashCode());
    }

    @Override
    public boolean capturePhoto()
            throws IchCaptureImageException, IchTryAgainException,
            IchSocketException, IchCameraModeException, IchInvalidSessionException {
        return JCameraControl.capturePhoto_Jni(sessionID);
    }

    @Override
    public boolean changePreviewMode(int mode) throws IchCameraModeException {
        return JCameraControl.changePreviewMode_Jni(sessionID, mode);
    }

    @Override
    public boolean delCustomEventListener(int eventID,
                                          ICatchCameraListener listener) throws IchListenerNotExistsException, IchInvalidSessionException {
        // Removal sends only eventID and the listener's hashCode, so it finds the registration
        // made by addCustomEventListener with the same listener object, or with one whose hashCode
        // is equal.
        return JCameraControl.removeCustomEventListener_Jni(sessionID,
                eventID, listener.hashCode());
    }

    @Override
    public boolean delEventListener(int eventID, ICatchCameraListener listener)
            throws IchListenerNotExistsException, IchInvalidSessionException {
        // Pairs with addEventListener and uses the same hashCode key; a listener added as a custom
        // listener is not removed through this call.
        return JCameraControl.removeEventListener_Jni(sessionID, eventID,
                listener.hashCode());
    }

    @Override
    public int extensionUnitGet(int propertyID, byte[] buffer)
            throws IchInvalidSessionException, IchCameraModeException,
            IchNotSupportedException, IchUnknownException {
        // The caller's buffer array goes straight to the native call together with the property
        // id; the int result also comes straight from native code.
        return JCameraControl.extensionUnitGet_Jni(sessionID, propertyID,
                buffer);
    }

    @Override
    public int extensionUnitGetLength(int propertyID)
            throws IchInvalidSessionException, IchCameraModeException,
            IchNotSupportedException, IchUnknownException {
        // Takes only a property id and returns the native int result unchanged.
        return JCameraControl.extensionUnitGetLength_Jni(sessionID, propertyID);
    }

    @Override
    public boolean extensionUnitSet(int propertyID, byte[] buffer, int length)
            throws IchInvalidSessionException, IchCameraModeException,
            IchNotSupportedException, IchUnknownException {
        // The length travels as a separate argument from the buffer, so the two are not checked
        // against each other on the Java side.
        return JCameraControl.extensionUnitSet_Jni(sessionID, propertyID, buffer, length);
    }

    @Override
    public int formatStorage() throws IchSocketException,
            IchCameraModeException, IchStorageFormatException,
            IchInvalidSessionException {
        // The session-only form; the overload taking a channel further down uses a native entry
        // point of the same name.
        return JCameraControl.formatStorage_Jni(sessionID);
    }

    @Override
    public int getCurrentBatteryLevel() throws IchSocketException,
            IchCameraModeException, IchDevicePropException,
            IchInvalidSessionException {
        return JCameraControl.getCurrentBatteryLevel_Jni(sessionID);
    }

    @Override
    public int getCurrentCameraMode() {
        // Unlike most methods here, this declares no checked exceptions, so the native result is
        // returned with no declared failure path.
        return JCameraControl.getCurrentCameraMode_Jni(sessionID);
    }

    @Override
    public int getFreeSpaceInImages() throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException,
            IchNoSDCardException, IchDevicePropException {
        return JCameraControl.getFreeSpaceInImages_Jni(sessionID);
    }

    @Override
    public int getRemainRecordingTime() throws IchSocketException,
            IchCameraModeException, IchDevicePropException,
            IchNoSDCardException, IchInvalidSessionException {
        return JCameraControl.getRemainRecordingTime_Jni(sessionID);
    }

    @Override
    public List<Integer> getSupportedModes() throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException {
        // Native code returns the modes as one string; DataTypeUtil.splitStringToIntList turns it
        // into the integer list, so the string format is whatever that utility parses.
        String tmpString = JCameraControl.getSupportedModes_Jni(sessionID);
        return DataTypeUtil.splitStringToIntList(tmpString);
    }

    @Override
    public ICatchCamVideoRecordStatus getVideoRecordStatus()
            throws IchSocketException, IchCameraModeException,
            IchStorageFormatException, IchInvalidSessionException {
        String status = JCameraControl.getVideoRecordStatus_Jni(sessionID);
        // A null string from native code is passed on as null instead of being given to
        // fromString.
        return status == null ? null : ICatchCamVideoRecordStatus.fromString(status);
    }

    @Override
    public boolean isSDCardExist() throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException,
            IchDeviceException {
        return JCameraControl.isSDCardExist_Jni(sessionID);
    }

    @Override
    public boolean pan(int hStop, int vStop) {
        // hStop and vStop are forwarded unchanged, and no checked exceptions are declared for pan
        // or panReset.
        return JCameraControl.pan_Jni(sessionID, hStop, vStop);
    }

    @Override
    public boolean panReset() {
        return JCameraControl.panReset_Jni(sessionID);
    }

    @Override
    public boolean setAudioMute() throws IchSocketException,
            IchCameraModeException, IchStorageFormatException,
            IchInvalidSessionException {
        return JCameraControl.setAudioMute_Jni(sessionID);
    }

    @Override
    public boolean setAudioUnMute() throws IchSocketException,
            IchCameraModeException, IchStorageFormatException,
            IchInvalidSessionException {
        return JCameraControl.setAudioUnMute_Jni(sessionID);
    }

    @Override
    public boolean setEventTrigger() throws IchSocketException,
            IchCameraModeException, IchStorageFormatException,
            IchInvalidSessionException {
        return JCameraControl.setEventTrigger_Jni(sessionID);
    }

    @Override
    public boolean setExtensionUnitID(int unitID)
            throws IchInvalidSessionException, IchCameraModeException,
            IchNotSupportedException, IchUnknownException {
        return JCameraControl.setExtensionUnitID_Jni(sessionID, unitID);
    }

    @Override
    public boolean setFileProtection(ICatchFile filePath, int protectionFlag)
            throws IchSocketException, IchDeviceException,
            IchInvalidSessionException {
        // The ICatchFile object itself is handed to native code together with the protection flag.
        return JCameraControl.setFileProtection_Jni(sessionID, filePath,
                protectionFlag);
    }

    @Override
    public boolean setVideoStreamInterface(int interfaceID)
            throws IchInvalidSessionException, IchCameraModeException,
            IchNotSupportedException, IchUnknownException {
        return JCameraControl.setVideoStreamInterface_Jni(sessionID,
                interfaceID);
    }

    @Override
    public int startMovieRecord() throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException {
        // Returns the native int result directly; stopMovieRecord and its channel overload do the
        // same.
        return JCameraControl.startMovieRecord_Jni(sessionID);
    }

    @Override
    public boolean startTimeLapse() throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException {
        return JCameraControl.startTimeLapse_Jni(sessionID);
    }

    @Override
    public boolean stopTimeLapse() throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException {
        return JCameraControl.stopTimeLapse_Jni(sessionID);
    }

    @Override
    public int stopMovieRecord() throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException {
        return JCameraControl.stopMovieRecord_Jni(sessionID);
    }

    @Override
    public boolean supportVideoPlayback() throws IchDevicePropException,
            IchNoSDCardException, IchSocketException, IchCameraModeException,
            IchInvalidSessionException {
        return JCameraControl.supportedVideoPlayback_Jni(sessionID);
    }

    @Override
    public boolean toStandbyMode() throws IchSocketException,
            IchDeviceException, IchInvalidSessionException {
        return JCameraControl.toStandbyMode_Jni(sessionID);
    }

    @Override
    public boolean triggerCapturePhoto() throws IchCaptureImageException,
            IchSocketException, IchCameraModeException,
            IchInvalidSessionException {
        return JCameraControl.triggerCapturePhoto_Jni(sessionID);
    }

    @Override
    public boolean zoomIn() throws IchSocketException, IchCameraModeException,
            IchStorageFormatException, IchInvalidSessionException {
        return JCameraControl.zoomIn_Jni(sessionID);
    }

    @Override
    public boolean zoomOut() throws IchSocketException,
            IchCameraModeException, IchStorageFormatException,
            IchInvalidSessionException {
        return JCameraControl.zoomOut_Jni(sessionID);
    }

    @Override
    public boolean capturePhoto(int channel) throws IchCaptureImageException,
            IchSocketException, IchCameraModeException,
            IchInvalidSessionException {
        // Overloads from here on add a channel argument and call native entry points with the same
        // names as their session-only counterparts.
        return JCameraControl.capturePhoto_Jni(sessionID, channel);
    }

    @Override
    public int formatStorage(int channel) throws IchSocketException,
            IchCameraModeException, IchStorageFormatException,
            IchInvalidSessionException {
        return JCameraControl.formatStorage_Jni(sessionID, channel);
    }

    @Override
    public int stopMovieRecord(int channel) throws IchSocketException,
            IchCameraModeException, IchInvalidSessionException {
        return JCameraControl.stopMovieRecord_Jni(sessionID, channel);
    }
}
