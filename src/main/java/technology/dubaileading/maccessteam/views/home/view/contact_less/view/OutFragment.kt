/*
 * Scans QR codes with the front camera and looks each decoded text up as an employee in the local
 * kiosk database, going to the capturePicture destination on a match. onCreateView inflates the
 * binding and creates the view model, and onViewCreated wires the toast and progress observers
 * plus a tap on the scanner view. Either a tap or the fragment's menu becoming visible runs
 * checkAndScan, then the camera permission check, then openScanQrCode. The decode callback hands
 * the text to authenticateQrCode. onResume and onPause start and release the camera preview for
 * whichever scanner exists.
 */
package technology.dubaileading.maccessteam.views.home.view.contact_less.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.ScanMode
import kotlinx.coroutines.launch
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.databinding.FragmentScanQrCodeContactLessBinding
import technology.dubaileading.maccessteam.extensions.dismissProgress
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.showProgress
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo
import technology.dubaileading.maccessteam.views.home.view.qr_code.view_model.ScanQrCodeViewModel

class OutFragment : Fragment() {
    private var binding: FragmentScanQrCodeContactLessBinding? = null
    private var codeScanner: CodeScanner? = null
    private lateinit var appPreferences: AppPreferences

    /**
     * Registered as a field initializer so it exists before the fragment starts. Only CAMERA is
     * requested, so the loop runs once: a denial shows a toast and a grant opens the scanner.
     */
    private val permissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        for (entry in result.entries) {
            if (!entry.value) {
                requireContext().showToast(getString(R.string.permissionDenied))
            } else {
                openScanQrCode()
            }
        }
    }

    /**
     * Assigned in onCreateView, so onViewCreated can only read it because onCreateView always runs
     * first.
     */
    lateinit var viewModel: ScanQrCodeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorText.observe(viewLifecycleOwner) { toastMessage ->
            requireContext().showToast(getString(toastMessage))
        }
        // View.VISIBLE shows the progress dialog, any other value hides it
        viewModel.progressDialog?.observe(viewLifecycleOwner) { progressStatus ->
            if (progressStatus == View.VISIBLE)
                requireContext().showProgress()
            else
                requireContext().dismissProgress()
        }
        binding?.scannerView?.setOnClickListener {
            checkAndScan()
        }
    }

    /**
     * Every time the host marks this fragment's menu visible, it tries to scan again. The scanner
     * itself is built only once, so repeats are harmless.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            checkAndScan()
        }
    }

    private fun checkAndScan() {
        // Below API 23, permissions are granted at install time, so no runtime request is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission()
        } else {
            openScanQrCode()
        }
    }

    private fun checkPermission() {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
        )
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionResult.launch(permissions)
        } else {
            openScanQrCode()
        }
    }

    private fun openScanQrCode() {
        // The null guard keeps later taps and visibility changes from building a second scanner on
        // the same view.
        if (codeScanner == null) {
            codeScanner = CodeScanner(requireActivity(), binding?.scannerView!!)
            codeScanner?.camera = CodeScanner.CAMERA_FRONT
            codeScanner?.setFormats(CodeScanner.ALL_FORMATS)
            codeScanner?.autoFocusMode = AutoFocusMode.SAFE
            // SINGLE mode stops the preview after one decode. That is why the failure branch of
            // authenticateQrCode must call startPreview again.
            codeScanner?.scanMode = ScanMode.SINGLE
            codeScanner?.isAutoFocusEnabled = true
            codeScanner?.isFlashEnabled = false
            // Each decoded text goes straight to the database lookup.
            codeScanner?.setDecodeCallback {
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
    ): View? {
        // The binding survives view destruction, so a later onCreateView returns the same root and
        // keeps the existing view model and scanner.
        if (binding == null) {

            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_scan_qr_code_contact_less,
                container,
                false
            )
            viewModel = ViewModelProvider(this)[ScanQrCodeViewModel::class.java]
            binding?.viewModel = viewModel
            binding?.lifecycleOwner = this
            appPreferences =
                AppPreferences.getInstance(requireContext(), "applicationData")
        }
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()
        // This does nothing until openScanQrCode has created the scanner.
        codeScanner?.startPreview()
    }

    override fun onPause() {
        // The camera is released before super.onPause so it is freed whenever the fragment leaves
        // the foreground. onResume restarts the preview.
        codeScanner?.releaseResources()
        super.onPause()
    }

    private fun authenticateQrCode(qrCode: String) {
        // lifecycleScope runs on the main dispatcher and is cancelled when the fragment is
        // destroyed, so navigation and toasts happen on the UI thread. A new database handle and
        // repository are built for each scan.
        lifecycleScope.launch {
            val appDb = MAccessKioskDatabase(requireContext())
            val employeesRepo = EmployeesRepo(appDb)
            val employee = employeesRepo.rowByQRCode(qrCode)
            if (employee != null) {
                val bundle = Bundle()
                // The mode value 4 and the matched employee's id are the arguments passed to
                // capturePicture.
                bundle.putInt("mode", 4)
                bundle.putInt("employeeUserId", employee.id)
                findNavController().navigate(
                    R.id.capturePicture,
                    bundle,
                    getNavBuilder().build()
                )
            } else {
                // No employee matches this text, so scanning is resumed for another attempt before
                // the failure toast is shown.
                codeScanner?.startPreview()
                requireContext().showToast(
                    getString(R.string.authenticationFailedInvalidQRCode)
                )
            }
        }
    }
}
