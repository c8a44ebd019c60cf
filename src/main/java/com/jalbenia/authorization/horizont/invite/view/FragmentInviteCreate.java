/*
 * Lets the user choose an invite lifetime, asks the server for a new invite, then opens the screen
 * that shows it. initialiseUI reads the domain id from the arguments and links the radio group to
 * the description text. The done menu item calls generateQrCode. It refreshes the account token,
 * builds an InviteModel from the checked radio button, sends the request and unwraps the response
 * body. On the main thread it writes the period label and invite id into the arguments bundle and
 * routes on. The pending request is kept in loadDataDisposable and stopped when the view is
 * destroyed.
 */
package com.jalbenia.authorization.horizont.invite.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.common.utils.Utils;
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment;
import com.jalbenia.authorization.horizont.rest.RequestModule;
import com.jalbenia.authorization.horizont.rest.transfer.InviteModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Generate Invite (QR code).
 * <p>
 * first step
 */
public class FragmentInviteCreate extends SmhAuthFragment {
    public static final String TAG = "auth";
    private AppCompatRadioButton rbFiveMinutes;
    private AppCompatRadioButton rbSevenDays;
    private AppCompatRadioButton rbInfinity;
    private RadioGroup rgPeriodInvite;
    private Disposable loadDataDisposable;
    private TextView subheader;
    /**
     * Stays 0 unless the arguments carry a domain id. That value is sent as-is in the invite
     * request.
     */
    private Long domainId = 0L;
    /**
     * The arguments bundle itself, not a copy. generateQrCode later adds keys to it and passes it
     * to the next screen.
     */
    private Bundle bundle;
    private TextView tvDescribeInvite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_create_invite, container, false);

        subheader = root.findViewById(R.id.vtSubheader);
        rgPeriodInvite = root.findViewById(R.id.rgPeriodInvite);
        rbFiveMinutes = root.findViewById(R.id.rbFiveMinutes);
        rbSevenDays = root.findViewById(R.id.rbSevenDays);
        rbInfinity = root.findViewById(R.id.rbInfinity);
        tvDescribeInvite = root.findViewById(R.id.tvDescribeInvite);

        initialiseToolbar();
        initialiseUI();

        return root;
    }

    // OPTION MENU + TOOLBAR

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem itemDone = menu.findItem(R.id.action_create_done);
        // The done item is enabled every time the menu is prepared, whatever the radio selection.
        UIHelper.changeMenuItemEnableState(itemDone, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            generateQrCode();
        } else {
            return false;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops the pending invite request before the views go, so a late response does not reach
        // a subscriber that reads the radio buttons and routes.
        AuthHorizontUtils.stopSubscription(loadDataDisposable);
        super.onDestroyView();
    }

    // BACK PRESS

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.toolBarSpinnerVisible(false);
        toolbar.setToolBarTitleText(getString(R.string.authorization_invite_create_toolbar_title));
        toolbar.showToolBarTitle(true);
        toolbar.showBackArrow();
    }

    @Override
    protected void initialiseUI() {
        bundle = getArguments();
        if (bundle != null) {
            // Falls back to 0 when the key is absent.
            domainId = bundle.getLong("KEY_ID_DOMAIN_ID", 0);
        }

        subheader.setText(R.string.authorization_domain_settings_invitation_header);
        rgPeriodInvite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each selection swaps in its own description. A checked id outside the three
                // buttons leaves the text unchanged.
                if (checkedId == R.id.rbFiveMinutes) {
                    tvDescribeInvite.setText(R.string.authorization_invite_create_duration_item_five_min_message);
                } else if (checkedId == R.id.rbSevenDays) {
                    tvDescribeInvite.setText(R.string.authorization_invite_create_duration_item_week_message);
                } else if (checkedId == R.id.rbInfinity) {
                    tvDescribeInvite.setText(R.string.authorization_invite_create_duration_item_infinity_message);
                }
            }
        });
    }

    // FUNCTIONALITY

    /**
     * Create valid QR code, then move to next fragment where qr code will be load.
     */
    public void generateQrCode() {
        // The token refresh and invite request run on the io scheduler. The result is observed on
        // the main thread because the subscriber reads views and navigates. On error the failure
        // is only logged, and the user stays on this screen.
        loadDataDisposable = IModelAuthorization.refreshAccountToken(AuthHorizontUtils.getCurrentAccountId(getContext()), getContext())
                .flatMap(accountToken -> {
                    InviteModel inviteModel = new InviteModel();
                    // infinity period sets no access expiration
                    if (rbFiveMinutes.isChecked()) {
                        // Durations are in seconds: 300 is 5 × 60, five minutes.
                        inviteModel.setAccessExpiresIn(300L);
                    } else if (rbSevenDays.isChecked()) {
                        // 604800 is 7 × 24 × 3600, seven days.
                        inviteModel.setAccessExpiresIn(604800L);
                    }
                    // Every choice sets expiresIn to 86400 seconds, one day, whatever the access
                    // lifetime.
                    inviteModel.setExpiresIn(86400L);
                    inviteModel.setName(getString(R.string.authorization_invite_create_invite_title));

                    // The token goes in as a Bearer header. getResponseBody's result is turned
                    // into an Observable so it can be chained in flatMap.
                    return RequestModule.getInstance()
                            .requestInviteCode("Bearer " + accountToken, domainId, inviteModel)
                            .flatMap(response -> Utils.getResponseBody(getContext(), response).toObservable());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inviteModelResponse -> {
                    // prepare bundle to show invite in a next screen
                    if (rbFiveMinutes.isChecked()) {
                        // Labels are chosen from the buttons again at response time, so they
                        // follow the checked state when the reply arrives.
                        bundle.putString("KEY_PERIOD_TIME", getString(R.string.duration_five_minutes));
                    } else if (rbSevenDays.isChecked()) {
                        bundle.putString("KEY_PERIOD_TIME", getString(R.string.duration_seven_days));
                    } else if (rbInfinity.isChecked()) {
                        bundle.putString("KEY_PERIOD_TIME", getString(R.string.duration_infinity));
                    }
                    // Uses the same keys FragmentInvite reads. The domain id already in the bundle
                    // travels along too.
                    bundle.putString("KEY_ID_INVITE", inviteModelResponse.getId());
                    // Go to Invite fragment
                    getiAuthRouter().viewInviteFragment(bundle);
                }, throwable -> Log.e(TAG, "create domain invite error: " + throwable));
    }
}
