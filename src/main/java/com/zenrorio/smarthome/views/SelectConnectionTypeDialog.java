/*
 * Shows a single-choice list of connection types and reports the picked type's numeric code
 * through clickCallBack, or 0 through cancelCallBack when the dialog is cancelled. onCreateDialog
 * builds the adapter, which fills dataList, and the click handler then indexes dataList by the
 * picked position, so the list and the adapter share one order. The setters take effect only if
 * called before the dialog is created; setEnableDemo(false) drops the demo row.
 */
package com.zenrorio.smarthome.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.utils.ConnectionTypeAdapter;
import com.zenrorio.smarthome.utils.SimpleListClickCallBack;

import java.util.ArrayList;
import java.util.List;

public class SelectConnectionTypeDialog extends DialogFragment {
    private String TAG = "Test";

    private List<SimpleDialogItem> dataList;
    private SimpleListClickCallBack clickCallBack;
    private SimpleListClickCallBack cancelCallBack;
    /**
     * Defaults to true, so the demo row appears unless it is turned off before onCreateDialog
     * runs.
     */
    private boolean enableDemo = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setEnableDemo(boolean enableDemo) {
        this.enableDemo = enableDemo;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.connection_list_select_connection_type_dialog_title);
        // -1 preselects no row; which is the tapped position, mapped back through dataList, e.g.
        // the second row yields 2 for cloud.
        builder.setSingleChoiceItems(getListAdapter(), -1, (dialog, which) -> {
            Log.d(TAG, "ListAdapter onClick");
            if (clickCallBack != null)
                clickCallBack.click(dataList.get(which).getConnectionType());

            // Dismisses even when no click callback is set; a dismiss is not a cancel, so onCancel
            // and cancelCallBack do not fire after a selection.
            dialog.dismiss();
        });
        // Create the AlertDialog object and return it
        Log.d(TAG, "SelectConnectionTypeDialog");
        return builder.create();

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelCallBack != null) {
            // 0: no connection type chosen
            cancelCallBack.click(0);
        }
    }

    /**
     * Also rebuilds dataList as a side effect, so each created dialog gets a fresh list matching
     * the current enableDemo.
     */
    private ListAdapter getListAdapter() {
        //  Preparing values to be displayed on the list
        return new  ConnectionTypeAdapter(getContext(),
                0,
                initializeAdapterData());
    }

    /**
     * Rows are local, cloud, then optional demo, at positions 0, 1 and 2, carrying codes 1, 2 and
     * 4.
     */
    private List<SimpleDialogItem> initializeAdapterData() {
        dataList = new ArrayList<>();

        // Connection types: 1 local, 2 cloud, 4 demo
        dataList.add(new SimpleDialogItem(R.drawable.ic_local, getString(R.string.zero_step_fragment_local), 1));
        dataList.add(new SimpleDialogItem(R.drawable.ic_internet, getString(R.string.zero_step_fragment_cloud), 2));
        if (enableDemo)
            dataList.add(new SimpleDialogItem(R.drawable.ic_demo_blue, getString(R.string.demo_title_button), 4));
        return dataList;
    }

    public void setClickCallBack(SimpleListClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setCancelCallBack(SimpleListClickCallBack cancelCallBack) {
        this.cancelCallBack = cancelCallBack;
    }
}
