/*
 * A view contract for the push settings fragment that adds nothing to ISmhView.
 */
package com.zenrorio.smarthome.settings.notify.push.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface ISettingsPushView extends ISmhView {

}
