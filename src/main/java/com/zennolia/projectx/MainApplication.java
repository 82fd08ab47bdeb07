/*
 * Sets up process-wide services at start-up and hands out the single Room database. The
 * constructor resets ScreenSize; onCreate then silences the LiveEventBus logger and reads key and
 * value pairs from the remote_config_defaults XML, handing them on as default configs. It then
 * turns crash report collection on, saves that choice in shared preferences and finally starts
 * WifiScanner. getDatabase builds the database lazily under a lock on AppDatabase.class, so all
 * callers share one instance with its preferences and default selection row.
 */
package com.zennolia.projectx;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;

import app.model.Selection;
import app.sensors.WifiScanner;
import app.ui.ScreenSize;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.zennolia.projectx.db.AppDatabase;

import java.io.IOException;
import java.util.HashMap;

import o7.b0_2;
import o7.g0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MainApplication extends Application {

    public MainApplication() {
        ScreenSize.reset();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        com.jeremyliao.liveeventbus.core.LiveEventBusCore instance = com.jeremyliao.liveeventbus.core.LiveEventBusCore.get();
        instance.config().enableLogger(false);

        // load the remote config defaults from the XML resource
        m8.d_2 remoteConfig = m8.d_2.b();
        Context context = remoteConfig.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                // A start tag records its name in tag, text inside key or value fills that
                // variable, and the closing entry tag stores the pair. Every end tag clears tag,
                // so text after a closing tag is ignored, while text directly inside any other tag
                // is logged as unexpected.
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // The pair is cleared even for a bad entry so it cannot leak into the next
                        // one. Example: key k with value v adds k to v, an entry without a value
                        // tag is logged and skipped, and a key repeated later keeps the later
                        // value.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        if (tag.equals("key")) {
                            key = xml.getText();
                        } else if (tag.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Pairs read before the failure stay in the map and are still passed on below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            JSONObject configs = new JSONObject(defaults);
            n8.e_2 defaultConfigs = new n8.e_2(configs, n8.e_2.g, array, object, 0L);
            // The returned task is not kept, so onCreate goes on without waiting for the defaults
            // to be stored.
            remoteConfig.f.d(defaultConfigs).onSuccessTask(j7.m_2.INSTANCE, new j7.l_2(4));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        // enable crash report collection
        x6.e_2 app = x6.e_2.c();
        app.a();
        k7.e_2 crashlytics = app.d.a(k7.e_2.class);
        if (crashlytics == null) {
            // Thrown from onCreate, so start-up fails when the crash reporting component is not
            // registered.
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        b0_2 core = crashlytics.a;
        Boolean enabled = Boolean.TRUE;
        g0_2 arbiter = core.b;
        // With enabled fixed to TRUE, this sets arbiter.f to false and arbiter.g to true, then
        // writes true under firebase_crashlytics_collection_enabled; apply() returns at once and
        // writes in the background.
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.f = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                x6.e_2 firebaseApp = arbiter.b;
                firebaseApp.a();
                collectionEnabled = arbiter.a(firebaseApp.a);
            }
            arbiter.g = collectionEnabled;
            SharedPreferences.Editor editor = arbiter.a.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.apply();
            // arbiter.e records whether arbiter.d is completed: when arbiter.b() is true d is
            // completed once, and when false after a completion a fresh TaskCompletionSource
            // replaces it so later waiters wait again.
            synchronized (arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.trySetResult(null);
                        arbiter.e = true;
                    }
                } else if (arbiter.e) {
                    arbiter.d = new TaskCompletionSource<>();
                    arbiter.e = false;
                }
            }
        }

        WifiScanner.start();
    }

    /**
     * Check and build both run under the AppDatabase.class lock, so two threads calling at once
     * cannot build two instances. The first call blocks the calling thread while it opens the
     * database and reads the selection table.
     */
    public final AppDatabase getDatabase() {
        synchronized (AppDatabase.class) {
            if (AppDatabase.instance == null) {
                Context applicationContext = getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(applicationContext, "context");
                if (kotlin.text.StringsKt.isBlank("app-db")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                }
                androidx.room.RoomDatabase.Builder<AppDatabase> builder = new androidx.room.RoomDatabase.Builder<>(applicationContext, AppDatabase.class, "app-db");
                builder.addMigrations(AppDatabase.MIGRATIONS);
                // Listed migrations are used when they match; otherwise Room drops and recreates
                // all tables, losing the stored data.
                builder.fallbackToDestructiveMigration();
                // The first commit's second builder flag (builder.k = true): the app reads the database
                // on the main thread (the default selection just below), which Room refuses unless
                // this is set.
                builder.allowMainThreadQueries();
                AppDatabase.instance = builder.build();

                // Set before the lock is released, so every caller of getDatabase sees preferences
                // stored under app-sp in private mode.
                AppDatabase.instance.preferences = getApplicationContext()
                        .getSharedPreferences("app-sp", Context.MODE_PRIVATE);

                // create default selection
                if (((java.util.List<?>) AppDatabase.instance.selectionDao().selectAll()
                        .blockingFirst()).size() == 0) {
                    // Reached only when blockingFirst, run on this thread, found the first list
                    // from selectAll empty; the insert runs on the io scheduler and is not
                    // awaited, so the first caller may get the database before the row exists.
                    AppDatabase.instance.selectionDao().insert(new Selection())
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            .subscribe();
                }
            }

            return AppDatabase.instance;
        }
    }
}
