/*
 * Shows stories in a RecyclerView list. Each row shows a placeholder, loads the story image with
 * Picasso and hides the placeholder once the image arrives, then sets the author name and dims the
 * contour of viewed stories. ListAdapter applies list updates through StoriesDiffCallback, and a
 * tap on a row passes that story's id to the callback given to the constructor.
 */
package com.example.feature_stories.stories

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.feature_stories.databinding.ItemStoriesBinding
import com.example.feature_stories.entity.StoriesUi
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class StoriesAdapter(
    private val onItemClicked: (id: String) -> Unit
) : ListAdapter<StoriesUi, StoriesAdapter.StoriesViewHolder>(StoriesDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoriesViewHolder {
        val binding = ItemStoriesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StoriesViewHolder(
            binding = binding
        )
    }

    override fun onBindViewHolder(holder: StoriesViewHolder, position: Int) {
        holder.bind(story = getItem(position))
        // The item id is read at click time, from the holder's position then.
        holder.itemView.setOnClickListener {
            // getOrNull guards against bindingAdapterPosition being NO_POSITION (-1) after the
            // item is removed, in which case the tap is ignored.
            currentList.getOrNull(holder.bindingAdapterPosition)?.let { onItemClicked.invoke(it.id) }
        }
    }

    class StoriesViewHolder(private val binding: ItemStoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(story: StoriesUi) {
            // Shown again on every bind because a recycled holder may still have it hidden from
            // the previous story.
            binding.placeholder.show()
            // Only the scheme changes, so plain http images are loaded over https.
            val path = story.path.replace(oldValue = "http://", newValue = "https://")
            Picasso
                .get()
                .load(path)
                .fit()
                .centerCrop(Gravity.TOP)
                .into(
                    binding.avatar,
                    object : Callback {
                        override fun onSuccess() {
                            binding.placeholder.hide()
                        }

                        // On failure the placeholder simply stays visible.
                        override fun onError(e: Exception?) {
                        }
                    }
                )

            binding.avatarName.text = story.name

            // Viewed stories get 0.3 alpha and unviewed ones full opacity; both branches set it so
            // a recycled holder never keeps an old value.
            if (story.isViewed) binding.contour.alpha = 0.3f else if (!story.isViewed) binding.contour.alpha =
                1f
        }
    }
}
