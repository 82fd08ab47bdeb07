/*
 * Packs an int mode and four untyped references into one object that acts as a Play services
 * failure listener, a task continuation or an RxJava completable source, and each role casts the
 * fields to the types its own flow needs. As a completable source it runs a blocking TCP server
 * that cuts the incoming character stream into brace-delimited objects, converts each into a
 * string map and publishes it to the camera. The server socket, client socket and stream sit in
 * three AtomicReferences passed in by the constructor's caller. Every close first empties its slot
 * with getAndSet(null), so this code closes each resource at most once.
 */
package app.auth.callback;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;

import g7.z_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import org.json.JSONObject;

public final class CallbackGroup implements OnFailureListener, Continuation, CompletableOnSubscribe {
    /**
     * Only onFailure reads this: 0 selects the sign-in handler branch and any other value selects
     * the response handler branch.
     */
    public final int mode;
    public final Object owner;
    public final Object auth;
    public final Object credential;
    public final Object callback;

    public CallbackGroup(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.owner = obj;
        this.auth = obj2;
        this.credential = obj3;
        this.callback = obj4;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) throws IOException {
        HisiliconCamera hisiliconCamera = (HisiliconCamera) this.owner;
        AtomicReference atomicReference = (AtomicReference) this.auth;
        AtomicReference atomicReference2 = (AtomicReference) this.credential;
        AtomicReference atomicReference3 = (AtomicReference) this.callback;
        try {
            // If the port is already bound the constructor throws, and the catch turns that into
            // onError before any reference is set.
            ServerSocket serverSocket = new ServerSocket(5678);
            // Set right after binding, so any holder of this reference can close the socket; a
            // blocked accept then throws and the loop ends through the catch.
            atomicReference.getAndSet(serverSocket);
            serverSocket.setReuseAddress(true);
            // Disposal is noticed only between clients; while a client stays connected, the inner
            // read loop keeps running.
            while (!emitter.isDisposed()) {
                Socket client = serverSocket.accept();
                atomicReference2.getAndSet(client);
                InputStream inputStream = client.getInputStream();
                atomicReference3.getAndSet(inputStream);
                Reader reader = new InputStreamReader(inputStream);
                StringBuilder pending = new StringBuilder();
                char[] buffer = new char[4096];
                while (true) {
                    int read = reader.read(buffer);
                    // A negative count marks the end of the client's stream and ends this client's
                    // session.
                    if (read <= 0) {
                        break;
                    }
                    pending.append(buffer, 0, read);
                    int end;
                    // Drains every complete object buffered so far. Example: pending
                    // x{"a":"1"}{"b" gives end 10 and text {"a":"1"}; the first ten characters are
                    // deleted, and {"b" waits for more input.
                    while ((end = objectEnd(pending)) > 0) {
                        String text = pending.substring(pending.indexOf("{"), end);
                        pending.delete(0, end);
                        e5.a_2.W();
                        // Incoming messages use ';' where JSON expects ','
                        String replace = text.replace(";", ",");
                        JSONObject jSONObject = new JSONObject(replace);
                        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                        // getString returns every value as text, so numbers and nested objects
                        // reach publishModes as strings, in the order keys() yields them.
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            linkedHashMap.put(next, jSONObject.getString(next));
                        }
                        hisiliconCamera.publishModes(linkedHashMap);
                    }
                }
                // Emptying the slots here means the finally block finds nothing to close twice,
                // whether the next client is accepted or the loop exits.
                InputStream inputStream2 = (InputStream) atomicReference3.getAndSet(null);
                if (inputStream2 != null) {
                    inputStream2.close();
                }
                Socket socket = (Socket) atomicReference2.getAndSet(null);
                if (socket != null) {
                    socket.close();
                }
            }
        } catch (Exception e) {
            // Any failure, including a malformed object that JSONObject rejects, ends the whole
            // server and not just the current client.
            emitter.onError(e);
        } finally {
            InputStream inputStream3 = (InputStream) atomicReference3.getAndSet(null);
            if (inputStream3 != null) {
                inputStream3.close();
            }
            Socket socket2 = (Socket) atomicReference2.getAndSet(null);
            if (socket2 != null) {
                socket2.close();
            }
            ServerSocket serverSocket2 = (ServerSocket) atomicReference.getAndSet(null);
            if (serverSocket2 != null) {
                serverSocket2.close();
            }
        }
    }

    /**
     * Rescans from the start of the buffer and returns the index just past the '}' that brings
     * brace depth to zero or below, or -1 if no such brace is buffered yet. Braces inside
     * double-quoted strings are ignored. Example: {"k":"}"} skips the quoted brace at index 6 and
     * returns 9.
     */
    private static int objectEnd(CharSequence s) {
        int depth = 0;
        boolean inString = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth <= 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Mode 0 hands every failure except g7.p_2 to handler.k. For g7.p_2 it queries n3.e_2.a with
     * the exception's c, and on success LinkCredentialListener continues with handler, provider, b
     * and c.
     */
    @Override
    public final void onFailure(Exception exc) {
        if (this.mode == 0) {
            m_2 handler = (m_2) this.owner;
            FirebaseAuth firebaseAuth = (FirebaseAuth) this.auth;
            g3.c_2 parameters = (g3.c_2) this.credential;
            z_2 provider = (z_2) this.callback;
            if (!(exc instanceof g7.p_2)) {
                handler.k(g3.h_2.a(exc));
            } else {
                g7.p_2 collision = (g7.p_2) exc;
                g7.d_2 authCredential = collision.b;
                String email = collision.c;
                n3.e_2.a(firebaseAuth, parameters, email)
                        .addOnSuccessListener(new LinkCredentialListener(handler, provider, authCredential, email));
            }
            return;
        }
        r3.h_2 responseHandler = (r3.h_2) this.owner;
        String str2 = (String) this.credential;
        String str3 = (String) this.callback;
        if (exc instanceof g7.p_2) {
            // This check decides whether a g7.p_2 goes straight to responseHandler.l, or is logged
            // and sent through an n3.e_2.a chain whose outcome returns to the response handler.
            if (n3.a_2.a(responseHandler.e, responseHandler.b)) {
                responseHandler.l(e5.a_2.S(str2, str3));
            } else {
                Log.w("EmailProviderResponseHa", "Got a collision error during a non-upgrade flow", exc);
                n3.e_2.a(responseHandler.e, responseHandler.b, str2).continueWithTask(new f3.b_2(1))
                        .addOnSuccessListener(responseHandler.new a_2(str2))
                        .addOnFailureListener(new FailureForwarder(responseHandler, 2));
            }
        } else {
            responseHandler.k(g3.h_2.a(exc));
        }
    }

    /**
     * n3.b_2.a runs first, whatever the outcome. A failed task is returned unchanged so its
     * failure reaches the next step; on success the result's p() gets K with the stored
     * credential, followed by MergeContinuation.
     */
    @Override
    public final Object then(Task task) {
        AndroidViewModel viewModel = (r3.f_2) this.owner;
        g7.d_2 authCredential = (g7.d_2) this.credential;
        f3.j_2 response = (f3.j_2) this.callback;
        Application application = viewModel.getApplication();
        n3.b_2.a(application);
        return task.isSuccessful()
                ? ((g7.e_2) task.getResult()).p().K(authCredential).continueWithTask(new MergeContinuation(response))
                .addOnFailureListener(new k2.t_2(1, "EmailLinkSignInHandler", "linkWithCredential+merge failed."))
                : task;
    }
}
