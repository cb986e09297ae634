/*
 * The splash popups use this callback pair to report the user's choice: agree() for the accept
 * button and dismiss() for the decline button.
 */
package com.tordatec.ui.splash;

public interface IAgreementDialogListener {
    void agree();

    void dismiss();
}
