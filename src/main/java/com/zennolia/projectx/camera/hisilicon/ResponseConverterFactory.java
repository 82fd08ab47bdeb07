/*
 * Gives Retrofit one StringConverter for every response type, built with the requested type and
 * the constant 10, whatever the annotations.
 */
package com.zennolia.projectx.camera.hisilicon;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import converter.StringConverter;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResponseConverterFactory extends Converter.Factory {

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new StringConverter(type, 10);
    }
}
