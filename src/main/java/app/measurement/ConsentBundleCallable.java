/*
 * Runs one of two jobs, chosen by which constructor built the object. Kind 0 checks that the
 * service is started, on its worker thread and configured, then builds a consent Bundle for an app
 * the AppManager knows. It holds "granted"/"denied" strings from the stored settings, then the
 * snapshot's entries and extras, then a final "ad_personalization" value. The Bundle is wrapped in
 * a ConsentResponse. Kind 1 looks up app info and returns a HashMap of platform, package and
 * version fields. The meaning of first and second depends on kind.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zznp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

// kind 0 builds the consent bundle for an app, kind 1 the app info map
public final class ConsentBundleCallable implements Callable {

    /**
     * Kind 0 stores the task in second and the request in first, the reverse of the kind 1
     * constructor.
     */
    public ConsentBundleCallable(ConsentTask consentTask, ConsentRequest consentRequest) {
        this.kind = 0;
        this.second = consentTask;
        this.first = consentRequest;
    }

    @Override
    public final Object call() {
        // Only kind 0 is matched by value; every other kind, in practice 1, takes the default
        // branch.
        switch (this.kind) {
            case 0:
                ConsentTask consentTask = (ConsentTask) this.second;
                consentTask.service.ensureStarted();
                String packageName = ((ConsentRequest) this.first).appId;
                MeasurementService measurementService = consentTask.service;
                measurementService.getScheduler().checkOnWorkerThread();
                measurementService.verifyConfig();
                // Stays null when zznp.zza() returns false or the app is unknown, so the response
                // then wraps a null Bundle.
                Bundle bundle = null;
                if (zznp.zza()) {
                    AppManager appManager = measurementService.appManager;
                    MeasurementService.checkNotNull(appManager);
                    if (appManager.findApp(packageName) != null) {
                        Bundle bundle2 = new Bundle();
                        ConsentSettings consentSettings = measurementService.getConsentSettings(packageName);
                        Bundle bundle3 = new Bundle();
                        Iterator it = consentSettings.entries.entrySet().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Map.Entry entry = (Map.Entry) it.next();
                            // Null values are skipped; for example AD_PERSONALIZATION mapped to
                            // false is written under that type's name as "denied".
                            if (entry.getValue() != null) {
                                bundle3.putString(((ConsentSettings.ConsentType) entry.getKey()).name, ((Boolean) entry.getValue()).booleanValue() ? "granted" : "denied");
                            }
                        }
                        // Snapshot values are merged after these, so a key present in both ends up
                        // with the snapshot's value.
                        bundle2.putAll(bundle3);
                        ConsentSnapshot snapshot = measurementService.buildSnapshot(packageName, measurementService.getSettingsOrigin(packageName), consentSettings, new InputContent());
                        // Dereferences snapshot, so a null result fails here with a
                        // NullPointerException.
                        snapshot.getClass();
                        Bundle bundle4 = new Bundle();
                        for (Map.Entry entry2 : snapshot.entries.entrySet()) {
                            if (entry2.getValue() != null) {
                                bundle4.putString(((ConsentSettings.ConsentType) entry2.getKey()).name, ((Boolean) entry2.getValue()).booleanValue() ? "granted" : "denied");
                            }
                        }
                        Boolean bool = snapshot.dmaRegion;
                        if (bool != null) {
                            // Stored as the string "true" or "false", not as a boolean.
                            bundle4.putString("is_dma_region", bool.toString());
                        }
                        String str = snapshot.cpsDisplay;
                        if (str != null) {
                            bundle4.putString("cps_display_str", str);
                        }
                        bundle2.putAll(bundle4);
                        ConsentStore consentStore = measurementService.store;
                        MeasurementService.checkNotNull(consentStore);
                        // Kept as "denied" whenever the store reports the app as enabled; only the
                        // other case consults the stored "_npa" value.
                        String str2 = "denied";
                        if (!consentStore.isEnabledFor(packageName)) {
                            VerifyCodeFragment verifyCodeFragment = measurementService.database;
                            MeasurementService.checkNotNull(verifyCodeFragment);
                            ConsentEntry entry3 = verifyCodeFragment.getEntry(packageName, "_npa");
                            Long one = Long.valueOf(1L);
                            // With an "_npa" entry, a value equal to Long 1 gives "denied" and any
                            // other value "granted". With no entry, "denied" follows only when the
                            // app lacks AD_PERSONALIZATION consent.
                            str2 = (entry3 != null ? entry3.value.equals(one) : !appManager.hasConsent(packageName, ConsentSettings.ConsentType.AD_PERSONALIZATION)) ? "denied" : "granted";
                        }
                        // Written after both merges, so it replaces any earlier value under the
                        // same key.
                        bundle2.putString("ad_personalization", str2);
                        bundle = bundle2;
                    }
                }
                return new ConsentResponse(bundle);
            default:
                // Kind 1: first holds the AppManager and second the package name.
                AppManager appManager2 = (AppManager) this.first;
                String str3 = (String) this.second;
                AppInfo appInfo = appManager2.getDatabase().findAppInfo(str3);
                HashMap hashMap = new HashMap();
                hashMap.put("platform", "android");
                hashMap.put("package_name", str3);
                // A fixed constant, boxed as a Long, not read from the device.
                hashMap.put("gmp_version", 82001L);
                // Without app info the map holds only the three keys above.
                if (appInfo != null) {
                    String appVersion = appInfo.getAppVersion();
                    if (appVersion != null) {
                        hashMap.put("app_version", appVersion);
                    }
                    // These two are added whenever app info exists, even when the app version
                    // string is null.
                    hashMap.put("app_version_int", appInfo.getAppVersionInt());
                    hashMap.put("dynamite_version", appInfo.getDynamiteVersion());
                }
                return hashMap;
        }
    }

    public ConsentBundleCallable(AppManager appManager, String appId) {
        this.kind = 1;
        this.first = appManager;
        this.second = appId;
    }

    /**
     * Selects the branch in call; set once per constructor, 0 or 1.
     */
    public final int kind;
    public final Object first;
    public final Object second;
}
