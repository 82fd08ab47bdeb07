/*
 * Turns the list of stored controllers into a Single of the one controller to use. A non-empty
 * list yields its first entry. An empty list yields a newly built controller, which is emitted
 * only after it has been saved. One SecureRandom supplies both the new controller's address bytes
 * and its password number. The controller is then tagged with the controller device type before
 * the save action runs.
 */
package app.devicesetup;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.home.GhostBoxViewModel;

import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

import app.ble.devices.ByteUtils;
import app.camera.task.CameraTask;
import app.model.DeviceInfo;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import relation.DeviceListResponse;

/**
 * Add switch boxes, "ghost box controller" (D4, kind 0): the vehicle's stored controllers arrive.
 * An existing controller is kept (a vehicle has one); otherwise the app-only controller is created:
 * a keypad with its twelve keys, stored as GHOST_BOX_CONTROLLER under a generated address, with a
 * random six-digit password that the ghost boxes paired to it will carry.
 */
public final class ResultMapper implements Function<Object, Object> {
    public final GhostBoxViewModel viewModel;
    public final int kind;

    public ResultMapper(GhostBoxViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        List<DeviceInfo> controllers = (List<DeviceInfo>) value;
        if (!controllers.isEmpty()) {
            // Only the first element is used; any further stored controllers are ignored.
            return Single.just(controllers.get(0));
        }
        SecureRandom random = new SecureRandom();
        byte[] mac = new byte[6];
        // These are six random bytes. The next step forces the low two bits of the first byte to
        // binary 10, so 0xFF becomes 0xFE and 0x01 becomes 0x02.
        random.nextBytes(mac);
        // a locally administered unicast address: it names the controller, no radio has it
        mac[0] = (byte) ((mac[0] & 0xFC) | 0x02);
        StringBuilder address = new StringBuilder();
        for (byte b : mac) {
            if (address.length() > 0) {
                address.append(':');
            }
            // Masking with 0xFF stops negative bytes from printing sign-extended, so byte -2
            // becomes FE. Six pairs joined by colons give text such as FE:3A:00:11:22:07.
            address.append(String.format(Locale.ENGLISH, "%02X", b & 0xFF));
        }
        // nextInt(999999) yields 0 to 999998, and %06d pads it to six digits, so 42 becomes
        // 000042. ByteUtils turns that text into the password bytes.
        byte[] password = ByteUtils.toPasswordBytes(String.format(Locale.ENGLISH, "%06d", random.nextInt(999999)));
        DeviceListResponse controller = new DeviceListResponse(viewModel.homeId, address.toString(), true,
                DeviceType.GHOST_BOX_CONTROLLER.getLabel(viewModel.getApplication()), password, true);
        controller.type = DeviceType.GHOST_BOX_CONTROLLER;
        // andThen subscribes to the Single only after the CameraTask action completes, so the
        // controller is emitted only after that step. If the action fails, the whole Single fails
        // instead.
        return Completable.fromAction(new CameraTask(2, viewModel.database.deviceDao(), new DeviceInfo[]{controller}))
                .andThen(Single.just(controller));
    }
}
