package com.beldevio.android.appexe.apphavells.p1.ui.placeorder

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityPlaceOrderBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter.DivisionAutoTextAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter.ProductAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.viewmodel.OrderViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.profile.viewmodel.ProfileViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import java.util.Locale

class PlaceOrderActivity : BaseActivity() {
    private lateinit var binding: ActivityPlaceOrderBinding
    private var MDMCODE: String = ""
    private var salesOfficeCode: String = ""
    private lateinit var profileViewModel: ProfileViewModel
    private var divisionCode: String = ""
    private lateinit var divisionList: ArrayList<DataModel.DivisionModel>
    private lateinit var productList: ArrayList<DataModel.ProductModel>
    private lateinit var subDivisionList: ArrayList<DataModel.DivisionModel>
    private lateinit var behavior: BottomSheetBehavior<LinearLayout>
    private lateinit var productAdapter: ProductAdapter
    private lateinit var divisionCodeList: ArrayList<DataModel.DivisionCodeModel>
    private lateinit var cartProductList: ArrayList<DataModel.ProductModel>
    private lateinit var viewModel: OrderViewModel
    private var productCount = 0
    private var speechRecognizer: SpeechRecognizer? = null

    companion object {
        /**
         * Kept in the companion object, so it is shared by all instances and survives recreation;
         * it is set before each filter call so it is in place when the filter runs.
         */
        var isSubCategory = false
    }

    /**
     * Reached only from the GetProfileDetails callback, so salesOfficeCode is already filled from
     * the profile response when the request is built.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun GetDealers() {
        // Check for internet connectivity before making request
        if (isNetworkConnected(this)) {
            // Show loader spinner
            showLoader(this)

            // If division selected, reset division code list and add current divisionCode
            if (binding.divisionAutotext.text.length > 0) {
                // With a division picked, the dealer lookup uses only that one code and drops the
                // per-product category codes collected in addToCart, which are added only while
                // the division box is empty.
                divisionCodeList.clear()
                divisionCodeList.add(DataModel.DivisionCodeModel(divisionCode))
            }

            // Call ViewModel function to fetch dealers and observe the response
            viewModel.getDealers(
                // User code from preference
                AppPreferences.getString("user_code", "")!!,
                // Mode string
                "GetDealerCode",
                // Sales office code
                salesOfficeCode,
                // List of division codes
                divisionCodeList
            ).observe(this) {
                // Every branch below starts with the loader already stopped, including error ones.
                stopLoader()
                if (it != null) {
                    // "000" is the only response code treated as success in this screen; anything
                    // else shows responseMessage.
                    if (it.responseCode == "000") {
                        if (it.responseData.size > 0) {
                            // Validate dealer data before proceeding
                            if ((it.responseData[0] as DataModel.DealerListModel).data.size > 0) {
                                // Only the first dealer record is checked; an empty finalMsg is
                                // the success case, and any other text is shown to the user as the
                                // reason.
                                if ((it.responseData[0] as DataModel.DealerListModel).data[0].finalMsg.length == 0) {
                                    // Mark products as added for items in cart
                                    for (model in productList) {
                                        // Products are flagged as added only after the dealer
                                        // check passes; these are the same objects placed in
                                        // cartProductList.
                                        if (model.qty > 0) {
                                            model.isAdded = true
                                        }
                                    }

                                    // Notify adapter of data changes
                                    productAdapter.notifyDataSetChanged()

                                    // Add cart products to local database
                                    viewModel.addProductToCart(cartProductList)

                                    // Refresh product count
                                    viewModel.fetchProductCount()

                                    // Save dealers data to local DB
                                    viewModel.insertDealersToDB(it.responseData)

                                    // Notify user product added successfully
                                    showSnackBarForCoordinateLayout(binding.root, getString(R.string.product_added))
                                } else {
                                    showSnackBarForCoordinateLayout(binding.root, (it.responseData[0] as DataModel.DealerListModel).data[0].finalMsg)

                                    // Any failed dealer check drops the product list and both
                                    // selectors, so the user has to choose a division or search
                                    // again.
                                    productList.clear()
                                    productAdapter.notifyDataSetChanged()
                                    binding.divisionAutotext.setText("")
                                    binding.materialAutotext.setText("")
                                }
                            } else {
                                showSnackBarForCoordinateLayout(binding.root, getString(R.string.partner_not_available_for_selected_division))
                                productList.clear()
                                productAdapter.notifyDataSetChanged()
                                binding.divisionAutotext.setText("")
                                binding.materialAutotext.setText("")
                            }
                        } else {
                            showSnackBarForCoordinateLayout(binding.root, getString(R.string.partner_not_available_for_selected_division))
                            productList.clear()
                            productAdapter.notifyDataSetChanged()
                            binding.divisionAutotext.setText("")
                            binding.materialAutotext.setText("")
                        }
                    } else {
                        showSnackBarForCoordinateLayout(binding.root, it.responseMessage)
                    }
                } else {
                    showSnackBarForCoordinateLayout(binding.root, getString(R.string.error_api))
                }
            }
        } else {
            // Show no internet connection snackbar
            showSnackBarForCoordinateLayout(
                binding.root,
                this.getString(R.string.error_internet_connection)
            )
        }
    }

    private fun GetProfileDetails() {
        // Check for network connectivity
        if (isNetworkConnected(this)) {
            // Show loading indicator
            showLoader(this)

            // Trigger ViewModel function to get profile details and observe result
            profileViewModel.getProfileDetails(
                // Get user mobile number from AppPreferences
                AppPreferences.getString("mobile_no", "").toString()
            ).observe(this) {
                stopLoader()
                if (it != null) {
                    if (it.responseCode == "000") {
                        // Store mdm_code and sales office code in preferences
                        MDMCODE = it.responseData.mdmCode
                        salesOfficeCode = it.responseData.sSalesOfficeCode

                        // getOrderID reads mdm_code back from preferences, so the order prefix
                        // depends on a profile fetch having completed at least once.
                        AppPreferences.putString("mdm_code", MDMCODE)
                        AppPreferences.putString("sales_office_code", salesOfficeCode)

                        // Fetch dealers next
                        GetDealers()
                    } else {
                        showSnackBarForCoordinateLayout(binding.root, it.responseMessage)
                    }
                } else {
                    showSnackBarForCoordinateLayout(binding.root, getString(R.string.error_api))
                }
            }
        } else {
            // Show a snackbar indicating no internet connection
            showSnackBarForCoordinateLayout(
                binding.root,
                this.getString(R.string.error_internet_connection)
            )
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * result API requires.
     */
    private val requestAudioPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            // If permission granted, start speaking
            if (isGranted) {
                startSpeaking()
            }
        }

    private fun checkAudioPermission() {
        // Check if the audio permission is already granted
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Permission granted -> start speaking (e.g., start speech recognition)
                startSpeaking()
            }

            // Both this branch and the default one send the same request; no rationale UI is
            // shown.
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.RECORD_AUDIO
            ) -> {
                // Rationale needed: simply request permission again
                requestAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }

            else -> {
                // Request the RECORD_AUDIO permission directly
                requestAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }


    private fun getDivisions() {
        // Check for internet connectivity
        if (isNetworkConnected(this)) {
            // Show loader spinner
            showLoader(this)

            // Call ViewModel method with parameters
            viewModel.getDivisions(
                // Get registered mobile number from preference
                AppPreferences.getString("mobile_no", "")!!,
                // Operation type string
                "OnlineOrderSKUCategory",
                // Empty param
                ""
            ).observe(this) {
                stopLoader()
                if (it != null) {
                    if (it.responseCode == "000") {
                        if (it.responseData.size > 0) {
                            // Replaced only on a non-empty response; the dropdown adapter is
                            // rebuilt on each open, so it always shows the latest list.
                            divisionList = it.responseData

                            // Insert divisions into local database
                            viewModel.addDivisionsToDB(divisionList)
                        }
                    } else {
                        showSnackBarForCoordinateLayout(binding.root, it.responseMessage)
                    }
                } else {
                    showSnackBarForCoordinateLayout(binding.root, getString(R.string.error_api))
                }
            }
        } else {
            // Show no internet connection snackbar
            showSnackBarForCoordinateLayout(
                binding.root,
                this.getString(R.string.error_internet_connection)
            )
        }
    }

    private fun getOrderID() {
        // Check if the device has internet connectivity
        if (isNetworkConnected(this)) {
            // Show a loading spinner or dialog while fetching data
            showLoader(this)

            // Call ViewModel function to fetch order ID asynchronously with "GetOrderNo" operation
            viewModel.getOrderNo(
                "GetOrderNo" // Operation string for the API call
            ).observe(this) {
                stopLoader()
                if (it != null) {
                    if (it.responseCode == "000") {
                        // An empty order number string means no order was generated, and the cart
                        // screen is not opened.
                        if (it.responseData.length > 0) {
                            // Get current date in required format
                            val dateTime = CommonUtility().getCurrentDate("ddMMMyy/hh:mm")
                            // The stored number is one less than the server's, e.g. "105" becomes
                            // 104; responseData must be a plain integer string or toInt throws.
                            val num = it.responseData.toInt() - 1

                            // Update local DB with order number and date
                            viewModel.updateOrderNo(
                                num,
                                AppPreferences.getString("mdm_code", "") + "/" + dateTime + "/"
                            )

                            // Start ProductCartActivity
                            startActivity(
                                Intent(this, ProductCartActivity::class.java)
                            )
                        } else {
                            showSnackBarForCoordinateLayout(
                                binding.root,
                                getString(R.string.orderid_not_generated)
                            )
                        }
                    } else {
                        showSnackBarForCoordinateLayout(binding.root, it.responseMessage)
                    }
                } else {
                    showSnackBarForCoordinateLayout(binding.root, getString(R.string.error_api))
                }
            }
        } else {
            // Show a snackbar informing the user of no internet connectivity
            showSnackBarForCoordinateLayout(
                binding.root,
                this.getString(R.string.error_internet_connection)
            )
        }
    }


    private fun getSubDivision(codes: String) {
        // Check for internet connectivity
        if (isNetworkConnected(this)) {
            // Show loading spinner
            showLoader(this)

            // Call view model function to fetch subdivisions, passing required parameters
            viewModel.getDivisions(
                // Get user mobile number from preferences
                AppPreferences.getString("mobile_no", "")!!,
                // API mode name for fetching sub category
                "SKUSubCategory",
                // Passing division code to fetch relevant subdivisions
                codes
            ).observe(this) {
                stopLoader()
                if (it != null) {
                    if (it.responseCode == "000") {
                        if (it.responseData.size > 0) {
                            // The previous sub-division list is kept when the response is empty,
                            // so the dropdown can still show entries from an earlier division.
                            subDivisionList = it.responseData
                        }
                    } else {
                        showSnackBarForCoordinateLayout(binding.root, it.responseMessage)
                    }
                } else {
                    showSnackBarForCoordinateLayout(binding.root, getString(R.string.error_api))
                }
            }
        } else {
            // Show no internet snackbar
            showSnackBarForCoordinateLayout(
                binding.root,
                this.getString(R.string.error_internet_connection)
            )
        }
    }


    private fun showDivisionDropDown() {
        // Initialize the adapter with divisionList data
        val adapter = DivisionAutoTextAdapter(
            this,                         // Context of the activity/fragment
            R.layout.layout_division_auto_text_view,  // Layout for each dropdown item
            divisionList                  // The list of divisions to display
        )

        // Set the adapter to the autocomplete text view (combobox)
        binding.divisionAutotext.setAdapter(adapter)

        // Show the dropdown list immediately
        binding.divisionAutotext.showDropDown()
    }

    private fun showSubDivisionDropDown() {
        // Create an adapter for the sub-division autocomplete text view
        val adapter = DivisionAutoTextAdapter(
            this,  // Context
            R.layout.layout_division_auto_text_view,  // Layout for each dropdown item
            subDivisionList  // The data set for sub-divisions
        )
        // Set the adapter to the AutoCompleteTextView
        binding.materialAutotext.setAdapter(adapter)
        // Show the dropdown list immediately
        binding.materialAutotext.showDropDown()
    }

    inner class MySpeechRecognizer : RecognitionListener {
        @SuppressLint("SetTextI18n")
        override fun onReadyForSpeech(params: Bundle?) {
            binding.speechSheet.txtSpeak.visibility = View.VISIBLE
            binding.speechSheet.txtSpeak.text = "Havells Listening..."
            binding.speechSheet.txtTap.visibility = View.GONE
            binding.speechSheet.imgTap.visibility = View.GONE
            binding.speechSheet.imageWave.visibility = View.VISIBLE

            // Expanding and loading the animation happen only from the hidden state, so a repeat
            // ready callback while the sheet is open does not reload the wave image.
            if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                // A failed image load is ignored so recognition continues without the animation.
                try {
                    Glide.with(this@PlaceOrderActivity).load(R.raw.wave2).into(binding.speechSheet.imageWave)
                } catch (e: Exception) {
                }
            }
        }

        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        /**
         * The tap image returns so the user can start another attempt.
         */
        override fun onEndOfSpeech() {
            binding.speechSheet.imageWave.visibility = View.GONE
            binding.speechSheet.imgTap.visibility = View.VISIBLE
        }

        @SuppressLint("SetTextI18n")
        override fun onError(error: Int) {
            // Shows the retry prompt and tap controls for every error code alike.
            binding.speechSheet.txtSpeak.visibility = View.VISIBLE
            binding.speechSheet.txtSpeak.text = "Sorry that wasn't clear.Try speaking again......"
            binding.speechSheet.txtTap.visibility = View.VISIBLE

            binding.speechSheet.imageWave.visibility = View.GONE
            binding.speechSheet.imgTap.visibility = View.VISIBLE
        }

        override fun onResults(results: Bundle?) {
            // The sheet is hidden before the results are read, so it closes even if reading them
            // fails.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            // Expects a non-null bundle holding a non-empty results list; a null bundle or missing
            // key fails this cast, and an empty list fails words[0].
            val words = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) as ArrayList<String>

            binding.searchEditText.post {
                // Display recognized speech text in the editable field
                binding.speechSheet.txtSpeak.setText(words[0])
                binding.searchEditText.setText(words[0])

                // If the recognized text is at least 3 characters,
                // call a function to get products matching the spoken text
                if (binding.searchEditText.text.toString().length >= 3) {
                    getProducts("GetProductByCode", binding.searchEditText.text.toString(), "", "", "")
                } else {
                    // If less than 3 characters, show a Snackbar prompting user to enter more characters
                    showSnackBarForCoordinateLayout(
                        binding.root,
                        getString(R.string.enter_atleast_three_characters_to_search)
                    )
                }
            }
        }

        override fun onPartialResults(partialResults: Bundle?) {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }


    private fun startSpeaking() {
        // Hide the speech recognition text
        binding.speechSheet.txtSpeak.visibility = View.GONE

        // Hide the soft keyboard if visible
        hideKeyboard()

        // Create Intent for speech recognition
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // Set language model as free form for natural language input
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Set recognition language to default device language
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())

        // Only ActivityNotFoundException is turned into the toast; other exceptions propagate.
        try {
            // Create a SpeechRecognizer instance and set the custom listener
            this.speechRecognizer?.destroy()
            val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
            this.speechRecognizer = speechRecognizer
            // An inner class so the callbacks can reach binding and behavior; each startSpeaking
            // call builds a new recognizer and releases the previous one.
            speechRecognizer.setRecognitionListener(MySpeechRecognizer()) // your custom RecognitionListener

            // Start listening for speech input
            speechRecognizer.startListening(speechIntent)
        } catch (e: ActivityNotFoundException) {
            // Handle device that does not support speech recognition
            Toast.makeText(this, "Sorry your device not supported", Toast.LENGTH_SHORT).show()
        }
    }


    fun getProducts(
        actionType: String,
        materialCode: String,
        skuCategory: String,
        skuSubCategory: String,
        drpMaterialCode: String
    )
    {
        // Check for internet connectivity
        if (isNetworkConnected(this)) {
            // Show loading spinner/dialog
            showLoader(this)

            // Call the ViewModel function to get products from API
            viewModel.getProduct(
                // Retrieve user code from preferences
                AppPreferences.getString("user_code", "")!!,
                actionType,       // The operation requested from the API
                materialCode,     // Material code to search for
                skuCategory,      // SKU category (division) code
                skuSubCategory,   // SKU sub category code
                drpMaterialCode   // Material code picked from a dropdown
            ).observe(this) {
                stopLoader()
                if (it != null) {
                    if (it.responseCode == "000") {
                        // This empties the list the previous adapter still holds, so old rows
                        // vanish even if the response has no products.
                        productList.clear()
                        if (it.responseData.size > 0) {
                            // The field now points at the response list, and the adapter below is
                            // built on that same list, so later in-place changes to products
                            // (isAdded in GetDealers) show up in the adapter after
                            // notifyDataSetChanged.
                            productList = it.responseData
                            // The buttons appear only with results; the filter box text is reset
                            // so an old filter string is not shown against the new list.
                            binding.buttonLayout.visibility = View.VISIBLE
                            binding.filterLayout.visibility = View.VISIBLE
                            binding.filterEditText.setText("")
                        } else {
                            // The filter layout is left as it was when the response is empty.
                            binding.buttonLayout.visibility = View.GONE
                        }

                        // Setup RecyclerView with product list and adapter
                        productAdapter = ProductAdapter(this, productList)
                        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        binding.recyclerView.layoutManager = manager
                        // Row changes do not change the RecyclerView's own size, so it can skip
                        // relayout of its parent.
                        binding.recyclerView.setHasFixedSize(true)

                        // Set item animator and adapter
                        binding.recyclerView.itemAnimator = DefaultItemAnimator()
                        binding.recyclerView.adapter = productAdapter
                    } else {
                        showSnackBarForCoordinateLayout(binding.root, it.responseMessage)
                    }
                } else {
                    showSnackBarForCoordinateLayout(binding.root, getString(R.string.error_api))
                }
            }
        } else {
            // Show no internet snackbar message to the user
            showSnackBarForCoordinateLayout(
                binding.root,
                this.getString(R.string.error_internet_connection)
            )
        }
    }


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before any other step, since every listener and callback reads it.
        binding = ActivityPlaceOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // One factory serves both view models, each scoped to this activity.
        val factory = ViewModelFactory(application)

        viewModel = ViewModelProvider(
            this, factory
        ).get(OrderViewModel::class.java)

        profileViewModel = ViewModelProvider(
            this, factory
        ).get(ProfileViewModel::class.java)

        setSupportActionBar(findViewById(R.id.toolbar))
        // The title is fixed text, not a string resource.
        supportActionBar?.title = "Place Order"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The division table starts empty for this screen; getDivisions refills it on success.
        viewModel.clearDivisionTable()
        // Initialize lists for divisions, subdivisions, products, cart, etc.
        divisionList = arrayListOf()
        subDivisionList = arrayListOf()
        productList = arrayListOf()
        divisionCodeList = arrayListOf()
        cartProductList = arrayListOf()

        // Get layout params for bottom sheet to configure behavior
        val params: ViewGroup.LayoutParams = binding.speechSheet.bottomSheet.layoutParams
        // Fails at startup if the sheet's layout parent or behavior changes in the XML, instead of
        // failing later on first use.
        if (params !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        // The bottom sheet behavior is attached through the CoordinatorLayout params.
        val behaviorTemp = params.behavior
        if (behaviorTemp !is BottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }
        // Unchecked cast; the type test above only proves it is a BottomSheetBehavior of some view
        // type.
        behavior = behaviorTemp as BottomSheetBehavior<LinearLayout>

        // Keep the bottom sheet hidden initially
        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        getDivisions()

        // User interactions: hide bottom sheet on search touch, show division dropdown on click, etc.
        binding.divisionAutotext.setOnClickListener {
            showDivisionDropDown()
        }

        binding.divisionImageBtn.setOnClickListener {
            // Show dropdown when user taps the division image button
            showDivisionDropDown()
        }
        binding.divisionTextLayout.setOnClickListener {
            // Show dropdown when user taps the division text layout
            showDivisionDropDown()
        }
        binding.materialAutotext.setOnClickListener {
            // Show dropdown when user taps the sub-divisions dropdown
            showSubDivisionDropDown()
        }
        binding.materialImageBtn.setOnClickListener {
            // Show dropdown when user taps the sub-division image button
            showSubDivisionDropDown()
        }
        binding.materialTextLayout.setOnClickListener {
            // Show dropdown when user taps the sub-division text layout
            showSubDivisionDropDown()
        }
        binding.divisionAutotext.setOnItemClickListener { _, _, position, _ ->
            // Reset sub-division selector text
            binding.materialAutotext.setText("")

            // Save division code and fetch sub-divisions and products
            divisionCode = divisionList[position].codes
            // Sub-divisions and products are requested at the same time, and their callbacks can
            // arrive in either order.
            getSubDivision(divisionList[position].codes)
            getProducts(
                "GetProduct",
                "",
                divisionList[position].codes,
                "",
                ""
            )
        }

        binding.materialAutotext.setOnItemClickListener { _, _, position, _ ->
            isSubCategory = true

            // Hide filter layout
            binding.filterLayout.visibility = View.GONE

            // Filter product list by selected sub division code
            if (::productAdapter.isInitialized) {
                productAdapter.filter.filter(subDivisionList[position].codes)
            }
        }

        binding.searchEditText.setOnTouchListener { _, _ ->
            // Hide bottom sheet when user taps on search
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            // Returning false lets the touch still reach the EditText so it gains focus and opens
            // the keyboard.
            false
        }

        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            // Handle search action from the keyboard
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.searchEditText.text.toString().length >= 3) {
                    // Hide bottom sheet if visible
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN

                    // Fetch products by product code or name
                    getProducts(
                        "GetProductByCode",
                        binding.searchEditText.text.toString(),
                        "",
                        "",
                        ""
                    )
                } else {
                    // Show snackbar if fewer than 3 chars entered
                    showSnackBarForCoordinateLayout(
                        binding.root,
                        getString(R.string.enter_atleast_three_characters_to_search)
                    )
                }
                // true consumes the search action; false leaves other IME actions to default
                // handling.
                true
            } else {
                false
            }
        }

        binding.filterEditText.setOnEditorActionListener { _, actionId, _ ->
            // Handle filter action from the keyboard's search button
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Cleared so the adapter filter treats this as free text rather than a
                // sub-division code.
                isSubCategory = false

                // Apply filter to product list adapter
                productAdapter.filter.filter(
                    binding.filterEditText.text.toString().trim()
                )

                // Hide keyboard
                hideKeyboard()
                true
            } else {
                // Return false to indicate no action handled
                false
            }
        }

        // Speech-related buttons and actions
        binding.speechSheet.txtSpeak.setOnClickListener {
            // Start speech recognition when speak text clicked
            startSpeaking()
        }
        binding.speechSheet.imgTap.setOnClickListener {
            // Start speech recognition when tap image clicked
            startSpeaking()
        }
        binding.speechSheet.imgCross.setOnClickListener {
            // Cancel any ongoing speech recognition
            speechRecognizer?.cancel()
            speechRecognizer?.destroy()
            speechRecognizer = null

            // Hide bottom sheet
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // UI elements for mic, cart, add to cart, etc.
        binding.micImage.setOnClickListener {
            // Clearing both selectors means a later add-to-cart collects category codes per
            // product instead of the single division code.
            binding.divisionAutotext.setText("")
            binding.materialAutotext.setText("")
            checkAudioPermission()
        }
        binding.addToCart.setOnClickListener {
            divisionCodeList.clear()
            cartProductList.clear()
            // Counts products with qty above zero; zero means nothing to send and the user is
            // prompted instead.
            var cartCount = 0

            // Add selected products to cart
            if (productList.size > 0) {
                for (product in productList) {
                    if (product.qty > 0) {
                        cartCount++
                        cartProductList.add(product)

                        // If division not selected, add product's category code as division
                        if (binding.divisionAutotext.text.length == 0) {
                            // One entry per product with qty above zero, so two products from the
                            // same category give two identical codes.
                            divisionCodeList.add(DataModel.DivisionCodeModel(product.categoryCode))
                        }
                    }
                }
            }

            // Proceed to get profile details if cart not empty
            if (cartCount > 0) {
                // Starts the chain profile, then dealers, then cart insert; nothing is written to
                // the cart unless every step succeeds.
                GetProfileDetails()
            } else {
                showSnackBarForCoordinateLayout(binding.root, getString(R.string.pls_select_product))
            }
        }

        binding.viewCart.setOnClickListener {
            // Navigate to cart screen if cart has items
            if (productCount > 0) {
                getOrderID()
            } else {
                showSnackBarForCoordinateLayout(
                    binding.root,
                    getString(R.string.please_add_item_to_cart)
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow closes this screen instead of navigating up.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Request ViewModel to refresh the product count LiveData
        viewModel.fetchProductCount()

        // Observe the LiveData for product count changes
        viewModel.productCount.removeObservers(this)
        viewModel.productCount.observe(this) { t ->
            productCount = t

            // Update button text with cart count
            if (t > 0) {
                // For example a count of 3 gives the view_cart text followed by "(3)".
                binding.viewCart.text =
                    getString(R.string.view_cart) + "(" + t + ")"
            } else {
                binding.viewCart.text = getString(R.string.view_cart)
            }
        }
    }
}
