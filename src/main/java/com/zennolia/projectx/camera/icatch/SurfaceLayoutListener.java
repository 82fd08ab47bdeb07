/*
 * Keeps a player's rendering surface matched to its view: after every layout change the viewport
 * is reset to the view's full new size.
 */
package com.zennolia.projectx.camera.icatch;

import android.view.View;

import com.evsalor.pancam.customer.surface.ICatchSurfaceContext;

public final class SurfaceLayoutListener implements View.OnLayoutChangeListener {
    public final IcatchVideoPlayer owner;

    public SurfaceLayoutListener(IcatchVideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View root, int left, int top, int right, int bottom, int _old_left, int _old_top, int _old_right, int _old_bottom) {
        IcatchVideoPlayer owner = this.owner;
        owner.getClass();
        // Sizes come from the new bounds only; e.g. left 0, right 1080, top 0, bottom 1920 gives a
        // 1080 by 1920 viewport at origin 0,0.
        int width = right - left;
        int height = bottom - top;
        try {
            ICatchSurfaceContext context = owner.surfaceContext;
            if (context != null) {
                context.setViewPort(0, 0, width, height);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
}
