/*
 * Pops screens off a FragmentManager back stack in three ways: one entry by default, a given count
 * capped at the current stack size, or everything down to and including the first entry.
 */
package com.zenrorio.smarthome.common.util;

import androidx.fragment.app.FragmentManager;

public class BackButtonHelper {

    public static void backButtonPress(FragmentManager fragmentManager) {
        backButtonPress(fragmentManager, 1);
    }

    /**
     * Returns through the given number of screens of the back stack.
     */
    public static void backButtonPress(FragmentManager fragmentManager, int stackHeight) {
        if (fragmentManager == null) {
            return;
        }
        // Capping by getBackStackEntryCount keeps the pops within the entries present. A height of
        // 5 with 2 entries pops 2, and a zero or negative height pops none.
        int count = Math.min(stackHeight, fragmentManager.getBackStackEntryCount());
        for (int i = 0; i < count; i++) {
            fragmentManager.popBackStack();
        }
    }

    public static void cleanBackStack(FragmentManager fragmentManager) {
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
            // POP_BACK_STACK_INCLUSIVE with the first entry's id pops that entry together with
            // every entry above it, which leaves the stack empty.
            fragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
