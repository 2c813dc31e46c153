/*
 * Shows a progress dialog with no title or message and keeps only the most recently shown one, so
 * cancel dismisses that one.
 */
package com.game.sdk.view;

import android.app.Activity;
import android.app.ProgressDialog;

public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void showDialogForLoading(Activity context) {
        dialog = ProgressDialog.show(context, null, null);
    }

    public static void cancelDialogForLoading() {
        dialog.dismiss();
    }
}
