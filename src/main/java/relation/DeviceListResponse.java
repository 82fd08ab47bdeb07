/*
 * Device row model that owns one keypad settings object and a fixed list of per-key light states,
 * which the full constructor builds from the parent's key and address. The range checks and the
 * child lookup all walk lightStates by index, so list order is key order. The no-argument
 * constructor leaves keyPad null and the list empty until other code sets them.
 */
package relation;

import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.DeviceInfo;
import app.model.KeyPad;
import app.model.LightState;
import types.PairState;

/**
 * A ghost box (with or without keypad) device row with its keypad settings and its twelve key
 * light states (index = key index; 0..7 are the keypad's own keys on a keypad with ghost box).
 */
public class DeviceListResponse extends DeviceInfo {
    /**
     * Number of key states the full constructor creates, so getLastIndex returns 11 for such a
     * device.
     */
    public static final int KEY_COUNT = 12;

    public KeyPad keyPad;
    public List<LightState> lightStates;

    public DeviceListResponse() {
        super();
        this.lightStates = new ArrayList<>();
    }

    /**
     * A new device with default keypad settings and default key states. withKeyPad picks
     * KEYPAD_WITH_GHOST_BOX over GHOST_BOX.
     */
    public DeviceListResponse(int deviceId, String address, boolean withKeyPad, String name, byte[] data,
                              boolean enabled) {
        super(deviceId, address, withKeyPad ? DeviceType.KEYPAD_WITH_GHOST_BOX : DeviceType.GHOST_BOX, name, data,
                enabled);
        // key is inherited from DeviceInfo and set by the super call, so this must run after it;
        // every child object is tied to the same key and address.
        this.keyPad = new KeyPad(key, address);
        this.lightStates = new ArrayList<>(KEY_COUNT);
        for (int i = 0; i < KEY_COUNT; i++) {
            // The loop index becomes each state's own index, so lightStates.get(i) is the state of
            // key i.
            lightStates.add(new LightState(i, key, address));
        }
    }

    /** Index of the last key state (inclusive). */
    public final int getLastIndex() {
        // Returns -1 for an empty list, so a loop from 0 to this index runs zero times.
        return lightStates.size() - 1;
    }

    /** True when every key from..to (inclusive) is paired to a child. */
    public final boolean isConfigured(int from, int to) {
        // Both bounds are inclusive and unchecked: an index past the list throws
        // IndexOutOfBoundsException, and from greater than to returns true without looking at any
        // key. For example, isConfigured(0, 7) checks keys 0 through 7.
        for (int i = from; i <= to; i++) {
            if (lightStates.get(i).pairState != PairState.STATE_PAIRED) {
                return false;
            }
        }
        return true;
    }

    /** True when every key from..to (inclusive) has its master enable on. */
    public final boolean isEnabled(int from, int to) {
        for (int i = from; i <= to; i++) {
            if (!lightStates.get(i).paired) {
                return false;
            }
        }
        return true;
    }

    /**
     * The key states paired to the child at childAddress. With keyIndex set and includeSelf
     * false, that key's own state is left out.
     */
    public final List<LightState> findChildren(String childAddress, Integer keyIndex, boolean includeSelf) {
        List<LightState> result = new ArrayList<>();
        for (LightState state : lightStates) {
            // Only paired keys whose ghostName equals the address count; Objects.equals lets a
            // null address match paired keys whose ghostName is null.
            if (state.pairState != PairState.STATE_PAIRED || !Objects.equals(state.ghostName, childAddress)) {
                continue;
            }
            // keyIndex is unboxed and compared with the state's deviceId; a null keyIndex skips
            // this exclusion whatever includeSelf is.
            if (!includeSelf && keyIndex != null && state.deviceId == keyIndex) {
                continue;
            }
            result.add(state);
        }
        return result;
    }
}
