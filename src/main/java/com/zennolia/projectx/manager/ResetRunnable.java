/*
 * A Supplier that returns a new, empty ArrayList on every call, so no two runs share or carry over
 * a list.
 */
package com.zennolia.projectx.manager;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Starts an empty list for BannerManager.cacheBanners to collect its downloaded targets into.
 */
public final class ResetRunnable implements Supplier {

    @Override
    public Object get() {
        return new ArrayList<>();
    }
}
