@file:JvmName("OnBoardingViewManagerKt")

package com.zenrorio.smarthome.utils.onboarding.manager

import android.content.Context

import com.zenrorio.smarthome.Application

// Falls back to the application context when none is given
fun Context?.checkNullabilityOfContext():Context{
    // Never returns null, so nullable contexts can be passed straight through.
    return this  ?: Application.getContext()
}
