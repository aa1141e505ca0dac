/*
 * Shows the splash screen and, 3000 ms after each resume, removes itself from the back stack and
 * routes to register, device settings or home, chosen from flags in the "applicationData"
 * preferences. onCreateView must run first, because it sets binding, viewModel and appPreferences,
 * and the delayed route reads appPreferences. The route is posted on a main-looper Handler, so it
 * runs on the UI thread, and onPause clears that Handler so a paused screen does not navigate.
 */
package technology.dubaileading.maccessteam.views.splash.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import com.maccesskiosk.views.view_model.SplashViewModel
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.databinding.FragmentSplashBinding
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.prefs.AppPreferences

class SplashFragment : Fragment() {
    /**
     * Null until onCreateView inflates it; the data-bound layout then observes viewModel with this
     * fragment as lifecycle owner.
     */
    private var binding: FragmentSplashBinding? = null
    lateinit var viewModel: SplashViewModel
    lateinit var appPreferences: AppPreferences
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().setStatusBarTranslucent(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // Set here rather than in onResume, so it is ready before the delayed route is ever
        // posted.
        appPreferences = AppPreferences.getInstance(requireContext(), "applicationData")
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // After 3000 ms this routes to one of three screens. Each resume posts it anew, and each
        // pause removes it, so one route at most is pending.
        handler.postDelayed({
            // The splash is popped before navigating, so it is not left under the next screen and
            // back does not return to it.
            findNavController().popBackStack()
            if (appPreferences.getBoolean("isLogged")) {
                // Without PIN, contactless or a QR camera type set up, the device has to be configured first
                if (!appPreferences.getBoolean("isPinSupportEnabled")
                    && !appPreferences.getBoolean("isContactLessEnabled")
                    && appPreferences.getInt("savedQRCameraType") != 1
                    && appPreferences.getInt("savedQRCameraType") != 2
                ) {
                    // Example: logged in, PIN and contactless both off and savedQRCameraType 0
                    // lands here; with savedQRCameraType 1 or 2, or either flag on, the route goes
                    // to home instead.
                    val bundle = Bundle()
                    bundle.putInt("settingsScreenFrom", 1)
                    findNavController().navigate(
                        R.id.deviceSettings,
                        bundle,
                        getNavBuilder().build()
                    )
                } else {
                    findNavController().navigate(
                        R.id.home,
                        null,
                        getNavBuilder().build()
                    )
                }
            } else {
                // When not logged in, the other flags are not read and the route always goes to
                // register.
                findNavController().navigate(
                    R.id.register,
                    null,
                    getNavBuilder().build()
                )
            }
        }, 3000L)
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on this Handler, not just the
        // route.
        handler.removeCallbacksAndMessages(null)
    }
}
