/*
 * Gathers another set of callback implementations behind one kind selector: Play services task
 * continuations, RxJava functions and consumers, JSON parsers for report file and binary-image
 * entries, a video player factory, and text formatters for camera settings. format(String), apply,
 * accept, readJson, format(Object) and then(Task) switch on kind, each with its own default branch
 * for unlisted values. then(Object) and create ignore kind. Apart from kind, instances hold no
 * fields, so every method works only on its arguments and locals.
 */
package app.state;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.hisilicon.HisiliconSetting;
import com.zennolia.projectx.camera.icatch.IcatchVideoPlayer;
import com.zennolia.projectx.camera.icatch.IcatchSetting;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

import persistence.EventStore;
import serialization.ReportJsonTransform;
import encoding.JsonEncoder;
import transport.Transformer;
import report.BinaryImage;
import report.FileEntry;
import report.Report;
import com.jeremyliao.liveeventbus.LiveEventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimeInterval;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TaskHandler implements Continuation, EventStore.Operation, ReportJsonTransform.ObjectParser, Transformer, SuccessContinuation,
        HisiliconSetting.ValueFormatter, WCVideoView.PlayerFactory, IcatchSetting.ValueFormatter,
        Function, Consumer {

    // Selects which of the callbacks this instance stands for.
    public final int kind;

    public TaskHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public String format(Context context, String str, boolean z) {
        int resId;
        // Kind 7 handles levels, on/off and durations; every other kind handles only the OFF, 50Hz
        // and 60Hz values.
        switch (this.kind) {
            case 7:
                // Named levels map to upper-case labels, and z is ignored by both branches.
                switch (str) {
                    case "Middle":
                        resId = R.string.label_middle_upper;
                        break;
                    case "ON":
                        resId = R.string.label_on_upper;
                        break;
                    case "Low":
                        resId = R.string.label_low_upper;
                        break;
                    case "OFF":
                        resId = R.string.label_off_upper;
                        break;
                    case "High":
                        resId = R.string.label_high_upper;
                        break;
                    default:
                        // A count followed by S becomes a seconds label with the number filled in:
                        // "1S" uses the singular resource, and "10S" the plural one with 10. If
                        // the prefix is not an integer, as in "AS", the NumberFormatException is
                        // swallowed and the raw text is returned.
                        if (str.endsWith("S")) {
                            try {
                                int intValue = Integer.parseInt(str.substring(0, str.length() - 1));
                                if (intValue == 1) {
                                    str = context.getString(R.string.label_second_sign, Integer.valueOf(intValue));
                                } else {
                                    str = context.getString(R.string.label_seconds_sign, Integer.valueOf(intValue));
                                }
                            } catch (NumberFormatException ignored) {
                            }
                        } else if (str.endsWith("Min")) {
                            // The minute case works the same way but strips the three-letter Min
                            // suffix, so "5Min" gives the plural minutes label with 5. A value
                            // ending in neither suffix is returned as is.
                            try {
                                int parseInt = Integer.parseInt(str.substring(0, str.length() - 3));
                                if (parseInt == 1) {
                                    str = context.getString(R.string.label_minute_sign, Integer.valueOf(parseInt));
                                } else {
                                    str = context.getString(R.string.label_minutes_sign, Integer.valueOf(parseInt));
                                }
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        return str;
                }
                str = context.getString(resId);
                break;
            default:
                switch (str) {
                    case "OFF":
                        resId = R.string.label_off_upper;
                        break;
                    case "50Hz":
                        resId = R.string.label_50hz;
                        break;
                    case "60Hz":
                        resId = R.string.label_60hz;
                        break;
                    default:
                        // Any other value is returned unchanged.
                        return str;
                }
                str = context.getString(resId);
                break;
        }
        return str;
    }

    @Override
    public Object apply(Object o) {
        Object apply;
        switch (kind) {
            // Advances the cursor and returns whether a row was there, boxed as a Boolean.
            case 2:
                Cursor rawQuery = (Cursor) o;
                apply = rawQuery.moveToNext();
                break;
            case 5:
                Report report = (Report) o;
                // Encodes the report to JSON text and returns its UTF-8 bytes. If encoding throws
                // an IOException, it is dropped and whatever text had been written by then is
                // used.
                JsonEncoder encoder = ReportJsonTransform.jsonEncoder;
                // getClass here only forces a NullPointerException if the shared encoder is null.
                encoder.getClass();
                StringWriter stringWriter = new StringWriter();
                try {
                    encoder.encode(report, stringWriter);
                } catch (IOException ignored) {
                }
                apply = stringWriter.toString().getBytes(Charset.forName("UTF-8"));
                break;
            case 13:
                // Flattens an array of Integer arrays into one array, keeping order: {{1, 2}, {3}}
                // gives {1, 2, 3}. An empty outer array gives an empty result, and an element that
                // is not an Integer[] throws ClassCastException.
                Object[] numArr = (Object[]) o;
                ArrayList arrayList = new ArrayList();
                for (Object numArr2 : numArr) {
                    arrayList.addAll(Arrays.asList((Integer[]) numArr2));
                }
                apply = (Integer[]) arrayList.toArray(new Integer[0]);
                break;
            case 16:
                // Kind 16 returns the empty Completable; kind 17 returns the current time in
                // milliseconds.
                apply = CompletableEmpty.INSTANCE;
                break;
            case 17:
                apply = System.currentTimeMillis();
                break;
            default:
                // Any other kind wraps the source so that each item is paired with the time since
                // the previous one, measured in seconds on the computation scheduler.
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Scheduler scheduler = Schedulers.computation();
                Objects.requireNonNull(timeUnit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                apply = new ObservableTimeInterval((ObservableSource) o, timeUnit, scheduler);
                break;
        }
        return apply;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 20:
                // Expects a map holding mac, ssid and password strings, and posts them as a
                // three-element array in that order on the bus channel keyed by
                // ZalveVioFragment.SELECT_INDEX_KEY.
                Map map = (Map) o;
                String[] strArr = new String[3];
                String mac = (String) map.get("mac");
                strArr[0] = mac;
                String ssid = (String) map.get("ssid");
                strArr[1] = ssid;
                String str6 = (String) map.get("password");
                strArr[2] = str6;
                com.jeremyliao.liveeventbus.core.Observable<Object> singleLiveEvent = LiveEventBus.get(ZalveVioFragment.SELECT_INDEX_KEY);
                // A missing key throws before anything is posted, so subscribers never see a
                // partial array; a value of another type fails earlier, at its cast.
                if (mac == null) {
                    throw new NullPointerException();
                }
                if (ssid == null) {
                    throw new NullPointerException();
                }
                if (str6 == null) {
                    throw new NullPointerException();
                }
                singleLiveEvent.post(strArr);
                break;
            // All other kinds do nothing with the value.
            default:
                break;
        }
    }

    @Override
    public WCVideoView.Player create(Context context) {
        // Every call returns a new player bound to the given context, whatever kind is.
        return new IcatchVideoPlayer(context);
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        Object readFrameGroup;
        switch (kind) {
            // Kind 3 reads a file object with a filename and Base64 contents, skipping unknown
            // keys.
            case 3:
                jsonReader.beginObject();
                String str2 = null;
                byte[] bArr = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            // Malformed Base64 text makes decode throw IllegalArgumentException.
                            bArr = Base64.decode(jsonReader.nextString(), 2);
                            if (bArr == null) {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        str2 = jsonReader.nextString();
                        if (str2 == null) {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                // Collects every absent field before failing, so an object with neither field
                // gives "Missing required properties: filename contents".
                String str3 = "";
                if (str2 == null) {
                    str3 = str3.concat(" filename");
                }
                if (bArr == null) {
                    str3 = str3.concat(" contents");
                }
                if (str3.isEmpty()) {
                    readFrameGroup = new FileEntry(str2, bArr);
                    break;
                } else {
                    throw new IllegalStateException("Missing required properties:".concat(str3));
                }
            default:
                // Every other kind fills a BinaryImage builder from name, uuid, size and
                // baseAddress and then builds it. Absent keys leave the matching builder field
                // untouched.
                BinaryImage.Builder builder = new BinaryImage.Builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    nextName2.getClass();
                    switch (nextName2) {
                        case "name":
                            String nextString = jsonReader.nextString();
                            if (nextString == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = nextString;
                            break;
                        case "uuid":
                            // The uuid arrives Base64-encoded and is kept as the decoded bytes
                            // read as text in Report.CHARSET.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            Charset charset = Report.CHARSET;
                            builder.uuid = new String(decode, charset);
                            break;
                        case "size":
                            builder.size = jsonReader.nextLong();
                            break;
                        case "baseAddress":
                            builder.baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                readFrameGroup = builder.build();
                break;
        }
        return readFrameGroup;
    }

    @Override
    public String format(Context context, Object obj, boolean z) {
        int resId;
        switch (kind) {
            // Kind 10 names video modes, each written as a size plus a frame rate: "2560x1440 30"
            // gives the 2K label.
            case 10:
                if (obj instanceof String) {
                    switch ((String) obj) {
                        case "3840x2160 30":
                            resId = R.string.label_video_resolution_4K;
                            return context.getString(resId);
                        case "2560x1440 30":
                            resId = R.string.label_video_resolution_2K;
                            return context.getString(resId);
                        case "1920x1080 30":
                            resId = R.string.label_video_resolution_FHD;
                            return context.getString(resId);
                    }
                }
                break;
            default:
                // Every other kind names photo sizes by megapixels, so "4608x2592" gives the 12M
                // label; z is ignored.
                if (obj instanceof String) {
                    switch ((String) obj) {
                        case "3072x1728":
                            resId = R.string.label_camera_resolution_5M;
                            return context.getString(resId);
                        case "4608x2592":
                            resId = R.string.label_camera_resolution_12M;
                            return context.getString(resId);
                        case "3840x2160":
                            resId = R.string.label_camera_resolution_8M;
                            return context.getString(resId);
                    }
                }
                break;
        }
        // Non-strings and unlisted values fall back to toString, so obj must not be null.
        return obj.toString();
    }

    @Override
    public Task then(Object obj) {
        // Ignores its input and yields an already completed task whose result is null.
        return Tasks.forResult(null);
    }

    @Override
    public Object then(Task task) {
        switch (kind) {
            case 0:
                // Kind 0 checks the task's exception itself. An ApiException with status 16 is
                // logged as a warning and becomes a null result.
                Exception exception = task.getException();
                if (exception instanceof ApiException) {
                    if (((ApiException) exception).getStatusCode() == 16) {
                        Log.w("AuthUI", "Could not disable auto-sign in, maybe there are no SmartLock accounts available?", exception);
                        return null;
                    }
                }
                // Otherwise getResult returns the value, or throws if the task failed.
                return task.getResult();
            default:
                // Every other kind returns a Task. A failed input passes its exception on, and a
                // successful list yields its first element, or null when the list is empty; a null
                // list throws.
                return !task.isSuccessful() ? Tasks.forException(task.getException()) : Tasks.forResult(((List) task.getResult()).isEmpty() ? null : ((List) task.getResult()).get(0));
        }
    }
}
