// stand-in for an iCatch Wi-Fi camera behind the SDK's native library (libevsalor_control): the camera's state and behaviour at the JNI boundary; src/test/java/sim/IcatchShadows answers the com.evsalor ... jni natives from it under Robolectric.
package sim;

import com.evsalor.control.core.util.event.CoreEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One iCatch camera. Native replies are the SDK's tagged strings ("RET_INT:5", "RET_BOOL:true",
 * "RET_STRING:...", "RET_ERR:-11"). Camera modes: 1 video, 2 playback, 3 photo. Events sent to the
 * app's listeners: 33 and 101 when a movie starts (the app waits for 101 after asking to start),
 * 1 when it stops and when a capture, an event recording or a format is done, 74 when the connection is lost. The state is public for tests.
 */
public final class IcatchCameraSim {
    /** The camera the natives talk to. */
    public static IcatchCameraSim current = new IcatchCameraSim();

    public static final int PROP_EVENT_RECORD = 55234;
    public static final int PROP_RECORD_SECONDS = 55293;

    public boolean reachable = true;
    public int sessions;
    public boolean connected;
    public String remoteIp;
    public int cameraMode = 1;
    public boolean sdCard = true;
    public boolean movieRecording;
    public long movieStart;
    public int photosTaken;
    public int eventRecordings;
    public int formats;
    public String firmware = "1.0.0";
    public final Map<Integer, Integer> numericProperties = new LinkedHashMap<>();
    public final Map<Integer, List<Integer>> supportedValues = new LinkedHashMap<>();
    public final Map<Integer, String> stringProperties = new LinkedHashMap<>();
    /** Files as ICatchFile JSON strings. */
    public final List<String> files = new ArrayList<>();
    /** Registered listeners: event id -> listener. */
    public final Map<Integer, CoreEventListener> listeners = Collections.synchronizedMap(new LinkedHashMap<>());

    public IcatchCameraSim() {
        numericProperties.put(PROP_EVENT_RECORD, 0);
        supportedValues.put(PROP_EVENT_RECORD, list(0, 1));
        numericProperties.put(PROP_RECORD_SECONDS, -1);
        supportedValues.put(PROP_RECORD_SECONDS, list());
        addFile("/DCIM/MOVIE/20240102_030405_F.MP4", 4096, 10);
    }

    private static List<Integer> list(Integer... values) {
        List<Integer> list = new ArrayList<>();
        Collections.addAll(list, values);
        return list;
    }

    public void addFile(String path, long size, int duration) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        files.add("{\"fileHandle\":" + (files.size() + 1) + ",\"fileType\":" + (name.endsWith(".JPG") ? 1 : 2)
                + ",\"filePath\":\"" + path + "\",\"fileName\":\"" + name + "\",\"fileSize\":" + size
                + ",\"fileDate\":\"20240102T030405\",\"frameRate\":30.0,\"fileWidth\":1920,\"fileHeight\":1080,"
                + "\"fileProtection\":0,\"fileDuration\":" + duration + "}");
    }

    // --- replies

    public static String i(int value) {
        return "RET_INT:" + value;
    }

    public static String b(boolean value) {
        return "RET_BOOL:" + value;
    }

    public static String s(String value) {
        return "RET_STRING:" + value;
    }

    public static String err(int code) {
        return "RET_ERR:" + code;
    }

    // --- events

    /** Sends event id to the app's listener for it, on a thread of its own as the SDK does. */
    public void fire(int eventId) {
        CoreEventListener listener = listeners.get(eventId);
        if (listener == null) return;
        Thread thread = new Thread(() -> listener.eventNotify(eventId, 1, 0, 0, 0, 0, 0, 0, "", "", ""));
        thread.setDaemon(true);
        thread.start();
    }

    // --- behaviour behind the natives

    public synchronized String prepareSession(String remoteIp) {
        if (!reachable) return i(-1);
        this.remoteIp = remoteIp;
        connected = true;
        return i(0);
    }

    public synchronized String destroySession() {
        connected = false;
        listeners.clear();
        return b(true);
    }

    public synchronized String startMovie() {
        if (!sdCard) return err(-315);
        if (movieRecording) return i(-1);
        movieRecording = true;
        movieStart = System.currentTimeMillis();
        numericProperties.put(PROP_RECORD_SECONDS, 0);
        fire(33);
        fire(101);
        return i(0);
    }

    public synchronized String stopMovie() {
        if (!movieRecording) return i(-1);
        movieRecording = false;
        numericProperties.put(PROP_RECORD_SECONDS, -1);
        addFile("/DCIM/MOVIE/" + System.currentTimeMillis() + "_F.MP4", 2048, 5);
        fire(1);
        return i(0);
    }

    public synchronized String capture() {
        if (cameraMode != 3) return b(false);
        photosTaken++;
        addFile("/DCIM/PHOTO/" + System.currentTimeMillis() + "_F.JPG", 512, 0);
        fire(1);
        return b(true);
    }

    public synchronized String setNumeric(int id, int value) {
        if (!numericProperties.containsKey(id)) return err(-3);
        numericProperties.put(id, value);
        if (id == PROP_EVENT_RECORD && value == 1) {
            eventRecordings++;
            numericProperties.put(id, 0);
            fire(1);
        }
        return b(true);
    }

    public synchronized String numeric(int id) {
        if (id == PROP_RECORD_SECONDS && movieRecording) {
            return i((int) ((System.currentTimeMillis() - movieStart) / 1000));
        }
        Integer value = numericProperties.get(id);
        return value == null ? err(-3) : i(value);
    }

    public synchronized String supported(int id) {
        List<Integer> values = supportedValues.get(id);
        if (values == null) return err(-3);
        StringBuilder out = new StringBuilder();
        for (Integer value : values) {
            if (out.length() > 0) out.append(',');
            out.append(value);
        }
        return s(out.toString());
    }

    public synchronized String capabilities() {
        StringBuilder out = new StringBuilder();
        for (Integer id : numericProperties.keySet()) {
            if (out.length() > 0) out.append(',');
            out.append(id);
        }
        for (Integer id : stringProperties.keySet()) {
            if (out.length() > 0) out.append(',');
            out.append(id);
        }
        return s(out.toString());
    }

    public synchronized String format() {
        if (!sdCard) return err(-315);
        formats++;
        files.clear();
        fire(1);
        return i(0);
    }

    public synchronized String listFiles() {
        return s(String.join("##", files));
    }

    public synchronized String deleteFile(String file) {
        for (int n = 0; n < files.size(); n++) {
            if (files.get(n).equals(file) || files.get(n).contains("\"filePath\":\"" + file + "\"")) {
                files.remove(n);
                return b(true);
            }
        }
        return err(-9);
    }
}
