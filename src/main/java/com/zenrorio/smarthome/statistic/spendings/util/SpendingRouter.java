/*
 * Implements the spending routing contract. Each call creates a new FragmentSpendingMain and shows
 * it in the activity given at construction through FragmentReplacer. The caller's Bundle is passed
 * on unchanged together with a fixed tag string.
 */
package com.zenrorio.smarthome.statistic.spendings.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.router.ISpendingRouter;
import com.zenrorio.smarthome.statistic.spendings.main.FragmentSpendingMain;

public class SpendingRouter implements ISpendingRouter {

    private AppCompatActivity activity;

    public SpendingRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewEnergyConsumption(Bundle oBundle) {
        FragmentReplacer.replaceFragment(activity, new FragmentSpendingMain(), "TAG_FRAGMENT_SPENDING_MAIN", oBundle);
    }
}
