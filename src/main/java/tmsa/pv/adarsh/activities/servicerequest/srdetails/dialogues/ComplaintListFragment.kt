/*
 * Shows a full-screen dialog that lists complaint and job-code links, narrows the list as the user
 * types, and reports the tapped entry. newInstance puts the list into the arguments, onCreate
 * reads it back into complaints, and onViewCreated sets up the RecyclerView with the full list.
 * Each text change builds a new ComplaintsAdapter over a filtered copy. A tap in the adapter calls
 * onItemClick, which passes the item to listener and closes the dialog.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.dialogues

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.databinding.FragmentComplaintListBinding
import tmsa.pv.adarsh.local.ComplaintJobCodeLink

/**
 * The default listener does nothing. A fragment built without a listener, such as one rebuilt by
 * the framework through the no-argument constructor, ignores selections.
 */
class ComplaintListFragment(val listener: OnComplaintSelected = object : OnComplaintSelected {
    override fun complaintSelected(complaintMaster: ComplaintJobCodeLink) {}
}) : DialogFragment(),
    ComplaintsAdapter.OnItemClickListener {

    private var _binding: FragmentComplaintListBinding? = null
    // Valid only after onCreateView has set _binding; earlier access throws a
    // NullPointerException.
    private val binding get() = _binding!!

    // Only set from the "list" argument, so the fragment must be created with that argument or
    // onViewCreated fails when it reads this property.
    private lateinit var complaints: ArrayList<ComplaintJobCodeLink>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentComplaintListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it makes the dialog fill the
        // screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.Theme_AppCompat_DayNight_Dialog_Alert)
        // If the argument is missing, nothing is assigned and complaints stays uninitialized.
        arguments?.getParcelableArrayList<ComplaintJobCodeLink>("list")?.let {
            complaints = it.toCollection(ArrayList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerviewFilter.layoutManager = LinearLayoutManager(context)
        binding.recyclerviewFilter.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerviewFilter.context,
                DividerItemDecoration.VERTICAL
            )
        )
        attachAdapter(complaints)
        binding.searchBoxContainer.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(filterQuery: CharSequence?, start: Int, before: Int, count: Int) {
                // The query is lowercased with the default locale, as every item field is in
                // onFilterChanged, so matching ignores case.
                filterWithQuery(filterQuery.toString().lowercase(Locale.getDefault()))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Attach the adapter to the recycler view
     */
    private fun attachAdapter(compList: ArrayList<ComplaintJobCodeLink>) {
        binding.recyclerviewFilter.adapter = ComplaintsAdapter(compList, this)
    }

    /**
     * Filters the items by the query and attaches the result to the adapter
     */
    private fun filterWithQuery(query: String) {
        // Each keystroke replaces the adapter instead of updating it. An empty query, for example
        // after clearing the box, brings back the full unfiltered list.
        if (query.isNotEmpty()) {
            val filteredList = onFilterChanged(query)
            attachAdapter(filteredList)
            toggleRecyclerView(filteredList)
        } else if (query.isEmpty()) {
            // When the query is empty we are attaching the unfiltered list
            attachAdapter(complaints)
            toggleRecyclerView(complaints)
        }
    }

    /**
     * Returns filtered list of items
     */
    private fun onFilterChanged(filterQuery: String): ArrayList<ComplaintJobCodeLink> {
        // Keeps the original order. For example, query "br" keeps an item whose code is "BR-01"
        // and also one whose description is "Brake noise".
        val filteredList = ArrayList<ComplaintJobCodeLink>()
        for (s in complaints) {
            // complaintCode must not be null, because the !! throws on a null code. A null
            // description counts as no match.
            if (s.complaintCode?.lowercase(Locale.getDefault())!!.contains(filterQuery) || s.complaintDesc?.lowercase(
                    Locale.getDefault()
                )?.contains(filterQuery) == true
            ) {
                filteredList.add(s)
            }
        }
        return filteredList
    }

    /**
     * Hides the RecyclerView when the filtered list is empty and displays the RecyclerView when the filtered list is not empty
     */
    private fun toggleRecyclerView(sportsList: ArrayList<ComplaintJobCodeLink>) {
        if (sportsList.isEmpty()) {
            // INVISIBLE rather than GONE, so the list keeps its layout space while no item
            // matches.
            binding.recyclerviewFilter.visibility = View.INVISIBLE
        } else {
            binding.recyclerviewFilter.visibility = View.VISIBLE
        }
    }

    // Called by the adapter when a row is tapped. The selection is sent before the dialog is
    // dismissed.
    override fun onItemClick(item: ComplaintJobCodeLink) {
        listener.complaintSelected(item)
        this.dismiss()
    }

    companion object {
        fun newInstance(list: ArrayList<ComplaintJobCodeLink>, listener: OnComplaintSelected): ComplaintListFragment{
            // The list goes into arguments, which the framework restores when it rebuilds the
            // fragment. The listener is only a constructor value and is not restored.
            val fragment = ComplaintListFragment(listener)
            val args = Bundle()
            args.putParcelableArrayList("list", list)
            fragment.arguments = args
            return fragment
        }
    }
}
