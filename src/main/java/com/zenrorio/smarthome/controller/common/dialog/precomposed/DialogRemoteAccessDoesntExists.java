/*
 * Builds a multiple-block pop-up stating that remote access does not exist. fillData pairs two
 * localized entries with the ic_one and ic_two icons, and getDialog adds a title and one negative
 * button through SmhCustomDialogBuilder. Strings are read from the application-wide context on
 * each call.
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
 * Prepares dialog information window about remote access denied as doesn't exists
 */
public class DialogRemoteAccessDoesntExists {

    public DialogRemoteAccessDoesntExists() {}

    public TemplateDialogPopUpMultipleBlocks getDialog(){
        ArrayList<DialogElement> dataBlocks = fillData();
        String title = Application.getContext().getResources()
                .getString(R.string.dialog_info_remote_access_denied_title);

        return new SmhCustomDialogBuilder().setTypePopUpMultipleChoices()
                .setDataBlocks(dataBlocks)
                .setTitle(title)
                .setNegativeButton("Назад", null)
                .create();
    }

    private ArrayList<DialogElement> fillData(){
        ArrayList<DialogElement> dataBlocks = new ArrayList<>();

        Resources res = Application.getContext().getResources();
        String[] infos = new String[]{res.getString(R.string.dialog_info_remote_access_denied_title_info_1),
                res.getString(R.string.dialog_info_remote_access_denied_title_info_2)};
        // Index 0 pairs info_1 with ic_one and index 1 pairs info_2 with ic_two. Reordering one
        // array without the other breaks the pairing.
        int[] resIds = new int[]{R.drawable.ic_one, R.drawable.ic_two};

        // The loop runs infos.length times, so resIds must be at least as long as infos. null is
        // passed for the first DialogElement field.
        for (int i = 0; i < infos.length; i++){
            dataBlocks.add(new DialogElement(null, infos[i], resIds[i]));
        }

        return dataBlocks;
    }
}
