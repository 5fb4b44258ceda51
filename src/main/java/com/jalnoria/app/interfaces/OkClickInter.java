/*
 * Callback run when a dialog's OK is pressed.
 */
package com.jalnoria.app.interfaces;

public interface OkClickInter {
    void ok();
}
