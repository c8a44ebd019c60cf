/*
 * Profile view contract implemented by FrProfile: context, router access, account texts,
 * visibility of the account block, login button and progress, and menu refresh.
 */
package com.zenrorio.smarthome.dashboard.view;

import android.content.Context;

import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;

public interface IProfileView {

    Context getContext();

    ISmhRouterActivity getiSmhRouterActivity();

    void setAccountInfo(String accountName, String accountKey);

    void showAccountInfo(boolean show);

    void showLoginButton(boolean show);

    void showProgress(boolean show);

    void updateMenu();
}
