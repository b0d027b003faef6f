/*
 * Application that builds the app-wide AppComponent in onCreate; activities read it through
 * appComponent() to build their own components.
 */
package no.dravanor.loyaltyapp.app

import android.app.Application
import core.links.api.AppOpenListener
import no.dravanor.loyaltyapp.app.di.component.AppComponent

class App : Application(), AppOpenListener {

    private lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = AppComponent.builder().application(this).build()
    }

    fun appComponent() = appComponent
}
