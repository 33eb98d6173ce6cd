/*
 * Builds one EcosystemRepository and caches it; the repository is wired to shared preferences, a
 * purchase manager, an ad manager and a GDPR manager. The first call creates all of these parts,
 * and later calls return the same object.
 */
package com.brimetor.ecosystem.di

import android.content.Context
import android.content.SharedPreferences
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.SharedPref
import com.brimetor.ecosystem.data.gdpr.GDPRManager
import com.brimetor.ecosystem.data.purchase.PurchaseManagerImpl
import com.brimetor.ecosystem.data.sad.SADManagerImpl

object EcosystemDependencyFactory {

    private var ecosystemRepository: EcosystemRepository? = null

    /**
     * The repository keeps the context from the first call and ignores contexts passed later, so
     * OfferFragment passes the application context.
     */
    fun provideEcosystemRepository(context: Context): EcosystemRepository {
        if (ecosystemRepository == null) {
            val sharedPref = provideSharedPref(provideSharedPreferences(context))
            val purchaseManager = providePurchaseManagerHelper()
            val gdprManager = provideGDPRManager()
            // Creating SADManagerImpl registers it with SadManager in its init block.
            val sadManager = provideSAdManagerHelper()
            ecosystemRepository = EcosystemRepository(
                sharedPref,
                purchaseManager,
                sadManager,
                gdprManager,
                context
            )
        }
        // The value is non-null here because the branch above assigns it when it is empty.
        return ecosystemRepository!!
    }

    private fun provideSharedPref(sharedPreferences: SharedPreferences) = SharedPref(sharedPreferences)

    private fun provideSharedPreferences(context: Context): SharedPreferences {
        // This is always the private "ecosystem" preferences file.
        return context.getSharedPreferences("ecosystem", Context.MODE_PRIVATE)
    }

    private fun providePurchaseManagerHelper(): PurchaseManagerImpl {
        return PurchaseManagerImpl()
    }

    private fun provideSAdManagerHelper(): SADManagerImpl {
        return SADManagerImpl()
    }

    private fun provideGDPRManager(): GDPRManager {
        return GDPRManager()
    }
}
