package com.zennora.connectyq.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A waiting dialog with a spinner and the hint text.
 */
public class UploadStateDialog extends ProgressDialog {

    public UploadStateDialog(Context context, String hint) {
        super(context);
        setMessage(hint);
        setCancelable(false);
    }
}
