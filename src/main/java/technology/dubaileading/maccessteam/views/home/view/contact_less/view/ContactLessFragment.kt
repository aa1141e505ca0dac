/*
 * Shows an In page and an Out page in a ViewPager2, with a TabLayout above it whose tabs carry
 * custom icon-and-title views. onCreateView inflates the data-binding layout and attaches the
 * fragment-scoped view model. onViewCreated then builds the pager adapter and lets
 * TabLayoutMediator create one tab per page. It swaps in the custom tab views and adds a listener
 * that makes the selected tab bold and opaque and leaves the others semibold and half transparent.
 */
package technology.dubaileading.maccessteam.views.home.view.contact_less.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import technology.dubaileading.maccessteam.R
import technology.dubaileading.maccessteam.databinding.FragmentContactLessBinding
import technology.dubaileading.maccessteam.prefs.AppPreferences
import technology.dubaileading.maccessteam.views.home.model.AuthorizationTypesModel
import technology.dubaileading.maccessteam.views.home.view.contact_less.view_model.ContactLessViewModel

class ContactLessFragment : Fragment() {
    private var binding:FragmentContactLessBinding?=null
    lateinit var viewModel: ContactLessViewModel
     lateinit var actionAdapter: ActionAdapter

    private lateinit var appPreferences: AppPreferences

    /**
     * A page's position is the order in which addFragment was called, and createFragment returns
     * that same stored instance. Add every page before the adapter is set, because getItemCount
     * reads the list size.
     */
    class ActionAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        private val fragmentList = ArrayList<Fragment>()
        override fun getItemCount(): Int {
            return fragmentList.size
        }
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_contact_less,container,false)
        viewModel = ViewModelProvider(this)[ContactLessViewModel::class.java]
        binding?.viewModel = this.viewModel
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding?.lifecycleOwner = this

        appPreferences = AppPreferences.getInstance(requireContext(), "applicationData")


        return binding!!.root



    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionAdapter()

    }


    private fun setActionAdapter() {
        // The pages are children of this fragment. In sits at position 0 and Out at position 1.
        actionAdapter = ActionAdapter(childFragmentManager, lifecycle)
        actionAdapter.addFragment(InFragment())
        actionAdapter.addFragment(OutFragment())


        // Entry i describes tab i, in the same order as the adapter pages: id 1 (In) is tab 0 and
        // id 2 (Out) is tab 1.
        val types = ArrayList<AuthorizationTypesModel>()
        var model = AuthorizationTypesModel()
        model.id=1
        model.title=getString(R.string.`in`)
        model.image=R.drawable.ic_in
        types.add(model)
         model = AuthorizationTypesModel()
        model.id=2
        model.title=getString(R.string.out)
        model.image=R.drawable.ic_out
        types.add(model)

        binding?.viewPager2?.apply {
            adapter = actionAdapter
            // The parent's hierarchy save and restore skips the pager, so a recreated view does
            // not get its page back from that state.
            isSaveFromParentEnabled = false
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        }



        // The empty callback means the mediator only creates one tab per adapter item (two here)
        // and keeps tab and page selection in step. It needs the adapter to be set already, and it
        // must run before the loop below, which looks tabs up by index.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager2) { tab: TabLayout.Tab, position: Int ->

        }.attach()

        var  customTabView: View
        var linearLayout: LinearLayout
        var tabTextView: TextView
        var imgTab: ImageView


        // Tab 0 gets the selected style because the first tab is selected once the tabs exist, and
        // every other tab starts unselected.
        for (i in 0 until types.size) {

            customTabView = (requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.row_authentication_type_tab,
                null
            )
            // The tab's custom view is this LinearLayout, not the row root. The listener later
            // finds nameTextView and imageView inside it.
            linearLayout = customTabView.findViewById(R.id.authTypeLinearLayout)
            tabTextView = customTabView.findViewById(R.id.nameTextView)
            imgTab = customTabView.findViewById(R.id.imageView)
            tabTextView.text = types[i].title

            // Get custom fonts and views
            if(i==0){
                val boldTypeface = ResourcesCompat.getFont(requireContext(), R.font.inter_bold)
                tabTextView?.typeface = boldTypeface
                tabTextView?.alpha=1F
                imgTab?.alpha=1F
            }else{
                val semiboldTypeface = ResourcesCompat.getFont(requireContext(), R.font.inter_semibold)
                tabTextView?.typeface = semiboldTypeface
                tabTextView?.alpha=.5F
                imgTab?.alpha=.5F

            }
            // Every entry above sets image, so the !! holds for this list.
            imgTab.setImageDrawable(ContextCompat.getDrawable(requireContext(), types[i].image!!))

            // Set custom view
            binding?.tabLayout?.getTabAt(i)?.customView = linearLayout
        }
        // Bold and fully opaque for the selected tab, semibold and half transparent otherwise
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selectedView = tab.customView
                val selectedText: TextView? = selectedView?.findViewById(R.id.nameTextView)
                val selectedImage: ImageView? = selectedView?.findViewById(R.id.imageView)
                val boldTypeface = ResourcesCompat.getFont(requireContext(), R.font.inter_bold)
                selectedText?.typeface = boldTypeface
                selectedText?.alpha=1F
                selectedImage?.alpha=1F


            }

            // Reverses onTabSelected: semibold font and half opacity.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val unselectedView = tab.customView
                val unselectedText: TextView? = unselectedView?.findViewById(R.id.nameTextView)
                val unselectedImage: ImageView? = unselectedView?.findViewById(R.id.imageView)
                val semiboldTypeface = ResourcesCompat.getFont(requireContext(), R.font.inter_semibold)
                unselectedText?.typeface = semiboldTypeface
                unselectedText?.alpha=.5F
                unselectedImage?.alpha=.5F
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }

        // The listener added next reacts only to later changes, so it is called once by hand for
        // the tab selected now, which is tab 0 after attach.
        tabSelectedListener.onTabSelected(binding?.tabLayout?.getTabAt(binding?.tabLayout?.selectedTabPosition!!)!!)
        binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)



    }



}
