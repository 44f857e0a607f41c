/*
 * Supplies a ViewPager2 with exactly two pages, both fragment instances handed in by the caller:
 * page 0 is the service history fragment and page 1 the feedback fragment.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.serviceHistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fa: FragmentActivity,
    private var historyFragment: ServiceHistoryFragment,
    private var psfFragment: PostServiceFeedbackFragment
) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * getItemCount keeps position at 0 or 1; any other value would leave the lateinit unset and
     * reading it throws.
     */
    override fun createFragment(position: Int): Fragment {
        lateinit var fragment: Fragment
        when (position) {
            0 -> {
                fragment = historyFragment
            }
            1 -> {
                fragment = psfFragment
            }
        }
        return fragment
    }
}
