/*
 * Shows the attendance logs waiting to be synchronized along with their total, lets the user start
 * a sync and shows its progress. The host activity must implement SyncAttendanceCallBack, which
 * onAttach checks, and the sync button forwards to it. MainActivity reports progress through this
 * fragment's showProgress and hideProgress from the time onViewCreated registers it until
 * onDestroyView unregisters it. The view model's list and count LiveData drive the adapter, the
 * no-data state and the count line.
 */
package technology.dubaileading.maccessteam.views.unsynchronized_logs.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.callbacks.SyncAttendanceCallBack
import technology.dubaileading.maccessteam.databinding.FragmentUnsynchronizedLogsBinding
import technology.dubaileading.maccessteam.extensions.setStatusBarTranslucent
import technology.dubaileading.maccessteam.views.main.view.MainActivity
import technology.dubaileading.maccessteam.views.unsynchronized_logs.view_model.UnSynchronizedLogsViewModel

class UnSynchronizedLogsFragment : Fragment(), MainActivity.SyncAttendanceProgressCallback {
    lateinit var viewModel: UnSynchronizedLogsViewModel
    private var binding: FragmentUnsynchronizedLogsBinding? = null
    lateinit var unSynchronizedLogsAdapter: UnSynchronizedLogsAdapter
    /**
     * Set in onAttach from the host context; stays null only if onAttach has not run.
     */
    private var syncAttendanceCallback: SyncAttendanceCallBack? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setStatusBarTranslucent(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_unsynchronized_logs,
            container,
            false
        )
        viewModel = ViewModelProvider(this).get(UnSynchronizedLogsViewModel::class.java)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity?)?.setSyncAttendanceProgressCallback(this)
        binding?.backImageView?.setOnClickListener {
            findNavController().popBackStack()
        }
        binding?.startSyncCardView?.setOnClickListener {
            if (syncAttendanceCallback != null) {
                syncAttendanceCallback!!.syncAttendance()
            }
        }
        // If listLiveData is null, nothing is observed and the list stays empty. Observers fire
        // only once the view lifecycle reaches started, which comes after
        // setUnSynchronizedLogsAdapter below has set the lateinit adapter.
        viewModel.listLiveData?.observe(viewLifecycleOwner) { data ->
            if (data == null || data.isEmpty()) {
                viewModel.noDataVisibility.value = View.VISIBLE
                binding?.startSyncCardView?.visibility = View.INVISIBLE
            } else {
                viewModel.noDataVisibility.value = View.INVISIBLE
                unSynchronizedLogsAdapter.refresh(data)
                binding?.startSyncCardView?.visibility = View.VISIBLE
            }
        }
        viewModel.countLiveData?.observe(viewLifecycleOwner) { data ->
            if (data == 0) {
                binding?.unSynchronizedLogsCountTextView?.visibility = View.GONE
            } else {
                binding?.unSynchronizedLogsCountTextView?.visibility = View.VISIBLE
                binding?.unSynchronizedLogsCountTextView?.text =
                    getString(R.string.total_unsynchronized_logs) + " " + data
            }
        }
        setUnSynchronizedLogsAdapter()
        // Each new view starts idle, with the sync icon shown and the progress bar hidden,
        // whatever the previous view showed.
        hideProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Progress goes to this screen's views only while they stand; onViewCreated sets it again.
        (activity as MainActivity?)?.setSyncAttendanceProgressCallback(null)
    }

    private fun setUnSynchronizedLogsAdapter() {
        // Starts with an empty list so the adapter's count works before the first data arrives.
        unSynchronizedLogsAdapter = UnSynchronizedLogsAdapter(requireActivity(), ArrayList())
        binding?.recyclerView?.adapter = unSynchronizedLogsAdapter
    }

    /**
     * Swaps the sync icon for the progress bar in the same place; hideProgress swaps them back.
     */
    override fun showProgress() {
        binding?.syncImageView?.visibility = View.INVISIBLE
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.syncImageView?.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.INVISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SyncAttendanceCallBack) {
            // The host activity is the context passed here, so it also starts the sync.
            syncAttendanceCallback = context
        } else {
            // With any other host, attaching fails with this exception.
            throw RuntimeException(
                context.toString()
                        + " must implement SyncAttendanceCallBack"
            )
        }
    }
}
