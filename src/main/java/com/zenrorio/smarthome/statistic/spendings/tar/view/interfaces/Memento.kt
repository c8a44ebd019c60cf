/*
 * Contract for producing a snapshot of an object as T.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.interfaces

interface Memento<T> {
    fun rememberMe() : T
}
