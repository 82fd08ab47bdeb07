/*
 * Holds the home fragment for the device adapter; getFragment returns the same instance given to
 * the constructor, so the adapter reaches edit mode and device order through that fragment's view
 * model.
 */
package com.zennolia.projectx.ui.home;

/**
 * The home screen's callback for its device pager: gives the adapter the fragment, whose view
 * model holds the edit mode and the device order.
 */
public final class HomeFragmentCallback implements HomeDeviceAdapter.HomeCallback {
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public HomeFragment getFragment() {
        return fragment;
    }
}
