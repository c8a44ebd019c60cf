/*
 * Builds a multiple-block pop-up for a failed controller connection. fillData turns three
 * localized hints into icon-tagged blocks, and getDialog adds a title and one negative button
 * through SmhCustomDialogBuilder. Resources are taken from the application-wide context on every
 * call.
 */
package com.zenrorio.smarthome.controller.common.dialog.precomposed;

import android.content.res.Resources;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dialog.builder.SmhCustomDialogBuilder;
import com.zenrorio.smarthome.controller.common.dialog.fragment.MultipleBlocks.TemplateDialogPopUpMultipleBlocks;
import com.zenrorio.smarthome.controller.common.dialog.wrapper.DialogElement;

import java.util.ArrayList;

/**
 * Prepares dialog information window about connection to controller error
 */
public class DialogConnectionControllerError {

    public DialogConnectionControllerError() {}

    public TemplateDialogPopUpMultipleBlocks getDialog(){
        ArrayList<DialogElement> dataBlocks = fillData();
        String title = Application.getContext().getResources()
                .getString(R.string.dialog_info_controller_connection_error_title);

        return new SmhCustomDialogBuilder().setTypePopUpMultipleChoices()
                .setDataBlocks(dataBlocks)
                .setTitle(title)
                .setNegativeButton("Назад", null)
                .create();
    }

    private ArrayList<DialogElement> fillData(){
        ArrayList<DialogElement> dataBlocks = new ArrayList<>();

        Resources res = Application.getContext().getResources();
        String[] infos = new String[]{res.getString(R.string.dialog_info_controller_connection_error_info_1),
                res.getString(R.string.dialog_info_controller_connection_error_info_2),
                res.getString(R.string.dialog_info_controller_connection_error_info_3)};
        // Matched to infos by index: info_1 with ic_no_power, info_2 with ic_net and info_3 with
        // ic_refresh_dialog. A new hint needs an icon at the same position.
        int[] resIds = new int[]{R.drawable.ic_no_power, R.drawable.ic_net, R.drawable.ic_refresh_dialog};

        // The loop is bounded by infos.length, so resIds must have at least three entries. The
        // null first argument leaves each block without the subtitle field that
        // DialogAddDevicesInfo fills.
        for (int i = 0; i < infos.length; i++){
            dataBlocks.add(new DialogElement(null, infos[i], resIds[i]));
        }

        return dataBlocks;
    }
}
