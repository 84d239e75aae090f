/*
 * Declares one no-argument callback, onRecognizeSuccess, that implementers supply and callers
 * invoke.
 */
package com.raldevex.facesdk.utils;

public interface DetectListener {
    void onRecognizeSuccess();
}
