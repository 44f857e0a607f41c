/*
 * Shows a checklist of complaint codes passed in through fragment arguments, lets the user narrow
 * it with a search box, and hands the checked items to onSelectComplaint. newInstance stores the
 * list under "complaints", and onViewCreated reads it back and builds the adapter. The adapter's
 * change callback shows or hides the add button from the current isCheck states. Each keystroke
 * filters the stored complaints and swaps the adapter's faultCodes list.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale

import tmsa.pv.adarsh.activities.servicerequest.adapters.ComplaintCodeCheckAdapter
import tmsa.pv.adarsh.databinding.FragmentComplaintCodeBinding
import tmsa.pv.adarsh.local.ComplaintJobCodeLink

/**
 * onSelectComplaint is held only by this instance; the default lambda does nothing when the
 * fragment is built without one.
 */
class ComplaintCodeFragment(
    val onSelectComplaint: (ArrayList<ComplaintJobCodeLink>) -> Unit = {}
) : Fragment() {

    companion object {
        fun newInstance(complaints: ArrayList<ComplaintJobCodeLink>, onSelectComplaint: (ArrayList<ComplaintJobCodeLink>) -> Unit) =
            ComplaintCodeFragment(onSelectComplaint).apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onViewCreated.
                    putSerializable("complaints", complaints)
                }
            }
    }

    // Starts empty, is replaced in onViewCreated, and is replaced again on each adapter callback;
    // searching and the add button both read from it.
    private var complaints = ArrayList<ComplaintJobCodeLink>()

    // Stays null when the argument list is empty, so the safe calls in attachAdapter then do
    // nothing.
    private var complaintCodeCheckAdapter: ComplaintCodeCheckAdapter? = null
    private lateinit var binding: FragmentComplaintCodeBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentComplaintCodeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was not given arguments, as newInstance does.
        @Suppress("UNCHECKED_CAST")
        complaints = requireArguments().getSerializable("complaints") as ArrayList<ComplaintJobCodeLink>
        if (complaints.isNotEmpty()) {
            binding.recyclerviewFilter.visibility = View.VISIBLE

            // With 3 items checked, the button shows "Add 3 Complaint Codes"; with none checked,
            // it is hidden.
            complaintCodeCheckAdapter = ComplaintCodeCheckAdapter(requireActivity(), complaints) {
                val checkedCodes = it.filter { data -> data.isCheck }
                // Stores the adapter's list, so the add button and later searches see the current
                // check states.
                complaints = it
                if(checkedCodes.isNotEmpty()) {
                    binding.buttonAddComplaint.visibility = View.VISIBLE
                    binding.complaintText.text = "Add ${checkedCodes.size} Complaint Codes"
                }else{
                    binding.buttonAddComplaint.visibility = View.GONE
                }
            }
            binding.recyclerviewFilter.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = complaintCodeCheckAdapter
            }
        } else {
            // With no codes the list is hidden and no adapter is created.
            binding.recyclerviewFilter.visibility = View.GONE
        }

        binding.buttonAddComplaint.setOnClickListener {
            val codes = complaints.filter { it.isCheck }
            // The callback gets a new ArrayList holding only the checked items.
            onSelectComplaint(ArrayList(codes))
        }
        binding.searchBoxContainer.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The query is lowercased, and onFilterChanged lowercases both fields the same
                // way, so matching ignores case.
                filterWithQuery(s.toString().lowercase(Locale.getDefault()))
            }
        })

    }

    // A non-empty query shows the matches, and clearing the box restores the full complaints list.
    private fun filterWithQuery(query: String) {
        if (query.isNotEmpty()) {
            val filteredList: ArrayList<ComplaintJobCodeLink> = onFilterChanged(query)
            attachAdapter(filteredList)
            toggleRecyclerView(filteredList)
        } else if (query.isEmpty()) {
            attachAdapter(complaints)
            toggleRecyclerView(complaints)
        }
    }

    // Replaces the adapter's data and redraws every row.
    private fun attachAdapter(filteredList: ArrayList<ComplaintJobCodeLink>) {
        complaintCodeCheckAdapter?.faultCodes = filteredList
        complaintCodeCheckAdapter?.notifyDataSetChanged()
    }

    // When there are no matches, the list is set INVISIBLE, which keeps its layout space, unlike
    // the GONE used in onViewCreated.
    private fun toggleRecyclerView(sportsList: ArrayList<ComplaintJobCodeLink>) {
        if (sportsList.isEmpty()) {
            binding.recyclerviewFilter.visibility = View.INVISIBLE
        } else {
            binding.recyclerviewFilter.visibility = View.VISIBLE
        }
    }

    // Keeps the items whose code or description contains the query. For example, the query "brk"
    // matches the code "BRK01". A null complaintCode throws at !!, and a null description counts
    // as no match.
    private fun onFilterChanged(filterQuery: String): ArrayList<ComplaintJobCodeLink> {
        val filteredList = arrayListOf<ComplaintJobCodeLink>()
        complaints.forEach { complaintJobCodeLink ->
            if(complaintJobCodeLink.complaintCode!!.lowercase(Locale.getDefault()).contains(filterQuery) || complaintJobCodeLink.complaintDesc?.lowercase(Locale.getDefault())?.contains(filterQuery)==true){
                filteredList.add(complaintJobCodeLink)
            }
        }
        return filteredList
    }

}
