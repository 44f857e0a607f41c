/*
 * Shows a list of UpdateJobCardListData rows in a RecyclerView, with the rows pushed in from
 * outside through setDetailsData rather than loaded here. onCreateView inflates the binding, gets
 * the activity-scoped ServiceCircularViewModel, starts observing its token and creates the
 * adapter. setDetailsData depends on that adapter, so it works only after the view has been
 * created.
 */
package tmsa.pv.adarsh.activities.servicebudy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tmsa.pv.adarsh.activities.servicebudy.adapter.UpdateJobCardAdapter
import tmsa.pv.adarsh.activities.servicebudy.model.UpdateJobCardListData
import tmsa.pv.adarsh.activities.servicebudy.viewmodel.ServiceCircularViewModel
import tmsa.pv.adarsh.databinding.FragmentUpdateJobCardBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.UserToken

class UpdateJobCardFragment : Fragment() {
    private lateinit var binding: FragmentUpdateJobCardBinding
    private lateinit var viewModel: ServiceCircularViewModel
    private lateinit var updateJobCardAdapter: UpdateJobCardAdapter
    private var updateJobCardList = arrayListOf<UpdateJobCardListData>()
    /**
     * Set only when the token LiveData emits, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: UserToken


    companion object {
        fun newInstance() =
            UpdateJobCardFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentUpdateJobCardBinding.inflate(inflater,container,false)
        // Scoped to the activity, so every fragment of the same activity that asks for it gets one
        // shared ServiceCircularViewModel instance.
        viewModel= ViewModelProvider(requireActivity(), ViewModelFactory(requireContext())).get(
            ServiceCircularViewModel::class.java)
        initObserver()
        initAdapter()
        return binding.root
    }
    private fun initAdapter() {
        // The adapter starts with the fragment's current list, which is empty unless data arrived
        // earlier.
        updateJobCardAdapter= UpdateJobCardAdapter(requireActivity(),updateJobCardList)
        binding.recyclerView.adapter=updateJobCardAdapter
    }

    private fun initObserver() {
        // Bound to this fragment's view lifecycle, so it is removed when the view is destroyed.
        viewModel.token.observe(viewLifecycleOwner) {
            token = it
        }
    }

    /**
     * Swaps the list reference in the fragment and the adapter without copying it, then redraws
     * every row; calling it before onCreateView throws because the adapter is not yet set.
     */
    fun setDetailsData(data: ArrayList<UpdateJobCardListData>){
        this.updateJobCardList=data
        updateJobCardAdapter.updateJobCardList = data
        updateJobCardAdapter.notifyDataSetChanged()
    }
}
