package com.zennolia.projectx.camera.hisilicon;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import converter.StringConverter;
import nd.c0_2;

/**
 * Every response type, map or plain string alike, goes through the same StringConverter, whatever
 * its annotations.
 */
public final class ResponseConverterFactory extends nd.f_2.a_2 {

    @Override
    public final nd.f_2<bd.c0_2, ?> b(Type type, Annotation[] annotations, c0_2 retrofit) {
        return new StringConverter(type, 10);
    }
}
