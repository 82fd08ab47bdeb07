/*
 * Subclasses call the two reset methods to drop a feature. Each one frees the native resources and
 * then nulls the field.
 */
package com.evsalor.pancam.core.feature.utils;

import com.evsalor.pancam.core.feature.gles.ICatchPancamGL;
import com.evsalor.pancam.core.feature.stream.ICatchStreamProvider;

/**
 * Holds the GL renderer or the frame provider of a stream; only one of them is in use at a time,
 * so enabling one releases the other.
 */
public class AppFeatureUtils {
    protected ICatchPancamGL pancamGL;
    protected ICatchStreamProvider streamProvider;

    /**
     * The null check makes a second call do nothing.
     */
    protected void __reset_gl_feature() {
        if (pancamGL != null) {
            pancamGL.releaseResource();
            pancamGL = null;
        }
    }

    protected void __reset_provider_feature() {
        if (streamProvider != null) {
            streamProvider.releaseResource();
            streamProvider = null;
        }
    }
}
