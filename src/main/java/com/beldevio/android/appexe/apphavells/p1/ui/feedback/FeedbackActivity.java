/*
 * Collects a feedback category, remarks text and an optional attachment, then sends them through
 * FeedbackViewModel. On create it fetches categories when online and wires the click handlers;
 * three different views open the same category drop-down, and picking an item stores its ID in
 * catID. The upload button clears any earlier attachment, checks read permission and launches a
 * picker, whose result is read fully into memory and Base64-encoded with its extension. Submit
 * runs isValid, checks the network and passes user code, remarks, catID, encoded data and
 * extension to saveFeedback, finishing the activity when the response code is "000".
 */
package com.beldevio.android.appexe.apphavells.p1.ui.feedback;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityFeedbackBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.feedback.adapter.FeedbackCategoryAutoTextAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.feedback.viewmodel.FeedbackViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    private FeedbackViewModel viewModel;
    /**
     * Both stay "" when no attachment is chosen, and submitFeedback sends them unchanged in that
     * case.
     */
    private String encodedBase64 = "";
    private String fileExtension = "";
    /**
     * Empty until a drop-down item is picked; isValid refuses submission while it is empty.
     */
    private String catID = "";
    /**
     * Set true once a picker result is handled and reset on each upload click; it gates the size
     * and extension checks in isValid.
     */
    private boolean isFileSelected;
    private DataModel.FileNameSizeModel fileModel;
    /**
     * The drop-down adapter and handleCategoryItemSelected both use this list, so a drop-down
     * position is also an index into it.
     */
    private ArrayList<DataModel.FeedbackCategoryModel> categoryList;

    private final ActivityResultLauncher<Intent> fileResultLauncher;
    private final ActivityResultLauncher<String> requestReadPermissionLauncher;

    /**
     * Launchers are registered in the constructor and kept in final fields because androidx
     * requires registerForActivityResult to be called before the activity reaches the started
     * state.
     */
    public FeedbackActivity() {
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleFileResult(this, result));
        this.fileResultLauncher = activityResultLauncher;

        // Register the activity result launcher
        ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> handleReadPermissionResult(this, isGranted));
        this.requestReadPermissionLauncher = requestPermissionLauncher;
    }
       @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //  view model
        Application application = getApplication();
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        viewModel = (FeedbackViewModel) new ViewModelProvider(this, viewModelFactory).get(FeedbackViewModel.class);

        //tool bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Feedback");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Starts empty so opening the drop-down offline or before the fetch returns shows an empty
        // list instead of failing on null.
        categoryList = new ArrayList<>();
        // When offline, categories are not fetched again in this instance; the user only sees the
        // snackbar.
        if (isNetworkConnected(this)) {
            getFeedbackCategory();

        } else {
            String string = getString(R.string.error_internet_connection);
            showSnackBar(binding.getRoot(), string);
        }

        //onclick listiner
        binding.uploadBtn.setOnClickListener(v -> handleUploadClick(this, v));

        binding.submit.setOnClickListener(v -> handleSubmitClick(this, v));

        binding.categoryAutotext.setOnClickListener(v -> handleCategoryFieldClick(this, v));

        binding.btnCategory.setOnClickListener(v -> handleCategoryButtonClick(this, v));

        binding.autoTextLayout.setOnClickListener(v -> handleAutoTextLayoutClick(this, v));

        // The position reported here indexes categoryList, which is the list the adapter was built
        // from.
        binding.categoryAutotext.setOnItemClickListener(
                (parent, view, position, id) -> handleCategoryItemSelected(this, parent, view, position, id));
    }


     @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

     private void getFeedbackCategory() {
        showLoader(this);
        // The loader shown above is hidden in handleCategoriesLoaded, which runs whenever the
        // LiveData emits while the activity is at least started.
        viewModel.getFeedbackCategory().observe(this, it -> handleCategoriesLoaded(this, it));
    }



    private static final void handleFileResult(FeedbackActivity this$0, ActivityResult result) {
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick changes nothing here.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                try {
                    // Cleared first so values from an earlier pick cannot survive if reading this
                    // one fails.
                    this$0.encodedBase64 = "";
                    this$0.fileExtension = "";
                    Uri selectedFileUri = intent.getData();
                    this$0.fileModel = (selectedFileUri != null)
                        ? new CommonUtility().getFileName(selectedFileUri, this$0)
                        : null;

                    // 0 is View.VISIBLE; the chosen name is shown before the size and content are
                    // checked.
                    this$0.binding.fileNameText.setVisibility(0);
                    this$0.binding.fileNameText.setText(this$0.fileModel.getFileName());
                    this$0.isFileSelected = true;

                    // This size check only warns: the file is still read and marked selected, and
                    // isValid repeats the same check to block submission. An empty size string
                    // skips the check.
                    if (this$0.fileModel.getSize().length() > 0) {
                        CommonUtility commonUtils = new CommonUtility();
                        if (!commonUtils.checkFileSize(this$0.fileModel.getSize(), 1L)) {
                            String string = this$0.getString(R.string.please_select_file_of_max_1mb_size);
                            this$0.showSnackBar(this$0.binding.getRoot(), string);
                        }
                    }

                    // The extension taken from the file name is what isValid compares against its
                    // allowed list.
                    this$0.fileExtension = new CommonUtility().getFileExtension(this$0.fileModel.getFileName());

                    // The content is copied into memory in 8192-byte chunks; for example a
                    // 20000-byte file takes reads of 8192, 8192 and 3616 bytes before read returns
                    // -1. The stream is closed by try-with-resources.
                    try (InputStream iStream = this$0.getContentResolver().openInputStream(intent.getData())) {
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        byte[] chunk = new byte[8192];
                        int count;
                        while ((count = iStream.read(chunk)) != -1) {
                            buffer.write(chunk, 0, count);
                        }
                        byte[] inputData = buffer.toByteArray();
                        // NO_WRAP keeps the encoded text on one line with no inserted newlines.
                        this$0.encodedBase64 = Base64.encodeToString(inputData, Base64.NO_WRAP);
                    } catch (FileNotFoundException e) {
                        // After a read failure encodedBase64 stays "" and the extension is
                        // cleared, while isFileSelected stays true, so isValid then fails with the
                        // extension message.
                        this$0.fileExtension = "";
                        e.printStackTrace();
                    } catch (IOException e) {
                        this$0.fileExtension = "";
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static final void handleCategoriesLoaded(FeedbackActivity this$0, DataModel.FeedbackCategoryResponseModel it) {
        // Stopping the loader first means it is hidden on every branch below.
        this$0.stopLoader();

        if (it != null) {
            if (Objects.equals(it.getResponseCode(), "000")) {
                // An empty successful response keeps the previous list rather than replacing it.
                if (it.getResponseData().size() > 0) {
                    this$0.categoryList = it.getResponseData();
                }
            } else {
                // Any code other than "000" shows the server's own message.
                String responseMessage = it.getResponseMessage();
                this$0.showSnackBar(this$0.binding.getRoot(), responseMessage);
            }
        } else {
            String string = this$0.getString(R.string.error_api);
            this$0.showSnackBar(this$0.binding.getRoot(), string);
        }
    }

    private static final void handleFeedbackSubmitted(FeedbackActivity this$0, DataModel.CommonResponseModel it) {
        // Success shows the server message as a toast and closes the screen; any other outcome
        // keeps the form open so the user can retry.
        this$0.stopLoader();

        if (it != null) {
            if (Objects.equals(it.getResponseCode(), "000")) {
                String responseMessage = it.getResponseMessage();
                Toast.makeText(this$0, responseMessage, Toast.LENGTH_LONG).show();
                this$0.finish();
            } else {
                String responseMessage = it.getResponseMessage();
                this$0.showSnackBar(this$0.binding.getRoot(), responseMessage);
            }
        } else {
            String string = this$0.getString(R.string.error_api);
            this$0.showSnackBar(this$0.binding.getRoot(), string);
        }
    }

    /**
     * Attachment state is cleared before the picker opens, so cancelling the picker leaves the
     * feedback with no attachment.
     */
    private static final void handleUploadClick(FeedbackActivity this$0, View it) {
        this$0.isFileSelected = false;
        this$0.encodedBase64 = "";
        this$0.fileExtension = "";
        this$0.binding.fileNameText.setVisibility(View.GONE);
        this$0.checkReadPermission();
    }

    private static final void handleSubmitClick(FeedbackActivity this$0, View it) {
        // Validation runs before the network check, so form errors are reported even while
        // offline.
        if (this$0.isValid()) {
            if (this$0.isNetworkConnected(this$0)) {
                this$0.submitFeedback();
            } else {
                String string = this$0.getString(R.string.error_internet_connection);
                this$0.showSnackBar(this$0.binding.getRoot(), string);
            }
        }
    }

    private static final void handleCategoryFieldClick(FeedbackActivity this$0, View it) {
        this$0.showCategoryDropDown();
    }

    private static final void handleCategoryButtonClick(FeedbackActivity this$0, View it) {
        this$0.showCategoryDropDown();
    }

    private static final void handleAutoTextLayoutClick(FeedbackActivity this$0, View it) {
        this$0.showCategoryDropDown();
    }

    private static final void handleCategoryItemSelected(FeedbackActivity this$0, AdapterView<?> parent, View view, int position, long id) {
        this$0.catID = this$0.categoryList.get(position).getID();
    }

    private static final void handleReadPermissionResult(FeedbackActivity this$0, boolean isGranted) {
        // A denied permission does nothing further; the user can tap upload again to be asked
        // again.
        if (isGranted) {
            this$0.openFileLauncher();
        }
    }

    private void checkReadPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED) {
            openFileLauncher();
        } else {
            // Both branches make the same launch call, so whether a rationale should be shown does
            // not change the behaviour.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    "android.permission.READ_EXTERNAL_STORAGE")) {
                requestReadPermissionLauncher.launch(
                        "android.permission.READ_EXTERNAL_STORAGE");
            } else {
                requestReadPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
            }
        }
    }

    private void openFileLauncher() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        // setAction replaces ACTION_OPEN_DOCUMENT, so the launched intent is ACTION_GET_CONTENT
        // accepting any MIME type.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        fileResultLauncher.launch(intent);
    }

    private void showCategoryDropDown() {
        // A new adapter is built on every open, so the drop-down shows whatever categoryList holds
        // at that moment, including a list loaded after an earlier open.
        FeedbackCategoryAutoTextAdapter adapter = new FeedbackCategoryAutoTextAdapter(
                this,
                R.layout.layout_auto_text,
                categoryList
        );
        binding.categoryAutotext.setAdapter(adapter);
        binding.categoryAutotext.showDropDown();
    }

    /**
     * Checks run in a fixed order and the first failure shows its snackbar and returns false; for
     * example, with a category chosen but empty remarks, only the feedback message appears and the
     * file checks are not reached.
     */
    private boolean isValid() {
        if (catID.length() == 0) {
            String string = getString(R.string.please_select_feedback_category);
            showSnackBar(binding.getRoot(), string);
            return false;
        }

        if (binding.remarksText.getText().toString().length() == 0) {
            String string = getString(R.string.please_enter_feedback);
            showSnackBar(binding.getRoot(), string);
            return false;
        }

        if (isFileSelected) {
            // An empty size string skips the size limit entirely, so only the extension check
            // applies to such a file.
            boolean isSizeEmpty = fileModel.getSize().length() == 0;
            if (!isSizeEmpty) {
                if (!new CommonUtility().checkFileSize(fileModel.getSize(), 1L)) {
                    String string= getString(R.string.please_select_file_of_max_1mb_size);
                    showSnackBar(binding.getRoot(), string);
                    return false;
                }
            }
        }

        if (isFileSelected) {
            // Comparison is exact and case-sensitive: "jpg" passes, but an extension returned as
            // "JPG" or "jpeg" is rejected.
            if (!Objects.equals(fileExtension, "jpg") &&
                    !Objects.equals(fileExtension, "png") &&
                    !Objects.equals(fileExtension, "bmp") &&
                    !Objects.equals(fileExtension, "gif") &&
                    !Objects.equals(fileExtension, "tiff") &&
                    !Objects.equals(fileExtension, "pdf") &&
                    !Objects.equals(fileExtension, "doc") &&
                    !Objects.equals(fileExtension, "docx")) {
                String string = getString(R.string.please_select_attachment_with_given_extn);
                showSnackBar(binding.getRoot(), string);
                return false;
            }
        }

        return true;
    }

    private void submitFeedback() {
        showLoader(this);

        // Falls back to "" when no user code is stored; that value is sent unchanged.
        String userCode = AppPreferences.INSTANCE.getString("user_code", "");
        Objects.requireNonNull(userCode);

        String remarks = binding.remarksText.getText().toString();

        // encodedBase64 and fileExtension are "" when no file was attached; the result is handled
        // in handleFeedbackSubmitted, which stops the loader shown above.
        viewModel.saveFeedback(userCode, remarks, catID, encodedBase64, fileExtension)
                .observe(this, it -> handleFeedbackSubmitted(this, it));
    }

}
