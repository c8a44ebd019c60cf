/*
 * Extends ICommonView and IBackPress and adds two getters exposing the IAuthHorizontRouter and the
 * ISmhRouterActivity; it declares nothing else.
 */
package com.jalbenia.authorization.horizont.common.view;

import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.common.util.ICommonView;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.jalbenia.authorization.horizont.common.utils.IAuthHorizontRouter;

public interface ISmhAuthView extends ICommonView, IBackPress {
    IAuthHorizontRouter getiAuthRouter();
    ISmhRouterActivity getiSmhRouterActivity();
}
