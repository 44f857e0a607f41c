/*
 * Feeds a ViewPager2 from a fixed list of fragments: the page count is the list size, and each
 * position returns the fragment already stored at that index.
 */
package tmsa.pv.adarsh.activities.teamleader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fa: FragmentManager,
    lifecycle: Lifecycle,
    private var fragList: ArrayList<Fragment>,
) : FragmentStateAdapter(fa, lifecycle) {



    override fun getItemCount(): Int {
        return fragList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragList[position]
    }
}
