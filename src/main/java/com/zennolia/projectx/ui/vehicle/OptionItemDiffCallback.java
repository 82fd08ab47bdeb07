package com.zennolia.projectx.ui.vehicle;

import androidx.recyclerview.widget.q_2;

import java.util.Objects;

/**
 * Diff callback for OptionItem lists. a always returns true. b is true only when the two titles
 * are equal.
 */
public final class OptionItemDiffCallback extends q_2.e_2 {

    @Override
    public final boolean a(final Object oldItem, final Object newItem) {
        return true;
    }

    @Override
    public final boolean b(final Object oldItem, final Object newItem) {
        VehicleAdapter2.OptionItem oldOption = (VehicleAdapter2.OptionItem) oldItem;
        VehicleAdapter2.OptionItem newOption = (VehicleAdapter2.OptionItem) newItem;
        return Objects.equals(oldOption.title, newOption.title);

    }
}
