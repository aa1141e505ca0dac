/*
 * Shows a camera preview through CameraManager and captures one picture, either automatically or
 * with a button, depending on the stored picture capture method. Starting the camera goes through
 * a runtime CAMERA permission check, and a denial shows a toast and leaves the screen. The
 * FaceInFrame LiveData drives capture: for methods 1 and 2 the first true value takes a photo, and
 * for methods 3 and 4 it enables and tints the capture button while true. When CameraManager
 * reports the saved image, its path is returned with the incoming mode and employeeUserId as a
 * fragment result before navigating up.
 */
package technology.dubaileading.maccessteam.views.capture_picture.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import kotlin.properties.Delegates
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.camerax.CameraManager
import technology.dubaileading.maccessteam.databinding.FragmentCapturePictureBinding
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.capture_picture.view_model.CapturePictureViewModel

/**
 * Implements CameraManager.ImageSavedListener so that imageSaved receives the path once a photo is
 * written; createCameraManager registers this fragment as the listener.
 */
class CapturePictureFragment : Fragment(), CameraManager.ImageSavedListener {

    private var cameraManager: CameraManager? = null
    private var binding: FragmentCapturePictureBinding? = null
    /**
     * These stay null when no arguments were passed, and are forwarded unchanged in the fragment
     * result.
     */
    private var employeeUserId: Int? = null
    private var mode: Int? = null

    lateinit var appPreferences: AppPreferences
    lateinit var viewModel: CapturePictureViewModel

    /**
     * Process-wide holder: every assignment to isInside is pushed into liveData, so observers react
     * to each change.
     */
    object FaceInFrame  {
        var liveData: MutableLiveData<Boolean>? = MutableLiveData()

        /**
         * The callback fires on every assignment, even when the value does not change, and it sets
         * liveData.value, which must happen on the main thread.
         */
        var isInside: Boolean by Delegates.observable(false) { prop, old, new ->
            liveData?.value = new
        }
    }






    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().setStatusBarTranslucent(true)

        // The binding survives view recreation, so this setup, observer and camera manager are
        // created once per fragment instance; the observer follows the fragment, not a view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_capture_picture,
                container,
                false
            )
            viewModel = ViewModelProvider(this).get(CapturePictureViewModel::class.java)
            binding?.viewModel = viewModel
            binding?.lifecycleOwner = this

            appPreferences =
                AppPreferences.getInstance(requireContext(), "applicationData")
            if (arguments != null){
                // Bundle.getInt yields 0 for a missing key, so a present bundle without these keys
                // gives 0 rather than null.
                mode = requireArguments().getInt("mode")
                employeeUserId = requireArguments().getInt("employeeUserId")

            }




            // The observer is bound to the fragment lifecycle. Example: with method 1, a true
            // value removes this observer and takes a photo, so auto capture happens at most once
            // per fragment instance. With method 3, true enables the button with the
            // colorSecondary tint and false disables it with the hintLabel tint.
            FaceInFrame.liveData?.observe(this, Observer { newVal ->
                if(newVal==true){
                    if(appPreferences.getInt("savedPictureCaptureMethod") == 1
                        || appPreferences.getInt("savedPictureCaptureMethod") == 2){
                        // Removing the observer first keeps any later true value from triggering
                        // another takePhoto.
                        FaceInFrame.liveData?.removeObservers(this)
                        cameraManager?.takePhoto()
                    }
                    else if(appPreferences.getInt("savedPictureCaptureMethod")==3
                            || appPreferences.getInt("savedPictureCaptureMethod")==4){

                        binding?.captureImageView?.isEnabled = true
                        binding?.captureImageView?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorSecondary), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                }
                else{
                    if(appPreferences.getInt("savedPictureCaptureMethod")==3
                        || appPreferences.getInt("savedPictureCaptureMethod")==4) {

                        binding?.captureImageView?.isEnabled = false
                        binding?.captureImageView?.setColorFilter(ContextCompat.getColor(requireContext(), R.color.hintLabel), android.graphics.PorterDuff.Mode.SRC_IN);
                    }
                }
            })



            // Manual capture stays disabled until liveData reports true.
            binding?.captureImageView?.isEnabled = false

            createCameraManager()

        }

        // Non-null here because the block above inflates it on the first call.
        return binding!!.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so the permission check and camera start repeat after the
        // view is recreated.
        checkAndScan()

        // Sets liveData directly rather than isInside, so observers see false and the manual
        // button starts disabled, while isInside keeps its previous value.
        FaceInFrame.liveData?.value = false

        binding?.captureImageView?.setOnClickListener {
            cameraManager?.takePhoto()
        }

        // Values other than 1 to 4 leave the button visibility as the layout defines it.
        if(appPreferences.getInt("savedPictureCaptureMethod")==3
            || appPreferences.getInt("savedPictureCaptureMethod")==4) {

            binding?.captureImageView?.visibility = View.VISIBLE
        }
        else if(appPreferences.getInt("savedPictureCaptureMethod")==1
                || appPreferences.getInt("savedPictureCaptureMethod")==2) {

            binding?.captureImageView?.visibility = View.GONE
        }


    }

    private fun checkAndScan() {
        // Below API 23 the camera permission is granted at install, so the camera starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission()
        } else {
            openFaceDetection() //scanner
        }
    }

    /**
     * The camera is stopped in onDestroy rather than onDestroyView, matching its creation once per
     * fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraManager?.stopCamera()
    }





    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        )
            // The answer arrives in permissionResult, which starts the camera only if the
            // permission is granted.
            permissionResult.launch(arrayOf(Manifest.permission.CAMERA))
        else
            openFaceDetection() //scanner

    }

    /**
     * Set up as a property initializer because registerForActivityResult must be called before the
     * fragment reaches the CREATED state.
     */
    private val permissionResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            map.entries.forEach {
                if (!it.value) {
                    requireContext().showToast(
                        getString(R.string.permissionDenied)
                    )
                    findNavController().popBackStack()
                } else {
                    openFaceDetection() //scanner
                }
            }
        }

    private fun createCameraManager() {


        // Needs the inflated binding, so it runs only after inflation in onCreateView; the !!
        // operators throw if the preview or overlay view is missing.
        cameraManager = CameraManager(
            requireActivity(),
            binding?.previewViewFinder!!,
            requireActivity(),
            binding?.graphicOverlayFinder!!
        )

        cameraManager?.setImageSavedListener(this)
    }

    private fun openFaceDetection() {

        cameraManager?.startCamera()
    }

    override fun imageSaved(imagePath: String?) {
        println("saved imagePath = $imagePath")
        // The path may be null. The previous destination reads this bundle under the key
        // fragmentResult after navigateUp returns to it.
        setFragmentResult("fragmentResult",bundleOf("imagePath" to imagePath,"employeeUserId" to employeeUserId,"mode" to mode))
        findNavController().navigateUp()

    }

}
