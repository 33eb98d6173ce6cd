/*
 * Hosts the settings screen and acts as the passive view for SettingsPresenter: it inflates the
 * layout, builds and attaches a presenter once the view exists, forwards every click to it, and
 * carries out the presenter's requests by opening links, showing a toast, or toggling the premium
 * button and banner. The presenter is detached and the binding cleared when the view is destroyed.
 */
package com.example.feature_settings.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.feature_settings.R
import com.example.feature_settings.databinding.FragmentSettingsBinding
import com.example.feature_settings.di.DependencyFactory
import com.example.feature_settings.navigation.SettingsNavigator
import com.example.shared_utils.hideBanner
import com.example.shared_utils.invisible
import com.example.shared_utils.show
import com.example.shared_utils.showBanner

class SettingsFragment : Fragment(), SettingsView {

    /**
     * Replaced with a new instance on each onViewCreated.
     */
    private var presenter: SettingsPresenter? = null
    private var _binding: FragmentSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws on the
     * non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement SettingsNavigator, otherwise this cast throws
        // ClassCastException.
        val navigator = requireActivity() as SettingsNavigator

        presenter = DependencyFactory().provideSettingsPresenter(context = requireActivity().applicationContext)
        presenter?.onViewAttached(view = this, navigator = navigator)

        initView()
    }

    override fun onStart() {
        super.onStart()

        presenter?.onViewStarted()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaching before the binding is cleared stops the presenter from calling back into a
        // view whose binding is gone.
        presenter?.onViewDetached()
        _binding = null
    }

    private fun initView() = with(binding) {
        premium.setOnClickListener { presenter?.onPremiumClicked() }
        rateUs.setOnClickListener { presenter?.onRateUsClicked() }
        site.setOnClickListener { presenter?.onSiteClicked() }
        tikTok.setOnClickListener { presenter?.onTikTokClicked() }
        privacyPolicy.setOnClickListener { presenter?.onPrivacyPolicyClicked() }
        toolbar.back.setOnClickListener { presenter?.onBackClicked() }
    }

    override fun openSiteByUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    override fun showOpenPrivacyPolicyFail() {
        Toast.makeText(requireActivity().applicationContext,
            resources.getString(R.string.no_internet_connection),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Called by the presenter on each start when no purchase is recorded.
     */
    override fun showAds() {
        binding.premium.show()
        binding.containerForBanner.showBanner(resources)
    }

    override fun hideAds() {
        binding.premium.invisible()
        binding.containerForBanner.hideBanner()
    }
}
