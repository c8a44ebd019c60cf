package com.zenrorio.smarthome.scripts.buy.view

import android.content.Context

import com.zenrorio.smarthome.device.list.view.DeviceCard

/**
 * Device card of the shop list: the device type to buy, no state
 */
class DeviceCardBuy(context: Context) : DeviceCard(context)
