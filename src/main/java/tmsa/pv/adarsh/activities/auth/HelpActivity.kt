/*
 * Shows a six-page help slider for the login flow, or, when RootUtil reports the device as rooted,
 * only a dialog that cannot be cancelled and whose Close button finishes the activity. On the
 * normal path onCreate inflates the binding, and initView builds the slide list, gives it to
 * HelpSliderAdapter on the ViewPager and wires the Skip and Next buttons. The page-change listener
 * then keeps the Next label, the Skip visibility and four slide text views in step with the
 * selected page. binding and sliderList are assigned only on the non-rooted path, so the buttons
 * and listener depend on initView having run.
 */
package tmsa.pv.adarsh.activities.auth

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import java.util.ArrayList
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.servicebudy.adapter.HelpSliderAdapter
import tmsa.pv.adarsh.databinding.ActivityHelpBinding
import tmsa.pv.adarsh.model.SliderData
import tmsa.pv.adarsh.utils.RootUtil

class HelpActivity : AppCompatActivity() {
    /**
     * Assigned only in the non-rooted branch of onCreate; any access after the warning dialog path
     * would throw because it stays uninitialized.
     */
    lateinit var binding: ActivityHelpBinding
    lateinit var sliderList: ArrayList<SliderData>
    lateinit var sliderAdapter: HelpSliderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rooted devices only get a blocking warning dialog
        if (RootUtil.isDeviceRooted(applicationContext)) {
            showWarringDialog()
        } else {
            binding = ActivityHelpBinding.inflate(layoutInflater)
            setContentView(binding.root)
            initView()
        }
    }
    /**
     * With setCancelable(false), back presses and outside taps do not dismiss the dialog, so Close
     * and its finish() call are the only way out.
     */
    private fun showWarringDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("This Device is not supported!!\n or Device is rooted/not secure")
            .setCancelable(false)
            .setNegativeButton("Close") { _, _ ->
                finish()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }

    private fun initView() {
        // Builds six slides, indices 0 to 5; the first and last have a null image, so the adapter
        // must accept slides without a drawable.
        sliderList = ArrayList()
        sliderList.add(SliderData(getString(R.string.security_login_flow_0),null))
        sliderList.add(SliderData(getString(R.string.security_login_flow_1), R.drawable.flow_1))
        sliderList.add(SliderData(getString(R.string.security_login_flow_2), R.drawable.flow_2))
        sliderList.add(SliderData(getString(R.string.security_login_flow_3), R.drawable.flow_3))
        sliderList.add(SliderData(getString(R.string.security_login_flow_4), R.drawable.flow_4))
        sliderList.add(SliderData(getString(R.string.security_login_flow_5), null))
        sliderAdapter = HelpSliderAdapter(this, sliderList)
        binding.viewPager.adapter = sliderAdapter
        binding.viewPager.addOnPageChangeListener(viewListener)
        binding.idBtnSkip.setOnClickListener {
            finish()
        }
        binding.idBtnNext.setOnClickListener {
            // On the last page (index 5 = size - 1) Next acts as Done and finishes; otherwise it
            // advances one page, for example from 2 to 3, which also triggers onPageSelected.
            if (binding.viewPager.currentItem == sliderList.size - 1) {
                finish()
            } else {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            }
        }
    }

    /**
     * Built during construction, but it reads sliderList and binding only inside callbacks, which
     * fire after initView has set them.
     */
    var viewListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Left empty because only page selection matters here; the interface still requires this
        // method and onPageScrollStateChanged.
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // The last page relabels Next as Done and hides Skip with INVISIBLE, so Skip keeps its
            // layout space and the other views do not shift.
            if (position == sliderList.size - 1) {
                binding.idBtnNext.text = getString(R.string.Done)
                binding.idBtnSkip.visibility = View.INVISIBLE
            } else {
                binding.idBtnNext.text = getString(R.string.Next)
                binding.idBtnSkip.visibility = View.VISIBLE
            }
            // Pages 0, 1 and 2 each turn one matching text view white and the rest gray; else
            // covers pages 3, 4 and 5, so at position 4 the fourth view stays white.
            when (position) {
                0 -> {
                    binding.idTVSlideTwo.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideThree.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideFour.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideOne.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.white))
                }
                1 -> {
                    binding.idTVSlideTwo.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.white))
                    binding.idTVSlideThree.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideOne.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideFour.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                }
                2 -> {
                    binding.idTVSlideTwo.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideThree.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.white))
                    binding.idTVSlideOne.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideFour.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                }
                else -> {
                    binding.idTVSlideTwo.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideThree.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                    binding.idTVSlideFour.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.white))
                    binding.idTVSlideOne.setTextColor(ContextCompat.getColor(this@HelpActivity, R.color.gray_dot))
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
