/*
 * Wraps one native panorama GL renderer, named by an integer id, and forwards each call to
 * JPancamGL with that id. getPancamGLTransform creates a transform wrapper on first success,
 * caches it in a field and returns that same object afterwards. Most public methods first check
 * the deprecated flag and throw IchDeprecatedException when it is set. Native records are freed by
 * releaseResource, which both explicit callers and finalize reach and which runs its removals at
 * most once. release is a separate native call that leaves the released flag untouched.
 */
package com.evsalor.pancam.core.feature.gles;

import com.evsalor.pancam.core.jni.JPancamGL;
import com.evsalor.pancam.core.jni.JPancamGLTransform;
import com.evsalor.pancam.customer.exception.IchGLAlreadyInitedException;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLNotInitedException;
import com.evsalor.pancam.customer.exception.IchGLPanoramaTypeNotSupportedException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceAlreadySetException;
import com.evsalor.pancam.customer.exception.IchGLSurfaceNotSetException;
import com.evsalor.pancam.customer.gl.ICatchIPancamGL;
import com.evsalor.pancam.customer.gl.ICatchIPancamGLTransform;
import com.evsalor.pancam.customer.surface.ICatchISurfaceContext;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public class ICatchPancamGL implements ICatchIPancamGL
{
    /**
     * Native handle passed to every JPancamGL call; it is fixed at construction.
     */
    private int pancamGLID;
    /**
     * Cached transform wrapper; it stays null until a native lookup returns a non-negative id.
     */
    private ICatchPancamGLTransform pancamGLTransform;
    private boolean deprecated = false;
    /**
     * Set by the first releaseResource call so that the native removal runs at most once; it is
     * read and written only under the instance lock.
     */
    private boolean released;
    
    public ICatchPancamGL(int id) 
    {
        pancamGLID = id;
    }

    @Override
    public boolean init()
            throws IchDeprecatedException, IchGLAlreadyInitedException, IchGLPanoramaTypeNotSupportedException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        // The native result is returned as is; every declared exception other than the deprecated
        // one can only come from the native call, since this code throws no other.
        return JPancamGL.init_Jni(pancamGLID);
    }

    @Override
    public boolean init(int panoramaType)
            throws IchDeprecatedException, IchGLAlreadyInitedException, IchGLPanoramaTypeNotSupportedException 
    {
        return init();
    }

    @Override
    public boolean changePanoramaType(int panoramaType)
            throws IchGLPanoramaTypeNotSupportedException, IchGLNotInitedException, IchInvalidArgumentException 
    {
        return JPancamGL.changePanoramaType_Jni(pancamGLID, panoramaType);
    }
    
    public boolean clearFormat() 
            throws IchDeprecatedException, IchGLNotInitedException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        return JPancamGL.clearFormat_Jni(pancamGLID);
    }
    
    /**
     * Runs releaseResource after super.finalize, even when that throws, so a collected instance
     * still frees its native records unless they were already freed.
     */
    public void finalize()
    {
        try 
        {
            super.finalize();
        } 
        catch (Throwable e) 
        {
            e.printStackTrace();
        }
        
        releaseResource();
    }

    @Override
    public ICatchIPancamGLTransform getPancamGLTransform()
            throws IchDeprecatedException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }

        // Returning the cached wrapper means repeated calls share one transform object.
        if(null != pancamGLTransform)
        {
            return pancamGLTransform;
        }
        
        int localID = JPancamGL.getPancamGLTransport_Jni(pancamGLID);
        // A negative id means no transform was obtained, so null is returned and the next call
        // tries the native lookup again.
        if(localID >= 0)
        {
            pancamGLTransform = new ICatchPancamGLTransform(localID);
        }
        
        return pancamGLTransform;
    }

    @Override
    public boolean release()
            throws IchDeprecatedException, IchGLNotInitedException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        return JPancamGL.release_Jni(pancamGLID);
    }
    
    /**
     * This is also called from finalize; a GL already released is not removed a second time.
     */
    public synchronized void releaseResource()
    {
        if (released)
        {
            return;
        }
        // The flag is set before the native calls, so a concurrent or later call returns at once
        // even if a native removal throws.
        released = true;
        JPancamGL.removeGL_Jni(pancamGLID);
        JPancamGLTransform.removeGLTransform_Jni(pancamGLID);
    }

    @Override
    public boolean removeSurface(int surfaceType, ICatchISurfaceContext surface)
            throws IchDeprecatedException, IchGLNotInitedException,	IchGLSurfaceNotSetException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        // surface must not be null, because its getSurfaceID is called without a check; only the
        // id crosses to native code.
        return JPancamGL.removeSurface_Jni(pancamGLID, surfaceType, surface.getSurfaceID());
    }

    @Override
    public boolean setFormat(int format, int width, int height)
            throws IchGLNotInitedException, IchGLFormatNotSupportedException, IchDeprecatedException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        // Example: format 130 reaches native code as 149, and every other value, such as 131,
        // passes through unchanged.
        int userFormat = format;
        // map the customer-side format code to the one the native layer expects
        if(userFormat == 130)
        {
            userFormat = 149;
        }
        return JPancamGL.setFormat_Jni(pancamGLID, userFormat, width, height);
    }

    @Override
    public boolean setSurface(int surfaceType, ICatchISurfaceContext surface)
            throws IchDeprecatedException, IchGLNotInitedException, IchGLSurfaceAlreadySetException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        // Same id-only hand-off as removeSurface; the surface object itself is not kept by this
        // class.
        return JPancamGL.setSurface_Jni(pancamGLID, surfaceType, surface.getSurfaceID());
    }
}
