/*
 * Navigates between the voice assistant screens by swapping the fragment shown in the activity's
 * R.id.flContainter container. Each method builds a new fragment, attaches the caller's Bundle as
 * arguments when one is given, and commits a replace transaction tagged with a per-screen string.
 * Only the command list screen is pushed onto the back stack; every other screen replaces the
 * current one outright.
 */
package com.zenrorio.smarthome.assistant.alice.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantCreateDone;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantEdit;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantList;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantPhrase;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantTypeList;
import com.zenrorio.smarthome.assistant.alice.view.FragmentVACommandList;
import com.zenrorio.smarthome.common.util.router.IVARouter;

public class VARouter implements IVARouter {
    /**
     * Activity whose support fragment manager performs every transaction; the router keeps it for
     * its whole lifetime.
     */
    private AppCompatActivity activity;

    public VARouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewVACommandList() {
        FragmentVACommandList oFragment = new FragmentVACommandList();
        // This is the only transition here added to the back stack, so popping the stack removes
        // the command list and restores the fragment it replaced.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_VA_COMMAND_LIST").addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewAssistantList() {
        FrAssistantList oFragment = new FrAssistantList();
        // Replaced without a back stack entry, so the previous screen cannot be reached by popping
        // the stack.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_ASSISTANT_LIST").commit();
    }

    @Override
    public void viewAssistantTypeList(Bundle oBundle) {
        FrAssistantTypeList oFragment = new FrAssistantTypeList();
        // A null Bundle leaves the fragment with no arguments rather than an empty Bundle, so
        // getArguments() returns null on the new fragment in that case.
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_ASSISTANT_TYPE_LIST").commit();
    }

    @Override
    public void viewAssistantPhrase(Bundle oBundle) {
        FrAssistantPhrase oFragment = new FrAssistantPhrase();
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_ASSISTANT_PHRASE").commit();
    }

    @Override
    public void viewAssistantCreateDone() {
        FrAssistantCreateDone oFragment = new FrAssistantCreateDone();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_ASSISTANT_CREATE_DONE").commit();
    }

    @Override
    public void viewAssistantEdit(Bundle oBundle) {
        FrAssistantEdit oFragment = new FrAssistantEdit();
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_ASSISTANT_EDIT").commit();
    }

}
