/*
 * Wraps one native view transform, named by an integer id: rotation by type code or by a drag
 * between two points, scaling, locating to a degree, reset, and accelerometer and gyroscope
 * samples. Each operation checks the deprecated flag, forwards its arguments to JPancamGLTransform
 * with the id and returns the native result. ICatchPancamGL.getPancamGLTransform creates instances
 * of this class, and finalize removes the native transform when the wrapper is collected.
 */
package com.evsalor.pancam.core.feature.gles;

import com.evsalor.pancam.core.jni.JPancamGLTransform;
import com.evsalor.pancam.customer.gl.ICatchIPancamGLTransform;
import com.evsalor.pancam.customer.type.ICatchGLPoint;
import com.evsalor.reliant.customer.exception.IchDeprecatedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;

public class ICatchPancamGLTransform implements ICatchIPancamGLTransform
{
    /**
     * Native handle for every JPancamGLTransform call, including the removal in finalize.
     */
    private int glTransformID;
    private boolean deprecated = false;
    
    public ICatchPancamGLTransform(int id)
    {
        glTransformID = id;
    }

    @Override
    public boolean rotate(int type, float x, float y, float z, long start)
            throws IchDeprecatedException, IchInvalidArgumentException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        // Only types 0 to 3 are forwarded, each unchanged: type 2 reaches native code as 2, while
        // type 4 or -1 throws IchInvalidArgumentException before any native call.
        switch(type)
        {
            case 0:
                return JPancamGLTransform.rotate_Jni(glTransformID, 0, x, y, z, start);
            case 1:
                return JPancamGLTransform.rotate_Jni(glTransformID, 1, x, y, z, start);
            case 2:
                return JPancamGLTransform.rotate_Jni(glTransformID, 2, x, y, z, start);
            case 3:
                return JPancamGLTransform.rotate_Jni(glTransformID, 3, x, y, z, start);
            default:
                throw new IchInvalidArgumentException("The rotation not supported now, the degree should matches landscape or portrait.");
        }
    }

    @Override
    public boolean scale(float factor)
            throws IchDeprecatedException, IchInvalidArgumentException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        return JPancamGLTransform.scale_Jni(glTransformID, factor);
    }

    @Override
    public boolean rotate(ICatchGLPoint start, ICatchGLPoint end)
            throws IchDeprecatedException, IchInvalidArgumentException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }

        // Only the x and y of each point are sent, in the order start x, start y, end x, end y; a
        // null point throws NullPointerException here.
        return JPancamGLTransform.rotate_Jni(glTransformID, start.getX(), start.getY(), end.getX(), end.getY());
    }

    @Override
    public boolean scale(float factor, float focusX)
            throws IchDeprecatedException, IchInvalidArgumentException 
    {
        return scale(factor);
    }
    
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
        // This runs after super.finalize even when that throws, so the native transform is removed
        // on collection.
        JPancamGLTransform.removeGLTransform_Jni(glTransformID);
    }

    @Override
    public boolean locate(float degree)
            throws IchDeprecatedException, IchInvalidArgumentException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        return JPancamGLTransform.locate_Jni(glTransformID, degree);
    }

    @Override
    public boolean reset()
            throws IchDeprecatedException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        return JPancamGLTransform.reset_Jni(glTransformID);
    }

    @Override
    public boolean updateAccel(float x, float y, float z, long timeStamp)
            throws IchDeprecatedException, IchInvalidArgumentException
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        // Accelerometer and gyroscope samples go to separate native calls with the same argument
        // layout: three axis floats, then a long timestamp.
        return JPancamGLTransform.updateAccel_Jni(glTransformID, x, y, z, timeStamp);
    }

    @Override
    public boolean updateGyro(float x, float y, float z, long timeStamp)
            throws IchDeprecatedException, IchInvalidArgumentException 
    {
        if(deprecated)
        {
            throw new IchDeprecatedException("The deprecated instance, please get new one.");
        }
        
        return JPancamGLTransform.updateGyro_Jni(glTransformID, x, y, z, timeStamp);
    }

}
