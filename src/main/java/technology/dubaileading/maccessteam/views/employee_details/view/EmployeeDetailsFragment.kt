/*
 * Shows one stored employee's details. onCreateView inflates the data-bound layout and attaches an
 * EmployeeDetailsViewModel. onViewCreated then reads an integer id from the arguments, makes the
 * back image pop the navigation stack, and starts the lookup. The lookup runs in lifecycleScope:
 * it builds a database and an EmployeesRepo, fetches the row by id, and either shows a not-found
 * toast or fills the text views and a status icon. The id must be read before setEmployeeDetails
 * is called, because the lookup uses it.
 */
package technology.dubaileading.maccessteam.views.employee_details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.databinding.FragmentEmployeeDetailsBinding
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.views.employee_details.view_model.EmployeeDetailsViewModel
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesRepo

class EmployeeDetailsFragment : Fragment() {

    private var binding: FragmentEmployeeDetailsBinding? = null
    /**
     * Stays null when the fragment has no arguments, and in that case rowById receives null.
     */
    private var id: Int? = null
    lateinit var viewModel: EmployeeDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_employee_details, container, false)
        viewModel = ViewModelProvider(this).get(EmployeeDetailsViewModel::class.java)
        binding?.viewModel = viewModel
        // Lets binding expressions observe the view model's LiveData under this fragment's
        // lifecycle.
        binding?.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without "id" yields id 0 rather
            // than null.
            id = it.getInt("id")
        }

        binding?.backImageView?.setOnClickListener {
            findNavController().popBackStack()
        }
        setEmployeeDetails()
    }

    private fun setEmployeeDetails(){
        lifecycleScope.launch {
            val context = requireContext()
            val database = MAccessKioskDatabase(context)
            val repository = EmployeesRepo(database)
            val employee = repository.rowById(id)
            if (employee == null) {
                requireContext().showToast(getString(R.string.noEmployeeDetailsFound))
            } else {
                binding?.nameTextView?.text = employee.name
                binding?.employeeIdTextView?.text = employee.employee_id
                binding?.designationTextView?.text = employee.designation
                val doj = getString(R.string.doj) + ": " + employee.doj
                binding?.dojTextView?.text = doj
                binding?.statusTextView?.text = employee.status
                // Only the exact string "Active" gets the active icon; any other status, including
                // null, gets the inactive one.
                if(employee.status == "Active"){
                    binding?.statusTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_status_active,0,0,0)
                } else {
                    binding?.statusTextView?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_status_not_active,0,0,0)
                }
            }
        }
    }
}
