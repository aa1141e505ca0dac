/*
 * Lets the user choose device capture settings (QR camera side, PIN support, picture capture
 * method and a contactless mode) and stores them in AppPreferences under savedQRCameraType,
 * isPinSupportEnabled, savedPictureCaptureMethod and isContactLessEnabled. onCreateView inflates
 * the data-bound layout and restores the saved values into the controls before any listener
 * exists. onViewCreated then wires the listeners and sets the submit button's first state. The
 * checked-change listeners keep exclusive choices apart by hand and trigger one another, and most
 * of them end by recomputing whether submit is allowed. Submit writes all four keys and navigates
 * away by a route chosen from the settingsScreenFrom argument.
 */
package technology.dubaileading.maccessteam.views.device_settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.databinding.FragmentDeviceSettingsBinding
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.device_settings.view_model.DeviceSettingsViewModel

class DeviceSettingsFragment : Fragment() {
    /**
     * Nullable data binding created in onCreateView; every later access goes through it, and the
     * !! reads assume it has already been set.
     */
    private var binding: FragmentDeviceSettingsBinding? = null
    /**
     * Handed to the layout as its viewModel variable; nothing else in this fragment reads from it.
     */
    lateinit var viewModel: DeviceSettingsViewModel
    /**
     * Preference store named applicationData; setEnabledDeviceSettings reads it and only the
     * submit button writes to it.
     */
    private lateinit var appPreferences: AppPreferences
    /**
     * Copied from the settingsScreenFrom argument. A value of 1 hides the back arrow, changes the
     * title and makes submit go on to the home destination, while any other value only pops back.
     * It stays null when there are no arguments, and the submit check treats null as not 1.
     */
    var settingsScreenFrom: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setStatusBarTranslucent(true)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_device_settings, container, false
        )
        viewModel = ViewModelProvider(this).get(DeviceSettingsViewModel::class.java)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // Must be assigned before setEnabledDeviceSettings on the next call, which reads from it.
        appPreferences = AppPreferences.getInstance(requireContext(), "applicationData")

        // Runs before onViewCreated registers the listeners, so restoring the checked states here
        // sets off none of the exclusion or enabling logic. That is why the restore sets enabled
        // and alpha itself, and why onViewCreated ends with enableDisableButton.
        setEnabledDeviceSettings()

        return binding!!.root
    }

    /**
     * Submit is usable, at full alpha, when a QR camera side, PIN support or contactless is
     * checked; otherwise it is dimmed to 0.3 and disabled. The picture-capture radios call this
     * too, but a capture method alone leaves submit disabled.
     */
    private fun enableDisableButton() {
        if (binding?.frontCameraRadioButton!!.isChecked) {
            binding?.submitMaterialButton?.alpha = 1F
            binding?.submitMaterialButton?.isEnabled = true
        } else if (binding?.backCameraRadioButton!!.isChecked) {
            binding?.submitMaterialButton?.alpha = 1F
            binding?.submitMaterialButton?.isEnabled = true
        } else if (binding?.pinSupportCheckBox!!.isChecked) {
            binding?.submitMaterialButton?.alpha = 1F
            binding?.submitMaterialButton?.isEnabled = true
        } else if (binding?.contactlessSwitch!!.isChecked) {
            binding?.submitMaterialButton?.alpha = 1F
            binding?.submitMaterialButton?.isEnabled = true
        } else {
            binding?.submitMaterialButton?.alpha = 0.3F
            binding?.submitMaterialButton?.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments this whole block is skipped and settingsScreenFrom stays null.
        // Bundle.getInt returns 0 for a missing key, so a bundle without settingsScreenFrom counts
        // as not 1.
        arguments?.let {
            settingsScreenFrom = it.getInt("settingsScreenFrom")

            if (settingsScreenFrom!! != 1) {
                binding?.backImageView?.visibility = View.VISIBLE
                binding?.backImageView?.setOnClickListener {
                    findNavController().popBackStack()
                }
            } else {
                binding?.backImageView?.visibility = View.INVISIBLE
                binding?.titleTextView?.text = getString(R.string.setDeviceSettings)
            }
        }

        // Registered for every entry path, and it replaces the listener set just above when that
        // branch ran; both pop the back stack.
        binding?.backImageView?.setOnClickListener {
            findNavController().popBackStack()
        }

        // Front and back camera exclude each other by hand, and choosing either also turns
        // contactless off. Unchecking the other button fires its own listener with false, which
        // only reruns enableDisableButton.
        binding?.frontCameraRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.backCameraRadioButton?.isChecked = false
                binding?.contactlessSwitch?.isChecked = false
            }
            enableDisableButton()
        }

        binding?.backCameraRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.frontCameraRadioButton?.isChecked = false
                binding?.contactlessSwitch?.isChecked = false
            }
            enableDisableButton()
        }

        // The four capture radios form one exclusive group kept here: checking any one clears the
        // other three, whose listeners then run with false and only recompute the button.
        binding?.autoPictureCaptureFrontRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.autoPictureCaptureBackRadioButton?.isChecked = false
                binding?.manualPictureCaptureFrontRadioButton?.isChecked = false
                binding?.manualPictureCaptureBackRadioButton?.isChecked = false
            }
            enableDisableButton()
        }

        binding?.autoPictureCaptureBackRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.autoPictureCaptureFrontRadioButton?.isChecked = false
                binding?.manualPictureCaptureFrontRadioButton?.isChecked = false
                binding?.manualPictureCaptureBackRadioButton?.isChecked = false
            }
            enableDisableButton()
        }

        binding?.manualPictureCaptureFrontRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.autoPictureCaptureFrontRadioButton?.isChecked = false
                binding?.autoPictureCaptureBackRadioButton?.isChecked = false
                binding?.manualPictureCaptureBackRadioButton?.isChecked = false
            }
            enableDisableButton()
        }

        binding?.manualPictureCaptureBackRadioButton?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.autoPictureCaptureFrontRadioButton?.isChecked = false
                binding?.autoPictureCaptureBackRadioButton?.isChecked = false
                binding?.manualPictureCaptureFrontRadioButton?.isChecked = false
            }
            enableDisableButton()
        }

        // PIN support and contactless exclude each other; contactless turning on clears PIN in its
        // own listener further down.
        binding?.pinSupportCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.contactlessSwitch?.isChecked = false
            }
            enableDisableButton()
        }

        // The writes are ordered. QR type and capture method are first set from the checked radio,
        // then reset to 0 if none is checked. Contactless is written last, so its forced capture
        // method of 1 overrides any radio choice. Example: contactless on with manual back checked
        // stores 4, then 1.
        binding?.submitMaterialButton?.setOnClickListener {
            // QR camera type: 1 = front, 2 = back, 0 = none
            if (binding?.frontCameraRadioButton!!.isChecked) {
                appPreferences.saveInt("savedQRCameraType", 1)
            }
            if (binding?.backCameraRadioButton!!.isChecked) {
                appPreferences.saveInt("savedQRCameraType", 2)
            }
            if (binding?.pinSupportCheckBox!!.isChecked) {
                appPreferences.saveBoolean("isPinSupportEnabled", true)
            } else {
                appPreferences.saveBoolean("isPinSupportEnabled", false)
            }
            // Picture capture method: 1 = auto front, 2 = auto back, 3 = manual front, 4 = manual back, 0 = none
            if (binding?.autoPictureCaptureFrontRadioButton!!.isChecked) {
                appPreferences.saveInt("savedPictureCaptureMethod", 1)
            }
            if (binding?.autoPictureCaptureBackRadioButton!!.isChecked) {
                appPreferences.saveInt("savedPictureCaptureMethod", 2)
            }
            if (binding?.manualPictureCaptureFrontRadioButton!!.isChecked) {
                appPreferences.saveInt("savedPictureCaptureMethod", 3)
            }
            if (binding?.manualPictureCaptureBackRadioButton!!.isChecked) {
                appPreferences.saveInt("savedPictureCaptureMethod", 4)
            }
            if (!binding?.frontCameraRadioButton!!.isChecked && !binding?.backCameraRadioButton!!.isChecked) {
                appPreferences.saveInt("savedQRCameraType", 0)
            }
            if (!binding?.autoPictureCaptureFrontRadioButton!!.isChecked && !binding?.autoPictureCaptureBackRadioButton!!.isChecked && !binding?.manualPictureCaptureFrontRadioButton!!.isChecked && !binding?.manualPictureCaptureBackRadioButton!!.isChecked) {
                appPreferences.saveInt("savedPictureCaptureMethod", 0)
            }
            // Contactless also forces savedPictureCaptureMethod to 1. When isContactLessEnabled is
            // true, setEnabledDeviceSettings restores only the switch and ignores the other keys.
            if (binding?.contactlessSwitch!!.isChecked) {
                appPreferences.saveBoolean("isContactLessEnabled", true)
                appPreferences.saveInt("savedPictureCaptureMethod", 1)
            } else {
                appPreferences.saveBoolean("isContactLessEnabled", false)
            }


            // Coming from entry 1, the settings screen is popped and home is opened with the
            // options from getNavBuilder. From anywhere else the user simply returns to the
            // previous screen.
            if (settingsScreenFrom != 1) {
                findNavController().popBackStack()
            } else {
                findNavController().popBackStack()
                findNavController().navigate(
                    R.id.home, null,
                    getNavBuilder().build()
                )
            }
        }

        // The QR checkbox gates the camera radios: turning it off disables, dims and unchecks
        // both. Those unchecks fire the camera listeners, which recompute the submit button. This
        // checkbox itself does not count toward enabling submit.
        binding?.qrSupportCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.frontCameraRadioButton?.isEnabled = true
                binding?.frontCameraRadioButton?.alpha = 1f
                binding?.backCameraRadioButton?.isEnabled = true
                binding?.backCameraRadioButton?.alpha = 1f
            } else {
                binding?.frontCameraRadioButton?.isEnabled = false
                binding?.frontCameraRadioButton?.alpha = 0.3f
                binding?.backCameraRadioButton?.isEnabled = false
                binding?.backCameraRadioButton?.alpha = 0.3f
                binding?.frontCameraRadioButton?.isChecked = false
                binding?.backCameraRadioButton?.isChecked = false
            }
        }

        // Same gating for the four capture radios. Turning it off clears whichever radio was
        // checked, and that radio's listener updates the button.
        binding?.pictureCaptureMethodCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.autoPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.autoPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.autoPictureCaptureBackRadioButton?.isEnabled = true
                binding?.autoPictureCaptureBackRadioButton?.alpha = 1f
                binding?.manualPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.manualPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.manualPictureCaptureBackRadioButton?.isEnabled = true
                binding?.manualPictureCaptureBackRadioButton?.alpha = 1f
            } else {
                binding?.autoPictureCaptureFrontRadioButton?.isEnabled = false
                binding?.autoPictureCaptureFrontRadioButton?.alpha = 0.3f
                binding?.autoPictureCaptureBackRadioButton?.isEnabled = false
                binding?.autoPictureCaptureBackRadioButton?.alpha = 0.3f
                binding?.manualPictureCaptureFrontRadioButton?.isEnabled = false
                binding?.manualPictureCaptureFrontRadioButton?.alpha = 0.3f
                binding?.manualPictureCaptureBackRadioButton?.isEnabled = false
                binding?.manualPictureCaptureBackRadioButton?.alpha = 0.3f
                binding?.autoPictureCaptureFrontRadioButton?.isChecked = false
                binding?.autoPictureCaptureBackRadioButton?.isChecked = false
                binding?.manualPictureCaptureFrontRadioButton?.isChecked = false
                binding?.manualPictureCaptureBackRadioButton?.isChecked = false
            }
        }

        // Turning contactless on clears QR support and PIN. Trace: with QR and front camera
        // checked, switching contactless on turns the QR checkbox off, which disables and unchecks
        // both cameras. PIN is then unchecked, and the final check finds contactless on, so submit
        // stays enabled.
        binding?.contactlessSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding?.qrSupportCheckBox?.isChecked = false
                binding?.pinSupportCheckBox?.isChecked = false
            }

            enableDisableButton()
        }

        // Sets the first button state from the values restored in onCreateView, since those
        // changes happened before any listener was attached.
        enableDisableButton()
    }

    /**
     * Maps stored preference values back onto the controls. With contactless saved, only the
     * switch is checked and every other control keeps its layout state. Otherwise, QR type 1 or 2
     * checks the QR box, enables both camera radios and checks the matching one, and PIN is
     * checked when it was saved as true. Capture method 1 to 4 checks the capture box, enables all
     * four radios and checks auto front, auto back, manual front or manual back in that order. Any
     * other stored number leaves that group as laid out.
     */
    private fun setEnabledDeviceSettings() {
        if (appPreferences.getBoolean("isContactLessEnabled")) {
            binding?.contactlessSwitch?.isChecked = true
        } else {
            // Enabled and alpha are set explicitly here because the qrSupportCheckBox listener
            // that would set them is not registered yet.
            if (appPreferences.getInt("savedQRCameraType") == 1) {
                binding?.qrSupportCheckBox?.isChecked = true
                binding?.frontCameraRadioButton?.isEnabled = true
                binding?.frontCameraRadioButton?.alpha = 1f
                binding?.backCameraRadioButton?.isEnabled = true
                binding?.backCameraRadioButton?.alpha = 1f
                binding?.frontCameraRadioButton?.isChecked = true
            } else if (appPreferences.getInt("savedQRCameraType") == 2) {
                binding?.qrSupportCheckBox?.isChecked = true
                binding?.frontCameraRadioButton?.isEnabled = true
                binding?.frontCameraRadioButton?.alpha = 1f
                binding?.backCameraRadioButton?.isEnabled = true
                binding?.backCameraRadioButton?.alpha = 1f
                binding?.backCameraRadioButton?.isChecked = true
            }

            if (appPreferences.getBoolean("isPinSupportEnabled")) {
                binding?.pinSupportCheckBox?.isChecked = true
            }

            // As with the QR group, the capture radios are enabled by hand, since checking
            // pictureCaptureMethodCheckBox here reaches no listener.
            if (appPreferences.getInt("savedPictureCaptureMethod") == 1) {
                binding?.pictureCaptureMethodCheckBox?.isChecked = true
                binding?.autoPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.autoPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.autoPictureCaptureBackRadioButton?.isEnabled = true
                binding?.autoPictureCaptureBackRadioButton?.alpha = 1f
                binding?.manualPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.manualPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.manualPictureCaptureBackRadioButton?.isEnabled = true
                binding?.manualPictureCaptureBackRadioButton?.alpha = 1f
                binding?.autoPictureCaptureFrontRadioButton?.isChecked = true
            } else if (appPreferences.getInt("savedPictureCaptureMethod") == 2) {
                binding?.pictureCaptureMethodCheckBox?.isChecked = true
                binding?.autoPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.autoPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.autoPictureCaptureBackRadioButton?.isEnabled = true
                binding?.autoPictureCaptureBackRadioButton?.alpha = 1f
                binding?.manualPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.manualPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.manualPictureCaptureBackRadioButton?.isEnabled = true
                binding?.manualPictureCaptureBackRadioButton?.alpha = 1f
                binding?.autoPictureCaptureBackRadioButton?.isChecked = true
            } else if (appPreferences.getInt("savedPictureCaptureMethod") == 3) {
                binding?.pictureCaptureMethodCheckBox?.isChecked = true
                binding?.autoPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.autoPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.autoPictureCaptureBackRadioButton?.isEnabled = true
                binding?.autoPictureCaptureBackRadioButton?.alpha = 1f
                binding?.manualPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.manualPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.manualPictureCaptureBackRadioButton?.isEnabled = true
                binding?.manualPictureCaptureBackRadioButton?.alpha = 1f
                binding?.manualPictureCaptureFrontRadioButton?.isChecked = true
            } else if (appPreferences.getInt("savedPictureCaptureMethod") == 4) {
                binding?.pictureCaptureMethodCheckBox?.isChecked = true
                binding?.autoPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.autoPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.autoPictureCaptureBackRadioButton?.isEnabled = true
                binding?.autoPictureCaptureBackRadioButton?.alpha = 1f
                binding?.manualPictureCaptureFrontRadioButton?.isEnabled = true
                binding?.manualPictureCaptureFrontRadioButton?.alpha = 1f
                binding?.manualPictureCaptureBackRadioButton?.isEnabled = true
                binding?.manualPictureCaptureBackRadioButton?.alpha = 1f
                binding?.manualPictureCaptureBackRadioButton?.isChecked = true
            }
        }

    }

}
