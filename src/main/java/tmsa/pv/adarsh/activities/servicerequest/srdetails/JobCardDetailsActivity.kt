/*
 * Shows one service request, read from the launching intent's "Data" extra, across three tabbed
 * fragments with a header of flag icons. onCreate first runs a root check: on a rooted device it
 * shows only a blocking dialog, and the view binding is never inflated. Otherwise initView builds
 * the three fragments from the same request and hands them to the pager adapter. It then links the
 * tabs to the pager, after which serData fills the header and listener wires the back button.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.graphics.PorterDuff
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicerequest.srdetails.srCarDetails.BasicInfoFragment
import tmsa.pv.adarsh.activities.servicerequest.srdetails.srCarDetails.CustomerInfoFragment
import tmsa.pv.adarsh.activities.servicerequest.srdetails.srCarDetails.JobCardInfoFragment
import tmsa.pv.adarsh.databinding.ActivityJobCardDetailsBinding
import tmsa.pv.adarsh.local.ServiceRequest
import tmsa.pv.adarsh.utils.RootUtil
import tmsa.pv.adarsh.utils.getString

class JobCardDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityJobCardDetailsBinding
    private lateinit var basicInfoFragment: BasicInfoFragment
    private lateinit var customerInfoFragment: CustomerInfoFragment
    private lateinit var jobCardInfoFragment: JobCardInfoFragment
    private var srHistory: ServiceRequest? = null
    /**
     * Order must match the adapter's positions 0 to 2, and the array's size is passed as the
     * pager's item count.
     */
    private val titles = arrayOf("Basic Info", "Customer Info", "JOB CARD Info")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rooted devices only get a warning dialog and no content
        if (RootUtil.isDeviceRooted(applicationContext)) {
            // binding stays uninitialized on this path, so nothing that touches binding may run
            // after this branch.
            showWarringDialog()
        } else {
            binding = ActivityJobCardDetailsBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
        }
    }

    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        // Because the dialog is not cancelable, only the Close button dismisses it, and that
        // finishes the activity.
        builder.setMessage("This Device is not supported!!" + "\n" + " or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ ->
                finish()
            }
        val alertDialog = builder.create()
        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.show()
    }

    private fun initView() {
        // The cast is to a nullable type, so an absent extra yields null and every read below goes
        // through safe calls.
        srHistory = intent.getSerializableExtra("Data") as ServiceRequest?
        basicInfoFragment = BasicInfoFragment.newInstance(srHistory)
        customerInfoFragment = CustomerInfoFragment.newInstance(srHistory)
        jobCardInfoFragment = JobCardInfoFragment.newInstance(srHistory)
        binding.viewPager2.adapter = ViewPagerAdapter(
            this, titles.size,
            basicInfoFragment, customerInfoFragment, jobCardInfoFragment
        )
        // Swiping is turned off, so pages change only when a tab is tapped through the mediator.
        binding.viewPager2.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        serData()
        listener()
    }

    private fun serData() {
        // vTABSSRNo is the default; when SRNo is non-empty it replaces both header texts, for
        // example SRNo "" keeps vTABSSRNo.
        binding.txtJcNo.text = srHistory?.vTABSSRNo
        binding.loutSr.apply {
            if (srHistory?.SRNo.isNullOrEmpty().not()) {
                txtSrNum.text = srHistory?.SRNo
                binding.txtJcNo.text = srHistory?.SRNo
            } else
                txtSrNum.text = srHistory?.vTABSSRNo
            txtUserName.text = srHistory?.fullName
            txtVehicleNum.text = srHistory?.regNo.toString()
            txtServiceNum.text = srHistory?.serviceType.getString()
            // Kotlin's equals on a nullable String is null-safe and case-sensitive, so a null flag
            // or "y" takes the gray branch. Only an exact "Y" shows the icon's own colours.
            if (srHistory?.revistFlag.equals("Y")) {
                clearTint(ivRevisit)
            } else {
                setFlagColor(ivRevisit)
            }
            if (srHistory?.jdpFlag.equals("Y")) {
                clearTint(ivJdp)
            } else {
                setFlagColor(ivJdp)
            }
            if (srHistory?.warrantyFlag.equals("Y")) {
                clearTint(ivWarranty)
            } else {
                setFlagColor(ivWarranty)
            }
            if (srHistory?.extnd_wrnty_flg.equals("Y")) {
                clearTint(ivExtendedWarranty)
            } else {
                setFlagColor(ivExtendedWarranty)
            }
            if (srHistory?.amcFlag.equals("Y")) {
                clearTint(ivAmc)
            } else {
                setFlagColor(ivAmc)
            }
            if (srHistory?.prevJCOpenedFlag.equals("Y")) {
                clearTint(ivJcOpened)
            } else {
                setFlagColor(ivJcOpened)
            }
            if (srHistory?.campaignFlag.equals("Y")) {
                clearTint(ivCampaign)
            } else {
                setFlagColor(ivCampaign)
            }
        }
    }

    private fun clearTint(ivImage: AppCompatImageView) {
        ivImage.clearColorFilter()
    }

    private fun setFlagColor(ivImage: AppCompatImageView) {
        // SRC_IN keeps the icon's alpha shape but paints every visible pixel flag_color_gray.
        ivImage.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.flag_color_gray
            ), PorterDuff.Mode.SRC_IN
        )
    }

    private fun listener() {
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Returns fragment instances the activity already created instead of building new ones in
     * createFragment.
     */
    class ViewPagerAdapter(
        fa: FragmentActivity,
        private var size: Int,
        private var basicInfoFragment: BasicInfoFragment,
        private var customerInfoFragment: CustomerInfoFragment,
        private var jobCardInfoFragment: JobCardInfoFragment
    ) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return size
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> basicInfoFragment
                1 -> customerInfoFragment
                // Any position above 2 throws, so size must not exceed 3.
                2 -> jobCardInfoFragment
                else -> throw UninitializedPropertyAccessException("lateinit property fragment has not been initialized")
            }
        }
    }
}
