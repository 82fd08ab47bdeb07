/*
 * Tracks LED edits for up to six items of four channels each and turns them into DeviceSettings
 * packets. The constructor takes a snapshot of the model's per-channel values as a baseline.
 * buildPacket recomputes those values from the live items and emits only the master enables, group
 * layout and group infos that differ from it. applyToItems runs an ItemVisitor over the selected
 * item or its linked items and records changed items in dirtyItems. switchTo uses it to move the
 * selection, then renumbers channel groups.
 */
package com.zennolia.projectx.manager;

import app.device.DeviceSettings;
import app.model.LedChannel;
import app.model.ZalveVioState;
import relation.KeyRequest;
import lighting.LightMode;
import lighting.RgbColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

public final class LedStateManager
{
    public final KeyRequest model;
    /**
     * Baseline master enable flags, indexed by item position, so at most six items fit.
     */
    public final boolean groupActive[];
    /**
     * Baseline group id of each LED in item order, four per item (position 5 is item 1, slot 1).
     * The arrays below are indexed by group id minus one instead.
     */
    public final int[] channelIds;
    public final LightMode[] lightModes;
    public final int[] speeds, durations;
    public final boolean[] previousEnabled, enabled;
    public final RgbColor[] colors;
    /**
     * Items changed so far, keyed by deviceId, so repeated changes to one item keep a single
     * entry.
     */
    public final HashMap <Integer,ZalveVioState> dirtyItems;
    public ZalveVioState current;
    
    public
    LedStateManager (KeyRequest model)
    {
        super ();
        this.dirtyItems = new HashMap <> ();
        this.groupActive = new boolean[6];
        this.channelIds = new int[24];
        this.lightModes = new LightMode[24];
        this.speeds = new int[24];
        this.durations = new int[24];
        this.previousEnabled = new boolean[24];
        this.enabled = new boolean[24];
        this.colors = new RgbColor[24];
        this.model = model;
        this.current = model.getCurrentState ();
        int led = 0, wiringIdx;
        for (int light = 0; light < model.zalveVioStates.size(); light++)
        {
            ZalveVioState r = model.zalveVioStates.get( light);
            this.groupActive[light] = r.masterEnable;
            for (int l = 0; l < 4; l++)
            {
                LedChannel channel = r.getLed( l);
                /* per-group values are indexed by group id, group ids by led position */
                wiringIdx = channel.channel-1;
                this.channelIds[led] = channel.channel;
                // Group ids must be 1 to 24 for these indexes. When several LEDs share a group id,
                // the last one processed sets that group's baseline. altPattern takes precedence.
                // Otherwise reverse forces COLOR_48 and copies enabled into previousEnabled, loop
                // forces COLOR_4, and in every other case the channel's own color is used.
                if (r.altPattern!=null)
                {
                    this.lightModes[wiringIdx]=r.altPattern;
                    this.speeds[wiringIdx]=r.altSpeed;
                    this.durations[wiringIdx]=r.altDuration;
                    this.previousEnabled[wiringIdx]=false;
                    this.enabled[wiringIdx]=channel.enabled;
                    this.colors[wiringIdx]=r.color;
                }
                else
                {
                    this.lightModes[wiringIdx] = r.pattern;
                    this.speeds[wiringIdx] = r.speed;
                    this.durations[wiringIdx] = r.duration;
                    if (r.reverse)
                    {
                        this.previousEnabled[wiringIdx]=channel.enabled;
                        this.enabled[wiringIdx]=channel.enabled;
                        this.colors[wiringIdx]=RgbColor.COLOR_48;
                    }
                    else
                        {
                            if (r.loop)
                            {
                                this.previousEnabled[wiringIdx]=false;
                                this.enabled[wiringIdx] = channel.enabled;
                                this.colors[wiringIdx] = RgbColor.COLOR_4;
                            }
                            else
                            {
                                this.previousEnabled[wiringIdx] = false;
                                this.enabled[wiringIdx] = channel.enabled;
                                this.colors[wiringIdx] = channel.color;
                            }
                        }
                }
                led++;
            }
        }
    }
    
    /**
     * Create a {@link DeviceSettings} packet for the modifications
     * @return <code>null</code> if nothing changed
     */
    public
    DeviceSettings buildPacket (final boolean full)
    {
        boolean modified = false, groupsChanged = false, context;
        boolean enabled_b,disable[];
        int groupIdx = 0;
        LedChannel channel;
        DeviceSettings.GroupChild groups_a[] = new DeviceSettings.GroupChild[24];
        ArrayList <DeviceSettings.GroupInfo> info_a=new ArrayList <> ();
        boolean sent_b[] = new boolean[24];
        int wiringIdx_n, speed_i, duration_i, brightness_i;
        boolean prev_b;
        RgbColor rgb_e;
        LightMode pattern_e;
        // Counts the LEDs seen so far in each group, giving each LED its position inside its
        // group: three LEDs in group 2 get positions 0, 1 and 2.
        int groupCount_a[] = new int[24];
        /*
         * compute packet entries for every group whose state differs from the initial one
         */
        disable= new boolean[6];
        ZalveVioState avt;
        for (int i = 0; i < model.zalveVioStates.size(); i++)
        {
            avt=model.zalveVioStates.get( i);
            // Collects each item's current master enable, which is compared with groupActive after
            // the loop.
            disable[i]=avt.masterEnable;
            for (int l = 0; l < 4; l++)
            {
                channel = avt.getLed(l);
                wiringIdx_n = channel.channel - 1;
                // This derivation mirrors the constructor's, so an unchanged item gives equal
                // values; a change to one branch needs the same change in the other.
                if (avt.altPattern!=null)
                {
                    pattern_e=avt.altPattern;
                    speed_i=avt.altSpeed;
                    duration_i=avt.altDuration;
                    prev_b=false;
                    enabled_b=channel.enabled;
                    rgb_e=avt.color;
                }
                else
                    {
                pattern_e = avt.pattern;
                speed_i = avt.speed;
                duration_i = avt.duration;
                if (avt.reverse)
                {
                    enabled_b=channel.enabled;
                    prev_b=enabled_b;
                    rgb_e=RgbColor.COLOR_48;
                }
                else
                {
                    if (avt.loop)
                    {
                        prev_b=false;
                        enabled_b=channel.enabled;
                        rgb_e = RgbColor.COLOR_4;
                    }
                    else
                        {
                            prev_b=false;
                            enabled_b=channel.enabled;
                            rgb_e = channel.color;
                        }
                }
            }
                // Any LED whose group id moved marks the layout as changed, and groups_a is then
                // sent in full.
                groupsChanged |= this.channelIds[groupIdx] != channel.channel;
                groups_a[groupIdx] = new DeviceSettings.GroupChild(channel.channel, groupCount_a[wiringIdx_n]++);
                // A group entry is due when full is set or any field differs from the baseline.
                // The baseline is never updated here, so repeated calls keep comparing with the
                // state at construction.
                context = full || !Objects.equals(this.channelIds[groupIdx], channel.channel);
                context |= !Objects.equals(this.lightModes[wiringIdx_n], pattern_e);
                context |= !Objects.equals(this.speeds[wiringIdx_n], speed_i);
                context |= !Objects.equals(this.durations[wiringIdx_n], duration_i);
                context |= !Objects.equals(this.previousEnabled[wiringIdx_n], prev_b);
                context |= !Objects.equals(this.enabled[wiringIdx_n], enabled_b);
                context |= !Objects.equals(this.colors[wiringIdx_n], rgb_e);
                /* each group is sent at most once */
                if (!sent_b[wiringIdx_n] && context)
                {
                    // With previousEnabled set, the duration is scaled by 0.6 and kept at least 1:
                    // 10 gives 6, 1 gives round(0.6) = 1, and 0 gives 1. Only the first differing
                    // LED of a group decides its entry.
                    if (prev_b)
                        brightness_i = Math.max(1, Math.round(duration_i * 0.6f));
                    else
                        brightness_i = duration_i;
                    /* music mode is sent as a fade */
                    if (pattern_e == LightMode.MUSIC)
                    {
                        pattern_e = LightMode.FADE;
                        speed_i = 15;
                    }
                    // The substituted FADE and speed 15 are what gets sent, while the comparison
                    // above used the original MUSIC pattern and speed.
                    info_a.add(new DeviceSettings.GroupInfo(channel.channel, pattern_e, speed_i, brightness_i, prev_b, enabled_b, rgb_e));
                    sent_b[wiringIdx_n] = true;
                }
                groupIdx++;
            }
        }
        DeviceSettings settings=new DeviceSettings();
        // Master enables are sent only if some item's flag differs from the baseline; each block
        // that is attached also clears valuesAbsent.
        if (!Arrays.equals(groupActive,disable))
        {
            settings.ledMasterEnableArr = disable;
            settings.valuesAbsent = false;
            settings.ledStateRefresh = true;
            modified = true;
        }
        if (groupsChanged)
        {
            settings.ledGroups = groups_a;
            settings.valuesAbsent = false;
            settings.ledGroupRefresh = true;
            modified = true;
        }
        if (info_a.size()>0)
        {
            DeviceSettings.GroupInfo arr[]=info_a.toArray (new DeviceSettings.GroupInfo[0]);
            Objects.requireNonNull (arr, "ledGroupInfoArr is null");
            settings.ledGroupInfos = arr;
            settings.valuesAbsent = false;
            settings.ledGroupInfoRefresh = true;
            modified=true;
        }
        return modified ? settings : null;
    }
    
    public
    DeviceSettings buildFullPacket ()
    {
        // With full set every group present yields an info entry. So null comes back only when the
        // model has no items and no master enable changed, and requireNonNull then throws.
        return Objects.requireNonNull( buildPacket(true));
    }
    
    
    public
    ZalveVioState[] getChangedItems ()
    {
        // Returns a snapshot array; dirtyItems itself is not cleared here.
        return this.dirtyItems.values ().toArray (new ZalveVioState[0]);
    }
    
    public
    void applyAll (ItemVisitor visitor)
    {
        // deviceId doubles as the item's index in model.zalveVioStates.
        applyToItems (false,current.deviceId,current.getSelectedLed ().ledIndex,visitor);
    }
    
    /**
     * Applies the visitor to the item at the index, or to every item linked with it
     */
    public
    void applyToItems (boolean force, int index_n, int selectionIdx_n, final ItemVisitor visitor)
    {
        final ZalveVioState selected = model.zalveVioStates.get( index_n);
        LedChannel ced;
        boolean existedB;
        HashMap <Integer,ZalveVioState> lookup= dirtyItems;
        // Items are linked when force is set, or when the selected item is locked, has an
        // altPattern or has a non-zero timeout. Every item is then visited except unlocked ones
        // without an altPattern whose timeout differs from the selected one. For a selected item
        // with timeout 5, unlocked items with timeout 5 are visited and those with 0 or 3 are
        // skipped.
        if (force || selected.locked || selected.altPattern!=null ||selected.timeout!=0)
        {
            for (ZalveVioState current: model.zalveVioStates)
            {
                if (!force && !current.locked && current.altPattern==null && current.timeout!=selected.timeout)
                    continue;
                existedB=false;
                {
                    // The non-short-circuit | always calls the visitor, even after an earlier call
                    // already reported a change.
                    existedB=visitor.visitItem (current) | existedB;
                    ced= current.getLed (selectionIdx_n);
                    // If the LED at selectionIdx_n is hidden, only that LED is visited; otherwise
                    // every visible LED of the item is.
                    if (!ced.visible)
                        existedB=visitor.visitChannel (ced) | existedB;
                    else
                        for (int i = 0; i < 4; i++)
                        {
                            ced=current.getLed (i);
                            if (ced.visible)
                                existedB=visitor.visitChannel (ced) | existedB;
                        }
                    if (existedB)
                        lookup.put (current.deviceId,current);
                }
            }
        }
        else
        {
            // Without linking only the selected item is visited, by the same channel rules.
            existedB=false;
            {
                existedB=visitor.visitItem (selected) | existedB;
                ced= selected.getLed (selectionIdx_n);
                if (!ced.visible)
                    existedB=visitor.visitChannel (ced) | existedB;
                else
                    for (int i = 0; i < 4; i++)
                    {
                        ced=selected.getLed (i);
                        if (ced.visible)
                            existedB=visitor.visitChannel (ced) | existedB;
                    }
                if (existedB)
                    lookup.put (selected.deviceId,selected);
            }
        }
    }
    
    public
    void switchTo (final int deviceId, Runnable task)
    {
        LedChannel selected=this.current.getSelectedLed ();
        int ledIndex=selected.ledIndex;
        // Selection is cleared on the old item and its linked items and task runs next. The
        // selection is then set on the target's linked items at the same LED index, so links are
        // judged on the state after task.
        applyToItems (false,current.deviceId,ledIndex,new ClearPendingCallback ());
        if (task!=null)
            task.run ();
        applyToItems (false,deviceId,ledIndex,new SetPendingCallback ());
        /* renumber the groups: visible channels of an item, or of items sharing a timeout, share one id */
        HashMap <Integer,Integer> mapping=new HashMap <> ();
        int channel=1,assigned;
        boolean dirty;
        LedChannel ced;
        Integer resolved;
        // Example: unlocked item A with timeout 0 and LEDs visible, visible, hidden, hidden gets
        // ids 1, 1, 2, 3. Items B and C with timeout 5 and all LEDs visible both get 4, and a
        // locked item gets 1 on every LED.
        for (ZalveVioState evt: model.zalveVioStates)
        {
            resolved = null;
            for (int i = 0; i < 4; i++)
            {
                ced= evt.getLed (i);
                if (!evt.locked && evt.altPattern==null)
                {
                    if (evt.timeout==0)
                    {
                        if (!ced.visible)
                            assigned=channel++;
                        else
                        {
                            if (resolved == null)
                                resolved=channel++;
                            assigned=resolved;
                        }
                    }
                    else
                    {
                        resolved = mapping.get (evt.timeout);
                        if (!ced.visible)
                            assigned=channel++;
                        else
                        {
                            if (resolved == null)
                            {
                                resolved=channel++;
                                mapping.put (evt.timeout,resolved);
                            }
                            assigned=resolved;
                        }
                    }
                }
                else
                    assigned=1;
                // Only LEDs whose id actually changes mark their item dirty.
                dirty=ced.channel!=assigned;
                if (dirty)
                {
                    ced.channel=assigned;
                    this.dirtyItems.put (evt.deviceId,evt);
                }
            }
        }
        // Switching to another item moves the flashing flag and marks both items dirty; deviceId
        // is used as the list index here too.
        if (this.current.deviceId!=deviceId)
        {
            this.current.flashing = false;
            this.dirtyItems.put (this.current.deviceId,this.current);
            this.current = this.model.zalveVioStates.get(deviceId);
            this.current.flashing = true;
            this.dirtyItems.put (this.current.deviceId,this.current);
        }
    }
    
    /**
     * Each method returns true when it changed the object, which makes applyToItems record the
     * item in dirtyItems.
     */
    public
    interface ItemVisitor
    {
        boolean visitItem (ZalveVioState item);
        boolean visitChannel (LedChannel channel);
    }
}
