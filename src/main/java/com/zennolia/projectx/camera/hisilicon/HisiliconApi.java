package com.zennolia.projectx.camera.hisilicon;

import java.util.Map;

/**
 * Paths are relative to the /cgi-bin/hi3510/ base set in HisiliconCamera. Parameter names keep
 * their leading dash as written. Callers compare the String replies of writes such as
 * setCurWorkMode, setCameraStatus and deleteFile against "Success".
 */
interface HisiliconApi {
    @pd.f_2(value = "getallworkmode.cgi")
    va.s_2<Map<String, String>> getAllWorkMode();

    @pd.f_2(value = "getappconnectionstates.cgi")
    va.s_2<Map<String, String>> getAppConnectionStates();

    @pd.f_2(value = "getcurallinfo.cgi")
    va.s_2<Map<String, String>> getCurAllInfo();

    @pd.f_2(value = "getcurparameter.cgi")
    va.s_2<Map<String, String>> getCurParameter(@pd.t_2(value = "-workmode") String str, @pd.t_2(value = "-name") String str2);

    @pd.f_2(value = "getdeviceattr.cgi")
    va.s_2<Map<String, String>> getDeviceAttr();

    @pd.f_2(value = "getfilecount.cgi")
    va.s_2<Map<String, String>> getFileCount();

    @pd.f_2(value = "getfilelistinfoios.cgi")
    va.s_2<String> getFileListInfo(@pd.t_2(value = "-start") String str, @pd.t_2(value = "-end") String str2);

    @pd.f_2(value = "getprimarymenuitem.cgi")
    va.s_2<Map<String, String>> getPrimaryMenuItem(@pd.t_2(value = "-workmode") String str);

    @pd.f_2(value = "getsecondmenuitem.cgi")
    va.s_2<Map<String, String>> getSecondMenuItem(@pd.t_2(value = "-workmode") String str, @pd.t_2(value = "-name") String str2);

    @pd.f_2(value = "getsdstate.cgi")
    va.s_2<Map<String, String>> getSdState();

    @pd.f_2(value = "heartbeat.cgi")
    va.s_2<Map<String, String>> heartbeat(@pd.t_2(value = "-time") String str);

    @pd.f_2(value = "reset.cgi")
    va.s_2<String> reset();

    @pd.f_2(value = "setcamerastatus.cgi")
    va.s_2<String> setCameraStatus(@pd.t_2(value = "-status") String str);

    @pd.f_2(value = "setcurparameter.cgi")
    va.s_2<String> setCurParameter(@pd.t_2(value = "-workmode") String str, @pd.t_2(value = "-name") String str2, @pd.t_2(value = "-value") String str3);

    @pd.f_2(value = "setcurworkmode.cgi")
    va.s_2<String> setCurWorkMode(@pd.t_2(value = "-workmode") String str);

    @pd.f_2(value = "setsystime.cgi")
    va.s_2<String> setSysTime(@pd.t_2(value = "-time") String str);

    @pd.f_2(value = "setwifi.cgi")
    va.s_2<String> setWifi(@pd.t_2(value = "-enablewifi") String str, @pd.t_2(value = "-wifissid") String str2, @pd.t_2(value = "-wifikey") String str3, @pd.t_2(value = "-secretmode") String str4);

    /**
     * This is the only parameter marked encoded, so a path passed here must already be in encoded
     * form.
     */
    @pd.f_2(value = "deletefile.cgi")
    va.s_2<String> deleteFile(@pd.t_2(encoded = true, value = "-name") String str);

    @pd.f_2(value = "photo.cgi")
    va.s_2<String> takePhoto(@pd.t_2(value = "-type") String str, @pd.t_2(value = "-cmd") String str2);

    /**
     * The arguments are fixed in the path itself, so this endpoint takes no parameters.
     */
    @pd.f_2(value = "sdcommand.cgi?-format&-partition=1")
    va.s_2<Map<String, String>> formatSdCard();

    @pd.f_2(value = "record.cgi")
    va.s_2<String> startRecord(@pd.t_2(value = "-cmd") String str);
}
