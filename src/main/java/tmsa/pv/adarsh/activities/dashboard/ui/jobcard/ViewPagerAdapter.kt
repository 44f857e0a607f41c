/*
 * Gives the job card pager four fixed pages by handing back the fragment instances it was built
 * with, so the host fragment can call into the same objects the pager shows.
 */
package tmsa.pv.adarsh.activities.dashboard.ui.jobcard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import tmsa.pv.adarsh.fragments.DashBoardFragment
import tmsa.pv.adarsh.fragments.DashBoardTlFragment
import tmsa.pv.adarsh.fragments.GateInFragment
import tmsa.pv.adarsh.fragments.SrPendingFragment

class ViewPagerAdapter(
    fa: Fragment,
    private val gateInFragment: GateInFragment,
    private val dashBoardFragment: DashBoardFragment,
    private val srPendingFragment: SrPendingFragment,
    private val dashBoardTlFragment: DashBoardTlFragment
) : FragmentStateAdapter(fa) {
    /**
     * Positions 0 to 3 map to the constructor fragments in order; any other position falls back to
     * dashBoardFragment.
     */
    override fun getItemCount(): Int = 4

    /**
     * Returns the stored instance instead of a new one, so repeated calls for a position give the
     * same fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                gateInFragment

            }
            1 -> {
                dashBoardFragment

            }
            2 -> {
                srPendingFragment
            }
            3 -> {
                dashBoardTlFragment
            }
            else -> dashBoardFragment
        }
    }
}
