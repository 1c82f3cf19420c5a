/*
 * Asks for confirmation in a dialog before leaving edit mode as a deletion. Cancel only dismisses
 * the dialog, while ok dismisses it, raises the fragment's static deleting flag and exits edit
 * mode.
 */
package com.eldero.android.product.components.independent.reader.control.shelf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.eldero.android.R;

class ReaderShelfButtonListener implements View.OnClickListener {
    ReaderShelfFragment fragment;
    
    ReaderShelfButtonListener(ReaderShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built and wired on every click, so the cancel and ok handlers always
        // close the dialog that is showing.
        final Dialog dialog = new Dialog(fragment.getActivity(), R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.book_shelf_delete_hints);
        
        TextView cancelView = (TextView) dialog.findViewById(R.id.cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        TextView okView = (TextView) dialog.findViewById(R.id.ok);
        okView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // isDeleting is static and shared with the fragment and its handlers, which clear
                // it again on message 106 or on a result of 1.
                ReaderShelfFragment.isDeleting = true;
                fragment.exitEditMode();
            }
            
        });
        dialog.show();
    }
}
