/*
 * Pager adapter that reports one page and returns the dashboard fragment it was given for any
 * position, so position 0 always shows that single shared instance.
 */
package tmsa.pv.adarsh.activities.teamleader.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import tmsa.pv.adarsh.fragments.DashBoardTlFragment

class ViewPagerAdapter(fa: Fragment,private val dashBoardFragment: DashBoardTlFragment) : FragmentStateAdapter(fa) {
    override fun createFragment(position: Int): Fragment {
        val fragmentList = arrayListOf(
            dashBoardFragment,
            dashBoardFragment
        )
        return when(position) {
            0 -> fragmentList[0]
            1 -> fragmentList[1]
            else -> fragmentList[0]
        }
    }

    override fun getItemCount(): Int {
        return 1
    }
}
