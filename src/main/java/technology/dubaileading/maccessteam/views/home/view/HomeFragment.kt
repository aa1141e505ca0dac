/*
 * Kiosk home screen: it shows today's date, the device name, the unsynced log count with a caution
 * tooltip, and the selected project, which is read from the database in a coroutine. The
 * "isContactLessEnabled" preference picks one of two layouts. One hosts ContactLessFragment in the
 * content container and stores each result it sends back as an attendance log. The other builds a
 * tab pager with a QR page and/or a PIN page, recording where the PIN page landed so
 * moveToPinFragment can jump to it. onDestroyView removes every child fragment, so each new view
 * builds its own.
 */
package technology.dubaileading.maccessteam.views.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.databinding.FragmentHomeBinding
import technology.dubaileading.maccessteam.databinding.RowAuthenticationTypeTabBinding
import technology.dubaileading.maccessteam.databinding.UnsyncedLogsAlertTooltipBinding
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.action.view.ActionsFragment
import technology.dubaileading.maccessteam.views.home.model.AuthorizationTypesModel
import technology.dubaileading.maccessteam.views.home.view.contact_less.view.ContactLessFragment
import technology.dubaileading.maccessteam.views.home.view.pin.view.PinFragment
import technology.dubaileading.maccessteam.views.home.view.qr_code.view.ScanQrCodeFragment
import technology.dubaileading.maccessteam.views.home.view_model.HomeViewModel
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsRepo

class HomeFragment : Fragment() {

    lateinit var viewModel: HomeViewModel
    private var binding: FragmentHomeBinding? = null
    private lateinit var appPreferences: AppPreferences
    /**
     * Pager index of the PIN page, or null when there is none; with both QR and PIN on it is 1,
     * with PIN alone 0.
     */
    private var pinTabPosition: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setStatusBarTranslucent(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Scoped to the fragment rather than its view, so a recreated view gets the same view
        // model and its data.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // Must be set here, before onViewCreated reads the contact-less, QR and PIN flags from it.
        appPreferences = AppPreferences.getInstance(requireContext(), "applicationData")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Formatted once per view, with English month abbreviations whatever the device locale, so
        // it does not change at midnight while the view stays up.
        binding?.dateTextView?.text = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date())

        viewModel.deviceNameLiveData.observe(viewLifecycleOwner) {
            binding?.deviceNameTextView?.text = it
        }

        // countLiveData is nullable; when it is null nothing is observed and the text keeps its
        // layout value.
        viewModel.countLiveData?.observe(viewLifecycleOwner) { count ->
            binding?.unSyncCountTextView?.text = getString(R.string.youHave) + " " + count + " " + getString(R.string.total_unsync_logs)
            // The caution icon shows only for a count above zero; zero or null hides it.
            binding?.cautionImageView?.visibility = if (count != null && count > 0) View.VISIBLE else View.GONE
        }

        binding?.cautionImageView?.setOnClickListener {
            // A new popup is built on each tap and shown as a drop-down below the tapped icon.
            val tooltip = UnsyncedLogsAlertTooltipBinding.inflate(layoutInflater)
            tooltip.tooltipTextView.text = getString(R.string.cautionDescLogsLocally)
            PopupWindow(tooltip.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .showAsDropDown(it)
        }

        lifecycleScope.launch {
            val project = ProjectsRepo(MAccessKioskDatabase(requireContext())).selectedProject(true)
            // With no selected project the label falls back to the "select project" prompt.
            binding?.selectedProjectTextView?.text = project?.title ?: getString(R.string.select_project)
        }

        binding?.selectProjectMaterialCardView?.setOnClickListener {
            findNavController().navigate(R.id.selectProject, null, getNavBuilder().build())
        }

        binding?.settingsImageView?.setOnClickListener {
            findNavController().navigate(R.id.adminLogin, null, getNavBuilder().build())
        }

        // Contact-less mode hides the tabs and pager and hosts a single child fragment instead.
        if (appPreferences.getBoolean("isContactLessEnabled")) {
            binding?.tabLayout?.visibility = View.GONE
            binding?.viewPager2?.visibility = View.GONE
            binding?.contentContainer?.visibility = View.VISIBLE
            // commitNow attaches the child at once, so it exists before this method returns.
            childFragmentManager.beginTransaction().replace(R.id.content_container, ContactLessFragment()).commitNow()

            // In and Out capture a picture; the log is stored when it comes back here.
            parentFragmentManager.setFragmentResultListener("fragmentResult", viewLifecycleOwner) { _, result ->
                storeLog(result.getInt("employeeUserId"), result.getInt("mode"), result.getString("imagePath"))
            }
        } else {
            setAuthorizationTabs()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pages (or ContactLessFragment) belong to this view: a new view makes new ones, so the
        // old ones must not stay behind with their scanners. The state is already saved here.
        val transaction = childFragmentManager.beginTransaction()
        // This covers the ContactLessFragment as well as every pager page.
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Selects the PIN tab, when there is one.
     */
    fun moveToPinFragment() {
        // Does nothing when no PIN tab was added or when contact-less mode skipped the tabs.
        pinTabPosition?.let { binding?.viewPager2?.currentItem = it }
    }

    private fun setAuthorizationTabs() {
        // The adapter follows the view's lifecycle rather than the fragment's, matching the child
        // removal in onDestroyView.
        val authorizationAdapter = ContactLessFragment.ActionAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        val types = ArrayList<AuthorizationTypesModel>()
        // Reset on each build, so an index from an earlier view is not reused.
        pinTabPosition = null
        val qrCameraType = appPreferences.getInt("savedQRCameraType")
        // The QR page is added only for camera types 1 and 2; any other stored value leaves it
        // out.
        if (qrCameraType == 1 || qrCameraType == 2) {
            authorizationAdapter.addFragment(ScanQrCodeFragment())
            types.add(AuthorizationTypesModel(getString(R.string.qr_code), R.drawable.ic_qr_code, 1))
        }
        if (appPreferences.getBoolean("isPinSupportEnabled")) {
            // Taken before the add, so it equals the PIN page's index; types and pages grow in
            // lockstep, so tab i reads types[i].
            pinTabPosition = types.size
            authorizationAdapter.addFragment(PinFragment())
            types.add(AuthorizationTypesModel(getString(R.string.pin_no), R.drawable.ic_pin, 2))
        }

        binding?.viewPager2?.apply {
            adapter = authorizationAdapter
            // Keeps the pager from restoring saved state for pages that onDestroyView has already
            // removed.
            isSaveFromParentEnabled = false
        }

        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager2) { tab: TabLayout.Tab, position: Int ->
            val tabBinding = RowAuthenticationTypeTabBinding.inflate(layoutInflater)
            tabBinding.nameTextView.text = types[position].title
            // image must be non-null; both models built above pass a drawable.
            tabBinding.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), types[position].image!!))
            tab.customView = tabBinding.root
        }.attach()

        // Bold and fully opaque for the selected tab, semibold and half transparent otherwise
        binding?.tabLayout?.let { tabLayout ->
            for (i in 0 until tabLayout.tabCount) {
                // The listener below reacts only to changes, so the tabs present at attach time
                // are styled here once.
                styleTab(tabLayout.getTabAt(i), i == tabLayout.selectedTabPosition)
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = styleTab(tab, true)
                override fun onTabUnselected(tab: TabLayout.Tab) = styleTab(tab, false)
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    private fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
        // Rebinds the custom view the mediator set; a tab without one, or a null tab, is left
        // unstyled.
        val tabBinding = tab?.customView?.let { RowAuthenticationTypeTabBinding.bind(it) } ?: return
        tabBinding.nameTextView.typeface = ResourcesCompat.getFont(requireContext(), if (selected) R.font.inter_bold else R.font.inter_semibold)
        tabBinding.nameTextView.alpha = if (selected) 1F else .5F
        tabBinding.imageView.alpha = if (selected) 1F else .5F
    }

    /**
     * ActionsFragment builds the log from the captured values, and it is inserted through the view
     * model; only after the insert returns is the success dialog shown.
     */
    private fun storeLog(employeeUserId: Int, mode: Int, imagePath: String?) {
        lifecycleScope.launch {
            viewModel.insertActionLog(ActionsFragment.attendanceLog(requireContext(), employeeUserId, mode, imagePath))
            ActionsFragment.showAttendanceMarkedSuccessful(this@HomeFragment) {}
        }
    }
}
