/*
 * Routes many unrelated callbacks through one class. Each instance holds a target object and an
 * integer kind, both fixed at construction, and each interface method casts the target (and its
 * argument) to the types that callback expects. Methods with a switch use kind to choose a branch,
 * with the default branch taking every unlisted kind; methods without one ignore kind and assume a
 * single target type. The branches hand IME content to a view, post gzip JSON uploads, update view
 * models from Rx results, wire an analytics listener, react to camera and player events, continue
 * auth tasks, and bridge LiveData and Actions into Rx. A kind that does not match the target's
 * type fails with ClassCastException.
 */
package app.ime;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsEventListener;
import app.analytics.AnalyticsHub;
import app.analytics.breadcrumbs.BreadcrumbCollector;
import app.analytics.breadcrumbs.TimedEventLogger;
import app.connector.AnalyticsApi;
import app.analytics.connector.AnalyticsRegistration;
import app.analytics.handlers.BreadcrumbHandler;
import app.analytics.logging.ConnectorEventLogger;
import app.identity.SignInOutcome;
import app.status.StatusPayload;
import app.provider.ProviderSignInHandler;
import app.auth.token.RefreshScheduler;
import app.auth.token.TokenRefresher;
import app.camera.task.CameraTask;
import app.camera.task.ValueObserver;
import app.color.TaskRunnable;
import app.component.Provider;
import app.providers.ProviderRegistry;
import app.dao.DeviceDao;
import app.device.DeviceConfig;
import app.device.EngineConfig;
import app.dispatch.EventTask;
import okhttp3.ResponseBody;
import app.encoding.EncodingError;
import app.logging.TransportLog;
import app.model.DeviceInfo;
import app.model.KeyPad;
import app.model.LightState;
import app.util.Toasts;
import types.PairState;
import relation.DeviceListResponse;
import relation.KeyRequest;

import app.result.StatusResult;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import io.reactivex.rxjava3.functions.Function;

import app.setup.host.SetupHost;
import app.setup.step.SetupStep;

import app.state.SignInRequest;
import app.state.AuthStateHolder;
import debug.Trace;
import app.transport.UploadBackend;
import app.transport.model.ServerResponse;
import app.ui.click2.ClickHandler;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.icatch.IcatchCamera;
import com.zennolia.projectx.camera.icatch.IcatchVideoPlayer;
import com.zennolia.projectx.camera.icatch.StartRecordTask;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxChannelViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.home.DeviceListAdapter;
import com.evsalor.control.customer.ICatchCameraListener;
import com.evsalor.control.customer.type.ICatchCamEvent;
import com.evsalor.pancam.customer.ICatchIPancamListener;
import com.evsalor.pancam.customer.type.ICatchGLEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Callback adapter that bridges framework/Android callbacks into the app's delegate/callback types. */
public final class ImeCallbackAdapter implements Continuation, OnSuccessListener, Predicate, OnFailureListener, ProviderRegistry.Listener, Consumer, SingleOnSubscribe, CompletableOnSubscribe, ICatchCameraListener, ICatchIPancamListener, Function, Action, DeviceListAdapter.OnDeviceClickListener {

    /** Selects which callback this instance stands for. */
    public final int kind;
    /**
     * Each branch casts this to its own expected type, so it must agree with kind.
     */
    public final Object target;

    public ImeCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a ContentInfoCompat from IME content and offers it to the target view. It returns
     * true only when the view consumes all of it, because performReceiveContent returns the
     * unconsumed remainder, or null when nothing is left.
     */
    public final boolean commitInputContent(InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Grant read access to the content URI before handing it on
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // Returning false here makes ContentInputConnection fall back to the wrapped
                // connection's commitContent.
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContent.unwrap();
            // The caller's bundle is copied rather than modified, and the platform
            // InputContentInfo is stored under the androidx key so the receiver can reach it.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        InputContentInfoCompat inputContentDescriptor = inputContent;
        // The clip carries only the description and content URI; the optional link URI travels
        // separately through setLinkUri.
        ClipData clipData = new ClipData(inputContentDescriptor.getDescription(), new ClipData.Item(inputContentDescriptor.getContentUri()));
        ContentInfoCompat.Builder builder;
        // Source 2 marks the content as coming from an input method.
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        } else {
            builder = new ContentInfoCompat.Builder(clipData, 2);
        }
        builder.setLinkUri(inputContentDescriptor.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    /**
     * Maps an input value to a result by kind. Kind 7 performs an HTTP upload, 15 wraps a download
     * body in a Completable, 16 and 17 work on device data, and any other kind stores a device
     * config and completes at once.
     */
    @Override
    public final Object apply(Object arg0) throws IOException {
        switch (this.kind) {
            case 7: {
                UploadBackend backend = (UploadBackend) this.target;
                UploadBackend.UploadRequest request = (UploadBackend.UploadRequest) arg0;
                URL url = request.url;
                String tag = TransportLog.tag("CctTransportBackend");
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url));
                }
                HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                // The connect timeout is fixed at 30 s; the read timeout comes from the backend.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(backend.readTimeout);
                connection.setDoOutput(true);
                // Redirects are not followed, so 301, 302 and 307 come back to the caller with the
                // Location URL instead.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                // The body is sent as gzip-compressed JSON and gzip responses are accepted; the
                // API key header is added only when the request carries one.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request.apiKey;
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // Connection failures map to a synthetic 500 and encoding or write failures map to
                // 400, both with no redirect URL and a next-request time of 0. For example, an
                // unresolvable host yields 500, not 400, because the first catch matches it.
                try (OutputStream outputStream = connection.getOutputStream();
                     OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                    backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipStream)));
                } catch (ConnectException | UnknownHostException e) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                    return new UploadBackend.UploadResponse(500, null, 0L);
                } catch (EncodingError | IOException e) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                    return new UploadBackend.UploadResponse(400, null, 0L);
                }
                // An IOException thrown while reading the status is not caught here and propagates
                // to the caller.
                int responseCode = connection.getResponseCode();
                String statusTag = TransportLog.tag("CctTransportBackend");
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode));
                }
                TransportLog.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                TransportLog.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return new UploadBackend.UploadResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                }
                // Any other non-200 code, such as 404 or 503, is returned as is without reading
                // the body.
                if (responseCode != 200) {
                    return new UploadBackend.UploadResponse(responseCode, null, 0L);
                }
                // Only a 200 reaches this point. The body is decompressed only when the server
                // labels it gzip, and its nextRequestMillis value is passed back to the caller.
                try (InputStream inputStream = connection.getInputStream();
                     InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                    long nextRequestMillis = ServerResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                    return new UploadBackend.UploadResponse(responseCode, null, nextRequestMillis);
                }
            }
            case 15: {
                File file = (File) this.target;
                ResponseBody downloadBody = (ResponseBody) arg0;
                androidx.fragment.app.g_2 source = new androidx.fragment.app.g_2(8, downloadBody, file);
                // CompletableCreate defers the source, so nothing runs until the returned
                // Completable is subscribed.
                return new CompletableCreate(source);
            }
            case 16:
                return ((DeviceDao) this.target).updateKeyRequest((KeyRequest) arg0);
            case 17: {
                EngineConfig engineConfig = (EngineConfig) this.target;
                DeviceListResponse deviceListResponse = (DeviceListResponse) arg0;
                // Applies the device list to the engine config with the flag false, then returns
                // the response's keypad as the mapped value.
                DeviceManager.applyNodeInfo(deviceListResponse, engineConfig, false);
                return deviceListResponse.keyPad;
            }
            // Every kind other than 7, 15, 16 and 17 lands here. It stores the device config on
            // the child view model and returns an already completed Completable, so a chain
            // continuing with it finishes immediately.
            default: {
                ChildDeviceViewModel childDeviceViewModel = (ChildDeviceViewModel) this.target;
                childDeviceViewModel.childStatus = (DeviceConfig) arg0;
                return Completable.complete();
            }
        }
    }

    /**
     * Consumes a value by kind. Kinds 19, 20, 23 and 27 treat it as a Throwable and post its
     * message to the view model's message event.
     */
    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 10: {
                CameraDevice cameraDevice = (CameraDevice) this.target;
                WCVideoView.Player player = (WCVideoView.Player) value;
                player.setSource(cameraDevice);
                return;
            }
            case 19:
                ((AddDeviceViewModel) this.target).messageEvent.post(((Throwable) value).getMessage());
                return;
            case 20:
                ((GhostBoxViewModel) this.target).messageEvent.post(((Throwable) value).getMessage());
                return;
            case 21: {
                GhostBoxChannelViewModel channelViewModel = (GhostBoxChannelViewModel) this.target;
                // nodeType must be a valid index into response.lightStates, or get throws
                // IndexOutOfBoundsException.
                DeviceListResponse response = (DeviceListResponse) value;
                // The key being assigned (the screen's key index argument).
                String selectedGroupId = response.lightStates.get(channelViewModel.nodeType).ghostAddress;
                // The view model's pending list is reused: it is cleared and refilled with only
                // the lights that are paired and have an address.
                ArrayList pairedLights = channelViewModel.pending;
                pairedLights.clear();
                for (LightState light : response.lightStates) {
                    if (light.pairState == PairState.STATE_PAIRED && light.ghostAddress != null) {
                        pairedLights.add(light);
                    }
                }
                // For each pending light with the selected address, channel is set to its
                // ledIndex, so the last match wins, and the two flags become the OR of its trigger
                // and paired values. For example, matches with ledIndex 2 (trigger false) and 4
                // (trigger true) leave channel 4 and loading true; with no match, channel is
                // untouched and both flags are false.
                boolean anyEnabled = false;
                boolean anyReachable = false;
                for (LightState light : (ArrayList<LightState>) pairedLights) {
                    if (Objects.equals(selectedGroupId, light.ghostAddress)) {
                        channelViewModel.channel.setValue(light.ledIndex);
                        anyEnabled |= light.modeOffChannel1Trigger;
                        anyReachable |= light.paired;
                    }
                }
                channelViewModel.loading.setValue(anyEnabled);
                channelViewModel.ready.setValue(anyReachable);
                return;
            }
            case 23:
                ((IconStepViewModel) this.target).messageEvent.post(((Throwable) value).getMessage());
                return;
            // Kinds 24 and 26 ignore the value and only raise a loading or saving flag.
            case 24:
                ProgramStepViewModel programStepViewModel = (ProgramStepViewModel) this.target;
                programStepViewModel.isLoading.setValue(true);
                return;
            case 25: {
                IconPickerViewModel iconPickerViewModel = (IconPickerViewModel) this.target;
                // The response is used through its DeviceInfo type, and only its type field is
                // kept.
                DeviceInfo deviceInfo = (DeviceListResponse) value;
                iconPickerViewModel.deviceType = deviceInfo.type;
                return;
            }
            case 26:
                ((MenuButtonNumberViewModel) this.target).isSaving.setValue(true);
                return;
            case 27:
                ((MenuDimmerForKeypadViewModel) this.target).messageEvent.post(((Throwable) value).getMessage());
                return;
            // Any kind not listed reads keypad settings. A raw colorB of 0 shows as 40 and any
            // other value is shifted down by 100, so 135 gives 35. The dimming level is
            // maxBrightness / 6 - 2 with integer division, so 60 and 65 both give 8.
            default: {
                MenuLowVoltageViewModel lowVoltageViewModel = (MenuLowVoltageViewModel) this.target;
                KeyPad keyPad = (KeyPad) value;
                MutableLiveData<Integer> threshold = lowVoltageViewModel.lowVoltageThreshold;
                int voltage = keyPad.colorB;
                if (voltage == 0) {
                    voltage = 40;
                } else {
                    voltage -= 100;
                }
                threshold.setValue(voltage);
                lowVoltageViewModel.dimmingLevel.setValue(keyPad.maxBrightness / 6 - 2);
                return;
            }
        }
    }

    /**
     * Acts as an Action whose work is the target Runnable's run; kind is ignored.
     */
    @Override
    public final void run() {
        ((Runnable) this.target).run();
    }

    /**
     * Runs when the analytics provider becomes available. It registers one listener, first under
     * origin clx and, if that returns null, under crash.
     */
    @Override
    public final void onAvailable(Provider provider) {
        AnalyticsHub analyticsHub = (AnalyticsHub) this.target;
        Toasts toasts = Toasts.instance;
        toasts.info("AnalyticsConnector now available.");
        AnalyticsApi analyticsApi = (AnalyticsApi) provider.get();
        ConnectorEventLogger connectorEventLogger = new ConnectorEventLogger(analyticsApi);
        AnalyticsEventListener analyticsEventListener = new AnalyticsEventListener();
        AnalyticsRegistration analyticsRegistrationRegisterListener = analyticsApi.registerListener("clx", analyticsEventListener);
        if (analyticsRegistrationRegisterListener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            analyticsRegistrationRegisterListener = analyticsApi.registerListener("crash", analyticsEventListener);
            if (analyticsRegistrationRegisterListener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // A null from both attempts means nothing was registered, and the hub keeps its current
        // sink and logger.
        if (analyticsRegistrationRegisterListener == null) {
            toasts.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        toasts.info("Registered Firebase Analytics listener.");
        // Handlers queued in pendingListeners are copied into the new collector, and the list
        // itself is not cleared here. Under the hub's lock, the collector and timed logger then
        // replace the hub's sink and logger and fill the listener's two fields. Code that also
        // locks the hub therefore sees either the old pair or the new one.
        BreadcrumbCollector breadcrumbCollector = new BreadcrumbCollector();
        TimedEventLogger timedEventLogger = new TimedEventLogger(connectorEventLogger, TimeUnit.MILLISECONDS);
        synchronized (analyticsHub) {
            for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) analyticsHub.pendingListeners) {
                breadcrumbCollector.addHandler(handler);
            }
            analyticsEventListener.analyticsListener = breadcrumbCollector;
            analyticsEventListener.appListener = timedEventLogger;
            analyticsHub.eventSink = breadcrumbCollector;
            analyticsHub.logger = timedEventLogger;
        }
    }

    /**
     * Handles camera events. Some IDs start a record task asynchronously and ID 74 runs a
     * CameraTask on the main thread; afterwards, any emitter waiting on this ID is completed.
     */
    @Override
    public final void eventNotify(ICatchCamEvent iCatchCamEvent) {
        IcatchCamera icatchCamera = (IcatchCamera) this.target;
        iCatchCamEvent.getEventID();
        Trace.mark();
        switch (iCatchCamEvent.getEventID()) {
            case 1:
            case 19:
            case 20:
            case 33:
            case 34:
            case 101:
                CameraDevice.runAsync(new StartRecordTask(icatchCamera, 1)).subscribe();
                break;
            case 74:
                Completable.fromAction(new CameraTask(1, icatchCamera, "ICH_CAM_EVENT_CONNECTION_DISCONNECTED")).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                break;
        }
        // remove() both fetches and unregisters the waiter, so each registered emitter completes
        // at most once. An event with no waiter, or a repeat of the same ID, does nothing here.
        CompletableEmitter callback = (CompletableEmitter) icatchCamera.pendingRequests.remove(Integer.valueOf(iCatchCamEvent.getEventID()));
        if (callback != null) {
            callback.onComplete();
        }
    }

    public final void onClick() {
        ((ClickHandler) this.target).handleClick();
    }

    /**
     * Wraps the failure in a StatusResult; kind 5 reports it to a SetupStep and every other kind
     * to a SetupHost.
     */
    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 5:
                ((SetupStep) this.target).onResult(StatusResult.fromError(exc));
                break;
            default:
                ((SetupHost) this.target).onResult(StatusResult.fromError(exc));
                break;
        }
    }

    /**
     * Builds a sign-in request holding only the provider ID and the user's email, then passes both
     * the request and the raw outcome to the handler.
     */
    @Override
    public final void onSuccess(Object obj) {
        ProviderSignInHandler authCallbackHandler = (ProviderSignInHandler) this.target;
        SignInOutcome authResult = (SignInOutcome) obj;
        authCallbackHandler.handleSuccess(new SignInRequest.Builder(new StatusPayload(authResult.providerId, authResult.getUser().info.email, null, null, null)).build(), authResult);
    }

    /**
     * Continuation that runs after a task completes. For kind 2, getResult rethrows the task's
     * failure, so the later steps run only on success and end by cancelling any pending token
     * refresh callback. Any other kind ignores the result and counts down the target latch,
     * releasing waiters whether the task succeeded or failed.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 2: {
                AuthStateHolder authStateHolder = (AuthStateHolder) this.target;
                task.getResult();
                FirebaseAuth auth = authStateHolder.auth;
                auth.m();
                // When there is no refresher, there is no scheduled refresh to remove.
                TokenRefresher tokenRefresher = auth.u;
                if (tokenRefresher != null) {
                    RefreshScheduler scheduler = tokenRefresher.scheduler;
                    scheduler.handler.removeCallbacks(scheduler.refreshTask);
                }
                return null;
            }
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }

    /**
     * Handles player events; IDs other than 67, 69, 71 and 72 are ignored.
     */
    @Override
    public final void eventNotify(ICatchGLEvent iCatchGLEvent) {
        IcatchVideoPlayer icatchVideoPlayer = (IcatchVideoPlayer) this.target;
        switch (iCatchGLEvent.getEventID()) {
            case 67:
                // The event's first double value is scaled by 1000 and truncated to a long, so
                // 12.3456 becomes 12345.
                icatchVideoPlayer.position = (long) (iCatchGLEvent.getDoubleValue1() * 1000.0d);
                return;
            case 68:
            case 70:
            default:
                return;
            case 69:
                // The work for 69, 71 and 72 is posted to the main thread rather than run on the
                // thread that delivered the event.
                WCVideoView.Player.runOnMainThread(new androidx.activity.d_2(icatchVideoPlayer, 18));
                return;
            case 71:
                WCVideoView.Player.runOnMainThread(new EventTask(5, icatchVideoPlayer, iCatchGLEvent));
                return;
            case 72:
                WCVideoView.Player.runOnMainThread(new TaskRunnable(8, icatchVideoPlayer, iCatchGLEvent));
                return;
        }
    }

    /**
     * Marks the Wi-Fi connection as disconnecting with the error and returns true, so this
     * predicate accepts every error it receives.
     */
    @Override
    public final boolean test(Object error) {
        ((WifiConnector.WifiConnection) this.target).setState(DeviceState.STATE_DISCONNECTING, (Throwable) error);
        return true;
    }

    /**
     * Emits the LiveData's current value once. The temporary observer keeps the LiveData active
     * while getValue is read and is removed right after. If the value is null, RxJava's emitter
     * reports an error instead of a success.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        LiveData liveData = (LiveData) this.target;
        ValueObserver observer = new ValueObserver(0);
        liveData.observeForever(observer);
        Object value = liveData.getValue();
        liveData.removeObserver(observer);
        emitter.onSuccess(value);
    }

    /**
     * Runs the target Action and then completes. If the action throws, onComplete is skipped and
     * RxJava's create operator delivers the exception as an error.
     */
    @Override
    public final void subscribe(CompletableEmitter emitter) throws Throwable {
        ((Action) this.target).run();
        emitter.onComplete();
    }
}
