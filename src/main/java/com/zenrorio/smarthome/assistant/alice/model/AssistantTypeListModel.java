/*
 * Offers a fixed list of three assistant types and starts creating a new assistant of type 1 by
 * routing to the phrase screen. readArguments takes the names of existing assistants from the
 * view's arguments. generateName passes them to SimpleNameGenerator to build the new assistant's
 * name, so readArguments should run before an item is clicked.
 */
package com.zenrorio.smarthome.assistant.alice.model;

import android.os.Bundle;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.dto.AssistantTypeItem;
import com.zenrorio.smarthome.assistant.alice.dto.IVoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.view.IAssistantTypeListView;
import com.zenrorio.smarthome.common.util.SimpleNameGenerator;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AssistantTypeListModel {

    private IAssistantTypeListView view;

    /**
     * Null until readArguments runs. After that it is never null, falling back to an empty list
     * when the key is absent.
     */
    private ArrayList<String> createdNameList = null;

    private List<AssistantTypeItem> dataList;

    public AssistantTypeListModel(IAssistantTypeListView view) {
        this.view = view;

        // The list is built once, in the constructor, from string resources.
        dataList = prepareDataList();
    }

    public void readArguments() {
        Bundle bundle = view.getArguments();

        if (bundle != null) {
            createdNameList = bundle.getStringArrayList("KEY_ID_CREATED_VA_NAME_LIST");
        }

        if (createdNameList == null) {
            createdNameList = new ArrayList<>();
        }
    }

    public void loadData() {

    }

    public void next() {

    }

    public void onClick(AssistantTypeItem item, int position) {
        // Each type other than 1 only shows a "developing" toast.
        if (item.getType() != 1) {
            Utils.showDevelopingMessageToast();
        } else {
            // The new assistant gets a name built from the item's label and the known names, and
            // the value 1 as its second argument.
            IVoiceAssistant iVoiceAssistant = new VoiceAssistant(
                    generateName(item.getName()),
                    Integer.valueOf(1)
            );

            // Reuses the screen's own arguments, so keys already in them, such as the created-name
            // list, travel on to the phrase screen.
            Bundle bundle = view.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putParcelable("KEY_ID_VA_OBJECT", iVoiceAssistant);
            // False makes the phrase screen post a request for a new phrase before starting the
            // countdown.
            bundle.putBoolean("KEY_ID_CREATED_VA_PHRASE_SKIP_PROGRESS", false);

            ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

            iSmhRouterActivity.getiVARouter().viewAssistantPhrase(bundle);
        }
    }

    public String generateName(String name) {
        return SimpleNameGenerator.generateNameByTemplate(name, createdNameList);
    }

    //==============================================================================================
    public List<AssistantTypeItem> getDataList() {
        return dataList;
    }

    /**
     * Types are identified by 1, 2 and 3; only type 1 is handled by onClick.
     */
    private List<AssistantTypeItem> prepareDataList() {
        List<AssistantTypeItem> list = new ArrayList<>();

        list.add(
                new AssistantTypeItem(
                        Integer.valueOf(1),
                        Application.getContext().getString(R.string.va_type_item_alice)
                )
        );

        list.add(
                new AssistantTypeItem(
                        Integer.valueOf(2),
                        Application.getContext().getString(R.string.va_type_item_marusia)
                )
        );

        list.add(
                new AssistantTypeItem(
                        Integer.valueOf(3),
                        Application.getContext().getString(R.string.va_type_item_start)
                )
        );

        return list;
    }
    //==============================================================================================
}
