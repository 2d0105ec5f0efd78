// Stand-in for the com.marcoscg DialogSheet library, which no registry here serves.
package com.marcoscg.dialogsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A plain dialog holding one inflated layout, with only the members the app calls. As in the
 * library, setView does not show the sheet; callers reach the layout through getInflatedView.
 */
public class DialogSheet {

    private Dialog dialog;
    private View inflatedView;

    public DialogSheet(Context context) {
        dialog = new Dialog(context);
    }

    public void setView(int layoutRes) {
        inflatedView = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null);
        dialog.setContentView(inflatedView);
    }

    public View getInflatedView() {
        return inflatedView;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
