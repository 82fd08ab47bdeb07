/*
 * Renders images for one native session. enableRender binds a surface, enableGLRender wraps a
 * native GL id, and the update overloads send pixel data with an optional interval. Enabling
 * either render mode first releases any GL wrapper held from before, so at most one is kept.
 * releaseResource frees that wrapper's resources but keeps the reference.
 */
package com.evsalor.pancam.core.feature;

import android.graphics.Bitmap;

import com.evsalor.pancam.core.feature.gles.ICatchPancamGL;
import com.evsalor.pancam.core.jni.JPancamImage;
import com.evsalor.pancam.customer.ICatchIPancamImage;
import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.stream.ICatchIStreamProvider;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLImage;
import com.evsalor.pancam.customer.type.ICatchGLImageRaw;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchPermissionDeniedException;

import java.nio.ByteBuffer;

public final class ICatchPancamImage implements ICatchIPancamImage {
    /**
     * Passed to every native call made by this class.
     */
    private int sessionID;
    private ICatchPancamGL pancamGL;

    public ICatchPancamImage(int sessionID){
        this.sessionID = sessionID;
    }

    @Override
    public boolean enableRender(ICatchISurfaceContext context) {
        try {
            if (pancamGL != null) {
                // Errors from release are printed and ignored, so releaseResource and the reset to
                // null still run.
                try {
                    pancamGL.release();
                } catch (Exception e){
                    e.printStackTrace();
                }
                pancamGL.releaseResource();
                pancamGL = null;
            }
            // Native errors are printed, and the method returns false.
            return JPancamImage.enableRender_Jni(sessionID, context.getSurfaceID());
        } catch (IchInvalidSessionException | IchInvalidArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public ICatchIStreamProvider disableRender() throws IchInvalidSessionException, IchPermissionDeniedException {
        // Always throws, so no stream provider is ever returned.
        throw new IchPermissionDeniedException("this operation not supported.");
    }

    @Override
    public  ICatchIPancamGL enableGLRender(){
        // Uses thread type 1 when none is given.
        return enableGLRender(1);
    }

    @Override
    public ICatchIPancamGL enableGLRender(int threadType) {
        if (pancamGL != null) {
            try {
                pancamGL.release();
            } catch (Exception e){
                e.printStackTrace();
            }
            pancamGL.releaseResource();
            pancamGL = null;
        }

        try {
            int id = JPancamImage.enableGLRender_Jni(sessionID, threadType);
            // A negative id leaves the field null, so the caller gets null. The caller also gets
            // null when the native call throws.
            if (id >= 0) {
                pancamGL = new ICatchPancamGL(id);
            }
        } catch (IchInvalidSessionException | IchInvalidArgumentException e) {
            e.printStackTrace();
        }

        return pancamGL;
    }

    @Override
    public boolean update(ICatchGLImage image) throws IchInvalidArgumentException {
        // An interval of 0 is sent when none is given.
        return update(image, 0.0f);
    }

    @Override
    public boolean update(ICatchGLImage image, float interval) throws IchInvalidArgumentException {
        if (image == null || image.getPicture() == null) {
            throw new IchInvalidArgumentException("The image should not null.");
        }
        Bitmap bitmap = image.getPicture();
        // The bitmap is copied to ARGB_8888 so that every pixel is 4 bytes, matching the format
        // code 149 sent below.
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }

        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);

        byte[] array = buffer.array();
        // The size sent is width * height * 4, for example 20000 bytes for a 100x50 image, while
        // the array holds getByteCount bytes.
        int size = bitmap.getWidth()*bitmap.getHeight()*4;
        return JPancamImage.update_Jni(sessionID, 149, bitmap.getWidth(), bitmap.getHeight(), array, size, interval);
    }

    @Override
    public boolean update(ICatchGLImageRaw image) throws IchInvalidArgumentException {
        return update(image, 0.0f);
    }

    @Override
    public boolean update(ICatchGLImageRaw image, float interval) throws IchInvalidArgumentException {
        if (image == null) {
            throw new IchInvalidArgumentException("The image should not null.");
        }
        // The size is the length of the image's own buffer, whatever its format is.
        int size = image.getBuffer().length;
        return JPancamImage.update_Jni(sessionID, image.getFormat(), image.getImageW(), image.getImageH(), image.getBuffer(), size, interval);
    }

    @Override
    public boolean clear() {
        // The result comes straight from the native call.
        return JPancamImage.clear_Jni(sessionID);
    }

    public void releaseResource() {
        // Only releaseResource is called here, not release, and the reference is kept.
        if (pancamGL != null) {
            pancamGL.releaseResource();
        }
    }
}
