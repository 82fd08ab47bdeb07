/*
 * Pairs a BleDevice subclass with its DeviceKind2, a service UUID wrapped as ParcelUuid, and a
 * StringMatcher that tests an advertised name.
 */
package app.ble.devices;

import android.os.ParcelUuid;

import java.util.Objects;
import java.util.UUID;

import model.DeviceKind2;

import app.ble.cascade.BleDevice;

public final class ServiceDescriptor {
   public final Class<? extends BleDevice> deviceClass;
   public final ParcelUuid serviceUuid;
   public final StringMatcher matcher;
   public final DeviceKind2 type;

   public ServiceDescriptor(Class<? extends BleDevice> deviceClass, DeviceKind2 type, UUID serviceUuid, StringMatcher matcher) {
      // Only the UUID is null-checked, throwing NullPointerException before any field is set; the
      // other arguments are stored as given.
      Objects.requireNonNull(serviceUuid, "serviceUuid is null");
      this.deviceClass = deviceClass;
      this.type = type;
      this.serviceUuid = new ParcelUuid(serviceUuid);
      this.matcher = matcher;
   }

   public interface StringMatcher {
      boolean matches(String name);
   }
}
