package com.zennora.connectyq.view.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

/**
 * Asks a question; sure and cancel each close the dialog and call the listener.
 */
public class LookMoreDialog extends AlertDialog {

    public LookMoreDialog(Activity activity, String message, final OnClickListener listener) {
        super(activity);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> listener.onSure());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.onCancel());
    }

    public interface OnClickListener {
        void onSure();

        void onCancel();
    }
}
