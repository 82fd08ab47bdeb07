/*
 * Implements many screen callback interfaces in one class. Each instance is built for one kind,
 * and only the method that matches that kind may be called, because each method casts target to
 * the type its kind expects. accept is the only method here that checks kind: it chooses between
 * the ghost box model and the child device model.
 */
package app.state;

import androidx.lifecycle.LifecycleOwner;

import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.add_device.DeviceListAdapter;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.PresetAdapter;
import com.zennolia.projectx.ui.home.BannerAdapter;
import com.zennolia.projectx.ui.home.DeviceStateAdapter;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.menu.MenuListAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.dao.DeviceDao;
import app.model.LightState;

/**
 * Shared callback; {@code kind} selects what it does with {@code target}. As a list listener it
 * stands for the screen's row callbacks; as a lifecycle provider it gives the fragment's view
 * lifecycle owner to an adapter.
 */
public final class FragmentCallback implements BannerAdapter.OnBannerClickListener,
        DeviceStateAdapter.OnDeviceStateClickListener, PresetAdapter.PresetListener,
        MenuListAdapter.ItemClickListener, DeviceListAdapter.DeviceSelectionListener,
        SingleOnSubscribe, Consumer, Function, ta.e_2 {
    public final int kind;
    public final Object target;

    public FragmentCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 29: the select-keypad screen's view lifecycle owner for its device list. */
    @Override
    public final LifecycleOwner h() {
        // Calling this before the fragment's view exists throws, because getViewLifecycleOwner
        // does in that case.
        return ((SelectKeypadFragment) target).getViewLifecycleOwner();
    }

    /** Kind 16: a device picked in the nearby list of the add-device search screen. */
    @Override
    public final void onDeviceSelected(DeviceListAdapter.DeviceItem deviceItem) {
        ((AddDeviceSearchFragment) target).getViewModel().selectDevice(deviceItem);
    }

    /** Kind 17: a failed child connection request turns the child's loading state off. */
    @Override
    public final void accept(Object error) {
        // Kind 25: the app-only ghost box controller's request failed; its message is shown.
        if (kind == 25) {
            ((com.zennolia.projectx.ui.home.GhostBoxViewModel) target).messageEvent.post(((Throwable) error).getMessage());
            // Without this return, the method would go on to cast target to ChildDeviceViewModel.
            return;
        }
        ((ChildDeviceViewModel) target).loading.setValue(Boolean.FALSE);
    }

    /** Kind 14: reads the whole file (the unpacked car maker list) as UTF-8 text. */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        File file = (File) target;
        // try-with-resources closes the stream after onSuccess or onError has run, on every path.
        try (InputStream input = new FileInputStream(file)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8192 bytes at a time until read reports the end of the file. A 20,000-byte
            // file takes three reads: 8192, 8192 and 3616.
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
            // The bytes are decoded once as a whole, so a multi-byte UTF-8 character split across
            // two reads still decodes correctly.
            emitter.onSuccess(new String(output.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any failure, including a missing file, reaches the Single's subscriber as an error
            // instead of being thrown.
            emitter.onError(e);
        }
    }

    /** Kind 13: stores the keys a ghost box report changed (DeferredActionRunnable). */
    @Override
    public final Object apply(Object keys) {
        // The array is passed on unchanged, and whatever updateKeys returns becomes the mapped
        // value.
        return ((DeviceDao) target).updateKeys((LightState[]) keys);
    }
}
