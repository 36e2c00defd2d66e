/*
 * Shows the registration document slots in a two-column grid, lets the user fill each slot with a
 * gallery pick or a camera photo, then submits them with the rest of the sign-up data. Tapping a
 * slot records its position and starts a chain of permission checks: read access first, then the
 * camera, and only then the image chooser. The chosen image is compressed, checked for size and
 * decoded into a bitmap stored on that slot's entry. Submit checks the required slots and the
 * terms checkbox, then asks for consent, then base64-encodes every filled slot into the shared
 * SignupActivity.datamodel and posts it through the view model. imgPath, photoURI and position
 * carry the pick's state from launching the chooser to its result.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentUploadDetailsBinding
import com.beldevio.android.appexe.apphavells.p1.interface_.OnUploadImageClick
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.UploadAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import com.beldevio.android.appexe.apphavells.p1.utils.compressImageFile
import com.google.gson.Gson
import java.io.File
import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The no-argument constructor is the one the system uses on recreation, so the arguments must
 * already hold the "registrationModule" key before uploadList is first read; requireArguments
 * throws if there are no arguments at all.
 */
class UploadDetailFragment() : BaseFragment() {
    /** The module travels in the arguments as JSON, so a fragment the system recreates has it too. */
    constructor(registrationModule: DataModel.RegistrationFieldModel) : this() {
        arguments = Bundle().apply { putString("registrationModule", Gson().toJson(registrationModule)) }
    }

    private var _binding: FragmentUploadDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Read once from the module in the arguments. Picked images are written onto these entries as
     * bitmap and fileExtn, and submitProfile reads them back.
     */
    private val uploadList by lazy {
        Gson().fromJson(requireArguments().getString("registrationModule"), DataModel.RegistrationFieldModel::class.java).registrationFields
    }
    private lateinit var signUpViewModel: SignUpViewModel
    private lateinit var uploadAdapter: UploadAdapter
    /**
     * Path of the file handleImageRequest works on, which after compression is the compressed
     * file.
     */
    private var queryImageUrl: String = ""
    /**
     * Absolute path of the file the camera is told to write into; it is reset each time the
     * chooser is built.
     */
    private var imgPath = ""
    /**
     * Camera output URI while the chooser is open, then the picked URI, and finally a file URI of
     * the compressed image.
     */
    private var photoURI: Uri? = null
    /**
     * Index into uploadList of the slot being filled; the result arrives later, so this is the
     * only link back to the tapped row.
     */
    private var position = 0

    /**
     * These launchers are registered as field initializers, so they exist before the fragment is
     * started, which the Activity Result API requires. Each callback continues the chain only on a
     * grant, and a denial ends it without a message.
     */
    private val requestReadPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        handleReadPermissionResult(isGranted)
    }

    private val requestReadImagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        handleReadImagePermissionResult(isGranted)
    }

    private val requestWritePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        handleWritePermissionResult(isGranted)
    }

    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        handleCameraPermissionResult(isGranted)
    }

    // The camera can outlive this instance: where it writes and the row it is for come back with the
    // recreated one.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            imgPath = it.getString("imgPath", "")
            photoURI = it.getParcelable("photoURI")
            position = it.getInt("position")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imgPath", imgPath)
        outState.putParcelable("photoURI", photoURI)
        outState.putInt("position", position)
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUploadDetailsBinding.inflate(inflater, container, false)

        signUpViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireActivity().application)
        ).get(
            SignUpViewModel::class.java
        )
        uploadAdapter = UploadAdapter(requireActivity(), uploadList, object : OnUploadImageClick {
            override fun onUploadImageClick(position: Int) {
                // Stored before any permission request, because every later step is asynchronous
                // and handleImageRequest writes into uploadList at this index.
                this@UploadDetailFragment.position = position
                // Check the permissions when an upload item is clicked
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkReadImagePermission()
                } else {
                    checkReadPermission()
                }
            }
        })

        binding.apply {

            recyclerView.setHasFixedSize(true)
            // Two slots per row.
            val gridLayoutManager = GridLayoutManager(activity, 2)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.setItemAnimator(DefaultItemAnimator())
            recyclerView.adapter = uploadAdapter

            btnBack.setOnClickListener { onBackClick(it) }
            btnSubmit.setOnClickListener { onSubmitClick(it) }

        }

        return binding.root
    }

    private fun onSubmitClick(
        it: View
    ) {

        // Checks run in this order: required slots, then the terms checkbox, then the consent
        // dialog. submitProfile runs only from the dialog's submit button.
        if (isValid()) {

            if (binding.acceptTermsCheckBox.isChecked) {
                showDocumentConsentDialog()
            } else activity?.window?.decorView?.let {
                showSnackBar(
                    it, getString(R.string.accept_terms_condition)
                )
            }
        }
    }

    private fun onBackClick(it: View) {
        (activity as SignupActivity).setPreviousPage()
    }

    private fun showDocumentConsentDialog() {
        val myDialog = MyDialog(false)

        myDialog.setTitle("Consent")
        myDialog.setTitleHint(getString(R.string.document_consent_text))

        myDialog.userDocumentConsentDialog(
            requireActivity().supportFragmentManager,
            UploadDetailFragment::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun onSubmitClick() {
                    myDialog.dismiss()
                    submitProfile()
                }

                override fun OnCancelClick() {
                    myDialog.dismiss()
                }
            }
        )

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkReadImagePermission() {
        // When the permission is already granted the chain moves on at once to the camera check.
        // Otherwise the request is launched, and handleReadImagePermissionResult resumes the chain
        // if it is granted.
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is already granted
            checkCameraPermission()
        } else if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
            requestReadImagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            requestReadImagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        }
    }

    private fun checkReadPermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is already granted
            checkCameraPermission()
        } else if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestReadPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            requestReadPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Same pattern for WRITE_EXTERNAL_STORAGE; a grant, now or through
     * handleWritePermissionResult, leads on to the camera check.
     */
    private fun checkWritePermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is already granted
            checkCameraPermission()

        } else if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun checkCameraPermission() {
        // Last gate before the chooser. It is asked for whenever the chain reaches it, because the
        // chooser may offer the camera next to the gallery.
        if (ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is already granted
            showSelectImagePopUp()

        } else if (requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun showSelectImagePopUp() {
        // Building the intent also calls setImageUri, so each opening of the chooser creates a new
        // camera output file and resets imgPath and photoURI.
        galleryResultLauncher.launch(getPickImageIntent())
    }

    private val galleryResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResultCallback(it) }

    private fun activityResultCallback(activityResult: ActivityResult) {
        // A cancel or any other result code drops the pick, and the slot keeps its previous image.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            handleImageRequest(activityResult.data)
        }
    }

    private fun getPickImageIntent(): Intent? {
        // Pick entries are added first and camera entries after them. The last entry removed
        // becomes the chooser's own target and the rest are passed as EXTRA_INITIAL_INTENTS. With
        // an empty list the method returns null.
        var intentList: MutableList<Intent> = ArrayList()

        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri())
        intentList = CommonUtility().addIntentsToList(
            requireActivity(), intentList, pickIntent
        )
        // photoURI is null here only when setImageUri could not create the output file; in that
        // case the camera is left out of the chooser.
        if (photoURI != null) {
            intentList = CommonUtility().addIntentsToList(
                requireActivity(), intentList, takePhotoIntent
            )
        }
        var chooserIntent: Intent? = null

        if (intentList.size > 0) {
            chooserIntent = Intent.createChooser(
                intentList.removeAt(intentList.size - 1),
                getString(R.string.select_capture_image)
            )
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray<Parcelable>()
            )
        }
        return chooserIntent
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun handleImageRequest(data: Intent?) {

        // The block waits until the fragment is at least STARTED, so binding and requireActivity
        // are usable even when the result is delivered while the fragment is being recreated.
        lifecycleScope.launchWhenStarted {

            showLoader(requireActivity())

            // A capture written to EXTRA_OUTPUT usually comes back without a data URI, so a null
            // data URI means the photo is at imgPath. A gallery pick carries its content URI in
            // data.data.
            if (data?.data == null) {
                queryImageUrl = imgPath
                requireActivity().compressImageFile(queryImageUrl, uri = photoURI!!)

            } else {
                photoURI = data.data
                queryImageUrl = photoURI?.path!!
                queryImageUrl = requireActivity().compressImageFile(queryImageUrl, false, photoURI!!)

            }
            // From here on photoURI points at the compressed file as a file URI, not at the camera
            // or gallery source.
            photoURI = Uri.fromFile(File(queryImageUrl))

            stopLoader()
            if (queryImageUrl.isNotEmpty()) {
                try {

                    // A file that fails checkFileSize leaves the slot unchanged and shows a
                    // snackbar instead.
                    if (!CommonUtility().checkFileSize(
                            File(queryImageUrl).length().toString(), 1L
                        )
                    ) {

                        showSnackBar(binding.root, getString(R.string.max_bank_cheque_size))

                    } else {
                        val bitmap = BitmapFactory.decodeFile(queryImageUrl)
                        val fileExtension = CommonUtility().getFileExtension(queryImageUrl)

                        // uploadList is the same list instance given to the adapter, so writing
                        // the entry in place and notifying the adapter is enough to redraw the
                        // slot, and submitProfile later reads these same fields.
                        uploadList[position].bitmap = bitmap
                        uploadList[position].fileExtn = fileExtension
                        uploadAdapter.notifyDataSetChanged()

                    }
                } catch (e: Exception) {
                    // A failure in the size check, the decode or the extension lookup is only
                    // printed; the user sees no message.
                    e.printStackTrace()
                }

            }
        }
    }

    private fun handleReadPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Permission granted
            checkCameraPermission()
        }
    }

    private fun handleReadImagePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Permission granted
            checkCameraPermission()
        }
    }

    private fun handleWritePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Permission granted
            checkCameraPermission()

        }
    }

    private fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Permission granted
            showSelectImagePopUp()
        }
    }

    /**
     * Rows are checked in list order, and the first failing row is reported on its own. A GSTIMAGE
     * row becomes required once a GST number was entered, even if it is not marked mandatory.
     * Example: with a filled mandatory row, an empty non-mandatory GSTIMAGE row and GSTNo "X", the
     * method returns false and names the GSTIMAGE row.
     */
    private fun isValid(): Boolean {
        for (i in uploadList.indices) {
            if (uploadList[i].code.equals("GSTIMAGE") && SignupActivity.datamodel.GSTNo.isNotEmpty() && uploadList[i].bitmap == null) {

                activity?.window?.decorView?.let {
                    showSnackBar(
                        it, getString(R.string.please_upload) + " " + uploadList[i].name
                    )
                }

                return false
            }
            if (uploadList[i].isMandatory && uploadList[i].bitmap == null) {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it, getString(R.string.please_upload) + " " + uploadList[i].name
                    )
                }

                return false
            }
        }
        return true
    }

    /**
     * Only rows holding a bitmap are sent, each keyed by its documentCode. The files list on the
     * shared datamodel is replaced on every call rather than added to, and the loader stays
     * visible until onSubmitProfileResponse stops it.
     */
    fun submitProfile() {
        showLoader(requireActivity())
        val list = ArrayList<DataModel.FilesModel>()

        for (i in uploadList.indices) {
            if (uploadList[i].bitmap != null) {
                list.add(
                    DataModel.FilesModel(
                        uploadList[i].documentCode, CommonUtility().encodeToBase64Image(uploadList[i].bitmap!!)
                    )
                )
            }
        }
        SignupActivity.datamodel.files = list
        // The observer is tied to the activity's lifecycle rather than to this fragment's view.
        signUpViewModel.registerProfile(SignupActivity.datamodel)
            .observe(requireActivity()) { onSubmitProfileResponse(state = it) }

    }

    private fun onSubmitProfileResponse(state: DataModel.CommonResponseModel?) {
        stopLoader()
        state?.let {
            // "000" is treated as success. Any other code shows the server's message, and a null
            // response shows the generic API error.
            if (state.responseCode == "000") {
                showRegistrationSuccessDialog(state.responseMessage)
            } else {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it, state.responseMessage
                    )
                }
            }
        } ?: also {
            activity?.window?.decorView?.let {
                showSnackBar(
                    it, getString(R.string.error_api)
                )
            }
        }
    }

    /**
     * Confirming the dialog opens the login screen with CLEAR_TASK and NEW_TASK, which removes the
     * sign-up screens from the task, so Back cannot return to them.
     */
    private fun showRegistrationSuccessDialog(message: String) {
        val myDialog = MyDialog(false)

        myDialog.setTitleHeaderVisibility(true)
        myDialog.setTitleHint(message)

        myDialog.openRegistrationSuccessDialog(requireActivity().supportFragmentManager,
            SignupActivity::class.java.name,
            object : MyDialog.AlertDialogCallback {
                override fun onSubmitClick() {
                    myDialog.dismiss()

                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)

                }
            })
    }

    private fun setImageUri(): Uri {
        // Both values are cleared first, so a failed file creation leaves photoURI null, which
        // leaves the camera out of the chooser, and the method returns Uri.EMPTY.
        photoURI = null
        imgPath = ""
        try {
            val imgFile = CommonUtility().createImageFile(requireActivity())
            // getUriForFile throws IllegalArgumentException when the authority has no matching
            // provider or the file lies outside its configured paths. The catch below handles that
            // exception together with any failure to create the file.
            photoURI = FileProvider.getUriForFile(
                requireActivity(), "com.beldevio.android.appexe.apphavells.p1.provider", imgFile
            )
            imgPath = imgFile.absolutePath
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return photoURI ?: Uri.EMPTY
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the destroyed view hierarchy can be garbage collected;
        // binding must not be read after this point.
        _binding = null
    }
}
