/*
 * Applies a font file from the app's assets to this TextView when its layout XML names one through
 * the CustomTextView styleable. Views with no attributes or no font value keep the default
 * typeface.
 */
package com.meldelia.utility

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.meldelia.R

@SuppressLint("AppCompatCustomView")
class AdvocateTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        /*Read the attrs.xml and set your own font*/
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
            val customFont = array.getString(0)
            if (customFont != null) {
                // A missing or unreadable asset throws here; the trace is printed and the view
                // keeps its previous typeface.
                try {
                    typeface =
                        Typeface.createFromAsset(context.assets, "fonts/$customFont")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            array.recycle()
        }
    }
}
