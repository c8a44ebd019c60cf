/*
 * Implements IScriptRouter for one AppCompatActivity by swapping script wizard screens into
 * R.id.flContainter. Each method creates a new fragment, or takes the caller's one in
 * viewScriptSensorValue. It sets the bundle as its arguments only when the bundle is non-null,
 * then replaces the container's content under a fixed tag. None of these transactions is added to
 * the back stack, so popping the stack does not return to an earlier screen.
 * ScriptHelper.actionBackWrapper goes back by calling these methods directly.
 */
package com.zenrorio.smarthome.scripts.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.IScriptRouter;
import com.zenrorio.smarthome.scripts.view.FrScriptActionPeripheralSelectNew;
import com.zenrorio.smarthome.scripts.view.FrScriptActivation;
import com.zenrorio.smarthome.scripts.view.FrScriptCreateName;
import com.zenrorio.smarthome.scripts.view.FrScriptCreateType;
import com.zenrorio.smarthome.scripts.view.FrScriptEditCommon;
import com.zenrorio.smarthome.scripts.view.FrScriptSchedule;
import com.zenrorio.smarthome.scripts.view.FrScriptScheduleCondition;
import com.zenrorio.smarthome.scripts.view.FrScriptScheduleRepeat;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorAdd;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorCreate;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorEdit;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorList;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorSchedule;
import com.zenrorio.smarthome.scripts.view.FragmentBrightnessPickerNew;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionAdd;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionColorPicker;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionNotify;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionNotifyRecipientSelect;

public class ScriptRouter implements IScriptRouter {

    /**
     * Every method uses this activity's support FragmentManager, so the activity must have a view
     * with id flContainter.
     */
    private AppCompatActivity activity;

    public ScriptRouter(AppCompatActivity iAppCompatActivity) {
        this.activity = iAppCompatActivity;
    }

    @Override
    public void viewScriptCreateName(Bundle oBundle) {
        Fragment fragment = new FrScriptCreateName();
        // A null bundle leaves the fragment with no arguments at all, so screens must cope with
        // getArguments returning null.
        if( oBundle != null )
            fragment.setArguments(oBundle);
        // commit only schedules the replace, and it throws IllegalStateException if called after
        // the activity has saved its state. Only this method and viewScriptEditCommon set a
        // transition.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.flContainter, fragment, "TAG_SCRIPT_CREATE_NAME")
                .commit();
    }

    @Override
    public void viewScriptCreateType(Bundle oBundle) {
        Fragment fragment = new FrScriptCreateType();
        if( oBundle != null )
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, fragment, "TAG_SCRIPT_CREATE_TYPE")
                .commit();
    }

    @Override
    public void viewScriptEditCommon(Bundle oBundle, boolean isBackTransition) {
        Fragment oFragment = new FrScriptEditCommon();
        if( oBundle != null )
            oFragment.setArguments(oBundle);

        // Going back shows the screen with no animation, and going forward uses the open
        // transition.
        int transition = ( isBackTransition )?FragmentTransaction.TRANSIT_NONE : FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setTransition( transition )
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_EDIT_COMMON")
                .commit();
    }

    @Override
    public void viewScriptActivation(Bundle oBundle) {
        Fragment oFragment = new FrScriptActivation();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        // Replace removes whatever screen is in the container, so the earlier fragment and its
        // state are dropped.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_ACTIVATION")
                .commit();
    }

    @Override
    public void viewScriptScheduleCondition(Bundle oBundle) {
        Fragment oFragment = new FrScriptScheduleCondition();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        // Tags let a screen be found again with findFragmentByTag; each differs except the two
        // sensor screens below.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_SCHEDULE_CONDITION")
                .commit();
    }

    @Override
    public void viewScriptScheduleRepeat(Bundle oBundle) {
        Fragment oFragment = new FrScriptScheduleRepeat();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_SCHEDULE_REPEAT")
                .commit();
    }

    @Override
    public void viewScriptSchedule(Bundle oBundle) {
        Fragment oFragment = new FrScriptSchedule();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_SCHEDULE")
                .commit();
    }

    @Override
    public void viewScriptSensorList(Bundle oBundle) {
        // Lists the script's sensors; viewScriptSensorAddNew opens the screen that adds another.
        Fragment oFragment = new FrScriptSensorList();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_SENSOR_LIST")
                .commit();
    }

    @Override
    public void viewScriptSensorAddNew(Bundle oBundle) {
        Fragment oFragment = new FrScriptSensorAdd();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_SENSOR_ADD")
                .commit();
    }

    @Override
    public void viewScriptSensorValue(Fragment iFragment, Bundle oBundle) {
        // The caller builds the value fragment, so it must be a new instance not yet added; its
        // arguments are set here before the replace.
        if( oBundle != null )
            iFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, iFragment, "TAG_SCRIPT_SENSOR_VALUE")
                .commit();
    }

    @Override
    public void viewScriptSensorCreate(Bundle oBundle) {
        // Shares the tag "TAG_SCRIPT_SENSOR" with viewScriptSensorEdit, so a lookup by that tag
        // finds whichever of the two is shown; actionBackWrapper chooses between them by
        // CREATE_MODE.
        Fragment oFragment = new FrScriptSensorCreate();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_SENSOR")
                .commit();
    }

    @Override
    public void viewScriptSensorEdit(Bundle oBundle) {
        Fragment oFragment = new FrScriptSensorEdit();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_SENSOR")
                .commit();
    }

    @Override
    public void viewScriptSensorSchedule(Bundle oBundle) {
        // Opens the schedule screen for sensor scripts, the case where getScriptEditBundle sets
        // HAS_START_END.
        Fragment oFragment = new FrScriptSensorSchedule();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_SENSOR_SCHEDULE")
                .commit();
    }

    @Override
    public void viewScriptActionAdd(Bundle oBundle) {
        // The tag ends in _LIST although the method name does not, so lookups must use the tag as
        // written here.
        Fragment oFragment = new FragmentScriptActionAdd();
        if( oBundle != null )
            oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, oFragment, "TAG_SCRIPT_ACTION_ADD_LIST")
                .commit();
    }

    /**
     * Запуск выбора цвета для сценария
     */
    @Override
    public void viewScriptActionColorPicker(Bundle oBundle) {
        // A new color picker is created on each call, so any choice must travel back through the
        // bundle or the script rather than this fragment.
        Fragment fragment = new FragmentScriptActionColorPicker();
        if( oBundle != null )
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, fragment, "TAG_SCRIPT_ACTION_PICKER_COLOR")
                .commit();
    }

    /**
     * Запуск выбора яркости для сценария
     */
    @Override
    public void viewScriptActionBrightness(Bundle oBundle) {
        Fragment fragment = new FragmentBrightnessPickerNew();
        if( oBundle != null )
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, fragment, "TAG_SCRIPT_ACTION_BRIGHTNESS_PICKER")
                .commit();
    }

    /**
     * Запуск экрана для дейвствия уведомлений
     */
    @Override
    public void viewScriptActionNotify(Bundle oBundle) {
        Fragment fragment = new FragmentScriptActionNotify();
        if( oBundle != null )
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, fragment, "TAG_SCRIPT_ACTION_NOTIFY")
                .commit();
    }

    /**
     * Запуск экрана выбора получателей уведомлений
     */
    @Override
    public void viewScriptActionNotifyRecipientSelect(Bundle oBundle) {
        // Recipients come from ScriptHelper's push and SMS id-to-name maps, and notify actions
        // share one icon in getIconActionResource.
        Fragment fragment = new FragmentScriptActionNotifyRecipientSelect();
        if( oBundle != null )
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, fragment, "TAG_SCRIPT_ACTION_NOTIFY_RECIPIENT_SELECT")
                .commit();
    }

    /**
     * Запуск списка устройств для сценария
     */
    @Override
    public void viewScriptActionPeripheralSelectNew(Bundle oBundle) {
        // Same replace-and-tag pattern as the other screens, under the tag
        // "TAG_SCRIPT_ACTION_PERIPHERAL_SELECT".
        Fragment fragment = new FrScriptActionPeripheralSelectNew();
        if( oBundle != null )
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, fragment, "TAG_SCRIPT_ACTION_PERIPHERAL_SELECT")
                .commit();
    }
}
