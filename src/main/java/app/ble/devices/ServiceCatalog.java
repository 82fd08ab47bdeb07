/*
 * Fixed catalogue of BLE service, write and notify UUIDs and advertised names for each supported
 * device family, ending in the devices list that ties each device class to a DeviceKind2, a
 * service UUID and a name matcher. Many constants are aliases that copy another family's UUIDs,
 * chained through the field initializers and the static block. Both run in textual order, so each
 * alias must come after the field it copies. The devices list is built last, once every field it
 * reads holds its value.
 */
package app.ble.devices;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import model.DeviceKind2;

import app.ble.cascade.BasicDevice;
import app.ble.cascade.CarUartDevice;
import app.ble.cascade.CascadeBleDevice;
import app.ble.cascade.Cls2367Device;
import app.ble.cascade.ExteriorKitDevice;
import app.ble.cascade.Fl2LedDevice;
import app.ble.cascade.KeypadDevice;
import app.ble.cascade.OffRoadDevice;
import app.ble.cascade.ProSeriesDevice;
import app.ble.cascade.PslLedDevice;
import app.ble.cascade.RlLedDevice;
import app.ble.cascade.ScanDevice;
import app.ble.cascade.ShLedDevice;
import app.ble.cascade.TugLedDevice;
import app.ble.cascade.UgLedDevice;
import app.ble.cascade.WhkLedDevice;

public final class ServiceCatalog {
   /**
    * The custom UUIDs share one pattern: the first group separates service (A001), write (B001),
    * notify (B002) and extra (B003) entries, and the second group differs between families.
    */
   public static final UUID carUartService = UUID.fromString("8D96A001-0003-64C2-0001-9ACC4838521C");
   public static final UUID carUartWrite = UUID.fromString("8D96B001-0003-64C2-0001-9ACC4838521C");
   public static final List<String> carUartNames = Collections.singletonList("CLS-3900_car_uart");
   /**
    * Type A reuses the car UART service and write UUIDs, so the CarUartDevice and ShLedDevice
    * descriptors both register under the same service.
    */
   public static final UUID typeAService = carUartService;
   public static final UUID typeAWrite = carUartWrite;
   public static final UUID carUartNotify = UUID.fromString("8D96B002-0003-64C2-0001-9ACC4838521C");
   public static final List<String> shNames = Collections.singletonList("TYPE_S_LED_SH_01");
   /**
    * No write UUID is declared here for this family; the Cls2367Device descriptor pairs
    * ledShService with the CLS-2367-20 name list.
    */
   public static final UUID ledShService = UUID.fromString("8D96A001-0004-64C2-0001-9ACC4838521C");
   public static final UUID ledShNotify = UUID.fromString("8D96B002-0004-64C2-0001-9ACC4838521C");
   public static final List<String> ledShNames = Collections.singletonList("CLS-2367-20");
   public static final UUID offRoadService = UUID.fromString("8D96A001-0005-64C2-0001-9ACC4838521C");
   public static final UUID offRoadWrite = UUID.fromString("8D96B001-0005-64C2-0001-9ACC4838521C");
   public static final UUID offRoadNotify = UUID.fromString("8D96B002-0005-64C2-0001-9ACC4838521C");
   public static final List<String> offRoadNames = Collections.singletonList("Smart Off-Road");
   /**
    * Type C aliases the off-road UUIDs, which the OffRoadDevice and TugLedDevice descriptors
    * share.
    */
   public static final UUID typeCService = offRoadService;
   public static final UUID typeCWrite = offRoadWrite;
   public static final UUID typeCNotify = offRoadNotify;
   public static final List<String> tugNames = Collections.singletonList("TYPE_S_LED_TUG_01");
   public static final UUID exteriorService = UUID.fromString("8D96A001-0106-64C2-0001-9ACC4838521C");
   public static final UUID exteriorWrite = UUID.fromString("8D96B001-0106-64C2-0001-9ACC4838521C");
   public static final UUID exteriorNotify = UUID.fromString("8D96B002-0106-64C2-0001-9ACC4838521C");
   public static final List<String> exteriorKitNames = Collections.singletonList("Smart Exterior Kit");
   /**
    * From here ug, fl, fl2, rl and later proKit and pro each copy the previous alias, so all of
    * them equal exteriorService, exteriorWrite and exteriorNotify.
    */
   public static final UUID ugService = exteriorService;
   public static final UUID ugWrite = exteriorWrite;
   public static final UUID ugNotify = exteriorNotify;
   public static final List<String> ugNames = Collections.singletonList("TYPE_S_LED_UG_01");
   public static final UUID flService = ugService;
   public static final UUID flWrite = ugWrite;
   public static final UUID flNotify = ugNotify;
   public static final List<String> flNames = Collections.singletonList("TYPE_S_LED_FL_01");
   public static final UUID fl2Service = flService;
   public static final UUID fl2Write = flWrite;
   public static final UUID fl2Notify = flNotify;
   public static final List<String> fl2Names = Collections.singletonList("TYPE_S_LED_FL_02");
   public static final UUID rlService = fl2Service;
   public static final UUID rlWrite = fl2Write;
   public static final UUID rlNotify = fl2Notify;
   public static final List<String> rlNames = Collections.singletonList("TYPE_S_LED_RL_01");
   public static final UUID keypadService = UUID.fromString("8D96A001-0108-64C2-0001-9ACC4838521C");
   public static final UUID keypadWrite = UUID.fromString("8D96B001-0108-64C2-0001-9ACC4838521C");
   public static final UUID keypadNotify = UUID.fromString("8D96B002-0108-64C2-0001-9ACC4838521C");
   /**
    * The keypad family is the one here with a fourth characteristic UUID kept in a field.
    */
   public static final UUID keypadExtra = UUID.fromString("8D96B003-0108-64C2-0001-9ACC4838521C");
   public static final List<String> keypadNames = Collections.singletonList("010_ABCD");
   /**
    * The ScanDevice descriptor registers under this switch service UUID while matching the
    * H_ProKit name.
    */
   public static final UUID switchServiceUuid = UUID.fromString("8D96A001-0109-64C2-0001-9ACC4838521C");
   public static final UUID switchWriteUuid = UUID.fromString("8D96B001-0109-64C2-0001-9ACC4838521C");
   public static final UUID switchNotifyUuid = UUID.fromString("8D96B002-0109-64C2-0001-9ACC4838521C");
   /**
    * These blank finals have no initializer and are assigned in the static block below; Java
    * requires each to be assigned exactly once there, or the class does not compile.
    */
   public static final List<String> proKitNames;
   public static final UUID proKitService;
   public static final UUID proKitWrite;
   public static final UUID proKitNotify;
   public static final List<String> proSeriesNames;
   public static final UUID proService;
   public static final UUID proWrite;
   public static final UUID proNotify;
   public static final List<String> pslNames;
   public static final UUID serialServiceUuid;
   public static final UUID serialWriteUuid;
   public static final UUID serialNotifyUuid;
   public static final List<String> cascadeNames;
   public static final UUID switchPanelServiceUuid;
   public static final UUID switchPanelWriteUuid;
   public static final UUID switchPanelNotifyUuid;
   public static final List<String> whkNames;
   /**
    * Built from a single Arrays.asList call, so the list has fixed size; entries are added or
    * removed by editing that call.
    */
   public static final List<ServiceDescriptor> devices;

   static {
      UUID.fromString("8D96B003-0109-64C2-0001-9ACC4838521C");
      proKitNames = Collections.singletonList("H_ProKit");
      // The static block runs after the field initializers above, so rlService already holds the
      // exterior service UUID when it is copied here.
      proKitService = rlService;
      proKitWrite = rlWrite;
      proKitNotify = rlNotify;
      // The one name list with two entries; either advertised name matches the ProSeriesDevice
      // descriptor.
      proSeriesNames = Arrays.asList("ProKit", "ProSeries");
      proService = proKitService;
      proWrite = proKitWrite;
      proNotify = proKitNotify;
      pslNames = Collections.singletonList("TYPE_S_LED_PSL_01");
      // The serial UUIDs use a different form from the other families and serve the Cascade
      // descriptor.
      serialServiceUuid = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
      serialWriteUuid = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
      serialNotifyUuid = UUID.fromString("0000FFF2-0000-1000-8000-00805F9B34FB");
      cascadeNames = Collections.singletonList("Cascade");
      // The switch panel UUIDs back the WhkLedDevice descriptor, the single TYPE_SWITCH entry.
      switchPanelServiceUuid = UUID.fromString("8D96A001-0301-64C2-0001-9ACC4838521C");
      switchPanelWriteUuid = UUID.fromString("8D96B001-0301-64C2-0001-9ACC4838521C");
      switchPanelNotifyUuid = UUID.fromString("8D96B002-0301-64C2-0001-9ACC4838521C");
      whkNames = Collections.singletonList("YADA_LED_WHK_01");
      // Seven descriptors use proService, which equals exteriorService, so their service UUIDs are
      // identical and only the device class, type and name matcher differ; the variant number
      // passed to each matcher does not change its result.
      devices = Arrays.asList(new ServiceDescriptor(CarUartDevice.class, DeviceKind2.TYPE_A, typeAService, new ListContainsMatcher(0, carUartNames)), new ServiceDescriptor(ShLedDevice.class, DeviceKind2.TYPE_A, typeAService, new ListContainsChecker(1, shNames)), new ServiceDescriptor(Cls2367Device.class, DeviceKind2.TYPE_B, ledShService, new ListContainsChecker(1, ledShNames)), new ServiceDescriptor(OffRoadDevice.class, DeviceKind2.TYPE_C, typeCService, new ListContainsChecker(1, offRoadNames)), new ServiceDescriptor(TugLedDevice.class, DeviceKind2.TYPE_C, typeCService, new ListContainsMatcher(2, tugNames)), new ServiceDescriptor(ExteriorKitDevice.class, DeviceKind2.TYPE_D, proService, new ListContainsChecker(2, exteriorKitNames)), new ServiceDescriptor(UgLedDevice.class, DeviceKind2.TYPE_D, proService, new ListContainsChecker(2, ugNames)), new ServiceDescriptor(BasicDevice.class, DeviceKind2.TYPE_D, proService, new ListContainsChecker(2, flNames)), new ServiceDescriptor(Fl2LedDevice.class, DeviceKind2.TYPE_D, proService, new ListContainsChecker(2, fl2Names)), new ServiceDescriptor(RlLedDevice.class, DeviceKind2.TYPE_D, proService, new ListContainsMatcher(3, rlNames)), new ServiceDescriptor(KeypadDevice.class, DeviceKind2.TYPE_E, keypadService, new ListContainsChecker(0, keypadNames)), new ServiceDescriptor(ProSeriesDevice.class, DeviceKind2.TYPE_H, proService, new ListContainsChecker(0, proSeriesNames)), new ServiceDescriptor(ScanDevice.class, DeviceKind2.TYPE_H, switchServiceUuid, new ListContainsChecker(0, proKitNames)), new ServiceDescriptor(PslLedDevice.class, DeviceKind2.TYPE_H, proService, new ListContainsChecker(0, pslNames)), new ServiceDescriptor(CascadeBleDevice.class, DeviceKind2.TYPE_CASCADE, serialServiceUuid, new ListContainsMatcher(1, cascadeNames)), new ServiceDescriptor(WhkLedDevice.class, DeviceKind2.TYPE_SWITCH, switchPanelServiceUuid, new ListContainsChecker(1, whkNames)));
   }
}
