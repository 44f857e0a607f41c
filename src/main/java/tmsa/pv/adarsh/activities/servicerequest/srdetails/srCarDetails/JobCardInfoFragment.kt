/*
 * Shows the customer-voice complaints of one service request as a list and reads an entry aloud
 * when the adapter calls back with that entry's index. The companion's newInstance stores the
 * request under the "Data" argument, onAttach creates the view model, and onCreateView inflates
 * the layout and then runs initView. initView reads the argument, starts a TextToSpeech engine and
 * asks the view model for the complaints. The results go into customerVoiceList, which both the
 * adapter and the speech callback read. Speech stops in onPause, and the engine is released in
 * onDestroy.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails.srCarDetails

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList
import java.util.Locale

import tmsa.pv.adarsh.activities.servicerequest.adapters.JobCardInfoAdapter
import tmsa.pv.adarsh.activities.servicerequest.srdetails.model.ServiceRequestViewModel
import tmsa.pv.adarsh.databinding.FragmentJobCardInfoBinding
import tmsa.pv.adarsh.di.ViewModelFactory
import tmsa.pv.adarsh.local.ServiceComplaint
import tmsa.pv.adarsh.local.ServiceRequest

/**
 * fragment to show job card info of the respective car
 */
class JobCardInfoFragment : Fragment() {

    private lateinit var binding: FragmentJobCardInfoBinding
    private var srHistory: ServiceRequest? = null
    /**
     * The adapter and the speech callback both use this list. It is cleared and refilled on every
     * view-model callback, so an index from the adapter points into the current contents.
     */
    private val customerVoiceList = ArrayList<ServiceComplaint>()
    private var adapter: JobCardInfoAdapter? = null
    private lateinit var viewModel: ServiceRequestViewModel
    /**
     * Nullable so that onPause and onDestroy do nothing when no view was ever created.
     */
    private var textToSpeech: TextToSpeech? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This has to run before onCreateView, because initView calls the view model straight
        // away.
        viewModel = ViewModelProvider(this, ViewModelFactory(context)).get(ServiceRequestViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobCardInfoBinding.inflate(layoutInflater, container, false)
        initView()
        return binding.root
    }

    /**
     * initiates the views
     */

    private fun initView() {
        // The value is written by newInstance and may be null.
        srHistory = requireArguments().getSerializable("Data") as ServiceRequest?
        textToSpeech?.shutdown()
        // Any earlier engine is shut down first, because initView runs again each time the view is
        // recreated. The init listener sets English unless the status is ERROR.
        textToSpeech = TextToSpeech(
            requireContext()
        ) { status -> if (status != TextToSpeech.ERROR) textToSpeech!!.language = Locale.ENGLISH }
        // Each callback replaces the whole list rather than adding to it.
        viewModel.getServiceComplaint(srHistory?.vTABSSRNo.toString(), callback = {
            customerVoiceList.clear()
            customerVoiceList.addAll(it)
            requireActivity().runOnUiThread {
                // An empty result hides the list. Otherwise a new adapter is attached over the
                // refreshed list.
                if (customerVoiceList.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    setAdapter()
                }
            }
        })
    }

    companion object {

        /**
         * Create the fragment through this method, because initView calls requireArguments, and
         * that throws when no arguments bundle is set.
         */
        fun newInstance(srHistory: ServiceRequest?): JobCardInfoFragment {
            val fragment = JobCardInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable("Data", srHistory)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onPause() {
        textToSpeech?.stop()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        textToSpeech?.stop()
        // Stopping first ends any speech still playing, and shutdown then frees the engine.
        textToSpeech?.shutdown()
    }

    private fun setAdapter() {
        adapter = JobCardInfoAdapter(customerVoiceList) {
            // QUEUE_FLUSH drops any queued speech, so only the entry chosen most recently is
            // spoken.
            textToSpeech?.speak(customerVoiceList[it].customerVoice, TextToSpeech.QUEUE_FLUSH, null)
        }
        binding.recyclerView.adapter = adapter
    }
}
