/*
 * Hosts the splash screen and hands its decisions to SplashPresenter. The presenter is built in
 * onViewCreated, so it exists before the first onStart. Each onStart starts the presenter and
 * stores the Job returned by delay. The matching onStop cancels that Job, so the timer callback
 * cannot reach a stopped fragment.
 */
package com.example.feature_splash.presentation

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.example.feature_splash.R
import com.example.feature_splash.di.SplashDependencyFactory
import com.example.feature_stories.utils.delay

import kotlinx.coroutines.Job

class SplashFragment : Fragment(R.layout.splash_fragment) {

    private var job: Job? = null

    private lateinit var presenter: SplashPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = SplashDependencyFactory().provideSplashPresenter(requireActivity())
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        presenter.onStart()
        // A new timer is made on every start, and it reports to the presenter only if it has not
        // been cancelled first.
        job = delay(lifecycleScope, 10000) { presenter.onStartOfferTimerReady() }
        super.onStart()
    }

    override fun onStop() {
        job?.cancel()
        super.onStop()
    }
}
