/*
 * A stateless set of helpers for the app's screens: creating and filling image files in
 * app-specific external storage, reading a content Uri's name and size, validating text input with
 * regular expressions, formatting and comparing dates, and building logout navigation. Most
 * methods use only their arguments and platform services. getFileFromUri builds on
 * createImageFile(context). logoutApplication clears AppPreferences, and firebaseLogEvent reads
 * the user code from it, so an event logged after a logout carries whatever code remains there.
 */
package com.beldevio.android.appexe.apphavells.p1.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Holds no fields, so any instance behaves the same and calls need no particular order.
 */
class CommonUtility {

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName: String = "Sampark_" + timeStamp + "_"
        val storageDir: File? =
            context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )

    }


    /**
     * Adds one copy of the intent per matching activity, each pinned to that app's package, so two
     * apps that can handle it append two intents; the list passed in is changed and returned.
     */
    fun addIntentsToList(
        context: Context, list: MutableList<Intent>, intent: Intent
    ): MutableList<Intent> {
        val resInfo = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resInfo) {
            val packageName = resolveInfo.activityInfo.packageName
            val targetedIntent = Intent(intent)
            targetedIntent.setPackage(packageName)
            list.add(targetedIntent)
        }
        return list
    }

    fun encodeToBase64Image(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        // NO_WRAP keeps the Base64 output on a single line with no line breaks; the JPEG is
        // written at quality 100 before encoding.
        return Base64.encodeToString(b, Base64.NO_WRAP)
    }

    /**
     * This method checks the size of the file and return true OR false based on the
     * file size is acceptable according to the provided [maxSizeMb].
     *
     * @param sizeIndex Input the file size
     * @param maxSizeMb Provide the maximum file size to check with
     * @return **true** when file size is acceptable
     *
     * **false** in the condition of not acceptable.
     */
    fun checkFileSize(sizeIndex: String, maxSizeMb: Long): Boolean {

        // With maxSizeMb 5 this is 5,242,880 bytes: a size of "5242880" passes and "5242881"
        // fails.
        val sizeInBytes = maxSizeMb * 1024 * 1024

        // toLong throws NumberFormatException on a non-numeric or empty string, such as the empty
        // size getFileName returns on failure.
        return sizeIndex.toLong() <= sizeInBytes

    }

    fun checkForNumbers(str: String): Boolean {
        val p: Pattern = Pattern.compile("[0-9]+")
        val m: Matcher = p.matcher(str)
        // matches() needs the whole string to be digits, so "" and "12a" both return false.
        return m.matches()
    }

    /**
     *
     * This function is used to get the file name and file size of the file behind
     * an [android.net.Uri].
     *
     * @param uri Input the uri of the file.
     * @param context Context of the activity.
     */
    fun getFileName(uri: Uri, context: Context): DataModel.FileNameSizeModel {
        // Both fields stay empty when the cursor is null or any exception is caught; the
        // empty-cursor exception thrown below is itself caught here, so an empty result also
        // yields ("", "").
        var result = ""
        var size = ""
        try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            if (cursor == null) {
                size = ""
            } else if (cursor.count <= 0) {
                cursor.close()
                throw IllegalArgumentException("Can't obtain file name, cursor is empty")
            } else {
                try {
                    // Only the first row is read; the finally block closes the cursor even if a
                    // column is missing.
                    cursor.moveToFirst()
                    result = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                    size = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE))
                } finally {
                    cursor.close()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return DataModel.FileNameSizeModel(result, size)

    }

    fun logoutApplication(context: Application) {
        // Preferences are cleared before the login screen starts; CLEAR_TASK with NEW_TASK empties
        // the back stack, and NEW_TASK is what allows starting from an Application context.
        AppPreferences.clear()
        val intent = Intent(context, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)

    }

    fun logoutUnAuthorized(context: Activity) {
        // Unlike logoutApplication, this leaves preferences intact and only replaces the task with
        // the password check, then finishes the calling activity.
        val intent = Intent(context, CheckPasswordActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        context.finish()

    }
    fun parseOneTimeCode(message: String): String {


        var code = ""

        // Joins every digit in order and drops everything else, e.g. "OTP 12-34, valid 5 min"
        // gives "12345".
        for (element in message) {
            if (Character.isDigit(element)) {
                code += element
            }
        }

        return code
    }

    fun getCurrentDate(dateFormat: String): String {
        val currentDate = Calendar.getInstance()
        // The en-IN locale fixes month names and digits whatever the device locale is;
        // getYesterdayDate uses the default locale instead.
        val sdf = SimpleDateFormat(dateFormat, Locale("en", "IN"))
        return sdf.format(currentDate.time)
    }
    @SuppressLint("SimpleDateFormat")
    fun getYesterdayDate(dateFormat: String): String {
        val currentDate = Calendar.getInstance()
        // Calendar.add carries across month and year ends, so on the 1st of a month this gives the
        // last day of the previous month.
        currentDate.add(Calendar.DATE, -1)
        val sdf = SimpleDateFormat(dateFormat)
        return sdf.format(currentDate.time)
    }
    fun get3MonthsBeforeDate(dateFormat: String): String {
        val currentDate = Calendar.getInstance()
        // If the day doesn't exist three months back, Calendar clamps it, e.g. the 31st becomes
        // the 30th in a 30-day month.
        currentDate.add(Calendar.MONTH, -3)
        val sdf = SimpleDateFormat(dateFormat, Locale("en", "IN"))
        return sdf.format(currentDate.time)
    }
    @Throws(IOException::class)
    fun getFileFromUri(context : Context,uri : Uri) : File {
        // The copy always goes into a fresh temp ".jpg", whatever the type of the source content.
        val imageFile : File = createImageFile(context)
        val inputStream = context.contentResolver.openInputStream(uri)
        inputStream.use {
            FileOutputStream(imageFile).use { outputStream ->
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int?
                while (inputStream?.read(buffer).apply { read = this } != -1) {
                    read?.let { outputStream.write(buffer, 0, it) }
                }
                outputStream.flush()
            }
        }
        return imageFile
    }
    fun parseAadhaarOneTimeCode(message: String): String {
        // The empty alternative matches anywhere, so this finds the first six consecutive digits,
        // e.g. "1234567" gives "123456"; without such digits it returns "".
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(message)
        return if (matcher.find()) {
            matcher.group(0)!!
        } else ""
    }

    fun disableCopyPasteOption(editText: EditText) {
        editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            // Returning false stops the text-selection action mode from starting, so its cut, copy
            // and paste menu never appears.
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false // Disable the action mode
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false // Disable the action mode
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                // Do nothing
            }
        }
    }

    fun getCheckValidDate(fromDate: String, toDate: String): Boolean {

        val cal = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        // Formatting and then parsing today's date drops the time of day, so only calendar days
        // are compared.
        val todaysDate = dateFormat.format(cal.time)

        try {
            val date11 = dateFormat.parse(todaysDate)
            val date22 = dateFormat.parse(fromDate)
            val date33 = dateFormat.parse(toDate)

            val result1 = date22.compareTo(date11)
            val result2 = date11.compareTo(date33)

            // This is true when today is between fromDate and toDate in either order or equals one
            // of them: from before today and to after today give -1 and -1, a product of 1; a
            // range entirely in the future gives 1 and -1, so false.
            return result1 * result2 >= 0
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }

    }


    fun isMobileNumberValid(mobileNumber: String): Boolean {
        // Exactly ten digits with the first from 4 to 9: "9876543210" passes, while "3876543210"
        // and "+919876543210" fail.
        val regexp = "[4-9][0-9]{9}"
        val pattern: Pattern = Pattern.compile(regexp)
        val matcher: Matcher = pattern.matcher(mobileNumber)
        return matcher.matches()
    }

    fun isPanNumberValid(panNo: String): Boolean {
        // Five uppercase letters, four digits and one uppercase letter; lowercase input fails, so
        // callers must uppercase first.
        val regexp = "[A-Z]{5}[0-9]{4}[A-Z]{1}"
        val pattern: Pattern = Pattern.compile(regexp)
        val matcher: Matcher = pattern.matcher(panNo)
        return matcher.matches()
    }

    fun isGstNumberValid(gstNo: String): Boolean {
        // Fifteen characters: two digits, the same ten-character layout as isPanNumberValid, one
        // of 1-9 or A-Z, a literal Z, then one digit or uppercase letter.
        val regexp = "^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$"
        val pattern: Pattern = Pattern.compile(regexp)
        val matcher: Matcher = pattern.matcher(gstNo)
        return matcher.matches()
    }

    fun isOnlyDigits(string: String): Boolean {
        val regexp = "[0-9]+"
        val pattern: Pattern = Pattern.compile(regexp)
        val matcher: Matcher = pattern.matcher(string)
        return matcher.matches()
    }

    fun isEmailValid(emailid: String): Boolean {
        val regexp =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})\$"
        val pattern: Pattern = Pattern.compile(regexp)
        val matcher: Matcher = pattern.matcher(emailid)
        return matcher.matches()
    }
    fun isOnlyAlphaNumeric(string: String): Boolean {
        // Returns true when the string contains at least one digit anywhere: "abc" gives false and
        // "a1!" gives true.
        val regexp = "(.)*(\\d)(.)*"
        val pattern: Pattern = Pattern.compile(regexp)
        val matcher: Matcher = pattern.matcher(string)
        return matcher.matches()
    }

    fun isAddressContainsSpecialChars(address: String): Boolean {
        val patternTemp = "[$&+:;=\\\\?@#|/'<>^*()%!₹¥₱£¢€~±÷•°`_{}©®π¡¿]"
        val pattern = Pattern.compile(patternTemp)
        val matcher = pattern.matcher(address)
        // find() returns true for any single listed character anywhere; letters, digits, spaces,
        // commas, hyphens and periods are not in the class, so they pass.
        return matcher.find()
    }

    fun getStringAfterRemoveSpcaeAndSpecialChars(message: String): String {
        var str = ""
        try {


            val pattern = Pattern.compile("\\s+")
            val matcher = pattern.matcher(message)
            // Whitespace goes first, so the second pass leaves only ASCII letters and digits, e.g.
            // "Flat #12, B-Wing" becomes "Flat12BWing".
            str = matcher.replaceAll("")
            val pattern1 = Pattern.compile("[^A-Za-z0-9 ]")
            val matcher1 = pattern1.matcher(str)
            str = matcher1.replaceAll("")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }

    fun isAtLeastVersion(version: Int): Boolean {
        return Build.VERSION.SDK_INT >= version
    }

    fun getFileExtension(fileName: String): String {
        // Splits at the first dot, so "photo.backup.jpg" gives "backup.jpg", "file." gives "" and
        // a name with no dot gives "".
        val startIndex = fileName.indexOf(".") + 1
        return if (fileName.indexOf(".") == -1) "" else fileName.substring(startIndex, fileName.length)
    }


    @SuppressLint("SimpleDateFormat")
    fun convertDateFormat(
        dateString: String,
        fromDateFormat: String,
        toDateFormat: String
    ): String {
        val input: DateFormat = SimpleDateFormat(fromDateFormat)
        val output: DateFormat = SimpleDateFormat(toDateFormat)
        // Both formats use the default locale; an unparseable dateString throws ParseException to
        // the caller.
        val fromDate = input.parse(dateString)
        return output.format(fromDate)
    }

    @SuppressLint("HardwareIds")
    fun getIMEI(context: Context): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var deviceId: String
        // From Android Q on, ANDROID_ID is used; if it is empty, a random value is zero-padded to
        // 14 digits, e.g. 0.00012 × 10^14 gives "00012000000000". Below Q, the telephony id for
        // slot 0 is read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (deviceId.equals("", ignoreCase = true)) {
                deviceId = String.format(
                    "%014d",
                    (Random().nextDouble() * 100000000000000L).toLong()
                )
            }
        } else {
            deviceId = telephonyManager.getDeviceId(0)
        }
        AppLog.printLog("IMEI==", deviceId)
        return deviceId
    }

    @SuppressLint("SimpleDateFormat")
    fun createImageFile(context: Context, bitmap: Bitmap): File? {
        // Create an image file name
        var path = ""
        var file: File? = null
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The name has only one-second resolution and no random part, so two saves in the same
        // second write to the same file.
        val imageFileName: String = "Sampark_" + timeStamp
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        try {
            val root = storageDir
            // Images go into a "Sampark" folder under the app's external Pictures directory, which
            // is created on first use.
            val myDir = File(root, "Sampark")
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            val fname = "$imageFileName.jpg"
            file = File(myDir, fname)
            val out = FileOutputStream(file)
            out.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it)
            }
            out.flush()
            out.close()

            // After the JPEG is written at quality 85, it is also inserted into the MediaStore
            // images collection; any failure along the way returns null instead of a file.
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                file.absolutePath,
                file.name,
                file.name
            )
            path = file.absolutePath

        } catch (e: Exception) {
            e.printStackTrace()
            file = null
        }
        return file
    }
    fun firebaseLogEvent(moduleName: String) {
        // Initialize FirebaseAnalytics
        val firebaseAnalytics = Firebase.analytics

        // create bundle

        val bundle = Bundle().apply {
            // The parameter joins the module name and the stored user code with "_", e.g. "Orders"
            // and "U1" give "Orders_U1"; every call logs under the single event name
            // "Sampark_Dashboard".
            putString("module_name_android", "${moduleName}_${AppPreferences.getString("user_code", "")}")
        }


        // send bundle to FirebaseAnalytics

        firebaseAnalytics.logEvent("Sampark_Dashboard", bundle)
    }


}
