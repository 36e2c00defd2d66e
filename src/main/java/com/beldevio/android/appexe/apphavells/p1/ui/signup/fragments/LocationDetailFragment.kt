/*
 * Runs the location page of signup: it shows whichever address, state, district, city, area and
 * pin code inputs the registration module marks visible, lets the user fill them, and writes the
 * result into the activity's shared signup data before moving to the next page. State, district,
 * city and area are picked in turn from drop-downs, each fetched through the activity-scoped view
 * model with the parent level's code, and a new pick clears every level below it. A six-character
 * pin code can instead fill state, district and city and offer its areas, while an area picked
 * through the chain looks up its pin codes. The isAreabypin flag, together with the pin text
 * watcher, chooses between these two directions. Every lookup shows a loader that its observer
 * stops, and isValid must pass before anything is stored.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.lifecycle.ViewModelProvider
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentLocationDetailsBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity.area
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity.city
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity.currentPage
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity.datamodel
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity.district
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity.state
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.GeoAutoTextAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.PinCodeAutoTextAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import com.google.gson.Gson

/**
 * The no-argument constructor lets the system recreate the fragment from its arguments; the
 * secondary constructor must be used when it is first made, or the lazy module read fails on the
 * first view creation.
 */
class LocationDetailFragment() : BaseFragment() {
    /** The module travels in the arguments as JSON, so a fragment the system recreates has it too. */
    constructor(registrationModule: DataModel.RegistrationFieldModel) : this() {
        arguments = Bundle().apply { putString("registrationModule", Gson().toJson(registrationModule)) }
    }
    /**
     * Parsed once, on first use in onCreateView, from the JSON the secondary constructor stored;
     * requireArguments throws when the fragment has no arguments.
     */
    private val registrationModule: DataModel.RegistrationFieldModel by lazy {
        Gson().fromJson(requireArguments().getString("registrationModule"), DataModel.RegistrationFieldModel::class.java)
    }
    private var _binding: FragmentLocationDetailsBinding? = null
    /**
     * Usable only between the inflate in onCreateView and the reset in onDestroyView; outside that
     * window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Obtained from the activity's store, so every signup page that asks the same way gets this
     * same instance.
     */
    private lateinit var signUpViewModel: SignUpViewModel
    /**
     * True means a typed six-character pin may look up its areas and an area pick should look up
     * its pin; a successful lookup in either direction sets it false so the other direction does
     * not fire back.
     */
    private var isAreabypin = true
    /**
     * Holds the module's location fields in the order getRegistrationField is called, at most one
     * entry per code; codes the module does not list are absent.
     */
    private val locationDetailsArray = arrayListOf<DataModel.RegistrationFields>()
    // The lookups below call these on the activity; they use this fragment's network check and loader.
    @JvmName("isActivityNetworkConnected")
    private fun android.content.Context.isNetworkConnected() = isNetworkConnected(this)
    /**
     * The JvmNames give these private extensions JVM names of their own, since each would
     * otherwise compile to the same name and Context parameter as the method it calls.
     */
    @JvmName("showActivityLoader")
    private fun android.content.Context.showLoader() = showLoader(this)
    /**
     * Drop-down rows per level, each replaced whole by a successful lookup; stateList stays empty
     * until a state lookup returns rows, and while it is empty a tap on the state field fetches
     * again.
     */
    private var stateList = arrayListOf<DataModel.GeoLocationModel>()
    private var districtList = arrayListOf<DataModel.GeoLocationModel>()
    private var cityList = arrayListOf<DataModel.GeoLocationModel>()
    private var areaList = arrayListOf<DataModel.GeoLocationModel>()
    /**
     * Pin codes from the last area-to-pin lookup; the pin field offers a drop-down only when this
     * holds more than one.
     */
    private var pincodeList = arrayListOf<DataModel.PincodeAreaModel>()
    /**
     * One closure per row of an area list built by a pin lookup, in the same order as areaList,
     * each reapplying that row's state, district and city; emptied whenever the area list is
     * fetched through the chain.
     */
    private val pinAreaPicks = arrayListOf<() -> Unit>()
    /**
     * Codes of the current picks, sent to the lookups and saved on submit; an empty code means
     * nothing is picked at that level, which also blocks fetching the level below it.
     */
    private var stateCode = ""
    /**
     * GST state code of the picked state or of the applied pin entry; it is read only by the GST
     * check in isValid.
     */
    private var gststateCode = ""
    private var districtCode = ""
    private var cityCode = ""
    private var areaCode = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLocationDetailsBinding.inflate(inflater, container, false)
        // The factory builds the view model from the application, and scoping it to the activity
        // lets the signup pages share its state.
        signUpViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireActivity().application)
        )[SignUpViewModel::class.java]

        // Collected in this fixed order, which is also the order the loop below walks.
        getRegistrationField("ADDRESS1")
        getRegistrationField("ADDRESS2")
        getRegistrationField("STATE")
        getRegistrationField("DISTRICT")
        getRegistrationField("CITY")
        getRegistrationField("AREA")
        getRegistrationField("PINCODE")

        // A field is only ever switched to VISIBLE here, so a hidden or unlisted field keeps the
        // visibility its layout gives it; the activity picks the mandatory or the plain hint from
        // isMandatory.
        for (dataassigned: DataModel.RegistrationFields in locationDetailsArray) {
            when {
                dataassigned.code == "ADDRESS1" -> {
                    if (dataassigned.isVisiable) {
                        binding.address1.visibility = View.VISIBLE
                        (activity as SignupActivity).setEditTextHint(
                            dataassigned.isMandatory,
                            binding.address1,
                            getString(R.string.address1_mandatory),
                            getString(R.string.address1)
                        )
                    }
                }
                dataassigned.code == "ADDRESS2" -> {
                    if (dataassigned.isVisiable) {
                        binding.address2.visibility = View.VISIBLE
                        (activity as SignupActivity).setEditTextHint(
                            dataassigned.isMandatory,
                            binding.address2,
                            getString(R.string.address2_mandatory),
                            getString(R.string.address2)
                        )
                    }
                }
                dataassigned.code == "STATE" -> {
                    if (dataassigned.isVisiable) {
                        binding.stateLayout.visibility = View.VISIBLE
                        (activity as SignupActivity).setAutoTextTextHint(dataassigned.isMandatory,
                            binding.stateAutoText,
                            getString(R.string.state_mandatory),
                            getString(R.string.state))
                    }
                }
                dataassigned.code == "DISTRICT" -> {
                    if (dataassigned.isVisiable) {
                        binding.districtLayout.visibility = View.VISIBLE
                        (activity as SignupActivity).setAutoTextTextHint(
                            dataassigned.isMandatory,
                            binding.districtAutoText,
                            getString(R.string.district_mandatory),
                            getString(R.string.district)
                        )
                    }
                }
                dataassigned.code == "CITY" -> {
                    if (dataassigned.isVisiable) {
                        binding.cityLayout.visibility = View.VISIBLE
                        (activity as SignupActivity).setAutoTextTextHint(dataassigned.isMandatory,
                            binding.cityAutoText, getString(R.string.city_mandatory),
                            getString(R.string.city))
                    }
                }
                dataassigned.code == "AREA" -> {
                    if (dataassigned.isVisiable) {
                        binding.areaLayout.visibility = View.VISIBLE
                        (activity as SignupActivity).setAutoTextTextHint(
                            dataassigned.isMandatory,
                            binding.areaAutoText,
                            getString(R.string.area_mandatory),
                            getString(R.string.area)
                        )
                    }
                }
                dataassigned.code == "PINCODE" -> {
                    if (dataassigned.isVisiable) {
                        binding.pincodeLayout.visibility = View.VISIBLE
                        (activity as SignupActivity).setAutoTextTextHint(dataassigned.isMandatory,
                            binding.pincodeAutoText,
                            getString(R.string.pincode_mandatory),
                            getString(R.string.pincode))
                    }
                }
            }
        }

        // The drop-downs filter on typed text, so the picked row is read from the adapter, not
        // by its position in the full list.
        binding.stateAutoText.setOnItemClickListener { parent, v, position, id ->
            val picked = parent.getItemAtPosition(position) as DataModel.GeoLocationModel
            // The GST state code is kept beside the state code so isValid can match it against the
            // GST number later.
            stateCode = picked.codes
            gststateCode = picked.gstStateCode
            // Picking a new state clears the dependent text and codes. Clearing the pin
            // also re-arms isAreabypin.
            districtCode = ""
            cityCode = ""
            areaCode = ""
            binding.districtAutoText.setText("")
            binding.cityAutoText.setText("")
            binding.areaAutoText.setText("")
            binding.pincodeAutoText.setText("")
        }
        // Same cascade one level down: a district pick keeps the state but empties city, area and
        // pin.
        binding.districtAutoText.setOnItemClickListener { parent, v, position, id ->
            districtCode = (parent.getItemAtPosition(position) as DataModel.GeoLocationModel).codes
            cityCode = ""
            areaCode = ""
            binding.cityAutoText.setText("")
            binding.areaAutoText.setText("")
            binding.pincodeAutoText.setText("")
        }

        // A city pick keeps state and district and empties only area and pin.
        binding.cityAutoText.setOnItemClickListener { parent, v, position, id ->
            cityCode = (parent.getItemAtPosition(position) as DataModel.GeoLocationModel).codes
            areaCode = ""
            binding.areaAutoText.setText("")
            binding.pincodeAutoText.setText("")
        }

        binding.areaAutoText.setOnItemClickListener { parent, v, position, id ->
            val index = areaList.indexOf(parent.getItemAtPosition(position))
            areaCode = areaList[index].codes
            // Only an area list built from a pin lookup has a closure per row; after a chained
            // area lookup pinAreaPicks is empty, so nothing runs and the chained codes stay.
            if (index < pinAreaPicks.size) {
                // Applies the picked row's own state, district and city, since the pin lookup left
                // the last row's values on screen. Example: a pin returns areas A at index 0 and B
                // at index 1, leaving B's names shown; picking A runs pinAreaPicks[0] and shows
                // A's.
                pinAreaPicks[index]()
            }
            // Once an area is picked the pin comes from a lookup, so the field stops taking focus
            // until the refresh button gives it back.
            binding.pincodeAutoText.isFocusable= false
            // True when the area list came through the chain, so the pin is looked up from the
            // four codes; false when it came from a pin lookup, whose pin is already in the field.
            if (isAreabypin) {
                getPincodeByArea()
            }
        }

        // States are fetched only while the cached list is empty; afterwards a tap just rebinds
        // the cached list and opens it.
        binding.stateAutoText.setOnClickListener {
            if (stateList.size == 0){
                getAllGeo("state", "State", "")
            } else {
                setGeoAdapter(binding.stateAutoText, stateList)

            }
        }

        // The arrow button behaves exactly like a tap on the state field.
        binding.stateButton.setOnClickListener {
            if (stateList.size == 0){
                getAllGeo("state", "State", "")
            } else {
                setGeoAdapter(binding.stateAutoText, stateList)
            }
        }

        // District, city and area are fetched again on every tap because each depends on its
        // parent's code, and a tap does nothing until that parent is picked.
        binding.districtAutoText.setOnClickListener {
            if (stateCode.isNotEmpty()) {
                getAllGeo("district", "District", stateCode)
            }
        }

        binding.districtButton.setOnClickListener {
            if (stateCode.isNotEmpty()) {
                getAllGeo("district", "District", stateCode)
            }
        }

        binding.cityAutoText.setOnClickListener {
            if (districtCode.isNotEmpty()) {
                getAllGeo("city", "City", districtCode)
            }
        }

        binding.cityButton.setOnClickListener {
            if (districtCode.isNotEmpty()) {
                getAllGeo("city", "City", districtCode)
            }
        }

        binding.areaAutoText.setOnClickListener {
            if (cityCode.isNotEmpty()) {
                getAllGeo("area", "Area", cityCode)
            }
        }
        binding.areaButton.setOnClickListener {
            if (cityCode.isNotEmpty()) {
                getAllGeo("area", "Area", cityCode)
            }
        }
        // Reopens the pin choices from the area lookup; with one pin there is nothing to choose,
        // since getPincodeByArea already wrote it into the field.
        binding.pincodeAutoText.setOnClickListener {
            if (pincodeList.size > 1) {
                val adapter = PinCodeAutoTextAdapter(requireActivity(),
                    R.layout.layout_division_auto_text_view,
                    pincodeList)
                binding.pincodeAutoText.setAdapter(adapter)
                binding.pincodeAutoText.showDropDown()
            }
        }


        // Clears the whole location selection and makes the pin code editable again
        binding.pincodeRefreshButton.setOnClickListener {
            // Reset so the next full pin typed starts an area lookup; the empty setText on the pin
            // below also passes through the watcher, which sets it true as well.
            isAreabypin = true
            // A fresh empty list, so a tap on the pin field no longer reopens the old choices.
            pincodeList = arrayListOf()
            stateCode = ""
            gststateCode = ""
            districtCode = ""
            cityCode = ""
            areaCode = ""
            binding.stateAutoText.setText("")
            binding.districtAutoText.setText("")
            binding.cityAutoText.setText("")
            binding.areaAutoText.setText("")
            binding.pincodeAutoText.setText("")
            // Undoes the isFocusable false set by an area pick or by getPincodeByArea, so the user
            // can type a pin again.
            binding.pincodeAutoText.isEnabled = true
            binding.pincodeAutoText.isFocusable = true
            binding.pincodeAutoText.isFocusableInTouchMode = true
        }



        // Every change to the pin text passes through here, whether typed or set by code elsewhere
        // in this fragment.
        binding.pincodeAutoText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // A full six-digit pin code typed on the location page looks up its area
                    if (s.length == 6 && isAreabypin && currentPage == 1) {
                        // Example: typing the sixth digit while the flag is true on that page
                        // starts the lookup; the fifth digit, or a seventh, goes to the else
                        // branch instead.
                        getAreaByPinCode()
                    } else {
                        // Any other change re-arms the flag, including the empty text set by the
                        // clears and the pin set by getPincodeByArea after it turned the flag off,
                        // so the next full pin typed is looked up again.
                        isAreabypin = true
                    }
                }
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.btnBack.setOnClickListener {
            (activity as SignupActivity).setPreviousPage()
        }
        // Nothing is written to the shared data unless every check in isValid passes.
        binding.btnSubmit.setOnClickListener {
            if (isValid()) {
                // Address text is trimmed before it is stored; the codes go to the shared data
                // model.
                datamodel.address1 = binding.address1.text.toString().trim()
                datamodel.address2 = binding.address2.text.toString().trim()
                datamodel.state = stateCode
                datamodel.district = districtCode
                datamodel.city = cityCode
                datamodel.area = areaCode
                // The shown names go to the activity's own fields, which onResume reads to show
                // them again when the page comes back.
                state = binding.stateAutoText.text.toString()
                city = binding.cityAutoText.text.toString()
                district = binding.districtAutoText.text.toString()
                area = binding.areaAutoText.text.toString()
                // The pin is trimmed here, while isValid checks only whether the field has any
                // text.
                datamodel.pincode = binding.pincodeAutoText.text.toString().trim()
                (activity as SignupActivity).setNextPage()
            }
        }
        // The listeners above are attached to this view, so they live exactly as long as the
        // binding.
        return binding.root
    }

    /**
     * After this, binding throws. The lookup observers are owned by the view, so none of them
     * runs after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a loader that a pending lookup left showing, since that lookup's observer will no
        // longer run to stop it.
        stopLoader()
        _binding = null
    }

    /**
     * Refills the inputs from the shared data each time the page returns; each name is restored
     * only when its saved code is non-empty, and only the text is set, not the fragment's own code
     * fields.
     */
    override fun onResume() {
        super.onResume()
        if (datamodel.address1.isNotEmpty()) {
            binding.address1.setText(datamodel.address1)
        }
        if (datamodel.address2.isNotEmpty()) {
            binding.address2.setText(datamodel.address2)
        }
        if (datamodel.state.isNotEmpty()) {
            binding.stateAutoText.setText(state)
        }
        if (datamodel.city.isNotEmpty()) {
            binding.cityAutoText.setText(city)
        }
        if (datamodel.district.isNotEmpty()) {
            binding.districtAutoText.setText(district)
        }
        if (datamodel.area.isNotEmpty()) {
            binding.areaAutoText.setText(area)
        }
        // Set last; if the saved pin is six characters, isAreabypin is true and currentPage is 1,
        // the watcher starts an area lookup for it.
        if (datamodel.pincode.isNotEmpty()) {
            binding.pincodeAutoText.setText(datamodel.pincode)
        }
    }

    /**
     * Returns true only when the module lists the code and marks it both visible and mandatory; an
     * unlisted or hidden field counts as optional.
     */
    private fun checkFieldMandatory(code: String): Boolean {
        var isExists = false
        for (fields in locationDetailsArray) {
            if (code == fields.code) {
                if (fields.isVisiable) {
                    if (fields.isMandatory) {
                        isExists = true
                        break
                    }
                }
            }
        }
        return isExists
    }

    /**
     * geoType picks which list and field the result fills, while geoName and geoCode go to the
     * view model, the code being the parent's and empty for states. The observer is tied to the
     * view's lifecycle and stops the loader first in every outcome.
     */
    private fun getAllGeo(geoType: String, geoName: String, geoCode: String) {
        if (requireActivity().isNetworkConnected()) {
            requireActivity().showLoader()
            signUpViewModel.getGeoLocation(geoName, geoCode)
                .observe(viewLifecycleOwner) { model ->
                    stopLoader()
                    if (model != null) {
                        if (model.responseCode == "000") {
                            // A success with no rows leaves the lists and the field as they were
                            // and shows no message.
                            if (model.responseData.size > 0) {
                                when (geoType) {
                                    "state" -> {
                                        // Each level also empties every lower list, so rows from
                                        // an old parent are gone before the lower levels are
                                        // fetched again.
                                        stateList.clear()
                                        districtList.clear()
                                        cityList.clear()
                                        areaList.clear()
                                        stateList = model.responseData
                                        setGeoAdapter(binding.stateAutoText, this.stateList)
                                    }
                                    "district" -> {
                                        districtList.clear()
                                        cityList.clear()
                                        areaList.clear()
                                        districtList = model.responseData
                                        setGeoAdapter(binding.districtAutoText, this.districtList)
                                    }
                                    "city" -> {
                                        cityList.clear()
                                        areaList.clear()
                                        cityList = model.responseData
                                        setGeoAdapter(binding.cityAutoText, this.cityList)
                                    }
                                    "area" -> {
                                        // A chained area list means an area pick should look up
                                        // its pin, and the old pin-entry closures no longer match
                                        // the rows, so both are reset.
                                        isAreabypin = true
                                        areaList.clear()
                                        pinAreaPicks.clear()
                                        areaList = model.responseData
                                        setGeoAdapter(binding.areaAutoText, this.areaList)
                                    }
                                }
                            }
                        } else {
                            // A non-success code shows the message the server sent with it.
                            activity?.window?.decorView?.let {
                                showSnackBar(
                                    it, model.responseMessage
                                )
                            }
                        }
                    } else {
                        // A null result shows the generic API error text.
                        activity?.window?.decorView?.let { view ->
                            showSnackBar(
                                view, getString(R.string.error_api)
                            )
                        }
                    }
                }
        } else {
            // Offline, no request is made and no loader is shown.
            activity?.window?.decorView?.let { view ->
                showSnackBar(
                    view, getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Looks up the areas of the pin in the field and fills state, district and city from the
     * result; every failure, including a success with no rows, empties the pin field, which
     * through the watcher re-arms isAreabypin.
     */
    private fun getAreaByPinCode() {
        if (requireActivity().isNetworkConnected()) {
            requireActivity().showLoader()
            signUpViewModel.getAreaByPincode(binding.pincodeAutoText.text.toString())
                .observe(viewLifecycleOwner) { model ->
                    stopLoader()
                    if (model != null) {
                        if (model.responseCode == "000") {
                            if (model.responseData.size > 0) {
                                // Set false so that picking one of these areas does not look the
                                // pin up again.
                                isAreabypin =false
                                areaList.clear()
                                // Every entry overwrites the state, district and city codes and
                                // names, so with several entries the last one's values remain
                                // until an area is picked, which applies its own entry's values.
                                // All entries become area choices.
                                pinAreaPicks.clear()
                                for (areaModel in model.responseData) {
                                    // Each closure captures its own areaModel, so running
                                    // pinAreaPicks[i] later reapplies entry i rather than the last
                                    // one.
                                    pinAreaPicks.add {
                                        stateCode = areaModel.stateCode
                                        gststateCode = areaModel.gstStateCode
                                        districtCode = areaModel.districtCode
                                        cityCode = areaModel.cityCode
                                        binding.stateAutoText.setText(areaModel.stateName)
                                        binding.districtAutoText.setText(areaModel.districtName)
                                        binding.cityAutoText.setText(areaModel.cityName)
                                    }
                                    stateCode = areaModel.stateCode
                                    gststateCode = areaModel.gstStateCode
                                    districtCode = areaModel.districtCode
                                    cityCode = areaModel.cityCode
                                    binding.stateAutoText.setText(areaModel.stateName)
                                    binding.districtAutoText.setText(areaModel.districtName)
                                    binding.cityAutoText.setText(areaModel.cityName)
                                    areaList.add(DataModel.GeoLocationModel(areaModel.areaCode,areaModel.gstStateCode, areaModel.areaName))
                                }
                                // Rows were added in response order, so areaList and pinAreaPicks
                                // share indices when the area item click reads them.
                                setGeoAdapter(binding.areaAutoText, areaList)
                            } else {
                                // Emptying the pin runs the watcher with empty text, which turns
                                // isAreabypin back on for the next attempt.
                                binding.pincodeAutoText.setText("")
                                activity?.window?.decorView?.let {
                                    showSnackBar(
                                        it, model.responseMessage
                                    )
                                }
                            }
                        } else {
                            binding.pincodeAutoText.setText("")
                            activity?.window?.decorView?.let {
                                showSnackBar(
                                    it, model.responseMessage
                                )
                            }
                        }
                    } else {
                        binding.pincodeAutoText.setText("")
                        activity?.window?.decorView?.let { view ->
                            showSnackBar(
                                view, getString(R.string.error_api)
                            )
                        }
                    }
                }
        } else {
            activity?.window?.decorView?.let { view ->
                showSnackBar(
                    view, getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Looks up the pin codes of the picked area from all four current codes, then fills the single
     * pin directly or offers several in a drop-down.
     */
    private fun getPincodeByArea() {
        if (requireActivity().isNetworkConnected()) {
            requireActivity().showLoader()
            signUpViewModel.getPincodeByArea(stateCode, districtCode, cityCode, areaCode)
                .observe(viewLifecycleOwner) { model ->
                    stopLoader()
                    if (model != null) {
                        if (model.responseCode == "000") {
                            if (model.responseData.size > 0) {
                                // Set false before the pin text is written below, so that code-set
                                // pin does not start an area lookup through the watcher.
                                isAreabypin =false
                                pincodeList.clear()
                                // The response list becomes pincodeList, which the pin field's tap
                                // listener reuses.
                                pincodeList = model.responseData
                                // Example: one returned pin is written straight into the field;
                                // three are shown in a drop-down, and a later tap on the field
                                // reopens them.
                                if (pincodeList.size == 1) {
                                    binding.pincodeAutoText.setText(model.responseData[0].pinCode)
                                    binding.pincodeAutoText.isFocusable= false
                                } else if (pincodeList.size > 1) {
                                    binding.pincodeAutoText.isFocusable= false
                                    val adapter = PinCodeAutoTextAdapter(requireActivity(),
                                        R.layout.layout_division_auto_text_view,
                                        pincodeList)
                                    binding.pincodeAutoText.setAdapter(adapter)
                                    binding.pincodeAutoText.showDropDown()
                                }
                            }
                        } else {
                            activity?.window?.decorView?.let {
                                showSnackBar(
                                    it, model.responseMessage
                                )
                            }
                        }
                    } else {
                        activity?.window?.decorView?.let { view ->
                            showSnackBar(
                                view, getString(R.string.error_api)
                            )
                        }
                    }
                }
        } else {
            activity?.window?.decorView?.let { view ->
                showSnackBar(
                    view, getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Appends only the first module field whose code matches; a code the module does not list adds
     * nothing.
     */
    private fun getRegistrationField(code: String) {
        for (field in registrationModule.RegistrationFields) {
            if (field.code == code) {
                locationDetailsArray.add(field)
                break
            }
        }
    }

    /**
     * Checks run in this order and stop at the first failure, which shows its own message and
     * returns false; the special-character checks apply whether or not that address field is
     * mandatory.
     */
    private fun isValid(): Boolean {
        when {
            checkFieldMandatory("ADDRESS1") && binding.address1.length() == 0 -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.enter_address)
                    )
                }
                return false
            }

            // Runs on the trimmed text of address 1 even when address 1 is optional.
            CommonUtility().isAddressContainsSpecialChars(binding.address1.text.toString().trim()) -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.not_allowed_special_char)
                    )
                }
                return false
            }

            checkFieldMandatory("ADDRESS2") && binding.address2.length() == 0 -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.enter_address2)
                    )
                }
                return false
            }

            // Same special-character check for address 2, also on its trimmed text.
            CommonUtility().isAddressContainsSpecialChars(binding.address2.text.toString().trim()) -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.not_allowed_special_char)
                    )
                }
                return false
            }

            // The selection fields are checked by their shown text, not by the codes that submit
            // stores.
            checkFieldMandatory("STATE") && binding.stateAutoText.length() == 0 -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.select_state)
                    )
                }
                return false
            }

            checkFieldMandatory("DISTRICT") && binding.districtAutoText.length() == 0 -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.select_district)
                    )
                }
                return false
            }

            checkFieldMandatory("CITY") && binding.cityAutoText.length() == 0 -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.select_city)
                    )
                }
                return false
            }

            checkFieldMandatory("AREA") && binding.areaAutoText.length() == 0 -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.select_area)
                    )
                }
                return false
            }

            checkFieldMandatory("PINCODE") && binding.pincodeAutoText.length() == 0 -> {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.enter_pin_code)
                    )
                }
                return false
            }

            else -> {
                // The first two digits of a GST number are the state's GST code
                if (datamodel.GSTNo.isNotEmpty()) {
                    // Example: a GST number starting 27 passes only when gststateCode is 27,
                    // whether that code came from a state pick or from a pin entry.
                    if (datamodel.GSTNo.substring(0, 2) != gststateCode) {
                        activity?.window?.decorView?.let {
                            showSnackBar(
                                it,
                                getString(R.string.gst_no_not_match_with_state)
                            )
                        }
                        return false
                    }
                }
                // Reached when every field check passed and the GST number is empty or matches the
                // state.
                return true
            }
        }
    }

    /**
     * Builds a new adapter over the given list on every call and opens it at once, so a single tap
     * both loads the choices and shows them.
     */
    private fun setGeoAdapter(
        geoAutoText: AutoCompleteTextView, geoList: ArrayList<DataModel.GeoLocationModel>
    ) {
        val adapter = GeoAutoTextAdapter(
            requireActivity(), R.layout.layout_division_auto_text_view, geoList
        )
        geoAutoText.setAdapter(adapter)
        geoAutoText.showDropDown()
    }
}
