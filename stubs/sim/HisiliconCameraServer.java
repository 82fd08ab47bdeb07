// stand-in for the HiSilicon Wi-Fi camera (the headlight camera): a small HTTP server on this machine that answers the CGI calls of the app from its own state, serves its files with Range, and pushes its events to the phone on TCP (JSON objects ended by ';').
package sim;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A HiSilicon camera. The app reaches it through the camera-host setting (system property
 * "projectx.camera.host" = {@link #host()}); its events go to 127.0.0.1:{@link #eventPort}.
 * <p>
 * Answers: a map reply is {@code var key="value";} lines, a command reply is "Success", a failed
 * command {@code Error: <kind> (<errno>)}. Work modes: video "Normal Video", photo "Normal Photo",
 * System "System". State "20" means recording, "10" idle. The state of the camera (mode, recording,
 * stream power, files, settings, Wi-Fi, calls received) is public for tests to read and set.
 * Events after a command: 11700000 work mode set, 1170000a stream power set, 11700001 recording
 * started, 11700002 recording stopped, 11700003 photo taken (the app waits for them).
 */
public final class HisiliconCameraServer {
    public static final String VIDEO = "Normal Video";
    public static final String PHOTO = "Normal Photo";
    public static final String SYSTEM = "System";

    public final HttpServer server;
    public int eventPort = 5678;

    // the camera's state
    public String workMode = VIDEO;
    public boolean recording;
    public long recordStart;
    public boolean streaming;
    public boolean sdOk = true;
    public boolean usedByOtherPhone;
    public String softVersion = "HL01_4K_V1.0.0";
    public String sysTime;
    public String wifiSsid = "PROJECT_X_HL01_4K_000001";
    public String wifiKey = "12345678";
    public boolean formatted;
    public boolean resetDone;
    /** Menus: menu name -> item name -> {current value, options...}. */
    public final Map<String, Map<String, List<String>>> menus = new LinkedHashMap<>();
    /** Files: path (under the server root) -> content. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Every CGI call received, as "name?query". */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private Socket eventSocket;

    public HisiliconCameraServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        menu(VIDEO, "Resolution", "1080P", "1080P", "720P");
        menu(VIDEO, "Loop Record", "1min", "1min", "3min", "5min");
        menu(VIDEO, "Record Type", "Normal", "Normal", "Event");
        menu(PHOTO, "Resolution", "8M", "8M", "5M");
        menu(SYSTEM, "Wi-Fi", "On", "On", "Off");
        menu(SYSTEM, "Information", "-", "-");
        addFile("/mnt/sd/Driver_side_Video/2024_01_02_030405_00.MP4", 2048);
        addFile("/mnt/sd/Driver_side_Photo/2024_01_02_030406_00.JPG", 512);
    }

    public HisiliconCameraServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        closeEvents();
    }

    /** host:port of the camera, for the camera-host setting. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void menu(String menu, String item, String current, String... options) {
        List<String> values = new ArrayList<>();
        values.add(current);
        Collections.addAll(values, options);
        menus.computeIfAbsent(menu, k -> new LinkedHashMap<>()).put(item, values);
    }

    public void addFile(String path, int size) {
        byte[] content = new byte[size];
        for (int i = 0; i < size; i++) content[i] = (byte) i;
        files.put(path, content);
        files.put(path + ".THM", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }

    public synchronized String state() {
        return recording ? "20" : "10";
    }

    // --- events pushed to the phone

    /** Sends one event to the phone; a phone that does not listen misses it. */
    public synchronized void push(String event) {
        String json = "{\"event\":\"" + event + "\",\"mode\":\"" + workMode + "\",\"state\":\"" + state() + "\"};";
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                if (eventSocket == null || eventSocket.isClosed()) eventSocket = new Socket("127.0.0.1", eventPort);
                OutputStream out = eventSocket.getOutputStream();
                out.write(json.getBytes(StandardCharsets.UTF_8));
                out.flush();
                return;
            } catch (IOException e) {
                closeEvents();
            }
        }
    }

    private synchronized void closeEvents() {
        try {
            if (eventSocket != null) eventSocket.close();
        } catch (IOException ignored) {
        }
        eventSocket = null;
    }

    // --- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (path.startsWith("/cgi-bin/hi3510/")) {
                String name = path.substring("/cgi-bin/hi3510/".length());
                calls.add(name + (query != null ? "?" + query : ""));
                reply(exchange, 200, cgi(name, params(query)).getBytes(StandardCharsets.UTF_8), null);
            } else {
                serveFile(exchange, URLDecoder.decode(path, "UTF-8"));
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> params(String query) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null) return map;
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            map.put(key.startsWith("-") ? key.substring(1) : key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String vars(String... keyValues) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            out.append("var ").append(keyValues[i]).append("=\"").append(keyValues[i + 1]).append("\";\r\n");
        }
        return out.toString();
    }

    private synchronized String cgi(String name, Map<String, String> p) {
        switch (name) {
            case "getappconnectionstates.cgi":
                return vars("getappconnectionstates", usedByOtherPhone ? "Yes" : "No");
            case "getallworkmode.cgi":
                return vars("video", VIDEO, "photo", PHOTO, "System", SYSTEM);
            case "getdeviceattr.cgi":
                return vars("softversion", softVersion);
            case "getprimarymenuitem.cgi": {
                Map<String, List<String>> items = menus.getOrDefault(p.get("workmode"), Collections.emptyMap());
                List<String> names = new ArrayList<>(items.keySet());
                List<String> current = new ArrayList<>();
                for (List<String> values : items.values()) current.add(values.get(0));
                return vars("item", String.join(",", names), "cur", String.join(",", current));
            }
            case "getsecondmenuitem.cgi": {
                List<String> values = item(p);
                if (values == null) return "Error: notfound (2)";
                return vars("item", String.join(",", values.subList(1, values.size())));
            }
            case "getcurparameter.cgi": {
                List<String> values = item(p);
                if (values == null) return "Error: notfound (2)";
                return vars("value", values.get(0));
            }
            case "setcurparameter.cgi": {
                List<String> values = item(p);
                if (values == null) return "Error: notfound (2)";
                values.set(0, p.get("value"));
                return "Success";
            }
            case "getcurallinfo.cgi":
                return vars("mode", workMode, "state", state(), "pasttime",
                        String.valueOf(recording ? (System.currentTimeMillis() - recordStart) / 1000 : 0));
            case "getsdstate.cgi":
                return vars("sdstate", sdOk ? "SDOK" : "SDNONE");
            case "setsystime.cgi":
                sysTime = p.get("time");
                return "Success";
            case "heartbeat.cgi":
                return vars("time", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()));
            case "setcurworkmode.cgi":
                if (recording) return "Error: execute (5)";
                workMode = p.get("workmode");
                pushLater("11700000");
                return "Success";
            case "setcamerastatus.cgi":
                streaming = "1".equals(p.get("status"));
                pushLater("1170000a");
                return "Success";
            case "record.cgi":
                if ("start".equals(p.get("cmd"))) {
                    if (!sdOk) return "Error: execute (4)";
                    recording = true;
                    recordStart = System.currentTimeMillis();
                    pushLater("11700001");
                } else {
                    if (!recording) return "Error: execute (5)";
                    recording = false;
                    addFile("/mnt/sd/Driver_side_Video/" + new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.ENGLISH).format(new Date()) + "_00.MP4", 1024);
                    pushLater("11700002");
                }
                return "Success";
            case "photo.cgi":
                if (!PHOTO.equals(workMode)) return "Error: execute (5)";
                addFile("/mnt/sd/Driver_side_Photo/" + new SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.ENGLISH).format(new Date()) + "_00.JPG", 256);
                pushLater("11700003");
                return "Success";
            case "getfilecount.cgi":
                return vars("count", String.valueOf(mediaFiles().size()));
            case "getfilelistinfoios.cgi": {
                List<String> media = mediaFiles();
                int start = Integer.parseInt(p.getOrDefault("start", "0"));
                int end = Math.min(Integer.parseInt(p.getOrDefault("end", "0")), media.size() - 1);
                StringBuilder json = new StringBuilder("[");
                for (int i = start; i <= end; i++) {
                    if (json.length() > 1) json.append(',');
                    String path = media.get(i);
                    json.append("{\"path\":\"").append(path).append("\",\"size\":").append(files.get(path).length);
                    if (path.endsWith(".MP4")) json.append(",\"time\":10");
                    json.append('}');
                }
                return json.append(']').toString();
            }
            case "deletefile.cgi": {
                String path = p.get("name");
                if (files.remove(path) == null) return "Error: notfound (2)";
                files.remove(path + ".THM");
                return "Success";
            }
            case "sdcommand.cgi":
                formatted = true;
                files.clear();
                // the app counts a format as done when the reply carries "sdstatus"
                return vars("sdstatus", "0");
            case "reset.cgi":
                resetDone = true;
                return "Success";
            case "setwifi.cgi":
                wifiSsid = p.getOrDefault("wifissid", wifiSsid);
                wifiKey = p.getOrDefault("wifikey", wifiKey);
                return "Success";
            default:
                return "Error: notfound (1)";
        }
    }

    private List<String> item(Map<String, String> p) {
        Map<String, List<String>> items = menus.get(p.get("workmode"));
        return items == null ? null : items.get(p.get("name"));
    }

    private List<String> mediaFiles() {
        List<String> media = new ArrayList<>();
        for (String path : files.keySet()) if (!path.endsWith(".THM")) media.add(path);
        return media;
    }

    /** Events follow the command's answer, as the camera's do. */
    private void pushLater(String event) {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
            push(event);
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        byte[] content;
        synchronized (this) {
            content = files.get(path);
        }
        if (content == null) {
            reply(exchange, 404, new byte[0], null);
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.startsWith("bytes=")) {
            // Only the start of the Range is read, so bytes=100-199 on the 2048-byte video gives
            // bytes 100 to 2047 with Content-Range bytes 100-2047/2048. An HTTP server that
            // honours the range would send just the 100 bytes asked for.
            String start = range.substring(6, range.indexOf('-'));
            // A start past the end is clamped to the length. For example, bytes=5000- on a
            // 2048-byte file gives an empty 206 reply with Content-Range bytes 2048-2047/2048,
            // where a standard HTTP server answers 416 Range Not Satisfiable.
            from = Math.min(Integer.parseInt(start), content.length);
        }
        byte[] body = java.util.Arrays.copyOfRange(content, from, content.length);
        String contentRange = range != null ? "bytes " + from + "-" + (content.length - 1) + "/" + content.length : null;
        reply(exchange, range != null ? 206 : 200, body, contentRange);
    }

    private static void reply(HttpExchange exchange, int code, byte[] body, String contentRange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        if (contentRange != null) exchange.getResponseHeaders().set("Content-Range", contentRange);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
