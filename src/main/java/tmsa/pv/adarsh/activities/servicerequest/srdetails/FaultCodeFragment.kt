package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import tmsa.pv.adarsh.activities.servicerequest.adapters.FaultCodeAdapter
import tmsa.pv.adarsh.databinding.FragmentFaultCodeBinding
import tmsa.pv.adarsh.model.ReadingFaultCode

class FaultCodeFragment : Fragment() {

    private lateinit var binding: FragmentFaultCodeBinding
    private  var faultCodes: ArrayList<ReadingFaultCode> = arrayListOf()

    companion object {
        // The list travels in the fragment arguments, so it comes back when the system recreates
        // the fragment.
        fun newInstance(faultCodes: ArrayList<ReadingFaultCode>): FaultCodeFragment {
            val fragment = FaultCodeFragment()
            val args = Bundle()
            // This key must match the one read in onViewCreated.
            args.putSerializable("faultCodes", faultCodes)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentFaultCodeBinding.inflate(layoutInflater, container, false)
        // Inflated with attachToParent false because the fragment manager adds the returned view
        // itself.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the fault codes from the arguments passed to this fragment
        faultCodes = requireArguments().getSerializable("faultCodes") as ArrayList<ReadingFaultCode>


        // The arguments must come from newInstance, or requireArguments throws just above. An
        // empty list shows the no-data layout. Each branch sets both views, so only one of them
        // shows.
        if (faultCodes.isNotEmpty()) {
            // Show the RecyclerView with fault code data
            binding.recyclerView.visibility = View.VISIBLE
            binding.loutNoData.visibility = View.GONE

            // Initialize the RecyclerView with the fault codes using the FaultCodeAdapter
            val recyclerView = binding.recyclerView
            val adapter = FaultCodeAdapter(
                requireActivity(),
                faultCodes
            )
            val layoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

        }else{
            // Hide the RecyclerView and show a "No Data" message or layout
            binding.recyclerView.visibility = View.GONE
            binding.loutNoData.visibility = View.VISIBLE
        }
    }
}
