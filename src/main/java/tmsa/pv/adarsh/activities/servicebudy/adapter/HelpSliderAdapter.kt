/*
 * Supplies ViewPager pages for help slides. For each page it inflates item_help, fills it from one
 * SliderData and adds it to the container, and destroyItem removes it again. A slide with an image
 * shows the slider section, with the title as its caption, and hides the plain section. A slide
 * without an image shows the title in the plain section.
 */
package tmsa.pv.adarsh.activities.servicebudy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.model.SliderData

class HelpSliderAdapter(
    val context: Context,
    val sliderList: ArrayList<SliderData>
    ) : PagerAdapter() {

    override fun getCount(): Int = sliderList.size

    /**
     * Each page is keyed by its own view, which instantiateItem returns. The cast assumes the root
     * of item_help is a LinearLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == (`object` as LinearLayout)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // inflating the item_help layout
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView: View = inflater.inflate(R.layout.item_help, container, false)

        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)!!
        val ivImageDesc: TextView = itemView.findViewById(R.id.ivImageDesc)!!
        val txtDescBlank: TextView = itemView.findViewById(R.id.txtDescBlank)!!
        val llNormalLayout:LinearLayout = itemView.findViewById(R.id.llNormalLayout)!!
        val llSlider:LinearLayout = itemView.findViewById(R.id.llSlider)!!


        val slideImageData = sliderList.get(position)
        if (slideImageData.slideImage!=null){
            llSlider.visibility = View.VISIBLE
            ivImageDesc.text = slideImageData.slideTitle
            ivImage.setImageResource(slideImageData.slideImage!!)
            llNormalLayout.visibility = View.GONE
        }else{
            llNormalLayout.visibility = View.VISIBLE
            txtDescBlank.text = slideImageData.slideTitle
        }




        // PagerAdapter expects instantiateItem to add the page itself. The returned view is the
        // object that isViewFromObject and destroyItem receive later.
        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }
}
