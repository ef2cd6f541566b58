package com.lansano.app.android.huijiahealth.di.components

import com.lansano.app.android.huijiahealth.ui.BaseViewModel

/** The app module's objects; the Application builds it once and keeps it in [Instance]. */
interface AppComponent {
    fun inject(viewModel: BaseViewModel)

    object Instance {
        private var component: AppComponent? = null

        fun get(): AppComponent? = component

        fun set(component: AppComponent) {
            this.component = component
        }
    }
}
