/*
 * Pager adapter that shows one preview image per model and reports taps by page position. Each
 * image is loaded with Picasso from the entry's path. Setting listOfModels refreshes the pager.
 * Each page is a freshly inflated view, and that view also serves as the page's key object.
 */
package com.example.feature_choice_model.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.example.feature_choice_model.R
import com.example.feature_choice_model.domain.ModelUi
import com.squareup.picasso.Picasso

class ChoiceModelAdapter(
    private val context: Context,
    private var onItemClicked: (Int) -> Unit
) : PagerAdapter() {
    var listOfModels: List<ModelUi> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = listOfModels.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.item_model,
                null
            )
        setImageByPosition(view = itemView, position = position)
        container.addView(itemView, 0)
        return itemView
    }

    /**
     * Returning POSITION_NONE tells the pager that no existing page keeps its place. After a list
     * change, all pages are therefore destroyed and instantiated again.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    private fun setImageByPosition(view: View, position: Int) {
        val previewImageView = view.findViewById<ImageView>(R.id.preview)
        // The click lambda captures the position given at creation, so it reports that page's
        // index in listOfModels.
        previewImageView.setOnClickListener { onItemClicked(position) }
        Picasso.get().load(listOfModels[position].path).fit().centerInside().into(previewImageView)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
