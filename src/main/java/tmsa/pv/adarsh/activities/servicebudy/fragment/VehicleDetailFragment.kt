/*
 * Shows one vehicle's record, taken from a VehicleInfoResponse, in a screen of collapsible
 * sections. The host creates the fragment with newInstance. onCreateView then inflates the view
 * binding and wires the section toggles. After that, setDetailsData stores the response and copies
 * the first vehicle entry and the first AMC entry into the text fields. The binding and the stored
 * response are the two pieces of state the methods share, and the fill methods read the response
 * from the field instead of taking it as a parameter. Expanding and collapsing sections is view
 * state only, handled by click listeners that never touch the response.
 */
package tmsa.pv.adarsh.activities.servicebudy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tmsa.pv.adarsh.activities.servicebudy.model.AmcDetails
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleDetails
import tmsa.pv.adarsh.activities.servicebudy.model.VehicleInfoResponse
import tmsa.pv.adarsh.databinding.FragmentVehicleDetailBinding

/**
 * The response is held only in a field, not in arguments or saved state, so a recreated instance
 * shows no response data until setDetailsData is called on it again.
 */
class VehicleDetailFragment : Fragment() {
    companion object {
        /**
         * Takes no parameters and sets no arguments, so a new instance shows nothing from a
         * response until setDetailsData supplies one.
         */
        fun newInstance(): VehicleDetailFragment {
            return VehicleDetailFragment()
        }
    }

    /**
     * Assigned in onCreateView. Because the property is lateinit, reading it earlier throws, for
     * example by calling setDetailsData before the view exists.
     */
    private lateinit var binding: FragmentVehicleDetailBinding
    /**
     * Last response passed to setDetailsData. It is null until then, and while it is null
     * setDetails returns without touching any view.
     */
    private var infoResponse: VehicleInfoResponse? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentVehicleDetailBinding.inflate(inflater, container, false)
        // Listeners are attached once per inflated view, so the section toggles work even before
        // any data arrives.
        initListener()
        return binding.root
    }

    /**
     * Public entry point for data. It replaces any earlier response and rewrites every field on
     * both the empty-list and the filled path, so after two calls only the second response's
     * values remain on screen.
     */
    fun setDetailsData(response: VehicleInfoResponse) {
        this.infoResponse = response
        setDetails()
    }

    /**
     * Vehicle fields are filled before AMC fields. The two steps read separate lists and share no
     * state besides the binding, so their order does not change the result.
     */
    private fun setDetails() {
        if (infoResponse == null) return
        setVehicleDetails()
        setAmcDetails()
    }

    /**
     * Reads only amc_details and uses only its first entry, so any later entries are ignored.
     */
    private fun setAmcDetails() {
        // A non-null but empty list clears all eight AMC fields. The method then returns before
        // get(0), which would throw IndexOutOfBoundsException on an empty list.
        if (infoResponse?.amc_details != null && infoResponse?.amc_details!!.size == 0) {
            binding.txtAmcNumber.setText("")
            binding.txtAMCDesc.setText("")
            binding.txtAMCStartDate.setText("")
            binding.txtAMCEndDate.setText("")
            binding.txtAMCStatus.setText("")
            binding.txtAMCStartKms.setText("")
            binding.txtAMCEndKms.setText("")
            binding.txtAMCType.setText("")
            return
        }
        // Reached when the list is null or has at least one entry. With a null list the safe call
        // yields null, so every setText below receives null rather than the method failing.
        // Example: with two contracts in the list, only the first one's number, dates and kms are
        // shown.
        val amDetail: AmcDetails? = infoResponse?.amc_details?.get(0)
        binding.txtAmcNumber.setText(amDetail?.amc_num)
        binding.txtAMCDesc.setText(amDetail?.amc_description)
        binding.txtAMCStartDate.setText(amDetail?.amc_start_date)
        binding.txtAMCEndDate.setText(amDetail?.amc_end_date)
        binding.txtAMCStatus.setText(amDetail?.amc_status)
        binding.txtAMCStartKms.setText(amDetail?.amc_start_kms)
        binding.txtAMCEndKms.setText(amDetail?.amc_end_kms)
        binding.txtAMCType.setText(amDetail?.amc_type)
    }

    /**
     * Fills three groups from one VehicleDetails entry: vehicle and warranty data, extended
     * warranty data, and the customer and driver fields.
     */
    private fun setVehicleDetails() {
        // Follows the same empty-list rule as setAmcDetails. An empty vehicle_details list clears
        // every vehicle, warranty, customer and driver field and returns before get(0) can throw.
        if (infoResponse?.vehicle_details != null && infoResponse?.vehicle_details!!.size == 0) {
            binding.txtChassisNum.setText("")
            binding.txtEngineNum.setText("")
            binding.txtRegistrationNum.setText("")
            binding.txtFuelType.setText("")
            binding.txtModel.setText("")
            binding.txtVariant.setText("")
            binding.txtColor.setText("")
            binding.txtFirstSaleDate.setText("")
            binding.txtActualDeliveryDate.setText("")
            binding.txtWarrantyEndDate.setText("")
            binding.txtWarrantyEndKms.setText("")
            binding.txtNextServiceDate.setText("")
            binding.txtNextServiceType.setText("")
            binding.txtLastServiceDate.setText("")
            binding.txtLastServiceKms.setText("")
            binding.txtLastServiceDelar.setText("")
            binding.txtLastServiceDivision.setText("")
            binding.txtSellingDelar.setText("")
            binding.txtSellingDelarCode.setText("")
            binding.txtJDPFlag.setText("")
            binding.txtEWPolicyNumber.setText("")
            binding.txtEWStartDate.setText("")
            binding.txtEWEndDate.setText("")
            binding.txtEWStartKm.setText("")
            binding.txtEWEndKm.setText("")

            binding.txtChassisNum.setText("")
            binding.txtEngineNum.setText("")
            binding.txtRegistrationNum.setText("")
            binding.txtFuelType.setText("")
            binding.txtModel.setText("")
            binding.txtVariant.setText("")
            binding.txtColor.setText("")
            binding.txtFirstSaleDate.setText("")
            binding.txtActualDeliveryDate.setText("")
            binding.txtWarrantyEndDate.setText("")
            binding.txtWarrantyEndKms.setText("")
            binding.txtNextServiceDate.setText("")
            binding.txtNextServiceType.setText("")
            binding.txtLastServiceDate.setText("")
            binding.txtLastServiceKms.setText("")
            binding.txtLastServiceDelar.setText("")
            binding.txtLastServiceDivision.setText("")
            binding.txtSellingDelar.setText("")
            binding.txtSellingDelarCode.setText("")
            binding.txtJDPFlag.setText("")
            binding.txtEWPolicyNumber.setText("")
            binding.txtEWStartDate.setText("")
            binding.txtEWEndDate.setText("")
            binding.txtEWStartKm.setText("")
            binding.txtEWEndKm.setText("")

            // Customer and driver fields are cleared here too, because they come from the same
            // vehicle entry and have no list of their own.
            binding.txtFirstName.setText("")
            binding.txtLastName.setText("")
            binding.txtSegment.setText("")
            binding.txtEmailID.setText("")
            binding.txtMobileNum.setText("")
            binding.txtAlternateMobileNum.setText("")
            binding.txtAddressLine1.setText("")
            binding.txtAddressLine2.setText("")
            binding.txtState.setText("")
            binding.txtDistrict.setText("")
            binding.txtTaluka.setText("")
            binding.txtCity.setText("")
            binding.txtPincode.setText("")
            binding.txtDriverFirstName.setText("")
            binding.txtDriverLastName.setText("")
            binding.txtDriverMobileNum.setText("")
            binding.txtDriverAlternateMobileNum.setText("")
            return
        }
        // Only the first vehicle entry is shown. A null list makes vehicleDetail null, so every
        // field below is set from null.
        val vehicleDetail: VehicleDetails? =
            infoResponse?.vehicle_details?.get(0)
        binding.txtChassisNum.setText(vehicleDetail?.chassis_num)
        binding.txtEngineNum.setText(vehicleDetail?.engine_num)
        binding.txtRegistrationNum.setText(vehicleDetail?.registration_num)
        binding.txtFuelType.setText(vehicleDetail?.fuel_type)
        binding.txtModel.setText(vehicleDetail?.ppl)
        binding.txtVariant.setText(vehicleDetail?.pl)
        binding.txtColor.setText(vehicleDetail?.color)
        binding.txtFirstSaleDate.setText(vehicleDetail?.first_sale_dt)
        binding.txtActualDeliveryDate.setText(vehicleDetail?.actl_delviry_date)
        binding.txtWarrantyEndDate.setText(vehicleDetail?.warranty_end_dt)
        binding.txtWarrantyEndKms.setText(vehicleDetail?.wrnt_end_km)
        binding.txtNextServiceDate.setText(vehicleDetail?.next_srvc_due_dt)
        binding.txtNextServiceType.setText(vehicleDetail?.next_srvc_type)
        binding.txtLastServiceDate.setText(vehicleDetail?.last_service_dt)
        binding.txtLastServiceKms.setText(vehicleDetail?.last_service_km)
        binding.txtLastServiceDelar.setText(vehicleDetail?.last_service_dlr)
        binding.txtLastServiceDivision.setText(vehicleDetail?.last_service_division)
        binding.txtSellingDelar.setText(vehicleDetail?.selling_dlr)
        binding.txtSellingDelarCode.setText(vehicleDetail?.selling_dlr_code)
        binding.txtJDPFlag.setText(vehicleDetail?.jpd_flg)
        binding.txtEWPolicyNumber.setText(vehicleDetail?.ew_policy_num)
        binding.txtEWStartDate.setText(vehicleDetail?.extnd_wrnty_st_dt)
        binding.txtEWEndDate.setText(vehicleDetail?.extnd_wrnty_end_dt)
        binding.txtEWStartKm.setText(vehicleDetail?.ew_st_km)
        binding.txtEWEndKm.setText(vehicleDetail?.ew_end_km)

        binding.txtChassisNum.setText(vehicleDetail?.chassis_num)
        binding.txtEngineNum.setText(vehicleDetail?.engine_num)
        binding.txtRegistrationNum.setText(vehicleDetail?.registration_num)
        binding.txtFuelType.setText(vehicleDetail?.fuel_type)
        binding.txtModel.setText(vehicleDetail?.ppl)
        binding.txtVariant.setText(vehicleDetail?.pl)
        binding.txtColor.setText(vehicleDetail?.color)
        binding.txtFirstSaleDate.setText(vehicleDetail?.first_sale_dt)
        binding.txtActualDeliveryDate.setText(vehicleDetail?.actl_delviry_date)
        binding.txtWarrantyEndDate.setText(vehicleDetail?.warranty_end_dt)
        binding.txtWarrantyEndKms.setText(vehicleDetail?.wrnt_end_km)
        binding.txtNextServiceDate.setText(vehicleDetail?.next_srvc_due_dt)
        binding.txtNextServiceType.setText(vehicleDetail?.next_srvc_type)
        binding.txtLastServiceDate.setText(vehicleDetail?.last_service_dt)
        binding.txtLastServiceKms.setText(vehicleDetail?.last_service_km)
        binding.txtLastServiceDelar.setText(vehicleDetail?.last_service_dlr)
        binding.txtLastServiceDivision.setText(vehicleDetail?.last_service_division)
        binding.txtSellingDelar.setText(vehicleDetail?.selling_dlr)
        binding.txtSellingDelarCode.setText(vehicleDetail?.selling_dlr_code)
        binding.txtJDPFlag.setText(vehicleDetail?.jpd_flg)
        binding.txtEWPolicyNumber.setText(vehicleDetail?.ew_policy_num)
        binding.txtEWStartDate.setText(vehicleDetail?.extnd_wrnty_st_dt)
        binding.txtEWEndDate.setText(vehicleDetail?.extnd_wrnty_end_dt)
        binding.txtEWStartKm.setText(vehicleDetail?.ew_st_km)
        binding.txtEWEndKm.setText(vehicleDetail?.ew_end_km)

        // Customer contact and address fields come from the con_ prefixed properties of the same
        // vehicle entry.
        binding.txtFirstName.setText(vehicleDetail?.con_fstname)
        binding.txtLastName.setText(vehicleDetail?.con_lstname)
        binding.txtSegment.setText(vehicleDetail?.con_cust_segment)
        binding.txtEmailID.setText(vehicleDetail?.con_email)
        binding.txtMobileNum.setText(vehicleDetail?.con_cell_ph_num)
        binding.txtAlternateMobileNum.setText(vehicleDetail?.con_alter_mobnum)
        binding.txtAddressLine1.setText(vehicleDetail?.con_addr_line1)
        binding.txtAddressLine2.setText(vehicleDetail?.con_addr_line_2)
        binding.txtState.setText(vehicleDetail?.con_state)
        binding.txtDistrict.setText(vehicleDetail?.con_district)
        binding.txtTaluka.setText(vehicleDetail?.con_taluka)
        binding.txtCity.setText(vehicleDetail?.con_city)
        binding.txtPincode.setText(vehicleDetail?.con_zipcode)
        // Driver fields are filled last. They also come from the vehicle entry, not from a
        // separate driver list.
        binding.txtDriverFirstName.setText(vehicleDetail?.driver_firstname)
        binding.txtDriverLastName.setText(vehicleDetail?.dri_lname)
        binding.txtDriverMobileNum.setText(vehicleDetail?.dri_mobnum)
        binding.txtDriverAlternateMobileNum.setText(vehicleDetail?.drt_alt_mob_num)
    }

    /**
     * Each section pairs a clickable header, a content layout and an arrow. A click reads the
     * layout's current visibility and flips it: a VISIBLE layout becomes GONE with its arrow at
     * -90 degrees, and any other layout becomes VISIBLE with its arrow at 0. Because the check
     * compares against VISIBLE only, an INVISIBLE layout counts as collapsed and is opened on the
     * next click.
     */
    private fun initListener() {
        binding.vehicleDetailClick.setOnClickListener {
            if (binding.vehicleDetailLay.visibility == View.VISIBLE) {
                binding.vehicleArrow.rotation = -90f
                binding.vehicleDetailLay.visibility = View.GONE
            } else {
                binding.vehicleArrow.rotation = 0f
                binding.vehicleDetailLay.visibility = View.VISIBLE
            }
        }

        binding.extendedWarrantyClick.setOnClickListener {
            if (binding.extendedWarrantyLay.visibility == View.VISIBLE) {
                binding.warrantyArrow.rotation = -90f
                binding.extendedWarrantyLay.visibility = View.GONE
            } else {
                binding.warrantyArrow.rotation = 0f
                binding.extendedWarrantyLay.visibility = View.VISIBLE
            }
        }

        // The agreements section, like the campaign section below, gets no data from setDetails;
        // only its visibility changes here.
        binding.agreementClick.setOnClickListener {
            if (binding.agreementsLay.visibility == View.VISIBLE) {
                binding.agreementArrow.rotation = -90f
                binding.agreementsLay.visibility = View.GONE
            } else {
                binding.agreementArrow.rotation = 0f
                binding.agreementsLay.visibility = View.VISIBLE
            }
        }


        // The AMC section nests a second collapsible block, amcDetailsLay, inside amcLay.
        binding.amcClick.setOnClickListener {
            if (binding.amcLay.visibility == View.VISIBLE) {
                binding.amcArrow.rotation = -90f
                binding.amcLay.visibility = View.GONE
                // Collapsing the outer AMC section also closes the inner details block and resets
                // its arrow, so reopening amcLay always starts with the contract details folded.
                binding.amcDetailsLay.visibility = View.GONE
                binding.ivAmcArrow.rotation = -90f
            } else {
                binding.amcArrow.rotation = 0f
                binding.amcLay.visibility = View.VISIBLE
            }
        }

        // Toggles only the inner details block under the AMC number row. amcLay is left unchanged,
        // so the result shows on screen only while the outer section is open.
        binding.loutAmcNumber.setOnClickListener {
            if (binding.amcDetailsLay.visibility == View.VISIBLE) {
                binding.amcDetailsLay.visibility = View.GONE
                binding.ivAmcArrow.rotation = -90f
            } else {
                binding.amcDetailsLay.visibility = View.VISIBLE
                binding.ivAmcArrow.rotation = 0f
            }
        }

        // The campaign section has no fields filled by this class; its header only shows or hides
        // the layout.
        binding.campaignClick.setOnClickListener {
            if (binding.campaignLay.visibility == View.VISIBLE) {
                binding.campaignArrow.rotation = -90f
                binding.campaignLay.visibility = View.GONE
            } else {
                binding.campaignArrow.rotation = 0f
                binding.campaignLay.visibility = View.VISIBLE
            }
        }

        // The customer section shows the con_ fields that setVehicleDetails fills from the first
        // vehicle entry.
        binding.customerClick.setOnClickListener {
            if (binding.customerDetailLay.visibility == View.VISIBLE) {
                binding.customerArrow.rotation = -90f
                binding.customerDetailLay.visibility = View.GONE
            } else {
                binding.customerArrow.rotation = 0f
                binding.customerDetailLay.visibility = View.VISIBLE
            }
        }

        // The driver section toggles driverDetail, whose fields are filled from the vehicle entry
        // in setVehicleDetails.
        binding.driverClick.setOnClickListener {
            if (binding.driverDetail.visibility == View.VISIBLE) {
                binding.driverArrow.rotation = -90f
                binding.driverDetail.visibility = View.GONE
            } else {
                binding.driverArrow.rotation = 0f
                binding.driverDetail.visibility = View.VISIBLE
            }
        }
    }
}
