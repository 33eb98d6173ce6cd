/*
 * A dialog that shows a five-star rating bar with rate-now and maybe-later buttons, and forwards
 * each interaction to the shared RateUsPresenter. Once its view exists, it fetches the presenter,
 * registers itself as the presenter's view so toasts can reach it, and then wires the listeners.
 * The dialog only renders and reports: the presenter and navigator decide what a rating means and
 * close the dialog.
 */
package com.example.feature_rate_us.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.example.feature_rate_us.R
import com.example.feature_rate_us.di.RateUsDependencyFactory

class RateUsFragment : DialogFragment(), RateUsView {

    private var presenter: RateUsPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rate_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement RateUsNavigator, or the factory's cast fails here.
        presenter = RateUsDependencyFactory.providePresenter(requireActivity())
        presenter?.view = this
        initView()
    }

    private fun initView() {
        view?.findViewById<TextView>(R.id.maybe_later)?.setOnClickListener {
            presenter?.onClickMaybeLater()
        }

        view?.findViewById<TextView>(R.id.rate_now)?.setOnClickListener {
            // The presenter takes the package name and the low-rating string from this application
            // context.
            presenter?.onClickRateNow(requireActivity().applicationContext)
        }

        // initialize RateUs
        val rateUsRatingBar: RatingBar? = view?.findViewById(R.id.ratingBar_rate_us)
        // Starts at five stars to match the presenter's default, so tapping rate now without
        // touching the bar counts as a five-star rating.
        rateUsRatingBar?.numStars = 5
        rateUsRatingBar?.rating = 5f
        // Whole-star steps keep the reported rating integral, so the presenter's toInt conversion
        // drops nothing.
        rateUsRatingBar?.stepSize = 1f
        rateUsRatingBar?.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            Log.d("TAG", "star = $rating")
            presenter?.onRatingBarChanged(rating)
        }
    }

    override fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
