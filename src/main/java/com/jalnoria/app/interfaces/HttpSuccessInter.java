/*
 * Callback given the reply body as a string.
 */
package com.jalnoria.app.interfaces;

public interface HttpSuccessInter {
    void httpOnSuccess(String t);
}
