/*
 * Abstract base fragment for the DRM screens. In onCreate it builds an AuthDrmRouter from the
 * hosting activity and hands that router to subclasses through getiAuthRouter.
 */
package com.jalbenia.authorization.drm.view;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.common.ui.SmhCommonFragment;
import com.jalbenia.authorization.drm.utils.AuthDrmRouter;
import com.jalbenia.authorization.drm.utils.IAuthDrmRouter;

public abstract class SmhAuthDrmFragment extends SmhCommonFragment implements ISmhAuthDrmFragment {

    private IAuthDrmRouter iAuthRouter;

    public SmhAuthDrmFragment() {
    }

    public SmhAuthDrmFragment(@LayoutRes int resId) {
        super(resId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The router is created only after super.onCreate, so getiAuthRouter returns null before
        // this point. A new router is built on each onCreate, including after the fragment is
        // recreated.
        iAuthRouter = new AuthDrmRouter(getAppCompatActivity());
    }

    public IAuthDrmRouter getiAuthRouter() {
        return iAuthRouter;
    }
}
