/*
 * Retrofit interface that streams a GET of a path relative to the base URL and sends a Range
 * header for partial reads. encoded=true keeps the slashes in the path unescaped.
 */
package com.zennolia.projectx.camera.hisilicon;

import io.reactivex.rxjava3.core.Single;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

interface FileDownloadService {
    @GET("{path}")
    @Streaming
    Single<Response<ResponseBody>> downloadFile(@Header("Range") String range, @Path(encoded = true, value = "path") String path);
}
