/*
 * Shows the profile's document rows in a two-column grid, lets the user attach an image to an
 * editable row, and submits the profile with every attached image. Tapping a row in edit mode
 * saves its index in position and runs a chain of permission checks (media or storage read, then
 * camera) that ends in a chooser for picking or capturing a photo. The returned image is
 * compressed, size-checked, decoded and set on uploadList[position], then the grid is refreshed.
 * State is shared with MyProfileFragment's companion (profileResonse, isProfileEdit, datamodel)
 * and with HomeActivity.documentConsent.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentProfileUploadDetailsBinding
import com.beldevio.android.appexe.apphavells.p1.interface_.OnUploadImageClick
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.ZoomImageDialog
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.ImagesAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter.ProfileUploadAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import com.beldevio.android.appexe.apphavells.p1.utils.Constants
import com.beldevio.android.appexe.apphavells.p1.utils.compressImageFile

import kotlinx.coroutines.launch

import java.io.File

/**
 * The empty primary constructor is the one the system uses when it recreates the page; in that
 * case onCreate fills both lateinit fields.
 */
class ProfileUploadDetailFragment() : BaseFragment() {
    /**
     * Host page, used for going back and for reloading the profile after a successful submit.
     */
    lateinit var myProfileFragment: MyProfileFragment
    /**
     * The same list object is handed to the adapter, so a bitmap set on a row here shows up in the
     * grid after a notify.
     */
    private lateinit var uploadList: ArrayList<DataModel.ProfileUploadDocumentModel>

    constructor(myProfileFragment: MyProfileFragment, uploadList: ArrayList<DataModel.ProfileUploadDocumentModel>) : this() {
        this.myProfileFragment = myProfileFragment
        this.uploadList = uploadList
        // Storing the rows as JSON under "uploadList" lets onCreate rebuild them when the system
        // recreates the page, since this constructor does not run then.
        arguments = Bundle().apply { putString("uploadList", Gson().toJson(uploadList)) }
    }

    // A page the system recreated has its host as parent fragment and the rows (without their
    // pictures) in its arguments; where the camera writes and the row it is for are in the saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is already set only when the secondary constructor ran; otherwise both fields
        // come from the parent and the arguments.
        if (!::uploadList.isInitialized) {
            // Throws if there is no parent fragment or if the parent is not a MyProfileFragment.
            myProfileFragment = requireParentFragment() as MyProfileFragment
            uploadList = Gson().fromJson(requireArguments().getString("uploadList"), object : TypeToken<ArrayList<DataModel.ProfileUploadDocumentModel>>() {}.type)
        }
        // The camera or gallery app may run while this page is destroyed; without these values
        // handleImageRequest would lose the photo file and the target row.
        savedInstanceState?.let {
            imgPath = it.getString("imgPath", "")
            photoURI = it.getParcelable("photoURI")
            position = it.getInt("position")
        }
    }

    /**
     * The keys must match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imgPath", imgPath)
        outState.putParcelable("photoURI", photoURI)
        outState.putInt("position", position)
    }

    private var _binding: FragmentProfileUploadDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var signUpViewModel: SignUpViewModel
    /**
     * Absolute path of the file handed to the camera, set by setImageUri.
     */
    private var imgPath = ""
    /**
     * Starts as the camera's content URI, is replaced by a picked image's URI, and ends as a file
     * URI of the processed image.
     */
    private var photoURI: Uri? = null
    private var queryImageUrl = ""
    /**
     * Index of the row that receives the next image; it is set before the permission chain because
     * every result in that chain arrives later.
     */
    private var position = 0
    private lateinit var uploadAdapter: ProfileUploadAdapter
    /**
     * Launchers are created as field initializers because the Activity Result API needs them
     * registered before the fragment is created.
     */
    private val requestReadPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean -> onReadPermissionResult(isGranted) }

    private val requestReadImagePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean -> onReadImagePermissionResult(isGranted) }

    private val requestWritePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean -> onWritePermissionResult(isGranted) }

    private val requestCameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean -> onCameraPermissionResult(isGranted) }

    /**
     * Hands every chooser result to handleGalleryResult, which ignores anything but RESULT_OK.
     */
    private val galleryResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult -> handleGalleryResult(result) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileUploadDetailsBinding.inflate(inflater, container, false)
        // Scoped to the activity, so fragments of the same activity share one SignUpViewModel.
        signUpViewModel = requireActivity().application.let {
            ViewModelProvider(
                requireActivity(),
                ViewModelFactory(it)
            )
        }[SignUpViewModel::class.java]

        uploadAdapter = ProfileUploadAdapter(requireActivity(), uploadList, object : OnUploadImageClick {
            override fun onUploadImageClick(position: Int) {
                when {
                    // Editing needs all three checks: isEditEnable must be the string "true", the
                    // profile must be in edit mode and the row editable; if any fails but the row
                    // already has a picture, the picture opens in a zoom dialog, and otherwise the
                    // tap does nothing.
                    MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit && uploadList[position].isEditable -> {

                        this@ProfileUploadDetailFragment.position = position

                        // From Android 13 reading images needs READ_MEDIA_IMAGES instead of
                        // READ_EXTERNAL_STORAGE.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            checkReadImagePermission()
                        } else {
                            checkReadPermission()
                        }

                    }
                    uploadList[position].bitmap != null -> {

                        // fileName!! throws if the row has a picture but no file name.
                        val zoomImageDialog = ZoomImageDialog(uploadList[position].fileName!!,true,uploadList[position].bitmap)
                        zoomImageDialog.openZoomImageDialog(requireActivity().supportFragmentManager, ImagesAdapter::class.java.name, object : ZoomImageDialog.ZoomImageCallback{
                            override fun onImageCloseClick() {
                                zoomImageDialog.dismiss()
                            }
                        })

                    }
                }
            }

        })

        binding.recyclerView.setHasFixedSize(true)
        val grid = GridLayoutManager(activity,2)
        binding.recyclerView.layoutManager = grid
        (binding.recyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        binding.recyclerView.adapter = uploadAdapter
        binding.btnBack.setOnClickListener {
            myProfileFragment.setPreviousPage()
        }

        binding.btnSubmit.setOnClickListener {

            // Order of checks: every required row must have an image, then the terms box must be
            // ticked, then consent is asked unless documentConsent is already "1".
            if(isValid()){
                if(binding.acceptTermsCheckBox.isChecked){
                    if(HomeActivity.documentConsent != "1") {
                        showDocumentConsentDialog()
                    }else{
                        submitProfile()
                    }
                }else{
                    activity?.window?.let { window -> showSnackBar(window.decorView, getString(R.string.accept_terms_condition)) }
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs on every resume, so the edit controls hide once a successful submit has cleared
     * isProfileEdit.
     */
    override fun onResume() {
        super.onResume()
        if(MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit){
            binding.btnSubmit.visibility = View.VISIBLE
            binding.btnBack.visibility = View.VISIBLE
            binding.acceptTermsLayout.visibility = View.VISIBLE
        }else{
            binding.btnSubmit.visibility = View.GONE
            binding.btnBack.visibility = View.GONE
            binding.acceptTermsLayout.visibility = View.GONE
        }
    }

    /**
     * Walks the rows in list order and stops at the first one missing an image, showing its
     * documentName; for example with gstNo "X" a DOC004 row without a picture fails even when it
     * is not marked mandatory.
     */
    private fun isValid(): Boolean{

        for (index in uploadList.indices){

            if(uploadList[index].documnetMasterCode == "DOC004" && MyProfileFragment.datamodel.gstNo.isNotEmpty() && uploadList[index].bitmap == null){
                activity?.window?.let { window -> showSnackBar(window.decorView, getString(R.string.please_upload) + " " + uploadList[index].documentName) }
                return false
            }
            if(uploadList[index].isMandatory && uploadList[index].bitmap == null){
                activity?.window?.let { window -> showSnackBar(window.decorView, getString(R.string.please_upload) + " " + uploadList[index].documentName) }
                return false
            }
        }

        return true
    }

    /**
     * Both branches check CAMERA; if granted the chooser opens, otherwise the same request is
     * launched whatever the rationale answer, and onCameraPermissionResult opens the chooser only
     * on grant.
     */
    private fun checkCameraPermission() {
        if (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.CAMERA
                )
            }else{
                ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.CAMERA
                )
            } == PackageManager.PERMISSION_GRANTED) {
            showSelectImagePopUp()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Step one of the chain below Android 13: with storage read granted it goes on to the camera
     * check, otherwise it asks and onReadPermissionResult continues on grant.
     */
    private fun checkReadPermission() {
        if (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }else{
                ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } == PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestReadPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                requestReadPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Step one of the chain on Android 13 and above, using READ_MEDIA_IMAGES; a grant leads to the
     * camera check.
     */
    private fun checkReadImagePermission() {
        if (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }else{
                ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            } == PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                requestReadImagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                requestReadImagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            }
        }
    }

    /**
     * Same pattern with WRITE_EXTERNAL_STORAGE; a grant leads to the camera check through
     * onWritePermissionResult.
     */
    private fun checkWritePermission() {
        if (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }else{
                ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } == PackageManager.PERMISSION_GRANTED) {
            checkCameraPermission()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * Cancel only closes the dialog, so nothing is sent; Submit closes it and then submits.
     */
    private fun showDocumentConsentDialog() {

        val myDialog = MyDialog(false)
        myDialog.setTitle("Consent")
        myDialog.setTitleHint(getString(R.string.document_consent_text))
        myDialog.userDocumentConsentDialog(requireActivity().supportFragmentManager, ProfileUploadDetailFragment::class.java.name, object : MyDialog.AlertDialogCallback1 {
            override fun OnCancelClick() {
                myDialog.dismiss()
            }
            override fun onSubmitClick() {
                myDialog.dismiss()
                 submitProfile()
            }
        })
    }

    /**
     * Only rows that have a bitmap are sent, each as its documnetMasterCode with a base64 image,
     * and this list replaces datamodel.files wholesale; for example three rows with two pictures
     * give two entries.
     */
    fun submitProfile() {
        showLoader(requireActivity())
        AppLog.printLog("Edit Profile Request",Gson().toJson(MyProfileFragment.datamodel))
        var models = ArrayList<DataModel.FilesModel>()

        for (index in uploadList.indices){
            if(uploadList[index].bitmap != null){
                models.add(DataModel.FilesModel(uploadList[index].documnetMasterCode, CommonUtility().encodeToBase64Image(uploadList[index].bitmap!!)))
            }
        }
        MyProfileFragment.datamodel.files = models
        // Observed with this fragment as owner, so the callback stops once the fragment is
        // destroyed.
        signUpViewModel.registerProfile(MyProfileFragment.datamodel).observe(this) { response ->
            onProfileSubmitResponse(response)
        }
    }

    /**
     * "000" means success: the profile leaves edit mode and a success dialog is shown; any other
     * code shows the server message, and a null response shows a generic error.
     */
    private fun onProfileSubmitResponse(response: DataModel.CommonResponseModel?) {
        stopLoader()
        if (response != null) {
            if (response.responseCode == "000") {
                Constants.profileNotEverify = false
                MyProfileFragment.isProfileEdit = false
                showRegistrationSuccessDialog(response.responseMessage)
            } else {
                activity?.window?.let { window -> showSnackBar(window.decorView, response.responseMessage) }
            }
        } else {
            activity?.window?.let { window -> showSnackBar(window.decorView, getString(R.string.error_api)) }
        }
    }

    /**
     * Confirming the dialog makes the host reload the profile details.
     */
    private fun showRegistrationSuccessDialog(message: String) {
        val myDialog = MyDialog(false)
        myDialog.setTitleHeaderVisibility(true)
        myDialog.setTitleHint(message)
        myDialog.openRegistrationSuccessDialog(requireActivity().supportFragmentManager, SignupActivity::class.java.name, object : MyDialog.AlertDialogCallback {
            override fun onSubmitClick() {
                myDialog.dismiss()
                myProfileFragment.getProfileEditDetails()
            }
        })
    }


    private fun showSelectImagePopUp() {

        galleryResultLauncher.launch(getPickImageIntent())

    }

    /**
     * Creates a new image file, wraps it in a FileProvider content URI under the given authority
     * and remembers its path; if file creation throws, photoURI keeps its previous value and the
     * !! throws when that is null.
     */
    private fun setImageUri(): Uri {
        try {
            val file: File = CommonUtility().createImageFile(requireActivity())
            photoURI = FileProvider.getUriForFile(
                requireActivity(), "com.beldevio.android.appexe.apphavells.p1.provider",
                file
            );
            val mCurrentPhotoPath = file.absolutePath
            imgPath = mCurrentPhotoPath
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return photoURI!!
    }

    /**
     * The last intent in the list becomes the chooser's main target and the others are offered as
     * extra options; for example [pick, camera] gives camera as target and pick as an extra.
     * Returns null when the helper adds no intents. A new camera file is created on every call,
     * even if the user then picks from the gallery.
     */
    private fun getPickImageIntent(): Intent? {
        var chooserIntent: Intent? = null
        var intentList: MutableList<Intent> = ArrayList()

        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A camera given EXTRA_OUTPUT writes the photo to that URI and usually returns no data
        // URI, which is how handleImageRequest tells a capture from a pick.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());

        intentList = CommonUtility().addIntentsToList(requireActivity(), intentList, pickIntent)
        intentList = CommonUtility().addIntentsToList(requireActivity(), intentList, takePhotoIntent)
        if (intentList.size > 0) {
            chooserIntent = Intent.createChooser(
                intentList.removeAt(intentList.size - 1), getString(R.string.select_capture_image)
            )
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toTypedArray<Parcelable>()
            )
        }

        return chooserIntent
    }

    private fun handleGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleImageRequest(result.data)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleImageRequest(data: Intent?) {
        // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            showLoader(requireActivity())

            // A picked image arrives as data.data; its path and URI go to compressImageFile, and
            // the path it returns is the one checked below.
            if (data?.data != null) {
                photoURI = data.data
                queryImageUrl = photoURI?.path!!
                queryImageUrl =
                    requireActivity().compressImageFile(queryImageUrl, false, photoURI!!)
            } else {
                // No picked image: use the photo written by the camera
                queryImageUrl = imgPath
                requireActivity().compressImageFile(queryImageUrl, uri = photoURI!!)
            }

            // From here photoURI points at the processed file rather than the camera or gallery
            // URI.
            photoURI = Uri.fromFile(File(queryImageUrl))

            stopLoader()
            try {
                if (queryImageUrl.isNotEmpty()) {
                    // The image is attached only if checkFileSize accepts the file's byte count;
                    // otherwise the row keeps its old picture and a size message is shown.
                    if (CommonUtility().checkFileSize(File(queryImageUrl).length().toString(), 1)) {
                        val bitmap: Bitmap? = BitmapFactory.decodeFile(queryImageUrl)
                        val extension = CommonUtility().getFileExtension(queryImageUrl)
                        // Uses the index saved when the row was tapped; decodeFile returns null if
                        // the file cannot be decoded, and that null is stored as is.
                        uploadList[position].bitmap = bitmap
                        uploadList[position].fileExtn = extension
                        uploadAdapter.notifyDataSetChanged()
                    } else {
                        activity?.window?.let { window -> showSnackBar(window.decorView, getString(R.string.max_bank_cheque_size)) }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A denial at any step ends the chain silently; the user must tap the row again.
     */
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted)
            showSelectImagePopUp()
    }

    /**
     * A grant continues to the camera check, the same next step as the read handlers below.
     */
    private fun onWritePermissionResult(isGranted: Boolean) {
        if (isGranted)
            checkCameraPermission()
    }

    private fun onReadPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            checkCameraPermission()
        }
    }

    private fun onReadImagePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            checkCameraPermission()
        }
    }
}
