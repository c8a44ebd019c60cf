/*
 * Contract for a screen that shows a script's actions. Each list and its strings are looked up by
 * index, and the screen handles edit, delete and error clicks on an action.
 */
package com.zenrorio.smarthome.scripts.model;

import com.zenrorio.smarthome.scripts.dto.IAction;

import java.util.List;

public interface IScriptActionModel {
    List<IAction> getActionList(int index);
    String getActionTitle(IAction action, int index);
    String getActionSubTitle(IAction action, int index);
    String getActionDevicesString(IAction action);
    String getActionRecipientsString(IAction action, int index);
    void errorActionClick(IAction action, int index);
    void editAction(IAction action);
    void deleteAction(IAction action);
}
