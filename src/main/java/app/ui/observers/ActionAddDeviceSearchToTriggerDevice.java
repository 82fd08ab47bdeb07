/*
 * Packs the arguments for one navigation action into a map, checks the required ones as they are
 * stored, and turns them into a Bundle for the navigation library through getArguments. The
 * constructor fills the map, and the getters, equals, hashCode and toString all read it back by
 * key. Integer entries are boxed on the way in and unboxed by the getters, so those getters expect
 * their keys to be present.
 */
package app.ui.observers;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.b0_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the add-device search screen to the trigger device screen.
 */
public final class ActionAddDeviceSearchToTriggerDevice implements NavDirections {
	/**
	 * Keyed by the same argument names the Bundle uses; values are boxed Integers, Strings or a
	 * DeviceType.
	 */
	public final HashMap arguments;

	/**
	 * vehicleId is stored first and is not checked. The three reference arguments are checked in
	 * the order keypadAddress, childAddress, childDeviceType, and the first null one raises
	 * IllegalArgumentException naming it. For example, a null childAddress throws after vehicleId
	 * and the keypad values were already handed on, but no object is returned to use.
	 */
	public ActionAddDeviceSearchToTriggerDevice(int i, String str, int i2, String str2, DeviceType deviceType) {
		this.arguments = new HashMap();
		this.arguments.put("vehicleId", Integer.valueOf(i));
		if (str != null) {
			// Both keypad arguments go through this one helper call; i2 is a primitive int, so it
			// needs no null check.
			b0_2.l(this.arguments, "keypadAddress", str, i2, "keypadKeyIndex");
			if (str2 != null) {
				this.arguments.put("childAddress", str2);
				if (deviceType != null) {
					this.arguments.put("childDeviceType", deviceType);
					// This return is the success path; each throw below is reached only when one
					// of the nested null checks fails.
					return;
				}
				throw new IllegalArgumentException("Argument \"childDeviceType\" is marked as non-null but was passed a null value.");
			}
			throw new IllegalArgumentException("Argument \"childAddress\" is marked as non-null but was passed a null value.");
		}
		throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
	}

	//Used to convert the pairs inside hash map into bundles
	@Override
	public final Bundle getArguments() {
		Bundle bundle = new Bundle();
		HashMap hashMap = this.arguments;
		// Each key is copied only if present, so an absent key is left out of the Bundle rather
		// than written as a default; ints are unboxed and stored with putInt.
		if (hashMap.containsKey("vehicleId")) {
			bundle.putInt("vehicleId", ((Integer) hashMap.get("vehicleId")).intValue());
		}
		if (hashMap.containsKey("keypadAddress")) {
			bundle.putString("keypadAddress", (String) hashMap.get("keypadAddress"));
		}
		if (hashMap.containsKey("keypadKeyIndex")) {
			bundle.putInt("keypadKeyIndex", ((Integer) hashMap.get("keypadKeyIndex")).intValue());
		}
		if (hashMap.containsKey("childAddress")) {
			bundle.putString("childAddress", (String) hashMap.get("childAddress"));
		}
		if (hashMap.containsKey("childDeviceType")) {
			DeviceType deviceType = (DeviceType) hashMap.get("childDeviceType");
			// DeviceType goes in as a Parcelable if the class implements Parcelable, or when the
			// value is null, since a null needs no type. Otherwise it goes in as a Serializable,
			// which every Java enum is. A type that is neither makes getArguments throw
			// UnsupportedOperationException when navigation asks for the Bundle.
			if (Parcelable.class.isAssignableFrom(DeviceType.class) || deviceType == null) {
				bundle.putParcelable("childDeviceType", Parcelable.class.cast(deviceType));
			} else if (Serializable.class.isAssignableFrom(DeviceType.class)) {
				bundle.putSerializable("childDeviceType", Serializable.class.cast(deviceType));
			} else {
				throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return bundle;
	}

	@Override
	public final int getActionId() {
		// Resource id of this navigation action; hashCode folds in the same id.
		return R.id.action_add_device_search_to_trigger_device;
	}

	public final String getChildAddress() {
		return (String) this.arguments.get("childAddress");
	}

	public final DeviceType getChildDeviceType() {
		return (DeviceType) this.arguments.get("childDeviceType");
	}

	public final String getKeypadAddress() {
		return (String) this.arguments.get("keypadAddress");
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Two actions are equal only when each argument key is present in both or absent in both
		// and each value matches. Strings and DeviceType are compared null-safely with equals, and
		// ints with ==.
		if (!(obj == null || getClass() != obj.getClass())) {
			ActionAddDeviceSearchToTriggerDevice actionAddDeviceSearchToTriggerDevice = (ActionAddDeviceSearchToTriggerDevice) obj;
			HashMap hashMap = this.arguments;
			if (hashMap.containsKey("vehicleId") != actionAddDeviceSearchToTriggerDevice.arguments.containsKey("vehicleId")) {
				return false;
			}
			if (getVehicleId() != actionAddDeviceSearchToTriggerDevice.getVehicleId()) {
				return false;
			}
			if (hashMap.containsKey("keypadAddress") != actionAddDeviceSearchToTriggerDevice.arguments.containsKey("keypadAddress")) {
				return false;
			}
			if (getKeypadAddress() != null ? !getKeypadAddress().equals(actionAddDeviceSearchToTriggerDevice.getKeypadAddress()) : actionAddDeviceSearchToTriggerDevice.getKeypadAddress() != null) {
				return false;
			}
			if (hashMap.containsKey("keypadKeyIndex") != actionAddDeviceSearchToTriggerDevice.arguments.containsKey("keypadKeyIndex")) {
				return false;
			}
			if (getKeypadKeyIndex() != actionAddDeviceSearchToTriggerDevice.getKeypadKeyIndex()) {
				return false;
			}
			if (hashMap.containsKey("childAddress") != actionAddDeviceSearchToTriggerDevice.arguments.containsKey("childAddress")) {
				return false;
			}
			if (getChildAddress() != null ? !getChildAddress().equals(actionAddDeviceSearchToTriggerDevice.getChildAddress()) : actionAddDeviceSearchToTriggerDevice.getChildAddress() != null) {
				return false;
			}
			if (hashMap.containsKey("childDeviceType") != actionAddDeviceSearchToTriggerDevice.arguments.containsKey("childDeviceType")) {
				return false;
			}
			if (getChildDeviceType() != null ? !getChildDeviceType().equals(actionAddDeviceSearchToTriggerDevice.getChildDeviceType()) : actionAddDeviceSearchToTriggerDevice.getChildDeviceType() != null) {
				return false;
			}
			return true;
		}
		return false;
	}

	public final int getKeypadKeyIndex() {
		// Unboxes the stored Integer, so keypadKeyIndex must be in the map.
		return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
	}

	public final int getVehicleId() {
		return ((Integer) this.arguments.get("vehicleId")).intValue();
	}

	@Override
	public final int hashCode() {
		// Combines the same five values equals compares, with null Strings and a null type
		// counting as 0 and a factor of 31. The running result, the type's hash, 31 and the action
		// id go to the helper, whose return is the hash. Equal objects feed it equal inputs, which
		// keeps hashCode consistent with equals.
		return androidx.activity.h_2.b(((((((((getVehicleId() + 31) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex()) * 31) + (getChildAddress() != null ? getChildAddress().hashCode() : 0)) * 31), getChildDeviceType() != null ? getChildDeviceType().hashCode() : 0, 31, R.id.action_add_device_search_to_trigger_device);
	}

	@Override
	public final String toString() {
		// Reads every value through the getters, so the two int getters need their keys present
		// here too.
		return "ActionAddDeviceSearchToTriggerDevice(actionId=2131230773){vehicleId=" + getVehicleId() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", childAddress=" + getChildAddress() + ", childDeviceType=" + getChildDeviceType() + "}";
	}
}
