/*
 * Profile fragment built on ProfileModel. The model is created and reads its arguments in
 * onCreate. Each resume sets up authorization and then loads data. The model drives the screen
 * through the IProfileView calls: account texts, whether the account block or the login button
 * shows, and menu refreshes that copy the model's list into the adapter. When the view goes,
 * loading stops and the binding is dropped.
 */
package com.zenrorio.smarthome.dashboard.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenrorio.smarthome.dashboard.adapter.ProfileMenuAdapter;
import com.zenrorio.smarthome.dashboard.model.ProfileModel;
import com.zenrorio.smarthome.databinding.FrProfileBinding;
import com.zenrorio.smarthome.views.SmhFragment;

/**
 * Profile tab of the dashboard: the account (or the sign-in button) and the menu of {@link ProfileModel}.
 */
public class FrProfile extends SmhFragment implements IProfileView {

    private FrProfileBinding binding;
    private ProfileModel model;
    private ProfileMenuAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ProfileModel(this);
        // Runs before any view exists, so the model has its arguments before the first loadData in
        // onResume.
        model.readArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FrProfileBinding.inflate(inflater, container, false);
        initialiseToolbar();
        initialiseUI();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first one, and authorization is always set up
        // before the data load.
        model.initAuthorization();
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped while the binding still exists; the binding is cleared afterwards.
        model.stopLoading();
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected void initialiseToolbar() {
    }

    @Override
    protected void initialiseUI() {
        // The adapter gets the model itself, not a copy of the list; rows change only when
        // updateMenu passes a new list.
        adapter = new ProfileMenuAdapter(model);
        binding.tvProfileMenuList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.tvProfileMenuList.setAdapter(adapter);
        // Opens the router's zero step with an empty Bundle, so that screen gets no arguments from
        // here.
        binding.btnProfileAccLogin.setOnClickListener(v ->
                getiSmhRouterActivity().getiSmhCoreRouter().viewZeroStep(new Bundle()));
    }

    @Override
    public void setAccountInfo(String accountName, String accountKey) {
        binding.tvProfileAccName.setText(accountName);
        binding.tvProfileAccKey.setText(accountKey);
    }

    @Override
    public void showAccountInfo(boolean show) {
        binding.clProfileAccContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoginButton(boolean show) {
        binding.btnProfileAccLogin.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateMenu() {
        // The adapter is created only in initialiseUI during onCreateView, so a menu update that
        // comes before then is ignored.
        if (adapter == null) return;
        adapter.setDataList(model.getMenuDataList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
