/*
 * Keeps one lazily created instance. getDataByPost posts a form to a URL and forwards the
 * request's start, its string body on success, and its failure to three separate callback
 * interfaces. Each callback is called without a null check, so callers must pass all three.
 */
package com.jalnoria.app.utils;

import com.jalnoria.app.interfaces.HttpOnFailInter;
import com.jalnoria.app.interfaces.HttpOnStartInter;
import com.jalnoria.app.interfaces.HttpSuccessInter;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * Posts a form through FinalHttp and passes its start, reply body and failure on.
 */
public class AfinalNetTask {

    private static AfinalNetTask instance;

    public static AfinalNetTask getInstance() {
        if (instance == null) {
            instance = new AfinalNetTask();
        }
        return instance;
    }

    public void getDataByPost(String url, AjaxParams params, final HttpOnStartInter start,
                              final HttpSuccessInter success, final HttpOnFailInter fail) {
        // Each call builds its own FinalHttp, so no client settings carry over between posts.
        new FinalHttp().post(url, params, new AjaxCallBack<String>() {
            @Override
            public void onStart() {
                start.httpOnStart();
            }

            @Override
            public void onSuccess(String t) {
                success.httpOnSuccess(t);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // The error number and message are dropped; the failure callback receives nothing.
                fail.httpOnFail();
            }
        });
    }
}
