/*
 * Builds a fragment-sized dialog listing five connection-error resolutions. It merges the three
 * local-connection hints and the two remote-connection hints into one block list. getDialog takes
 * the blocks from fillData and sets only a title, with no buttons. setTypeFragmentSize makes
 * create return a TemplateDialogFragmentMultipleBlocksFullFragment.
 */
package com.zenrorio.smarthome.controller.common.dialog.precomposed;

import android.content.res.Resources;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dialog.builder.SmhCustomDialogBuilder;
import com.zenrorio.smarthome.controller.common.dialog.fragment.MultipleBlocks.TemplateDialogFragmentMultipleBlocksFullFragment;
import com.zenrorio.smarthome.controller.common.dialog.wrapper.DialogElement;

import java.util.ArrayList;

/**
 * Prepares dialog window listing ways to resolve controller connection errors
 */
public class DialogWaysToRemoveError {

    public DialogWaysToRemoveError() {}

    public TemplateDialogFragmentMultipleBlocksFullFragment getDialog(){
        ArrayList<DialogElement> dataBlocks = fillData();
        String title = Application.getContext().getResources()
                .getString(R.string.dialog_error_solution_title);

        return new SmhCustomDialogBuilder().setTypeFragmentSize()
                .setDataBlocks(dataBlocks)
                .setTitle(title)
                .create();
    }

    private ArrayList<DialogElement> fillData(){
        ArrayList<DialogElement> dataBlocks = new ArrayList<>();

        Resources res = Application.getContext().getResources();

        // The remote hints come in reverse order, with remote_info_2 before remote_info_1. The
        // trailing comma after the last entry is legal Java and adds no element, so the array
        // holds five items.
        String[] infos = new String[]{
                res.getString(R.string.dialog_info_controller_connection_error_info_1),
                res.getString(R.string.dialog_info_controller_connection_error_info_2),
                res.getString(R.string.dialog_info_controller_connection_error_info_3),
                res.getString(R.string.dialog_info_controller_connection_error_remote_info_2),
                res.getString(R.string.dialog_info_controller_connection_error_remote_info_1),
        };

        // Matched to infos by index. Positions 0 to 2 reuse the local error dialog's icons.
        // Position 3 (remote_info_2) gets ic_dialog_control_remote, and position 4 (remote_info_1)
        // gets ic_wifi_green.
        int[] resIds = new int[]{
                R.drawable.ic_no_power,
                R.drawable.ic_net,
                R.drawable.ic_refresh_dialog,
                R.drawable.ic_dialog_control_remote,
                R.drawable.ic_wifi_green};

        // The loop bound is infos.length, which is 5, so resIds must keep at least five entries.
        for (int i = 0; i < infos.length; i++){
            dataBlocks.add(new DialogElement(null, infos[i], resIds[i]));
        }

        return dataBlocks;
    }
}
