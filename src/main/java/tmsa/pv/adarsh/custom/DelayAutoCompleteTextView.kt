package tmsa.pv.adarsh.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * The search field of the KYC lookup: an auto-complete text view that layouts inflate.
 */
class DelayAutoCompleteTextView(context: Context, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(context, attrs)
