// stand-in for the iCatch SDK's native library at the JNI boundary: Robolectric shadows of the com.evsalor ... jni classes whose natives answer from stubs/sim/IcatchCameraSim (use @Config(shadows = {IcatchShadows.Session.class, ...}) or IcatchShadows.ALL).
package sim;

import com.evsalor.control.core.jni.JCameraConfig;
import com.evsalor.control.core.jni.JCameraControl;
import com.evsalor.control.core.jni.JCameraInfo;
import com.evsalor.control.core.jni.JCameraPlayback;
import com.evsalor.control.core.jni.JCameraProperty;
import com.evsalor.control.core.jni.JCameraSession;
import com.evsalor.control.core.jni.JCameraState;
import com.evsalor.control.core.jni.util.NativeLibraryLoader;
import com.evsalor.control.core.util.event.CoreEventListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The natives of the iCatch SDK the app's camera code reaches, answered by
 * {@link IcatchCameraSim#current}.
 */
public final class IcatchShadows {
    /**
     * Holds only the nested shadow classes and ALL; nothing creates an instance.
     */
    private IcatchShadows() {
    }

    /**
     * Every shadow class below, so a test can pass them all to its Config shadows at once.
     */
    public static final Class<?>[] ALL = {Loader.class, Session.class, Control.class, State.class,
            Property.class, Info.class, Config.class, Playback.class};

    /**
     * Every shadow answers from the single IcatchCameraSim.current, so current must be set before
     * the camera code calls any native, and its state is shared across all session indexes.
     */
    private static IcatchCameraSim sim() {
        return IcatchCameraSim.current;
    }

    @Implements(NativeLibraryLoader.class)
    public static class Loader {
        /**
         * Makes library loading a no-op, so no native library has to exist in the test JVM.
         */
        @Implementation
        protected static void loadLibrary() {
        }
    }

    @Implements(JCameraSession.class)
    public static class Session {
        /**
         * Hands out the next session number, e.g. 1 when sessions was 0; the lock keeps two
         * concurrent creations from getting the same number.
         */
        @Implementation
        protected static String createJniSession() {
            synchronized (sim()) {
                return IcatchCameraSim.i(++sim().sessions);
            }
        }

        @Implementation
        protected static String prepareSessionNET(int sessionIndex, String interfaceName, String localIP, String remoteIP) {
            // Only the remote IP reaches the sim, whose answer decides whether the session is
            // prepared.
            return sim().prepareSession(remoteIP);
        }

        @Implementation
        protected static String checkConnection(int sessionIndex) {
            // Reads sim().connected whatever sessionIndex is given.
            return IcatchCameraSim.b(sim().connected);
        }

        @Implementation
        protected static String destroySession(int sessionIndex) {
            return sim().destroySession();
        }

        @Implementation
        protected static String deleteJniSession(int sessionIndex) {
            // Always succeeds and leaves the sim unchanged.
            return IcatchCameraSim.b(true);
        }
    }

    @Implements(JCameraControl.class)
    public static class Control {
        // The customer layer passes the event id second and the listener's hash code last.
        @Implementation
        protected static String addEventListener(int sessionID, int eventID, CoreEventListener listener, int listenerKey) {
            // Listeners are keyed by event id alone, so a second registration for the same event
            // replaces the first and listenerKey is ignored.
            sim().listeners.put(eventID, listener);
            return IcatchCameraSim.b(true);
        }

        @Implementation
        protected static String removeEventListener(int sessionID, int eventID, int listenerKey) {
            // Reports success only when a listener for that event id existed, and removes it
            // whatever key the caller passes.
            return IcatchCameraSim.b(sim().listeners.remove(eventID) != null);
        }

        @Implementation
        protected static String addCustomEventListener(int sessionID, int eventID, CoreEventListener listener, int listenerKey) {
            // Custom events share the same map as ordinary ones, so an id used by both kinds
            // overwrites the other.
            sim().listeners.put(eventID, listener);
            return IcatchCameraSim.b(true);
        }

        @Implementation
        protected static String removeCustomEventListener(int sessionID, int eventID, int listenerKey) {
            return IcatchCameraSim.b(sim().listeners.remove(eventID) != null);
        }

        @Implementation
        protected static String getCurrentCameraMode(int sessionID) {
            // Returns the mode last stored by changePreviewMode below.
            return IcatchCameraSim.i(sim().cameraMode);
        }

        @Implementation
        protected static String changePreviewMode(int sessionID, int cameraMode) {
            // For example, a request for preview 4 stores mode 1, and preview 3 stores mode 3.
            synchronized (sim()) {
                // the app asks for preview 1 or 3 (time-lapse) for photo, 2 or 4 for video, and reads
                // the camera mode back as 3 for photo and 1 for video
                sim().cameraMode = cameraMode == 1 || cameraMode == 3 ? 3 : 1;
            }
            return IcatchCameraSim.b(true);
        }

        @Implementation
        protected static String isSDCardExist(int sessionID) {
            return IcatchCameraSim.b(sim().sdCard);
        }

        @Implementation
        protected static String startMovieRecord(int sessionID) {
            return sim().startMovie();
        }

        @Implementation
        protected static String stopMovieRecord1(int sessionID) {
            return sim().stopMovie();
        }

        @Implementation
        protected static String startTimeLapse(int sessionID) {
            // Time-lapse start and stop always answer false, and the State shadows never report
            // time-lapse as on.
            return IcatchCameraSim.b(false);
        }

        @Implementation
        protected static String stopTimeLapse(int sessionID) {
            return IcatchCameraSim.b(false);
        }

        @Implementation
        protected static String capturePhotoA(int sessionID) {
            // Both capture entry points call the same sim method, so either one counts as a
            // capture.
            return sim().capture();
        }

        @Implementation
        protected static String triggerCapturePhoto(int sessionID) {
            return sim().capture();
        }

        @Implementation
        protected static String formatStorage1(int sessionID) {
            return sim().format();
        }
    }

    @Implements(JCameraState.class)
    public static class State {
        @Implementation
        protected static String isMovieRecording(int sessionID) {
            // Reports the sim's movieRecording field as it stands.
            return IcatchCameraSim.b(sim().movieRecording);
        }

        @Implementation
        protected static String isTimeLapseStillOn(int sessionID) {
            return IcatchCameraSim.b(false);
        }

        @Implementation
        protected static String isTimeLapseVideoOn(int sessionID) {
            return IcatchCameraSim.b(false);
        }
    }

    @Implements(JCameraProperty.class)
    public static class Property {
        @Implementation
        protected static String getSupportedCapabilities(int sessionID) {
            return sim().capabilities();
        }

        @Implementation
        protected static String getCurrentNumericPropertyValue(int sessionID, int icatchPropertyId) {
            return sim().numeric(icatchPropertyId);
        }

        @Implementation
        protected static String getSupportedNumericPropertyValues(int sessionID, int icatchPropertyId) {
            return sim().supported(icatchPropertyId);
        }

        @Implementation
        protected static String setNumericPropertyValue(int sessionID, int icatchPropertyId, int value) {
            return sim().setNumeric(icatchPropertyId, value);
        }

        @Implementation
        protected static String getCurrentStringPropertyValue(int sessionID, int icatchPropertyId) {
            synchronized (sim()) {
                String value = sim().stringProperties.get(icatchPropertyId);
                // An unset property answers with err(-3) instead of a value.
                return value == null ? IcatchCameraSim.err(-3) : IcatchCameraSim.s(value);
            }
        }

        @Implementation
        protected static String setStringPropertyValue(int sessionID, int icatchPropertyId, String propertyValue) {
            synchronized (sim()) {
                // Any property id is accepted and stored, so a later get returns it.
                sim().stringProperties.put(icatchPropertyId, propertyValue);
            }
            return IcatchCameraSim.b(true);
        }

        @Implementation
        protected static String getCurrentTimeLapseInterval(int sessionID) {
            // The time-lapse interval is always 0.
            return IcatchCameraSim.i(0);
        }
    }

    @Implements(JCameraInfo.class)
    public static class Info {
        @Implementation
        protected static String getCameraFWVersion(int sessionID) {
            return IcatchCameraSim.s(sim().firmware);
        }
    }

    @Implements(JCameraConfig.class)
    public static class Config {
        @Implementation
        protected static String enablePTPIP(int transportType, String ipAddr, int vendorID, int productID, int fileDescriptor) {
            // Always succeeds without touching the sim.
            return IcatchCameraSim.b(true);
        }
    }

    @Implements(JCameraPlayback.class)
    public static class Playback {
        @Implementation
        protected static String getFileCount(int sessionID) {
            synchronized (sim()) {
                // The count is the size of the sim's files, read under the sim's lock.
                return IcatchCameraSim.i(sim().files.size());
            }
        }

        @Implementation
        protected static String listFiles(int sessionID, int fileType) {
            // The file type filter is ignored; the sim's whole listing comes back.
            return sim().listFiles();
        }

        @Implementation
        protected static String listFiles(int sessionID, int fileType, int startIndex, int endIndex, int timeoutInSecs) {
            // This overload also ignores the index range and timeout, so every page returns the
            // full list.
            return sim().listFiles();
        }

        @Implementation
        protected static String deleteFile(int sessionID, String file) {
            return sim().deleteFile(file);
        }

        @Implementation
        protected static String downloadFile(int sessionID, String file, String path) {
            // Writes 256 zero bytes to path for any file name, overwriting what is there; an
            // IOException, such as a missing parent folder, answers err(-10).
            try (FileOutputStream out = new FileOutputStream(new File(path))) {
                out.write(new byte[256]);
                return IcatchCameraSim.b(true);
            } catch (IOException e) {
                return IcatchCameraSim.err(-10);
            }
        }

        @Implementation
        protected static String getThumbnail(int sessionID, String file, byte[] buffer) {
            // The reported size is min(4, buffer length), e.g. 4 for a 1024-byte buffer, but only
            // the first byte is written; the rest keeps what the caller put there.
            int size = Math.min(4, buffer.length);
            buffer[0] = (byte) 0xFF;
            return IcatchCameraSim.i(size);
        }

        @Implementation
        protected static String cancelFileDownload(int sessionID) {
            // Always answers success and changes nothing in the sim.
            return IcatchCameraSim.b(true);
        }
    }
}
