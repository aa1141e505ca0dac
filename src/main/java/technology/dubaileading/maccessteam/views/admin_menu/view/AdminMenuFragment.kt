/*
 * Shows the admin menu screen by inflating a data-bound layout, attaching its view model, and
 * wiring a back button and three menu rows to navigation. onCreateView builds the binding, and
 * onViewCreated then reads it to attach the click listeners, so that order matters. Each forward
 * move uses the same options from getNavBuilder.
 */
package technology.dubaileading.maccessteam.views.admin_menu.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.databinding.FragmentAdminMenuBinding
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.views.admin_menu.view_model.AdminMenuViewModel

class AdminMenuFragment : Fragment() {

    private var binding: FragmentAdminMenuBinding? = null
    lateinit var viewModel: AdminMenuViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This is applied to the hosting activity's window before the layout is inflated.
        requireActivity().setStatusBarTranslucent(true)

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_admin_menu, container, false)
        // The view model is scoped to this fragment, so it lasts through configuration changes for
        // as long as the fragment does.
        viewModel = ViewModelProvider(this)[AdminMenuViewModel::class.java]
        binding?.viewModel = viewModel
        // Setting a lifecycle owner lets the layout's binding expressions observe the view model's
        // LiveData and refresh on their own.
        binding?.lifecycleOwner = this


        // binding was assigned just above, so the non-null assertion holds at this point.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backImageView?.setOnClickListener {
            // Returns to whichever destination opened this menu.
            findNavController().popBackStack()
        }

        binding?.deviceSettingsLinearLayout?.setOnClickListener {
            findNavController().navigate(R.id.deviceSettings , null, getNavBuilder().build())
        }

        binding?.employeeManagerLinearLayout?.setOnClickListener {
            findNavController().navigate(R.id.employeeManager , null, getNavBuilder().build())
        }

        binding?.syncEmployeesLinearLayout?.setOnClickListener {
            findNavController().navigate(R.id.unSynchronizedLogs , null, getNavBuilder().build())
        }
    }
}
