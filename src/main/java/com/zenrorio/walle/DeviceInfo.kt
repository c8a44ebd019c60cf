/*
 * Value type holding a device name, with generated equals and copy.
 */
package com.zenrorio.walle

data class DeviceInfo(val name: String)
