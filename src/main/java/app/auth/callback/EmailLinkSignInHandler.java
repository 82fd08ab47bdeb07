/*
 * Runs a blocking TCP receiver inside an RxJava Completable and serves one connection at a time.
 * Characters are split into ';'-ended chunks, and each chunk is parsed as JSON and handed to the
 * camera as a field map. The three AtomicReferences expose the live server socket, client socket
 * and buffer, so code outside the blocking loop can reach them. The Completable completes when
 * disposal is seen between connections and errors on any other exit.
 */
package app.auth.callback;

import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * Lambda group (camera, first, second, third, kind). Kind 3 (SyncStateTask): the receiver of the
 * events a HiSilicon camera pushes to the phone. It listens on TCP {@link #eventPort} (the server
 * socket is kept in first, so DispatchRunnable kind 2 can close it; the camera's connection in
 * second; the text not yet ended in third). The camera sends JSON objects, each ended by ';'; every
 * object becomes a map of its fields and goes to HisiliconCamera.publishModes. The receiver runs
 * until it is disposed or its socket fails.
 */
public final class EmailLinkSignInHandler implements CompletableOnSubscribe {
    /**
     * The phone's port the camera pushes its events to.
     */
    public static int eventPort = 5678;

    public final Object target;
    /**
     * Holds the ServerSocket. It is set before bind so it can be closed from outside at any point.
     */
    public final AtomicReference first;
    /**
     * Holds the camera's current Socket and is replaced on each accepted connection.
     */
    public final AtomicReference second;
    /**
     * Holds the StringBuilder of text received since the last ';' on the current connection.
     */
    public final AtomicReference third;
    public final int kind;

    public EmailLinkSignInHandler(Object target, AtomicReference first, AtomicReference second, AtomicReference third, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) throws Throwable {
        // Only kind 3 is implemented, so any other kind fails the subscription at once.
        if (kind != 3) throw new IllegalStateException("unknown EmailLinkSignInHandler kind " + kind);
        HisiliconCamera camera = (HisiliconCamera) target;
        ServerSocket server = new ServerSocket();
        // Address reuse must be set before bind to take effect, so a restarted receiver can bind
        // the same port again.
        server.setReuseAddress(true);
        // Published before bind, so closing it from outside can interrupt the receiver while it
        // blocks in accept.
        first.set(server);
        try {
            server.bind(new InetSocketAddress(eventPort));
            // Disposal is only checked between connections. A blocked accept or read ends when its
            // socket is closed from outside, and the resulting exception lands in the catch below.
            while (!emitter.isDisposed()) {
                // try-with-resources closes each camera connection at end of stream or on an
                // exception, before the next accept.
                try (Socket socket = server.accept()) {
                    second.set(socket);
                    StringBuilder pending = new StringBuilder();
                    // A fresh buffer per connection, so text cut off by a dropped connection is
                    // discarded and never joined with the next connection's text.
                    third.set(pending);
                    InputStream in = socket.getInputStream();
                    Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                    int c;
                    while ((c = reader.read()) != -1) {
                        if (c != ';') {
                            pending.append((char) c);
                            continue;
                        }
                        // Example: the input ' {"a":1} ;;' gives the chunk '{"a":1}' after trim,
                        // then an empty chunk that the next check skips.
                        String text = pending.toString().trim();
                        pending.setLength(0);
                        if (text.isEmpty()) continue;
                        // A chunk that is not a JSON object throws here, which ends the whole
                        // receiver through the catch below, not just this one event.
                        JSONObject json = new JSONObject(text);
                        LinkedHashMap<String, String> event = new LinkedHashMap<>();
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString turns every value into text, so numbers and nested objects
                            // reach the camera as strings. The LinkedHashMap keeps the order in
                            // which keys() returned them.
                            event.put(key, json.optString(key));
                        }
                        camera.publishModes(event);
                    }
                }
            }
            // Reached only when the loop saw disposal between two connections.
            emitter.onComplete();
        } catch (Exception e) {
            // After disposal the error is dropped, since the subscriber is no longer listening.
            if (!emitter.isDisposed()) emitter.onError(e);
        } finally {
            // The server socket is closed on every exit path, so the port is freed even after a
            // failure.
            server.close();
        }
    }
}
