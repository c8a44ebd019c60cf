/*
 * Opens the room creation screen from an activity, starting from an empty state in the shared
 * RoomCreateViewModel.
 */
package com.zenrorio.smarthome.room.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.router.IRoomRouter;
import com.zenrorio.smarthome.room.view.FragmentRoomCreate;
import com.zenrorio.smarthome.room.viewModel.RoomCreateViewModel;

public class RoomRouter implements IRoomRouter {
    private AppCompatActivity activity;

    public RoomRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewAddRoomNew(Bundle oBundle) {
        // The view model is scoped to the activity, so clearing the current room and background
        // items here resets state an earlier screen left behind before the new fragment reads it.
        RoomCreateViewModel oRoomCreateModel = new ViewModelProvider(activity).get(RoomCreateViewModel.class);
        oRoomCreateModel.setCurModelRoom(null);
        oRoomCreateModel.clearBackgroundItems();
        FragmentReplacer.replaceFragment(activity, new FragmentRoomCreate(), "TAG_CREATE_ROOM");
    }
}
