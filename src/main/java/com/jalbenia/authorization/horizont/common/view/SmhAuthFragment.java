/*
 * Abstract base fragment for the Horizont auth screens. In onCreate it creates an
 * AuthHorizontRouter from the hosting activity and exposes it to subclasses through
 * getiAuthRouter.
 */
package com.jalbenia.authorization.horizont.common.view;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.common.ui.SmhCommonFragment;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontRouter;
import com.jalbenia.authorization.horizont.common.utils.IAuthHorizontRouter;

public abstract class SmhAuthFragment extends SmhCommonFragment implements ISmhAuthFragment {

    private IAuthHorizontRouter iAuthRouter;

    public SmhAuthFragment() {
    }

    public SmhAuthFragment(@LayoutRes int resId) {
        super(resId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The router exists only after super.onCreate has returned, so subclasses that read it
        // earlier get null. A new router is built on every onCreate.
        iAuthRouter = new AuthHorizontRouter(getAppCompatActivity());
    }

    public IAuthHorizontRouter getiAuthRouter() {
        return iAuthRouter;
    }
}
