/*
 * Callback for a terms-of-service prompt, with one hook for a click and one for a dismiss.
 */
package com.ralvovel.functionx.listener;

public interface TermsOfServiceCallback {
    void onClick();
    void onDismiss();
}
