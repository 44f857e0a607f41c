/*
 * Hosts the feedback screen, a two-page ViewPager2 with a feedback page and a feedback history
 * page labelled by tabs. onCreate first checks whether the device is rooted; if so, only a
 * non-cancelable dialog is shown and the layout is never inflated. Otherwise initView builds the
 * pager and passes the activity to the feedback page's setOnRefreshListener. Its onRefreshFeedBack
 * then reloads the history page's list.
 */
package tmsa.pv.adarsh.activities.feedback

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.ActivityFeedbackBinding
import tmsa.pv.adarsh.interfaces.FeedBackAddListener
import tmsa.pv.adarsh.utils.RootUtil

class FeedbackActivity : AppCompatActivity(),FeedBackAddListener {
    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Both page fields keep the instances the adapter serves, so onRefreshFeedBack can reach the
     * history page directly.
     */
    private var  feedBackFragment: FeedBackFragment? = null
    private var feedBackHistoryFragment: FeedBackHistoryFragment? = null
    /**
     * Tab labels indexed by pager position; their order must match createFragment, with feedback
     * at 0 and history at 1.
     */
    private var titles = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (RootUtil.isDeviceRooted(applicationContext)){
            showWarringDialog()
        }else{
            binding = ActivityFeedbackBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
        }

    }

    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        // With cancelable set to false, the only way out is Close, which finishes the activity.
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure").setCancelable(false)
            .setNegativeButton("Close") { dialog, id ->
                finish()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }


    private fun initView() {
        // After recreation the pager restores its fragments, so reuse those instances.
        feedBackHistoryFragment = supportFragmentManager.fragments
            .filterIsInstance<FeedBackHistoryFragment>().firstOrNull() ?: FeedBackHistoryFragment.newInstance()
        feedBackFragment = supportFragmentManager.fragments
            .filterIsInstance<FeedBackFragment>().firstOrNull() ?: FeedBackFragment.newInstance()
        binding.viewPager2.adapter = ViewPagerAdapter(this,feedBackFragment,feedBackHistoryFragment)

        titles.add(getString(R.string.feedback))
        titles.add(getString(R.string.FeedbackHistory))

        // The !! holds because the assignment above always yields a non-null fragment.
        feedBackFragment!!.setOnRefreshListener(this)

        // The mediator asks for one label per page and looks each one up in titles by its
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()

         //setup back button
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    //adapter
    class ViewPagerAdapter(fa: FragmentActivity,feedBackFragment: FeedBackFragment?, feedBackHistoryFragment: FeedBackHistoryFragment?) : FragmentStateAdapter(fa) {
        private  var feedBackFragment: FeedBackFragment? = null
        private  var feedBackHistoryFragment: FeedBackHistoryFragment? = null
        init {
            this.feedBackFragment = feedBackFragment
            this.feedBackHistoryFragment = feedBackHistoryFragment
        }
        /**
         * Fixed at two pages, so createFragment only ever receives 0 or 1; any other position
         * would reach null!! and throw.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> feedBackFragment
                1 -> feedBackHistoryFragment
                else -> null
            }!!
        }
    }

    override fun onRefreshFeedBack() {
        // getFeedbackList needs the history page's view and token; a page not yet shown has
        // neither, and loads the list itself when it is first shown.
        if (feedBackHistoryFragment?.view!=null){
            feedBackHistoryFragment!!.getFeedbackList()
        }

    }
}
