/*
 * Application that builds the API service lazily on first access and, in onCreate, stores the
 * application context in a companion field, which is null until then.
 */
package technology.dubaileading.maccessteam.application

import android.app.Application
import android.content.Context
import technology.dubaileading.maccessteam.services.APIService

class MAccessKioskApplication : Application() {

    val retrofitService: APIService? by lazy { APIService.Factory.create() }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        var appContext: Context? = null

        operator fun get(context: Context): MAccessKioskApplication =
            context.applicationContext as MAccessKioskApplication
    }
}
