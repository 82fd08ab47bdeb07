/*
 * Tells the list differ which VehicleItem rows are the same row and whether a matched row needs
 * rebinding. Matched rows are compared only on image URI, name and image resource, so changes to
 * other vehicle fields trigger no rebind.
 */
package com.zennolia.projectx.ui.vehicle;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class VehicleItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        VehicleAdapter.VehicleItem oldObj = (VehicleAdapter.VehicleItem) oldItem;
        VehicleAdapter.VehicleItem newObj = (VehicleAdapter.VehicleItem) newItem;

        return Objects.equals(oldObj.vehicle != null ? oldObj.vehicle.imageUri : null,
                newObj.vehicle != null ? newObj.vehicle.imageUri : null)
                && Objects.equals(oldObj.vehicle != null ? oldObj.vehicle.name : null,
                newObj.vehicle != null ? newObj.vehicle.name : null)
                && Objects.equals(oldObj.imageRes, newObj.imageRes);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        VehicleAdapter.VehicleItem oldObj = (VehicleAdapter.VehicleItem) oldItem;
        VehicleAdapter.VehicleItem newObj = (VehicleAdapter.VehicleItem) newItem;

        // Two placeholders always count as the same row; a vehicle matches only another vehicle
        // with an equal id, and a placeholder never matches a vehicle.
        return (oldObj.isPlaceholder && newObj.isPlaceholder) ||
                (oldObj.vehicle != null && newObj.vehicle != null &&
                        Objects.equals(oldObj.vehicle.id, newObj.vehicle.id));
    }

}
