/*
 * Passes each request on unchanged and, when the response has a body, buffers the whole body and
 * decodes a copy of it as text between two ActionType.trace calls. The response itself is returned
 * as received, and because only a clone of the buffer is read, later consumers still get the full
 * body.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.util.ActionType;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ResponseCharsetInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        ActionType.trace();

        Response response = chain.proceed(request);

        ResponseBody body = response.body();

        if (body == null) {
            return response;
        }
        BufferedSource source = body.source();
        // Long.MAX_VALUE asks the source to buffer the entire body, so the clone below holds every
        // byte rather than only what was already read.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        MediaType contentType = body.contentType();

        // No Content-Type keeps null and falls to UTF-8 below; a Content-Type without a charset
        // gives UTF-8; an unknown or illegal charset name throws IllegalArgumentException, is
        // ignored and leaves UTF-8; text/plain; charset=ISO-8859-1 gives ISO-8859-1.
        Charset charset = null;
        if (contentType != null) {
            charset = StandardCharsets.UTF_8;
            try {
                String contentTypecharset = contentType.charset() != null ? contentType.charset().name() : null;
                if (contentTypecharset != null)
                    charset = Charset.forName(contentTypecharset);
            } catch (IllegalArgumentException ignored) {
            }
        }

        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }
        // read a copy so the original body stays unconsumed
        Buffer clone = buffer.clone();
        clone.readString(charset);

        ActionType.trace();

        return response;

    }
}
