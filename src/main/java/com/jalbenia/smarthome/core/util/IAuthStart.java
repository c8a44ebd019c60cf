/*
 * Authorizes the given controller for a start activity, with a flag to hide messages, emitting a
 * Boolean.
 */
package com.jalbenia.smarthome.core.util;

import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;

public interface IAuthStart {
    Observable<Boolean> authorize(IControllerModel currentController, IStartActivity activity, boolean isHideMsg);
}
