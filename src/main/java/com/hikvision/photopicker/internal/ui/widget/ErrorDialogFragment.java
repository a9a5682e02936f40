/*
 * Builds an alert dialog from a title and a message stored in the fragment's arguments, so both
 * are still there when the fragment is recreated.
 */
package com.hikvision.photopicker.internal.ui.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A message (with an optional title) and an OK button.
 */
public class ErrorDialogFragment extends DialogFragment {

    public static ErrorDialogFragment newInstance(String title, String message) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = requireArguments().getString("extra_title");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("extra_message"))
                .setPositiveButton(android.R.string.ok, null);
        // A null or empty title gives a dialog with a message only.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
