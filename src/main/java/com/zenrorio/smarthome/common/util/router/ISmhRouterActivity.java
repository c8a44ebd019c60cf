/*
 * Exposes one getter for each router type, eleven in all. A caller that holds this single object
 * can reach every group of calls through it.
 */
package com.zenrorio.smarthome.common.util.router;

public interface ISmhRouterActivity {
    ISmhCoreRouter getiSmhCoreRouter();

    ISettingsNotifyRouter getiSettingsNotifyRouter();

    IDevUpdateRouter getiDevUpdateRouter();

    IDeviceControlRouter getiDeviceControlRouter();

    IRoomRouter getiRoomRouter();

    IControllerRouter getiControllerRouter();

    IScriptRouter getiScriptRouter();

    IModeRouter getiModeRouter();

    IVARouter getiVARouter();

    ISpendingRouter getiSpendingRouter();

    IHelpCenterRouter getiHelpCenterRouter();
}
