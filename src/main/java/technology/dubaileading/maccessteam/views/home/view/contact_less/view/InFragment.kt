/*
 * Scans a QR code with the front camera, looks it up in the local employee database, and on a
 * match navigates to the picture-capture screen with that employee's id. Scanning is triggered
 * when the fragment becomes visible through setMenuVisibility or when the scanner view is tapped;
 * from API 23 the camera permission is checked first and requested if missing. The scanner is
 * built once, lazily, and then follows the lifecycle: preview starts in onResume and resources are
 * released in onPause. A code with no matching employee restarts the preview and shows a toast.
 */
package technology.dubaileading.maccessteam.views.home.view.contact_less.view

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
import com.budiyev.android.codescanner.DecodeCallback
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

class InFragment : Fragment() {


    private lateinit var appPreferences: AppPreferences
    lateinit var viewModel: ScanQrCodeViewModel
    /**
     * Created only on the first onCreateView call and reused afterwards, so every later call
     * returns the same root view.
     */
    private var binding: FragmentScanQrCodeContactLessBinding? = null
    /**
     * Stays null until openScanQrCode first runs, so the null-safe calls in onResume, onPause and
     * authenticateQrCode do nothing before then.
     */
    private var codeScanner: CodeScanner? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // errorText carries a string resource id, which getString turns into the toast text.
        viewModel.errorText.observe(viewLifecycleOwner){
            requireContext().showToast(getString(it))
        }

        //Progress Dialog
        viewModel.progressDialog?.observe(viewLifecycleOwner) { progressDialog ->
            if (progressDialog == View.VISIBLE)
                // Any value other than View.VISIBLE dismisses the progress dialog.
                requireContext().showProgress()
            else
                requireContext().dismissProgress()
        }

        binding?.scannerView?.setOnClickListener {
            checkAndScan()
        }


    }

    /**
     * Each time the fragment is reported visible, the permission check and scanner setup run
     * again; once the scanner exists, that setup does nothing further.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        if(menuVisible)
            checkAndScan()



    }

    private fun checkAndScan() {
        // Runtime permissions exist only from API 23, so older devices open the scanner directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission()
        } else {
            openScanQrCode()
        }
    }
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionResult.launch(arrayOf(android.Manifest.permission.CAMERA))
        } else {
            openScanQrCode()
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Only CAMERA is requested, so the loop handles one entry.
     */
    private val permissionResult = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.entries.forEach {
            if (it.value) {
                openScanQrCode()
            } else {
                requireContext().showToast(getString(R.string.permissionDenied))
            }
        }
    }

    private fun openScanQrCode() {
        // This guard keeps repeated taps or visibility changes from building a second scanner on
        // the same view.
        if (codeScanner == null) {
            codeScanner = CodeScanner(requireActivity(), binding!!.scannerView).apply {
                camera = CodeScanner.CAMERA_FRONT // or CAMERA_BACK or specific camera id
                formats = CodeScanner.ALL_FORMATS // list of type BarcodeFormat,CodeScanner.ALL_FORMATS for all formats
                autoFocusMode = AutoFocusMode.SAFE // or AutoFocusMode.CONTINUOUS
                scanMode = ScanMode.SINGLE // or ScanMode.CONTINUOUS or ScanMode.PREVIEW
                isAutoFocusEnabled = true // Whether to enable auto focus or not
                isFlashEnabled = false // Whether to enable flash or not

                // Callbacks
                decodeCallback = DecodeCallback {
                    // The decoded text is the lookup key for the employee query.
                    authenticateQrCode(it.text)
                }
            }
            // Built after onResume (a tap, or a permission granted meanwhile): start it here.
            if (isResumed) codeScanner?.startPreview()
        }
    }

    /**
     * Skipping inflation when binding already exists keeps the existing view model and preferences
     * too.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_qr_code_contact_less, container, false)
            viewModel = ViewModelProvider(this)[ScanQrCodeViewModel::class.java]
            binding?.viewModel = viewModel
            binding?.lifecycleOwner = this
            appPreferences = AppPreferences.getInstance(requireContext(), "applicationData")
        }
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()
        codeScanner?.startPreview()
    }

    override fun onPause() {
        // Releasing the camera before super.onPause frees it as the fragment leaves the
        // foreground; onResume restarts the preview.
        codeScanner?.releaseResources()
        super.onPause()
    }

    private fun authenticateQrCode(qrCode: String) {

        // Runs in lifecycleScope, so the lookup is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            val database = MAccessKioskDatabase(requireContext())
            val repo = EmployeesRepo(database)
            // Returns null when no employee has this QR code, which selects the failure branch
            // below.
            val employee = repo.rowByQRCode(qrCode)


            if(employee == null){
                // Restarting the preview lets the user scan another code after a failed match.
                codeScanner?.startPreview()
                //Show invalid QR Code
                requireContext().showToast(getString(R.string.authenticationFailedInvalidQRCode))
            }else{

                val bundle = Bundle()
                // Passes the fixed mode value 1 and the matched employee's id as navigation
                // arguments.
                bundle.putInt("mode", 1)
                bundle.putInt("employeeUserId", employee.id)

                //Navigate
                findNavController().navigate(R.id.capturePicture, bundle, getNavBuilder().build())
            }
        }

    }



}
