/*
 * Callback run when a request starts.
 */
package com.jalnoria.app.interfaces;

public interface HttpOnStartInter {
    void httpOnStart();
}
