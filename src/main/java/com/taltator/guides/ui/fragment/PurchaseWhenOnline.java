package com.taltator.guides.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.taltator.guides.R;
import com.taltator.guides.ui.activity.BaseActivity;

/**
 * Tells that the phrasebook can be bought once the device is online (a phrase that is not free
 * was tapped while offline).
 */
public class PurchaseWhenOnline extends DialogFragment {

    public static PurchaseWhenOnline newInstance() {
        return new PurchaseWhenOnline();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.phrasebook_purchase_offline_title)
                .setMessage(R.string.phrasebook_purchase_offline_message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
