package com.jalvenor.fashiondesignsketches

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// What the projects and stories tests share.

/** The stories strip once the server's list is shown: its author names, in order. */
fun loadedStories(): List<String> {
    runUntil { view<RecyclerView>(R.id.stories).adapter?.itemCount == 4 }
    runFor(300)
    return (0 until 4).map { item(R.id.stories, it).findViewById<TextView>(R.id.avatar_name).text.toString() }
}
