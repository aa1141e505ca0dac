/*
 * Scans QR codes with the camera and, when a code matches a stored employee, navigates to the next
 * screen with that employee's id. Scanning is requested when the fragment is made the visible page
 * or the scanner view is tapped. checkAndScan asks for camera permission where needed, and
 * openScanQrCode builds one CodeScanner that is reused afterwards. onResume and onPause start and
 * release the camera preview. A denied permission can hand over to the pin screen through the
 * parent HomeFragment. The binding is kept for the fragment's lifetime, so a recreated view reuses
 * the same scanner view.
 */
package technology.dubaileading.maccessteam.views.home.view.qr_code.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ScanMode
import kotlinx.coroutines.launch
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.databinding.FragmentScanQrCodeBinding
import technology.dubaileading.maccessteam.extensions.dismissProgress
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.showProgress
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.home.view.HomeFragment
import technology.dubaileading.maccessteam.views.home.view.qr_code.view_model.ScanQrCodeViewModel

class ScanQrCodeFragment : Fragment() {

    /**
     * Kept across onCreateView calls, so the scanner built on its scannerView stays attached to
     * the view that is shown.
     */
    private var binding: FragmentScanQrCodeBinding? = null
    lateinit var viewModel: ScanQrCodeViewModel
    private lateinit var appPreferences: AppPreferences
    /**
     * Null until the first scan request with the camera permission granted. Until then, the
     * preview calls in onResume and onPause do nothing.
     */
    private var codeScanner: CodeScanner? = null
    /**
     * Registered as a field initializer because AndroidX requires registration before the fragment
     * is created. Only CAMERA is requested, so the loop sees one entry.
     */
    private val permissionResult = registerForActivityResult(ActivityResultContracts
            .RequestMultiplePermissions()) { results ->
        results.entries.forEach {
            val isGranted = it.value
            if (isGranted) {
                openScanQrCode()
            } else {
                requireContext().showToast(getString(R.string.permissionDenied))
                // The fallback to the pin screen happens only when pin support is enabled in
                // preferences and the parent is a HomeFragment. Otherwise the user stays here with
                // only the toast.
                if (appPreferences.getBoolean("isPinSupportEnabled")) {
                    if (parentFragment is HomeFragment) {
                       (parentFragment as HomeFragment?)?.moveToPinFragment()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // errorText holds a string resource id, resolved through getString. Using
        // viewLifecycleOwner removes both observers when the view is destroyed.
        viewModel.errorText.observe(viewLifecycleOwner, androidx.lifecycle.Observer {errorText->
            requireContext().showToast(getString(errorText))
        })
        // progressDialog may be null, in which case nothing is observed. Only View.VISIBLE shows
        // the progress; null or any other value dismisses it.
        viewModel.progressDialog?.observe(viewLifecycleOwner, androidx.lifecycle.Observer { progressState ->
            if (progressState != null && progressState == View.VISIBLE) {
                requireContext().showProgress()
            } else {
                requireContext().dismissProgress()
            }
        })
        // Once codeScanner exists, a tap only re-checks the permission, because openScanQrCode
        // then does nothing.
        binding?.scannerView?.setOnClickListener {
            checkAndScan()
        }
    }

    /**
     * Called with true when the host makes this fragment the visible page, so the camera is
     * requested only then.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            checkAndScan()
        }
    }

    private fun checkAndScan() {
        // Below API 23 the permission is granted at install time, so no runtime request is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission()
        } else {
            openScanQrCode()
        }
    }

    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionResult.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            openScanQrCode()
        }
    }

    /**
     * The whole setup runs only once. Later calls return without change, and the preview is
     * restarted from onResume or after a failed lookup.
     */
    private fun openScanQrCode() {
        if (codeScanner == null) {
            codeScanner = CodeScanner(requireActivity(), binding?.scannerView!!)
            // A stored 1 selects the front camera and a stored 2 selects the back camera. Any
            // other value leaves the scanner's own default camera.
            when (appPreferences.getInt("savedQRCameraType")) {
                1 -> {
                    codeScanner?.camera = CodeScanner.CAMERA_FRONT
                }
                2 -> {
                    codeScanner?.camera = CodeScanner.CAMERA_BACK
                }
            }
            codeScanner?.formats = CodeScanner.ALL_FORMATS
            codeScanner?.autoFocusMode = AutoFocusMode.SAFE
            // In single scan mode the scanner stops after one decode, which is why
            // authenticateQrCode restarts the preview after a failed match.
            codeScanner?.scanMode = ScanMode.SINGLE
            codeScanner?.isAutoFocusEnabled = true
            codeScanner?.isFlashEnabled = false
            // The decoded text goes straight to the database lookup. The UI work happens inside
            // that coroutine.
            codeScanner?.decodeCallback = DecodeCallback {
                authenticateQrCode(it.text)
            }
            // Built after onResume (a tap, or a permission granted meanwhile): start it here.
            if (isResumed) codeScanner?.startPreview()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding, viewModel and preferences are set only on the first call. A later call,
        // such as after returning from the back stack, returns the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater,R.layout.fragment_scan_qr_code, container, false)
            viewModel = ViewModelProvider(this).get(ScanQrCodeViewModel::class.java)
            binding?.viewModel = viewModel
            binding?.lifecycleOwner = this
            appPreferences = AppPreferences.getInstance(requireContext(),"applicationData")
        }
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()
        // Restarts the preview of a scanner that is already built. A scanner built later while
        // this fragment is resumed starts itself in openScanQrCode.
        codeScanner?.startPreview()
    }

    override fun onPause() {
        // The camera is released before super.onPause, so it is freed whenever the fragment leaves
        // the foreground.
        codeScanner?.releaseResources()
        super.onPause()
    }

    /**
     * A code with no matching row restarts the preview so another code can be scanned, then shows
     * a toast. A matching row navigates to R.id.actions with its id under "employeeUserId".
     */
    private fun authenticateQrCode(qrCode: String) {
        lifecycleScope.launch {
            val database = MAccessKioskDatabase(requireContext())
            val repo = EmployeesRepo(database)
            val row = repo.rowByQRCode(qrCode)
            if (row == null) {
                codeScanner?.startPreview()
                requireContext().showToast(getString(R.string.authenticationFailedInvalidQRCode))
            } else {
                val bundle = bundleOf("employeeUserId" to row.id)
                val options = getNavBuilder().build()
                findNavController().navigate(R.id.actions,bundle,options)
            }
        }
    }

}
