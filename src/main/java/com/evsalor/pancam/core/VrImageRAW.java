/*
 * Holds one raw image as byte buffers keyed by plane: one buffer of 4 bytes per pixel for formats
 * 148 and 149, or separate Y, U and V buffers for 150 and 151. init must run first, because it
 * fixes the format and dimensions and allocates the buffers. putData then copies bytes from a
 * ByteBuffer into those buffers, and getData returns them. Every size comes from
 * calculateDataSize.
 */
package com.evsalor.pancam.core;

import com.evsalor.pancam.core.util.VrLogger;
import com.evsalor.pancam.customer.exception.IchGLFormatNotSupportedException;
import com.evsalor.reliant.customer.exception.IchInvalidArgumentException;
import com.evsalor.reliant.customer.exception.IchNotSupportedException;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class VrImageRAW {
    public static final int VR_RAW_IMAGE_KEY_YUV_Y = 17;
    public static final int VR_RAW_IMAGE_KEY_YUV_U = 18;
    public static final int VR_RAW_IMAGE_KEY_YUV_V = 19;

    public static final int VR_RAW_IMAGE_KEY_A_RGB = 1;
    public static final int VR_RAW_IMAGE_KEY_RGB_A = 2;

    private int format;

    private int imageW;
    private int imageH;

    private Map<Integer, byte[]> imageData = new HashMap<>();

    public boolean init(int fmt, int imageW, int imageH) throws IchInvalidArgumentException, IchGLFormatNotSupportedException {
        // Zero or negative dimensions are rejected before any field is changed.
        if (imageW <= 0 || imageH <= 0) {
            throw new IchInvalidArgumentException("The imageW and imageH must be less or equal than zero.");
        }

        this.imageW = imageW;
        this.imageH = imageH;
        this.format = fmt;

        VrLogger.logI("vrImage_init", "imageW: " + imageW + ", imageH: " + imageH);
        // 148/149: packed 4-byte formats; 150/151: planar YUV formats
        if (format == 148 || format == 149) {
            int size = calculateDataSize(format, 0, imageW, imageH);
            byte[] data = new byte[size];

            int key = 0;
            if (format == 148) {
                key = VR_RAW_IMAGE_KEY_A_RGB;
            } else if (format == 149) {
                key = VR_RAW_IMAGE_KEY_RGB_A;
            }

            // Earlier buffers are dropped, so only the single packed buffer stays mapped.
            this.imageData.clear();
            this.imageData.put(key, data);
            return true;
        } else if (format == 150 || format == 151) {
            // For a 4x2 image, Y is 8 bytes, while U and V are 2 bytes each for format 150 and 4
            // bytes each for 151.
            int Ysize = calculateDataSize(format, VR_RAW_IMAGE_KEY_YUV_Y, imageW, imageH);
            int Usize = calculateDataSize(this.format, VR_RAW_IMAGE_KEY_YUV_U, imageW, imageH);
            int Vsize = calculateDataSize(this.format, VR_RAW_IMAGE_KEY_YUV_V, imageW, imageH);

            byte[] Yval = new byte[Ysize];
            byte[] Uval = new byte[Usize];
            byte[] Vval = new byte[Vsize];

            this.imageData.put(VR_RAW_IMAGE_KEY_YUV_Y, Yval);
            this.imageData.put(VR_RAW_IMAGE_KEY_YUV_U, Uval);
            this.imageData.put(VR_RAW_IMAGE_KEY_YUV_V, Vval);
            return true;

        } else {
            throw new IchGLFormatNotSupportedException("This format not supported by VrImage, index: " + this.format);
        }
    }

    public boolean putData(int key, ByteBuffer buffer, int len) throws IchInvalidArgumentException {
        int calcSize = calculateDataSize(this.format, key, imageW, imageH);
        // The read is accepted when len + 1 is at least the expected size. With an expected size
        // of 32, len 40 copies 32 bytes, len 31 copies 31 bytes, and len 30 throws.
        if (calcSize <= len + 1) {
            if (calcSize != len + 1) {
                len = calcSize;
            }

            byte[] data = this.imageData.get(key);
            if (data == null) {
                throw new IchInvalidArgumentException("Invalid key, not buffer bounded with image key: " + key);
            }

            // get advances the buffer's position by len, so successive calls read consecutive
            // regions. It throws BufferUnderflowException if fewer than len bytes remain.
            buffer.get(data, 0, len);
            return true;
        } else {
            throw new IchInvalidArgumentException("The buffer does not contains enough data.");
        }
    }

    public boolean putData(ByteBuffer buffer) throws IchInvalidArgumentException, IchNotSupportedException {
        // The remaining count is taken once, before any plane is read, and every later length is
        // derived from it.
        int len = buffer.remaining();

        if (this.format == 148) {
            return putData(VR_RAW_IMAGE_KEY_A_RGB, buffer, len);
        } else if (this.format == 149) {
            return putData(VR_RAW_IMAGE_KEY_RGB_A, buffer, len);
        }else if (this.format == 150 || this.format == 151) {
            int Ysize = calculateDataSize(this.format, VR_RAW_IMAGE_KEY_YUV_Y, this.imageW, this.imageH);
            int Usize = calculateDataSize(this.format, VR_RAW_IMAGE_KEY_YUV_U, this.imageW, this.imageH);

            if (!putData(VR_RAW_IMAGE_KEY_YUV_Y, buffer, len)) {
                return false;
            }
            // The length passed for U is the count left after the Y bytes.
            if (!putData(VR_RAW_IMAGE_KEY_YUV_U, buffer, len - Ysize)) {
                return false;
            }

            // position is absolute, so this assumes the Y plane started at index 0. For 151 on a
            // 4x2 image, Y reads bytes 0 to 7 and U reads bytes 8 to 11, then the position returns
            // to 8, so V reads the same bytes as U. For 150, V reads bytes 10 and 11, right after
            // U.
            if (this.format == 151) {
                buffer.position(Ysize);
            } else {
                Ysize += Usize;
            }

            if (!putData(VR_RAW_IMAGE_KEY_YUV_V, buffer, len - Ysize)) {
                return false;
            }
            return true;
        }else {
            throw new IchNotSupportedException("The image format is not supported by evsalor VR SDK");
        }
    }

    /**
     * Returns the stored array itself, so writes to it change this image.
     */
    public byte[] getData(int key) throws IchInvalidArgumentException {
        byte[] data = this.imageData.get(key);
        if (data == null) {
            throw new IchInvalidArgumentException("Invalid key, not buffer bounded with image key: " + key);
        } else {
            return data;
        }
    }

    /**
     * For formats 148 and 149, every key gives width * height * 4. For a YUV format, an unknown
     * key gives 0.
     */
    public int getDataSize(int key) {
        return calculateDataSize(this.format, key, this.imageW, this.imageH);
    }

    /**
     * Any format other than 148 or 149 is sized as YUV. Y is the full pixel count; U and V use
     * factor 0.25 for format 150 and 0.5 for any other. The result is truncated, so a 3x3 image in
     * format 150 gives 9 * 0.25 = 2.25, which becomes 2.
     */
    private int calculateDataSize(int fmt, int key, int imageW, int imageH) {
        if (fmt == 148 || fmt == 149) {
            return imageW * imageH * 4;
        } else {
            if (key == VR_RAW_IMAGE_KEY_YUV_Y) {
                return imageW * imageH;
            } else {
                double factor = (fmt == 150 ? 0.25 : 0.5);
                if (key == VR_RAW_IMAGE_KEY_YUV_U || key == VR_RAW_IMAGE_KEY_YUV_V) {
                    return (int)(imageW * imageH * factor);
                } else {
                    return 0;
                }
            }
        }
    }

}
