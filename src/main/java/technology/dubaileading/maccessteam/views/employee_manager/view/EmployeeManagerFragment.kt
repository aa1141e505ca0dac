/*
 * Shows a searchable employee list and opens an employee's details when a row is tapped. The
 * data-binding object, view model and adapter are created once and reused whenever the view is
 * rebuilt. Each time a view is created, the fragment wires the back, close, search and sync
 * controls and asks the view model for employees, passing a callback. On success, the callback
 * hands the list to viewModel.insertEmployees. The adapter is refreshed only when listLiveData
 * emits, and the search text filters the adapter per keystroke.
 */
package technology.dubaileading.maccessteam.views.employee_manager.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import kotlinx.coroutines.launch
import retrofit2.Response
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.callbacks.RetrofitCallback
import technology.dubaileading.maccessteam.databinding.FragmentEmployeeManagerBinding
import technology.dubaileading.maccessteam.extensions.getNavBuilder
import technology.dubaileading.maccessteam.extensions.hideKeyboard
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.views.alert.view.SingleButtonAlertDialogFragment
import technology.dubaileading.maccessteam.views.employee_manager.model.Employees
import technology.dubaileading.maccessteam.views.employee_manager.model.EmployeesResponseModel
import technology.dubaileading.maccessteam.views.employee_manager.view_model.EmployeeManagerViewModel

class EmployeeManagerFragment : Fragment() {

    lateinit var viewModel: EmployeeManagerViewModel
    /**
     * Nullable and kept after the view is destroyed, so onCreateView can return the same view tree
     * again instead of inflating a new one.
     */
    private var binding: FragmentEmployeeManagerBinding? = null

    lateinit var employeesAdapter: EmployeesAdapter
    /**
     * Kept as a field so the watcher added to the reused search field can be removed before a new
     * one is attached.
     */
    private var searchTextWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates, creates the view model and sets up the adapter; later
        // calls reuse them, so setUpEmployeesAdapter runs once per fragment instance. The
        // binding's lifecycle owner is the fragment itself, matching a binding that outlives
        // individual views.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_employee_manager,
                container,
                false
            )
            viewModel = ViewModelProvider(this).get(EmployeeManagerViewModel::class.java)
            binding?.viewModel = viewModel
            binding?.lifecycleOwner = this

            setUpEmployeesAdapter()

        }
        // Never null here, because the branch above assigns it on the first call.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backImageView?.setOnClickListener {
            findNavController().popBackStack()
        }

        // A null or empty emission is ignored, so the adapter keeps showing its previous rows.
        viewModel.listLiveData?.observe(viewLifecycleOwner, { list ->
            if (!list.isNullOrEmpty()) {
                employeesAdapter.refresh(list)
            }
        })

        // errorText carries a string resource id, which is resolved with getString before the
        // toast.
        viewModel.errorText.observe(viewLifecycleOwner, Observer { errorText ->
            requireContext().showToast(getString(errorText))
        })

        // The sync button is hidden while the progress bar is showing
        viewModel.progressBar?.observe(viewLifecycleOwner, { progressBar ->
            binding?.syncImageView?.visibility =
                if (progressBar != View.VISIBLE) View.VISIBLE else View.INVISIBLE
        })

        // Reset on every view creation; the text watcher shows it again once the search text is
        // non-empty.
        binding?.closeImageView?.visibility = View.INVISIBLE

        binding?.closeImageView?.setOnClickListener {
            // Clearing the text triggers onTextChanged with an empty string, which hides this
            // button and resets the adapter filter.
            binding?.searchEditText?.text?.clear()
            binding?.searchEditText?.hideKeyboard()
        }

        // The kept search field still holds the watcher of the previous view.
        binding?.searchEditText?.removeTextChangedListener(searchTextWatcher)
        searchTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding?.closeImageView?.visibility =
                    if (s.isEmpty()) View.INVISIBLE else View.VISIBLE
                // Filters against the full current text on every change, including deletions.
                employeesAdapter.getFilter().filter(s)
            }

            override fun afterTextChanged(s: Editable) {}
        }
        binding?.searchEditText?.addTextChangedListener(searchTextWatcher)

        // Runs on every view creation, so returning from the details screen fetches the list
        // again.
        viewModel.employees(employeesRetrofitCallback)

        binding?.syncImageView?.setOnClickListener {
            // The search is cleared before reloading so the refreshed list is not shown through a
            // stale filter.
            binding?.searchEditText?.text?.clear()
            binding?.searchEditText?.hideKeyboard()
            viewModel.employees(employeesRetrofitCallback)
        }
    }

    private fun setUpEmployeesAdapter() {
        // Starts empty; rows arrive only through the listLiveData observer.
        employeesAdapter = EmployeesAdapter(requireActivity(), ArrayList())
        binding?.recyclerView?.adapter = employeesAdapter
        employeesAdapter.setOnItemClickListener(object : EmployeesAdapter.OnItemClickListener {
            override fun onItemClick(bean: Employees, position: Int) {
                val bundle = Bundle().apply {
                    // Only the employee id is passed to the details destination, under the key
                    // "id".
                    putInt("id", bean.id)
                }
                findNavController().navigate(
                    R.id.employeeDetails,
                    bundle,
                    getNavBuilder().build()
                )
            }
        })
    }

    /**
     * Responses can arrive after the fragment has left its activity. Each handler therefore checks
     * activity and isAdded first, because requireContext and requireActivity throw when the
     * fragment is detached.
     */
    private val employeesRetrofitCallback =
        object : RetrofitCallback<EmployeesResponseModel>() {


            override fun onSuccessfulResponse(response: Response<EmployeesResponseModel>) {
                if (activity != null && isAdded) {

                    // A response with no body gets a generic error dialog and leaves the no-data
                    // state untouched.
                    if (response.body() == null) {
                        SingleButtonAlertDialogFragment.newInstance(
                            getString(R.string.error_title),
                            getString(R.string.somethingWentWrong),
                            getString(R.string.ok),
                            0
                        ).show(
                            requireActivity().supportFragmentManager,
                            "SingleButtonAlertDialogFragment"
                        )
                    } else if (response.body()?.status == "ok") {

                        // Runs in the fragment's lifecycleScope, so it is cancelled if the
                        // fragment is destroyed before it completes.
                        lifecycleScope.launch {
                            val list = response.body()?.data
                            if (!list.isNullOrEmpty()) {
                                // A non-empty list hides the no-data view and is passed on; the
                                // screen itself updates through the listLiveData observer, not
                                // here.
                                viewModel.noDataVisibility?.value = View.GONE
                                viewModel.insertEmployees(list)
                            }else{
                                viewModel.noDataVisibility?.value = View.VISIBLE
                            }
                        }

                    } else {
                        // Any status other than "ok" shows the no-data view and a dialog carrying
                        // the server's message, which may be null.
                        viewModel.noDataVisibility?.value = View.VISIBLE
                        SingleButtonAlertDialogFragment.newInstance(
                            getString(R.string.error_title),
                            response.body()?.message,
                            getString(R.string.ok),
                            0
                        ).show(
                            requireActivity().supportFragmentManager,
                            "SingleButtonAlertDialogFragment"
                        )
                    }
                }
            }

            override fun onBadRequest(response: Response<EmployeesResponseModel>) {
                if (activity != null && isAdded) {
                    // The error body is parsed as the same response model to read its message. Any
                    // exception in reading or parsing, including a missing error body, falls back
                    // to a generic bad-request toast.
                    val gson = GsonBuilder().create()
                    try {
                        val errorResponse = gson.fromJson(
                            response.errorBody()!!.string(),
                            EmployeesResponseModel::class.java
                        )
                        requireContext().showToast(errorResponse.message)
                    } catch (e: Exception) {
                        requireContext().showToast(getString(R.string.badRequestException))
                        e.printStackTrace()
                    }
                }
            }

            override fun onServerError(response: Response<*>?) {
                if (activity != null && isAdded)
                    requireContext().showToast(getString(R.string.serverError))
            }

            // Uses the same dialog as the other errors, but with a different final argument.
            override fun onUnAuthorized() {
                if (activity != null && isAdded){
                    SingleButtonAlertDialogFragment.newInstance(
                        getString(R.string.error_title),
                        getString(R.string.unauthorized),
                        getString(R.string.ok),
                        2
                    ).show(requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
                }
            }

            override fun onForbidden() {
                if (activity != null && isAdded)
                    requireContext().showToast(getString(R.string.forbidden))
            }

            override fun onFailure(failure: String) {
                if (activity != null && isAdded)
                    requireContext().showToast(getString(R.string.connectivityLost))
            }

            // Hiding the progress bar makes the progressBar observer show the sync button again.
            override fun onEverytime() {
                if (activity != null && isAdded) {
                    viewModel.progressBar?.value = View.GONE
                }
            }
        }
}
