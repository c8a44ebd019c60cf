/*
 * Same contract as ISmhCommonView (common view, back press and router access), plus access to the
 * progress indicator.
 */
package com.zenrorio.smarthome.common.ui;

import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.common.util.ICommonView;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;

public interface ISmhView extends ICommonView, IBackPress {

    ISmhProgress getISmhProgress();

    ISmhRouterActivity getiSmhRouterActivity();
}
