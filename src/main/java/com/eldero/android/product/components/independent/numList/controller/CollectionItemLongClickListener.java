/*
 * Shows a centered dialog when a starred contact is long-pressed, with one action labelled as
 * removing the star, and wires that action to UnstarClickListener for the pressed position. The
 * dialog is stored in the fragment so the unstar handler can dismiss it.
 */
package com.eldero.android.product.components.independent.numList.controller;

import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.eldero.android.R;

class CollectionItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ContactsCollectionFragment fragment;

    CollectionItemLongClickListener(ContactsCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.dialog = new AlertDialog.Builder(fragment.getActivity()).create();
        fragment.dialog.setCanceledOnTouchOutside(true);
        Window window = fragment.dialog.getWindow();
        // The dialog is shown before setContentView because an AlertDialog installs its own
        // content when first shown, which would replace a layout set earlier.
        fragment.dialog.show();
        window.setContentView(R.layout.contacts_alert_dialog);
        window.setGravity(Gravity.CENTER);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this dialog's window interact with the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager wm = fragment.getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80% of the screen, so a 1080-pixel-wide display gives an 864-pixel dialog.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        TextView tv1 = (TextView) window.findViewById(R.id.tv1);
        tv1.setText("取消星标");
        window.findViewById(R.id.rl_selection1).setOnClickListener(new UnstarClickListener(this, position));
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
