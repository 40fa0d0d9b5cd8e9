/*
 * A bottom sheet whose content comes from a layout resource. setView keeps the inflated root so
 * callers can find views in it.
 */
package com.lorrator.sihantaias.dialogsheet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet showing the layout given to setView.
 */
public class CourseLangSelectDialogSheet extends BottomSheetDialog {
    View inflatedView;

    public CourseLangSelectDialogSheet(Context context) {
        super(context);
    }

    /**
     * Paints the navigation bar in the sheet's white, so the sheet runs on into it.
     */
    public CourseLangSelectDialogSheet setColoredNavigationBar(boolean colored) {
        // With false the window is left as it was. The return value allows chaining.
        if (colored)
            getWindow().setNavigationBarColor(Color.WHITE);
        return this;
    }

    public void setView(int layoutRes) {
        // Inflated with no parent, so the layout root's own layout params are not applied here.
        inflatedView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
        setContentView(inflatedView);
    }

    public View getInflatedView() {
        return inflatedView;
    }
}
