/*
 * Value holding one errorCode; data class equality and toString use it.
 */
package com.zenrorio.walle

data class EventInfo(val errorCode: Int)
