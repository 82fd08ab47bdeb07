/*
 * Turns a keypad's DeviceListResponse into one Single that runs every task needed to align keys
 * whose enabled state differs from flag. On a keypad with ghost box, keys 0 to 7 are handled as
 * one block by a KeyPadMasterAssigner when that range is configured and differs. The remaining
 * keys are grouped by ghostName. Each group gets a KeyPadModeCalculator for a GHOST_BOX child or a
 * KeyPadConfigApplier for a ROCK_LIGHT child, and other child types get no task. The tasks are
 * zipped through a TaskHandler, or replaced by an empty Integer array when there are none.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleZipIterable;
import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.model.LightState;
import app.state.TaskHandler;
import relation.DeviceListResponse;

public final class KeyPadTaskBuilder implements Function
{
    public final DeviceManager manager;
    public final boolean flag;
    public final String node0Address;
    public final String keyPadAddress;

    public KeyPadTaskBuilder(final DeviceManager manager, final String node0Address,
                             final String keyPadAddress, final boolean flag)
    {
        this.manager = manager;
        this.flag = flag;
        this.node0Address = node0Address;
        this.keyPadAddress = keyPadAddress;
    }

    @Override
    public final Object apply(final Object it)
    {
        final DeviceManager manager = this.manager;

        final List<Single> taskList = new ArrayList<>();
        final DeviceListResponse response = (DeviceListResponse) it;

        final int childCount;
        if (response.type == DeviceType.KEYPAD_WITH_GHOST_BOX)
        {
            // Starting the loop at 8 keeps keys 0 to 7 from being handled twice; other types start
            // at key 0.
            childCount = 8;
            // Keys 0 to 7 are covered by a single task on a keypad with ghost box.
            if (response.isConfigured(0, 7) &&
                response.isEnabled(0, 7) != flag)
            {
                Objects.requireNonNull(node0Address, "node0Address is null");
                Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
                final Single task = DeviceManager.runInBackground(new KeyPadMasterAssigner(manager, node0Address, keyPadAddress));
                taskList.add(task);
            }
        }
        else
        {
            childCount = 0;
        }

        final int count = response.getLastIndex();
        final Map<String, List<LightState>> ghostBoxGroup = new HashMap<>();
        // The bound is inclusive: with childCount 8 and a last index of 11, keys 8, 9, 10 and 11
        // are checked.
        for (int i = childCount; i <= count; i++)
        {
            final LightState entity = response.lightStates.get(i);
            // Group the keys whose flag differs by child address.
            if (response.isConfigured(i, i) &&
                response.isEnabled(i, i) != flag)
            {
                final String name = entity.ghostName;
                // HashMap accepts a null key, so keys with no ghostName all share one group.
                List<LightState> group = ghostBoxGroup.get(name);
                if (group == null)
                {
                    group = new ArrayList<>();
                    ghostBoxGroup.put(name, group);
                }
                group.add(entity);
            }
        }
        for (final List<LightState> tempList : ghostBoxGroup.values())
        {
            // Each group holds at least one key, because a list is created only when a key is
            // added; the first key's ghostType decides for the whole group.
            final LightState tempEntity = tempList.get(0);
            final DeviceType type = tempEntity.ghostType;
            Single task = null;
            if (type == DeviceType.GHOST_BOX)
            {
                final LightState[] keyPadKeyArr = tempList.toArray(new LightState[]{});
                Objects.requireNonNull(node0Address, "node0Address is null");
                Objects.requireNonNull(keyPadKeyArr, "keyPadKeyArr is null");
                if (keyPadKeyArr.length == 0)
                {
                    throw new IllegalArgumentException("keyPadKeyArr.length must > 0");
                }
                task = DeviceManager.runInBackground(
                    new KeyPadModeCalculator(manager, keyPadKeyArr, flag, node0Address));
            }
            else if (type == DeviceType.ROCK_LIGHT)
            {
                Objects.requireNonNull(node0Address, "node0Address is null");
                // Only the group's first key is passed, unlike the ghost box case, which takes all
                // of them.
                task = DeviceManager.runInBackground(
                    new KeyPadConfigApplier(manager, tempEntity, node0Address, flag));
            }
            if (task != null)
            {
                taskList.add(task);
            }
        }

        final Single single;
        if (taskList.size() == 0)
        {
            single = Single.just(new Integer[]{});
        }
        else
        {
            // Zip subscribes to every task and fails as soon as any one of them fails.
            single = new SingleZipIterable(taskList, new TaskHandler(13));
        }
        return single;
    }
}
