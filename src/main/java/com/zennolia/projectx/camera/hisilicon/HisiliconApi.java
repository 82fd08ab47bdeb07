/*
 * Declares the camera's CGI endpoints for Retrofit, each a GET request with dash-prefixed query
 * names whose answer is delivered as an RxJava Single. HisiliconCamera builds this interface
 * against its cgi-bin base URL, and every response body goes through the converter from
 * ResponseConverterFactory, whatever the declared type. Write calls such as setCurWorkMode,
 * setCameraStatus and deleteFile answer with a String that HisiliconCamera compares with
 * "Success".
 */
package com.zennolia.projectx.camera.hisilicon;

import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface HisiliconApi {
    @GET("getallworkmode.cgi")
    Single<Map<String, String>> getAllWorkMode();

    @GET("getappconnectionstates.cgi")
    Single<Map<String, String>> getAppConnectionStates();

    @GET("getcurallinfo.cgi")
    Single<Map<String, String>> getCurAllInfo();

    @GET("getcurparameter.cgi")
    Single<Map<String, String>> getCurParameter(@Query("-workmode") String str, @Query("-name") String str2);

    @GET("getdeviceattr.cgi")
    Single<Map<String, String>> getDeviceAttr();

    @GET("getfilecount.cgi")
    Single<Map<String, String>> getFileCount();

    /**
     * Returns the raw String body instead of a map, for the entries between the -start and -end
     * values.
     */
    @GET("getfilelistinfoios.cgi")
    Single<String> getFileListInfo(@Query("-start") String str, @Query("-end") String str2);

    @GET("getprimarymenuitem.cgi")
    Single<Map<String, String>> getPrimaryMenuItem(@Query("-workmode") String str);

    @GET("getsecondmenuitem.cgi")
    Single<Map<String, String>> getSecondMenuItem(@Query("-workmode") String str, @Query("-name") String str2);

    @GET("getsdstate.cgi")
    Single<Map<String, String>> getSdState();

    @GET("heartbeat.cgi")
    Single<Map<String, String>> heartbeat(@Query("-time") String str);

    @GET("reset.cgi")
    Single<String> reset();

    @GET("setcamerastatus.cgi")
    Single<String> setCameraStatus(@Query("-status") String str);

    @GET("setcurparameter.cgi")
    Single<String> setCurParameter(@Query("-workmode") String str, @Query("-name") String str2, @Query("-value") String str3);

    @GET("setcurworkmode.cgi")
    Single<String> setCurWorkMode(@Query("-workmode") String str);

    @GET("setsystime.cgi")
    Single<String> setSysTime(@Query("-time") String str);

    @GET("setwifi.cgi")
    Single<String> setWifi(@Query("-enablewifi") String str, @Query("-wifissid") String str2, @Query("-wifikey") String str3, @Query("-secretmode") String str4);

    /**
     * With encoded set to true Retrofit inserts the path as given without percent-encoding it
     * again, so the caller must pass an already encoded name.
     */
    @GET("deletefile.cgi")
    Single<String> deleteFile(@Query(encoded = true, value = "-name") String str);

    @GET("photo.cgi")
    Single<String> takePhoto(@Query("-type") String str, @Query("-cmd") String str2);

    /**
     * The format arguments are fixed in the relative URL, so the call takes no parameters.
     */
    @GET("sdcommand.cgi?-format&-partition=1")
    Single<Map<String, String>> formatSdCard();

    @GET("record.cgi")
    Single<String> startRecord(@Query("-cmd") String str);
}
