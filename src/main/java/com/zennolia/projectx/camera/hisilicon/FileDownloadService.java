package com.zennolia.projectx.camera.hisilicon;

import bd.c0_2;

import nd.b0_2;

interface FileDownloadService {
    /**
     * The path is passed with encoded = true, so callers must escape it themselves. The range goes
     * in the Range header.
     */
    @pd.f_2("{path}")
    @pd.w_2
    va.s_2<b0_2<c0_2>> downloadFile(@pd.i_2("Range") String range, @pd.s_2(encoded = true, value = "path") String path);
}
