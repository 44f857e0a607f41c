/*
 * Serves three prebuilt fragments to a ViewPager2 in a fixed order: fuel gauge at position 0,
 * accessory at 1 and parts at 2.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(
    fa: Fragment,
    private val fuelGaugeFragment: FuelGaugeFragment,
    private val accessoryFragment: AccessoryFragment,
    private val partsFragment: PartsFragment
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
       return 3
    }

    override fun createFragment(position: Int): Fragment {
        // A position outside 0 to 2 leaves this lateinit local unassigned, so returning it throws
        // UninitializedPropertyAccessException.
        lateinit var fragment: Fragment
        when (position) {
            0 -> fragment = fuelGaugeFragment
            1 -> fragment = accessoryFragment
            2 -> fragment = partsFragment
        }
        return fragment
    }
}
