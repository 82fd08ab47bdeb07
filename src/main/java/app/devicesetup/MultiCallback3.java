/*
 * Packs many unrelated callbacks into one class. The constructor's kind picks both the runtime
 * type that target is cast to and, in accept and h, which branch runs. test, apply,
 * onActivityResult and subscribe ignore kind and always cast target to one fixed type. Each
 * instance therefore works only when it is passed to the interface and kind its target matches;
 * any mismatch fails with ClassCastException.
 */
package app.devicesetup;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import android.net.wifi.ScanResult;


import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.RemoteFileClient;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.home.WifiScanViewModel;
import com.zennolia.projectx.ui.login.LoginViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryViewModel;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingViewModel;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryAdapter;

import types.DeviceGroup;
import errors.CameraException;
import app.camera.task.ActionTask;
import app.camera.task.FileBatch;
import app.dao.DeviceDao;
import relation.KeyRequest;
import app.model.SceneMarker;
import app.model.DeviceInfo;
import app.sensors.BleScanner;
import app.ui.ViewModelFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Shared callback implementation; kind selects the target type and the handler that runs.
public final class MultiCallback3 implements ta.e_2, Consumer, androidx.activity.result.ActivityResultCallback, Function, WCSettingCategoryAdapter.ItemClickListener, SingleOnSubscribe, Predicate {
   /**
    * Must agree with target's type; accept and h switch on it.
    */
   public final int kind;
   public final Object target;

   public MultiCallback3(Object target, int kind){
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object o){
      switch(kind){
         case 1:
            {
               DeviceListViewModel2 vm = (DeviceListViewModel2)target;
               List<DeviceInfo> devices = (List<DeviceInfo>)o;
               // Cleared before refilling so addresses missing from the new list drop out; for
               // duplicate addresses the last device's data wins.
               vm.keyCache.clear();
               for(DeviceInfo device : devices){
                  vm.keyCache.put(device.address, device.data);
               }
               break;
            }
         case 3:
            {
               LoginViewModel vm = (LoginViewModel)target;
               Throwable t = (Throwable)o;
               vm.messageEvent.post(t.getMessage());
               break;
            }
         case 4:
            {
               ZalveVioEffectViewModel vm = (ZalveVioEffectViewModel)target;
               KeyRequest event = (KeyRequest)o;
               // The pattern is kept in previousMode before it is pushed to the observable mode.
               vm.previousMode = event.getCurrentState().pattern;
               vm.mode.setValue(vm.previousMode);
               break;
            }
         case 7:
            {
               ZalveVioSettingCategoryViewModel vm = (ZalveVioSettingCategoryViewModel)target;
               Throwable t = (Throwable)o;
               // Stays -1 for anything but a CameraException, which routes it to the plain message
               // branch.
               int code = -1;
               if (t instanceof CameraException) {
                  code = p.g_2.d(((CameraException) t).code);
               }
               // Only helper results 2 and 3 show a toast; every other value posts the throwable's
               // message.
               if (code == 2) {
                  app.util.Toasts.make(vm.getApplication(), R.string.msg_event_recording).show();
               } else if (code == 3) {
                  app.util.Toasts.make(vm.getApplication(), R.string.msg_please_insert_sd_card).show();
               } else {
                  vm.messageEvent.post(t.getMessage());
               }
               break;
            }
         case 8:
            {
               ZalveVioSettingViewModel vm = (ZalveVioSettingViewModel)target;
               Throwable t = (Throwable)o;
               vm.messageEvent.post(t.getMessage());
               break;
            }
         case 36:
            {
               // The add-switch-boxes list: the keypad system, and the app-only controller,
               // marked when this vehicle already has one.
               com.zennolia.projectx.ui.home.GhostBoxViewModel vm = (com.zennolia.projectx.ui.home.GhostBoxViewModel)target;
               List<DeviceInfo> controllers = (List<DeviceInfo>)o;
               List<com.zennolia.projectx.ui.home.DeviceStateAdapter.DeviceState2> states = new ArrayList<>();
               // The keypad entry is never marked; the controller entry is marked when at least
               // one controller exists.
               states.add(new com.zennolia.projectx.ui.home.DeviceStateAdapter.DeviceState2(DeviceType.KEYPAD_WITH_GHOST_BOX, false));
               states.add(new com.zennolia.projectx.ui.home.DeviceStateAdapter.DeviceState2(DeviceType.GHOST_BOX_CONTROLLER, !controllers.isEmpty()));
               vm.deviceStates.setValue(states);
               break;
            }
         case 37:
            {
               // The stored vehicles in order, then the placeholder tile that stays last and
               // cannot be dragged.
               SelectVehicleViewModel vm = (SelectVehicleViewModel)target;
               List<app.model.VehicleProfile> profiles = (List<app.model.VehicleProfile>)o;
               List<com.zennolia.projectx.ui.vehicle.VehicleAdapter.VehicleItem> items = new ArrayList<>();
               for (app.model.VehicleProfile profile : profiles) {
                  items.add(new com.zennolia.projectx.ui.vehicle.VehicleAdapter.VehicleItem(profile));
               }
               // Added after the loop, so the placeholder is always last; an empty profile list
               // yields a single item.
               items.add(new com.zennolia.projectx.ui.vehicle.VehicleAdapter.VehicleItem());
               vm.vehicles.setValue(items);
               break;
            }
         case 9:
            {
               SelectVehicleViewModel vm = (SelectVehicleViewModel)target;
               Throwable t = (Throwable)o;
               vm.messageEvent.post(t.getMessage());
               break;
            }
         default:
            {
               WCGalleryViewModel vm = (WCGalleryViewModel)target;
               FileBatch batch = (FileBatch)o;
               // Files are grouped only once the batch holds at least count files; an incomplete
               // batch does nothing.
               if (batch.files.size() >= batch.count) {
                  vm.groupFiles(batch.files, true);
               }
               break;
            }
      }
   }

   @Override
   public final androidx.lifecycle.LifecycleOwner h(){
      switch(kind){
         case 0:
            return ((SelectKeypadFragment)target).getViewLifecycleOwner();
         case 5:
            return ((SelectMusicFragment)target).getViewLifecycleOwner();
         case 6:
            return ((ZalveVioSelectIconFragment)target).getViewLifecycleOwner();
         case 10:
            return ((VehicleProfileFragment)target).getViewLifecycleOwner();
         case 30:
            return ((com.zennolia.projectx.ui.home.AddDeviceFragment)target).getViewLifecycleOwner();
         case 33:
            return ((com.zennolia.projectx.ui.vehicle.SelectVehicleFragment)target).getViewLifecycleOwner();
         case 34:
            return ((com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment)target).getViewLifecycleOwner();
         default:
            return ((WCGalleryPreviewFragment)target).getViewLifecycleOwner();
      }
   }

   @Override
   public final boolean test(Object channel){
      BleScanner.ScanCallback cb = (BleScanner.ScanCallback)target;
      return cb.running;
   }

   @Override
   public final Object apply(Object zipFile){
      return RemoteFileClient.openZipFile((File)zipFile);
   }

   @Override
   public final void onActivityResult(Object result){
      ViewModelFragment fragment = (SelectWifiDeviceFragment)target;
      androidx.activity.result.ActivityResult event = (androidx.activity.result.ActivityResult)result;
      if (event.getResultCode() == -1 && event.getData() != null) {
         ScanResult scanResult = (ScanResult)event.getData().getExtras().get("android.companion.extra.DEVICE");
         WifiScanViewModel wvm = ((WifiScanViewModel)fragment.getViewModel());
         String bssid = scanResult.BSSID;
         String ssid = scanResult.SSID;
         if (wvm.deviceType == DeviceType.HEADLIGHT) {
            // The stored password is the UTF-8 bytes of a fixed string.
            byte[] password = "12345678".getBytes(StandardCharsets.UTF_8);
            String name = wvm.getString(R.string.label_headlight_upper) + " ("
                    + bssid.substring(9).toUpperCase() + ")";
            SceneMarker device = new SceneMarker(wvm.vehicleId, bssid, ssid, name, password);
            DeviceDao dao = wvm.database.deviceDao();
            DeviceInfo[] devices = {device};
            ActionTask action = new ActionTask(2, dao, devices);
            // The database write runs on the io scheduler and its result is delivered on the main
            // thread.
            Completable completable = Completable.fromAction(action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            io.reactivex.rxjava3.functions.Consumer onError = new ViewModelCallback(wvm, 29);
            io.reactivex.rxjava3.functions.Action onComplete = new app.action.DeferredActionRunnable(wvm, 6);
            CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
            completable.subscribe(observer);
            // Registered with the view model so the pending write can be disposed along with it.
            wvm.addDisposable(observer);
         }
      }
   }

   @Override
   public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) throws Throwable {
      DeviceGroup g = (DeviceGroup)target;
      ArrayList groups = new ArrayList();
      g.collectGroups(groups, DeviceGroup.DEFAULT_FILTER);
      emitter.onSuccess(Arrays.asList(new List[]{groups.size() > 0 ? new ArrayList() : null, groups}));
   }
}
