/*
 * Bundles many unrelated callback implementations into one class whose kind field picks the branch
 * some methods run: a component factory, task continuations, RxJava functions, a predicate and
 * consumers, JSON object parsers, and display-text formatters for camera settings. create, apply,
 * accept and readJson switch on kind and fall to a default branch for any value they do not list.
 * The two formatters, then, test, onFailure and getInstallerSource ignore kind entirely. target is
 * only read by the kind 18 consumer, and instances built with the one-argument constructor leave
 * it null.
 */
package app.state;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.hisilicon.HisiliconSetting;
import com.zennolia.projectx.camera.icatch.IcatchSetting;

import persistence.EventStore;
import app.horizon.async.MapOperator;
import platform.VersionComponent;
import platform.VersionEntry;
import platform.VersionPublisher;
import platform.VersionRegistry;
import serialization.ReportJsonTransform;
import report.ImmutableList;
import report.ThreadEntry;
import synchronization.LockException;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

import components.ComponentContainer;
import components.ComponentFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ResultHandler implements Continuation, OnFailureListener, EventStore.Operation, VersionComponent.Extractor, ReportJsonTransform.ObjectParser, Function, Predicate, HisiliconSetting.OptionsMarker,
        HisiliconSetting.ValueFormatter, IcatchSetting.ValueFormatter, Consumer, ComponentFactory {

    // Selects which of the callbacks this instance stands for.
    public final int kind;
    // The captured object of the cases that have one (kind 18: the Wi-Fi scan listener).
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ResultHandler(int kind) {
        this.target = null;
        this.kind = kind;
    }

    @Override
    public Object create(ComponentContainer dependencies) {
        // Kind 0 hands the container to the installations registrar's static method; every other
        // kind builds a publisher from the container's set of VersionEntry components and the
        // shared VersionRegistry.
        switch (kind) {
            case 0:
                return FirebaseInstallationsRegistrar.a(dependencies);
            default:
                Set onDemandComponents = dependencies.setOf(VersionEntry.class);
                VersionRegistry heartbeatInfo = VersionRegistry.instance;
                // Lazily creates the process-wide VersionRegistry. The unlocked read skips the
                // lock once it exists, and the second read inside the lock stops two threads that
                // both saw null from each creating one.
                if (heartbeatInfo == null) {
                    synchronized (VersionRegistry.class) {
                        heartbeatInfo = VersionRegistry.instance;
                        if (heartbeatInfo == null) {
                            VersionRegistry.instance = heartbeatInfo = new VersionRegistry();
                        }
                    }
                }
                return new VersionPublisher(onDemandComponents, heartbeatInfo);
        }
    }

    @Override
    public String format(Context context, Object obj, boolean z) {
        int i;
        // Maps an integer record type to text, with z picking the message wording over the short
        // label. For example 2 with z true gives msg_record_type_lapse_2s, while 4, any other
        // unlisted number, or any non-Integer falls through to toString, so obj must not be null.
        if (obj instanceof Integer) {
            int i2 = (Integer) obj;
            if (i2 == 0) {
                if (z) {
                    i = R.string.msg_record_type_normal;
                } else {
                    i = R.string.label_normal;
                }
                return context.getString(i);
            } else if (i2 == 1) {
                if (z) {
                    i = R.string.msg_record_type_lapse_1s;
                } else {
                    i = R.string.label_lapse_1s;
                }
                return context.getString(i);
            } else if (i2 == 2) {
                if (z) {
                    i = R.string.msg_record_type_lapse_2s;
                } else {
                    i = R.string.label_lapse_2s;
                }
                return context.getString(i);
            } else if (i2 == 3) {
                if (z) {
                    i = R.string.msg_record_type_lapse_3s;
                } else {
                    i = R.string.label_lapse_3s;
                }
                return context.getString(i);
            } else if (i2 == 5) {
                if (z) {
                    i = R.string.msg_record_type_lapse_5s;
                } else {
                    i = R.string.label_lapse_5s;
                }
                return context.getString(i);
            }
        }
        return obj.toString();
    }

    @Override
    public String format(Context context, String str, boolean z) {
        int i;
        // Only the three megapixel codes map to labels and z is ignored. Any other code, such as
        // "16M", is returned unchanged, and a null str throws at the switch.
        switch (str) {
            case "5M":
                i = R.string.label_camera_resolution_5M;
                break;
            case "8M":
                i = R.string.label_camera_resolution_8M;
                break;
            case "12M":
                i = R.string.label_camera_resolution_12M;
                break;
            default:
                return str;
        }
        return context.getString(i);
    }

    @Override
    public Object then(Task task) {
        // The status check looks at the cause of the task's exception, not at the exception
        // itself.
        Throwable cause;
        if (task.getException() == null) {
            cause = null;
        } else {
            cause = task.getException().getCause();
        }
        // Returns null when that cause is an ApiException with status 16. Otherwise getResult
        // returns the success value or, for a failed task, throws the failure.
        return (!(cause instanceof ApiException) || ((ApiException) cause).getStatusCode() != 16) ? (Void) task.getResult() : null;
    }

    /**
     * Failures reported here are dropped without any effect.
     */
    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public Object apply(Object obj) {
        Object transform;
        switch (this.kind) {
            // Lists each transport context that has at least one stored event, once per context
            // because of distinct, and turns the cursor rows into a List with MapOperator(1).
            case 2:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                transform = (List) EventStore.withCursor(rawQuery, new MapOperator(1));
                break;
            case 3:
                // Never returns: the incoming Throwable becomes the cause of a LockException, so
                // the error surfaces as that type.
                throw new LockException("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 7:
                // Shifts every emission of the observable one second later.
                transform = ((Observable) obj).delay(1L, TimeUnit.SECONDS);
                break;
            case 13:
                transform = CompletableEmpty.INSTANCE;
                break;
            // Kinds 17 and 18 give the current wall-clock time in milliseconds, boxed as a Long.
            case 17:
                transform = System.currentTimeMillis();
                break;
            case 18:
                transform = System.currentTimeMillis();
                break;
            // Kind 13 and any unlisted kind return the empty Completable, which completes at once.
            default:
                transform = CompletableEmpty.INSTANCE;
                break;
        }
        return transform;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 18:
                // A scan that could not be started is reported; a started one needs nothing here.
                if (!(Boolean) obj) {
                    ((com.zennolia.projectx.ui.home.WifiScanViewModel.ScanListener) target).viewModel.messageEvent.post("Wi-Fi scan failed");
                }
                return;
            default:
                // Kinds 14, 15 and 16 are error consumers of fire-and-forget requests: the error is
                // only logged.
                if (obj instanceof Throwable) {
                    android.util.Log.w("ResultHandler", "request failed", (Throwable) obj);
                }
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Accepts every item, so a filter built on it passes the stream through unchanged.
        return true;
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        // Kind 5 delegates to ReportJsonTransform.parseEntry; every other kind parses a thread
        // object with name, importance and frames.
        switch (this.kind) {
            case 5:
                return ReportJsonTransform.parseEntry(jsonReader);
            default:
                jsonReader.beginObject();
                Integer num = null;
                ImmutableList frames = null;
                String str = null;
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    // getClass here serves only as a null check on the key.
                    nextName2.getClass();
                    switch (nextName2) {
                        case "name":
                            String nextString2 = jsonReader.nextString();
                            if (nextString2 == null) {
                                throw new NullPointerException("Null name");
                            }
                            str = nextString2;
                            break;
                        case "importance":
                            num = jsonReader.nextInt();
                            break;
                        case "frames":
                            // Each array element is parsed as one frame, and the frames keep their
                            // order in the ImmutableList.
                            ArrayList arrayList = new ArrayList();
                            jsonReader.beginArray();
                            while (jsonReader.hasNext()) {
                                arrayList.add(ReportJsonTransform.parseFrame(jsonReader));
                            }
                            jsonReader.endArray();
                            frames = new ImmutableList(arrayList);
                            break;
                        default:
                            // Unknown keys are skipped together with their whole value, nested
                            // objects included.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Builds a list of every absent field, so one error names them all. An object with
                // only name gives "Missing required properties: importance frames".
                String missing;
                if (str == null) {
                    missing = " name";
                } else {
                    missing = "";
                }
                if (num == null) {
                    missing = missing.concat(" importance");
                }
                if (frames == null) {
                    missing = missing + " frames";
                }
                if (missing.isEmpty()) {
                    // num is known to be non-null here because missing is empty.
                    return new ThreadEntry(str, num.intValue(), frames);
                }
                throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    @Override
    public String getInstallerSource(Context context) {
        String name;
        // Asks the package manager which package installed this app. A null answer, as for an app
        // with no recorded installer, yields an empty string, and any other name goes through the
        // common registrar's static method.
        final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName == null) {
            name = "";
        } else {
            name = FirebaseCommonRegistrar.a(installerPackageName);
        }
        return name;
    }
}
