/*
 * Declares the controller-list screen on top of ISmhAuthView, adding permission requests, an
 * inflater and an AppCompatActivity accessor, domain selection, adapter refresh and several
 * progress and empty-state toggles.
 */
package com.zenrorio.smarthome.authorization.horizont.view;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbenia.authorization.horizont.common.view.ISmhAuthView;

public interface IControllerListViewHorizont extends ISmhAuthView {

    void requestPermissions();
    LayoutInflater getLayoutInflater();

    void setSelectedDomainName(final String domainName);

    /**
     * Overloaded: one form takes a single int, the other an int step plus a visibility flag.
     */
    void selectDomain(final int state);
    void selectDomain(final int step, final boolean visible);
    void visibleEmptyState(final boolean visible);
    @Override
    void showProgress(final boolean visible);
    void showRequestProgress(final boolean visible);
    void addControllersState(final boolean visible);
    void enableDomainMenu(boolean enable);
    void updateAdapterController();

    AppCompatActivity getAppCompatActivity();

}
