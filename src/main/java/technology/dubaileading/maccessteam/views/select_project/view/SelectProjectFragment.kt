/*
 * Shows a searchable list of projects fetched from the server and lets the user pick one before
 * returning to the previous screen. onCreateView builds the data binding and view model.
 * onViewCreated sets up the adapter, observers and search box, then starts the request with
 * projectsRetrofitCallback. On success the callback marks the project already stored as selected
 * and passes the list to viewModel.insertProjects, and emissions of listLiveData refresh the
 * adapter. Tapping a row rewrites the selected flags over the stored list and pops the back stack.
 */
package technology.dubaileading.maccessteam.views.select_project.view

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
import technology.dubaileading.maccessteam.databinding.FragmentSelectProjectBinding
import technology.dubaileading.maccessteam.database.MAccessKioskDatabase
import technology.dubaileading.maccessteam.extensions.hideKeyboard
import technology.dubaileading.maccessteam.extensions.showToast
import technology.dubaileading.maccessteam.views.alert.view.SingleButtonAlertDialogFragment
import technology.dubaileading.maccessteam.views.select_project.model.Projects
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsRepo
import technology.dubaileading.maccessteam.views.select_project.model.ProjectsResponseModel
import technology.dubaileading.maccessteam.views.select_project.view_model.SelectProjectViewModel

class SelectProjectFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any later access through ?. does
     * nothing instead of touching a dead view.
     */
    private var binding: FragmentSelectProjectBinding? = null
    lateinit var viewModel: SelectProjectViewModel

    lateinit var selectProjectAdapter: SelectProjectAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_select_project, container, false)
        // Scoped to the fragment, not its view, so the same view model is handed back when the
        // view is rebuilt from the back stack.
        viewModel = ViewModelProvider(this).get(SelectProjectViewModel::class.java)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // The !! cannot fail here because binding was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backImageView?.setOnClickListener {
            findNavController().popBackStack()
        }

        // Must come before the observers and text watcher below, which use the lateinit
        // selectProjectAdapter and would throw if it were not yet assigned.
        setSelectProjectAdapter()

        viewModel.listLiveData?.observe(viewLifecycleOwner, Observer {
            // A null or empty emission is ignored, so the adapter keeps whatever rows it last
            // showed.
            if (!it.isNullOrEmpty()) {
                selectProjectAdapter.refresh(it)
            }
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            // errorText carries a string resource id, which getString turns into text.
            requireContext().showToast(getString(it))
        })

        viewModel.progressBar?.observe(viewLifecycleOwner, Observer {
            // The sync icon is the inverse of the progress value: it is hidden only while the
            // value is View.VISIBLE, so it cannot be tapped again during a request.
            if (it == null || it != View.VISIBLE) {
                binding?.syncImageView?.visibility = View.VISIBLE
            } else {
                binding?.syncImageView?.visibility = View.INVISIBLE
            }
        })


        // Starts hidden because the search box starts empty; onTextChanged shows it once text is
        // typed.
        binding?.closeImageView?.visibility = View.INVISIBLE


        binding?.closeImageView?.setOnClickListener {
            binding?.searchEditText?.text?.clear()
            binding?.searchEditText?.hideKeyboard()
        }

        binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    binding?.closeImageView?.visibility = View.INVISIBLE
                } else {
                    binding?.closeImageView?.visibility = View.VISIBLE
                }
                // Refilters on every change, including the clear done by the close and sync icons,
                // which also rehides the close icon through the empty branch above.
                selectProjectAdapter.getFilter().filter(s)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Runs each time the view is created, so returning from the back stack fetches the list
        // again.
        viewModel.projects(projectsRetrofitCallback)

        binding?.syncImageView?.setOnClickListener {
            // Clearing first resets the filter, so the refreshed list is not shown already
            // narrowed by old search text.
            binding?.searchEditText?.text?.clear()
            binding?.searchEditText?.hideKeyboard()
            viewModel.projects(projectsRetrofitCallback)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Created once per fragment instance, so its handlers can run after the view is gone. Each one
     * returns early when the fragment has no activity or is not added.
     */
    private val projectsRetrofitCallback =
        object : RetrofitCallback<ProjectsResponseModel>() {
            override fun onSuccessfulResponse(response: Response<ProjectsResponseModel?>) {
                if (activity == null || !isAdded) return
                if (response.body() == null) {
                    SingleButtonAlertDialogFragment.newInstance(
                        getString(R.string.error_title),
                        getString(R.string.somethingWentWrong),
                        getString(R.string.ok),
                        0
                    ).show(requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
                } else if (response.body()?.status == "ok") {
                    // Runs in the fragment's lifecycleScope, so the work is cancelled when the
                    // fragment is destroyed.
                    lifecycleScope.launch {
                        if (response.body()?.data == null ||
                            (response.body()?.data?.isEmpty() == true)
                        ) {
                            viewModel.noDataVisibility?.value = View.VISIBLE
                        } else {
                            viewModel.noDataVisibility?.value = View.GONE
                            val kioskDatabase = MAccessKioskDatabase(requireContext())
                            val projectsRepo = ProjectsRepo(kioskDatabase)
                            // Keep the stored selection marked in the refreshed list
                            val currentProject = projectsRepo.selectedProject(true)
                            response.body()?.data?.forEach {
                                // Example: if the stored selection has id 5 and the response holds
                                // ids 3, 5 and 7, only 5 ends up selected. With no stored
                                // selection, every item is set to false.
                                it.selected = currentProject != null && it.id == currentProject.id
                            }
                            // The !! holds because a null or empty data list took the branch
                            // above.
                            viewModel.insertProjects(response.body()?.data!!)
                        }

                    }

                } else {
                    // Any status other than "ok" counts as failure, and the server's own message
                    // is shown in the dialog.
                    viewModel.noDataVisibility?.value = View.VISIBLE
                    SingleButtonAlertDialogFragment.newInstance(
                        getString(R.string.error_title),
                        response.body()?.message,
                        getString(R.string.ok),
                        0
                    ).show(
                        requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
                }
            }

            override fun onBadRequest(response: Response<ProjectsResponseModel?>) {
                if (activity == null || !isAdded) return
                val gson = GsonBuilder().create()
                try {
                    // The error body is read as a ProjectsResponseModel only to get its message. A
                    // missing error body or unparsable JSON throws and falls to the generic toast
                    // in the catch block.
                    val errorResponse = gson.fromJson(
                        response.errorBody()!!.string(),
                        ProjectsResponseModel::class.java
                    )
                    requireContext().showToast(errorResponse.message)
                } catch (e: Exception) {
                    requireContext().showToast(getString(R.string.badRequestException))
                    e.printStackTrace()
                }
            }

            override fun onServerError(response: Response<*>) {
                if (activity == null || !isAdded) return
                requireContext().showToast(getString(R.string.serverError))
            }

            override fun onUnAuthorized() {
                if (activity == null || !isAdded) return
                // Unlike the other failures, this shows a dialog and passes 2 instead of 0 as its
                // last argument.
                SingleButtonAlertDialogFragment.newInstance(
                    getString(R.string.error_title),
                    getString(R.string.unauthorized),
                    getString(R.string.ok),
                    2
                ).show(requireActivity().supportFragmentManager, "SingleButtonAlertDialogFragment")
            }

            override fun onForbidden() {
                if (activity == null || !isAdded) return
                requireContext().showToast(getString(R.string.forbidden))
            }

            override fun onFailure(failure: String) {
                if (activity == null || !isAdded) return
                requireContext().showToast(getString(R.string.connectivityLost))
            }

            override fun onEverytime() {
                if (activity == null || !isAdded) return
                // Runs after every outcome and sets View.GONE, which brings the sync icon back
                // whatever the result was.
                viewModel.progressBar?.value = View.GONE
            }
        }


    private fun setSelectProjectAdapter() {
        // Starts with an empty list and is filled later by the listLiveData observer.
        selectProjectAdapter = SelectProjectAdapter(requireActivity(), ArrayList())
        binding?.recyclerView?.adapter = selectProjectAdapter
        selectProjectAdapter.setOnItemClickListener(object : SelectProjectAdapter.OnItemClickListener {
            override fun onItemClick(bean: Projects, position: Int) {

                lifecycleScope.launch {
                    val kioskDatabase = MAccessKioskDatabase(requireContext())
                    val projectsRepo = ProjectsRepo(kioskDatabase)
                    // Uses the stored list rather than the adapter's filtered rows, so flags are
                    // rewritten for every project, including ones hidden by the search. Example:
                    // stored ids 1, 2 and 3, tapping 2 leaves only 2 selected.
                    val projectsList = projectsRepo.getList()
                    projectsList.forEach {
                        it.selected = it.id == bean.id
                    }
                     viewModel.insertProjects(projectsList)

                    // Navigates back only after insertProjects returns within this coroutine.
                    findNavController().popBackStack()
                }
            }
        })
    }


}
