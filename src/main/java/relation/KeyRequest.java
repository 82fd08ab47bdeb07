/*
 * Rock-light device row that holds one controller config, six group states and a list of LED
 * records. The full constructor builds all of them from the parent's key and address and marks
 * group 0 as current. getCurrentState finds the current group by scanning for the flashing flag,
 * so if several groups are flagged, the first in list order wins.
 */
package relation;

import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.List;

import app.model.DeviceInfo;
import app.model.LightRecord;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;

/**
 * A rock-light device row with its controller config, its six group states (index = group) and
 * its LED layout records. The current group is the one flagged flashing.
 */
public class KeyRequest extends DeviceInfo {
    public static final int GROUP_COUNT = 6;

    public ZalveVioConfig zalveVioConfig;
    public List<ZalveVioState> zalveVioStates;
    public List<LightRecord> lightRecords;

    public KeyRequest() {
        super();
        this.zalveVioStates = new ArrayList<>();
        this.lightRecords = new ArrayList<>();
    }

    /** A new rock light with the default config and six default groups, the first one current. */
    public KeyRequest(int deviceId, String address, String name, byte[] data, boolean enabled) {
        super(deviceId, address, DeviceType.ROCK_LIGHT, name, data, enabled);
        // Uses the key set by the super call, so this line must come after it.
        this.zalveVioConfig = new ZalveVioConfig(key, address);
        this.zalveVioStates = new ArrayList<>(GROUP_COUNT);
        for (int i = 0; i < GROUP_COUNT; i++) {
            zalveVioStates.add(new ZalveVioState(i, key, address));
        }
        ZalveVioState first = zalveVioStates.get(0);
        // Setting flashing here is what makes group 0 the current group; its first LED also starts
        // out selected.
        first.flashing = true;
        first.led0.selected = true;
        this.lightRecords = new ArrayList<>();
    }

    /** The current group: the first one flagged flashing, else the first group. */
    public final ZalveVioState getCurrentState() {
        for (ZalveVioState state : zalveVioStates) {
            if (state.flashing) {
                return state;
            }
        }
        // Fallback when no group is flagged; on an empty list, as left by the no-argument
        // constructor, this throws IndexOutOfBoundsException.
        return zalveVioStates.get(0);
    }
}
