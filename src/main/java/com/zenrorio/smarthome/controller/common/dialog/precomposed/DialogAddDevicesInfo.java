/*
 * Builds a multiple-block pop-up about adding devices. fillData assembles two blocks, each holding
 * a subtitle, a localized description and an icon. getDialog hands these blocks to
 * SmhCustomDialogBuilder with a title and both a negative and a positive button. Strings come from
 * the application-wide context each time getDialog runs.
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
 * Prepares dialog information window about adding devices to the controller
 */
public class DialogAddDevicesInfo {

    public DialogAddDevicesInfo() {}

    public TemplateDialogPopUpMultipleBlocks getDialog(){
        ArrayList<DialogElement> dataBlocks = fillData();
        String title = Application.getContext().getResources()
                .getString(R.string.dialog_info_add_devices_title);

        // Both button listeners are null, so this class attaches no action to either button.
        return new SmhCustomDialogBuilder().setTypePopUpMultipleChoices()
                .setDataBlocks(dataBlocks)
                .setTitle(title)
                .setNegativeButton("Назад", null)
                .setPositiveButton("Войти", null)
                .create();
    }

    private ArrayList<DialogElement> fillData(){
        ArrayList<DialogElement> dataBlocks = new ArrayList<>();

        Resources res = Application.getContext().getResources();
        String[] infos = new String[]{res.getString(R.string.dialog_info_add_devices_info1),
                res.getString(R.string.dialog_info_add_devices_info2)};
        // navTitles, infos and resIds are read at the same index. Block 0 gets subtitle1, info1
        // and ic_dialog_visitors, and block 1 gets subtitle2, info2 and ic_dialog_control_remote.
        String[] navTitles = new String[]{res.getString(R.string.dialog_info_add_devices_subtitle1),
                res.getString(R.string.dialog_info_add_devices_subtitle2)};
        int[] resIds = new int[]{R.drawable.ic_dialog_visitors, R.drawable.ic_dialog_control_remote};

        // infos.length drives the loop, so navTitles and resIds need at least as many entries as
        // infos, or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < infos.length; i++){
            dataBlocks.add(new DialogElement(navTitles[i], infos[i], resIds[i]));
        }

        return dataBlocks;
    }
}
