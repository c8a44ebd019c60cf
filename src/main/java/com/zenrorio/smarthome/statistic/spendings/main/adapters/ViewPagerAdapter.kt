/*
 * Supplies the two pages of the spending pager: FragmentSpending at position 0 and
 * FragmentRecycleSpendings at position 1.
 */
package com.zenrorio.smarthome.statistic.spendings.main.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenrorio.smarthome.statistic.spendings.recycleFragment.FragmentRecycleSpendings
import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending

class ViewPagerAdapter(activityFragment: Fragment) : FragmentStateAdapter(activityFragment) {
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Any position other than 0 or 1 also yields FragmentSpending, but the count of 2 keeps the
     * pager from requesting one.
     */
    override fun createFragment(position: Int): Fragment {

        when (position) {
            0 -> {
                return FragmentSpending()
            }
            1 -> {
                return FragmentRecycleSpendings()
            }
        }
        return FragmentSpending()
    }
}
