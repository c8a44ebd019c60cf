package com.zenrorio.smarthome.scripts.buy.interfaces

import com.zenrorio.smarthome.scripts.dto.ScriptTemplDevice

/**
 * Device type of a template that the user has not got yet, with the custom cluster the template names it by
 */
class ScriptTemplDeviceWrapper(val customCluster: Int) : ScriptTemplDevice()
