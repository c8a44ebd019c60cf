/*
 * Base fragment that reaches the wizard router and the connection service through its host
 * activity, giving null for both while the fragment has no activity.
 */
package com.zenrorio.smarthome.views;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.SmhCommonFragment;
import com.zenrorio.smarthome.services.ConnectionService;

public abstract class SmhFragment extends SmhCommonFragment implements ISmhFragment {

  public SmhFragment() {
    super();
  }

  public SmhFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Nullable
  @Override
  public IWizardRouter getIWizardRouter() {
    FragmentActivity parentActivity = getActivity();
    // Casts the host activity to IWizardRouter, so any activity hosting a subclass must implement
    // it or a ClassCastException is thrown.
    return parentActivity != null ? (IWizardRouter) parentActivity : null;
  }

  @Nullable
  @Override
  public ConnectionService getConnectionService() {
    IWizardRouter iWizardRouter = getIWizardRouter();
    // Null whenever the router is null, so callers must check the result before use.
    return iWizardRouter != null ? iWizardRouter.getConnectionService() : null;
  }

}
