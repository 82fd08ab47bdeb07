package com.zennolia.projectx.camera.hisilicon;

import tracing.ActionType;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Passes the request through unchanged and returns the response exactly as received. The body is
 * only inspected through a cloned buffer.
 */
public final class ResponseCharsetInterceptor implements bd.r_2 {
    @Override
    public final bd.a0_2 a(fd.f_2 chain) throws IOException {
        bd.x_2 request = chain.e;
        bd.q_2 url = request.a;

        ActionType.trace();

        bd.a0_2 response = chain.a(request);

        bd.c0_2 body = response.m;

        // A response without a body is returned without any reading.
        if (body == null) {
            return response;
        }
        ld.f_2 source = body.k();
        source.e(Long.MAX_VALUE);
        ld.d_2 buffer = source.F();
        bd.s_2 contentType = body.f();

        Charset charset = null;
        // With a content type present, UTF-8 is used when it names no charset or names one
        // Charset.forName rejects.
        if (contentType != null) {
            charset = StandardCharsets.UTF_8;
            try {
                String contentTypecharset = contentType.c;
                if (contentTypecharset != null)
                    charset = Charset.forName(contentTypecharset);
            } catch (IllegalArgumentException ignored) {
            }
        }

        // Reached with null only when the body has no content type.
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }
        // read a copy so the original body stays unconsumed
        ld.d_2 clone = buffer.clone();
        clone.t0(charset);

        ActionType.trace();

        return response;

    }
}
