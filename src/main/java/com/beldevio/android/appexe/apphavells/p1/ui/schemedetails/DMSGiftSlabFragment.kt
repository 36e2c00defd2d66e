/*
 * Shows a scheme's net points, an optional slab progress bar and a list of gifts, and sends a
 * claim when a gift row is tapped. Loading is chained: getSchemeDetails stores the points in
 * progressValue, then calls either getDmsSlabs, which draws the bar through checkProgressValue and
 * then calls getGifts, or getGifts directly, depending on isLoginDisplay. getGifts fills giftList
 * and schemeMode, which the row tap handler reads. A claim goes through callSubmitDMSSlab and
 * submitDMSSlab, updates the tapped item in place and ends in showPopup.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentDmsGiftSlabBinding
import com.beldevio.android.appexe.apphavells.p1.interface_.ItemClickListener
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.DrawView
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.RecyclerTouchListener
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter.DMSGiftAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.viewmodel.SchemeViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import java.math.BigDecimal
import kotlin.math.ln
import kotlin.math.pow
import androidx.recyclerview.widget.DefaultItemAnimator

class DMSGiftSlabFragment() : BaseFragment()
{
    /** The values travel in the arguments, so a fragment the system recreates has them too. */
    constructor(ruleName: String, ruleCode:String, isLoginDisplay:Boolean, notification:String, attachment:String?) : this()
    {
        arguments = Bundle().apply {
            putString("ruleName", ruleName)
            putString("ruleCode", ruleCode)
            putBoolean("isLoginDisplay", isLoginDisplay)
            putString("notification", notification)
            putString("attachment", attachment)
        }
    }
    /**
     * Each value is read from arguments on first access, so a fragment built without arguments
     * fails here. The !! on the String values also fails if a key is missing, while attachment may
     * be null.
     */
    private val ruleName: String by lazy { requireArguments().getString("ruleName")!! }
    private val ruleCode: String by lazy { requireArguments().getString("ruleCode")!! }
    private val isLoginDisplay: Boolean by lazy { requireArguments().getBoolean("isLoginDisplay") }
    val notification: String by lazy { requireArguments().getString("notification")!! }
    private val attachment: String? by lazy { requireArguments().getString("attachment") }
    private var _binding: FragmentDmsGiftSlabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentDmsGiftSlabBinding get() =  _binding!!
    private lateinit var viewModel: SchemeViewModel
    private lateinit var giftAdapter  : DMSGiftAdapter
    /**
     * Points formatted to two decimals by getSchemeDetails. checkProgressValue parses it back to a
     * double, and the request chain sets it before any slabs are drawn.
     */
    private var progressValue = ""

    /**
     * Filled by checkProgressValue: the index of the first slab boundary above the points, then
     * the marker position and style passed to DrawView. When the points are not above zero, these
     * keep whatever values they already hold.
     */
    var lessThanListValueIndex = 0
    var progressType = 0

    var progressNo = 123
    private var listwithSuffixSlabs = ArrayList<String>()
    /**
     * Null until getGifts succeeds. The same list is handed to the adapter, so submitDMSSlab edits
     * its items in place and the redraw shows the change.
     */
    var giftList: ArrayList<DataModel.ProductCouponModel>? = null

    /**
     * Set from the gifts response; "inactive" blocks claims in callSubmitDMSSlab.
     */
    var schemeMode = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {

        _binding = FragmentDmsGiftSlabBinding.inflate(inflater, container, false)

        // Scoped to the activity, so fragments of the same activity share this SchemeViewModel
        // instance.
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory(requireActivity().application)).get(SchemeViewModel::class.java)


        // Only the non-login display shows the note, the title and later the slab progress; the
        // login display goes straight to the gift list.
        if(!isLoginDisplay)
        {
            binding.noteText.visibility = View.VISIBLE
            binding.noteText.text = Html.fromHtml(notification, Html.FROM_HTML_MODE_COMPACT)
            binding.schemeTitle.text = ruleName

        }
        else
        {
            binding.noteText.visibility = View.GONE
        }
        getSchemeDetails()

        // A tap and a long press do the same thing: they claim the row at that position.
        binding.recyclerView.addOnItemTouchListener(
            RecyclerTouchListener(activity, binding.recyclerView,
                object : ItemClickListener
                {
                    override fun onClick(view: View, position: Int)
                    {
                        callSubmitDMSSlab(position)
                    }

                    override fun onLongClick(view: View, position: Int)
                    {
                        callSubmitDMSSlab(position)
                    }
                }))

        binding.downloadLayout.setOnClickListener {
            // Null, empty and the literal "Null" each mean there is no attachment. Otherwise the
            // URL is handed to any app that can view it.
            if(attachment != null && attachment != "" && attachment != "Null")
            {
                val defaultBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(attachment))
                startActivity(defaultBrowser)
            }
        }


        return binding.root
    }

    private fun callSubmitDMSSlab(position: Int)
    {
        // A claim is sent only when the scheme is not inactive and the row is not yet complete, so
        // a row marked complete cannot be claimed again from this screen.
        if(schemeMode != "inactive")
        {
            if(giftList?.get(position)?.status != "complete")
            {
                // The animation overlay stays visible until a response hides it.
                binding.lnrAnim.visibility = View.VISIBLE
                Glide.with(requireActivity()).load(R.raw.giftanim).into(binding.imageanim)
                submitDMSSlab(position)

            }
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Responses are no longer delivered once the view is gone, so the loader is dismissed here
        // instead of in a callback.
        stopLoader()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    private fun getSchemeDetails()
    {
        if (isNetworkConnected(requireActivity()))
        {
            showLoader(requireActivity())
            val mobileNo = AppPreferences.getString("mobile_no", "")!!
            viewModel.getSchemeDetails( mobileNo,"GetSchemeDetails", ruleCode).observe(viewLifecycleOwner, { response ->
                stopLoader()
                if (response != null)
                {
                    if (response.responseCode == "000")
                    {

                        if(response.responseData.size > 0)
                        {
                            // Converts the points through BigDecimal to a float and formats them
                            // to two decimals. For example, 1234.5 becomes "1234.50" and the label
                            // reads ":1234.50".
                            val dx: Float = BigDecimal.valueOf(response.responseData[0].netSamparkPointUnderSTBScheme).toPlainString().toFloat()
                            progressValue = String.format("%.2f", dx)
                            binding.netEligiblePoints.text = ":"+progressValue

                        }
                        else
                        {
                            // With no rows the points count as zero: progressValue becomes "0.00",
                            // so checkProgressValue leaves the marker fields unchanged.
                            val dx: Float = BigDecimal.valueOf(0.00).toPlainString().toFloat()
                            progressValue = String.format("%.2f", dx)
                            binding.netEligiblePoints.text = ": 0.0"
                        }
                        // The next request starts only after this one succeeds, which keeps
                        // progressValue set before checkProgressValue reads it.
                        if(!isLoginDisplay)
                        {
                            binding.progressLayout.visibility = View.VISIBLE
                            getDmsSlabs()
                        }
                        else
                        {
                            getGifts()
                        }



                    }
                    else
                    {
                        // A code other than "000" shows the server's message and loads nothing
                        // else.
                        activity?.window?.decorView?.showSnackBar(response.responseMessage)
                    }
                }
                else
                {
                    activity?.window?.decorView?.showSnackBar(getString(R.string.error_api))
                }
            })
        }
        else
        {
            activity?.window?.decorView?.showSnackBar(getString(R.string.error_internet_connection))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitDMSSlab(position: Int)
    {
        if (isNetworkConnected(requireActivity()))
        {
            val mobileNo = AppPreferences.getString("mobile_no", "")!!
            // Every field of the tapped row is required here; a null category, product code or
            // branch throws.
            viewModel.submitDMSGiftSlab(mobileNo, ruleCode, giftList?.get(position)?.category!!, giftList?.get(position)?.productCode!!, "1", giftList?.get(position)?.branch!!).observe(viewLifecycleOwner, { response ->
                binding.lnrAnim.visibility = View.GONE
                if (response != null && response.responseCode == "000")
                {
                    // When the server returns a product, the row takes its name and image and is
                    // marked complete before the list redraws. The popup is shown even without
                    // data, and then it uses the row's existing values.
                    if(response.responseData.size > 0)
                    {
                        giftList?.get(position)?.productName = response.responseData[0].productName
                        giftList?.get(position)?.productImagePath = response.responseData[0].productImagePath
                        giftList?.get(position)?.status = "complete"
                        giftAdapter.notifyDataSetChanged()
                    }
                    showPopup(position)
                }
            })
        }
        else
        {
            activity?.window?.decorView?.showSnackBar(getString(R.string.error_internet_connection))
        }
    }

    private fun showPopup(position: Int)
    {
        val builder = AlertDialog.Builder(activity)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dailog_prize_won_popup, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.setCancelable(true)
        val nameText = dialogView.findViewById<View>(R.id.txtName) as TextView
        val wonText = dialogView.findViewById<View>(R.id.txtWon) as TextView
        val congratsText = dialogView.findViewById<View>(R.id.txtCongrats) as TextView
        val giftImage = dialogView.findViewById<View>(R.id.imageGift) as ImageView
        val closeImage = dialogView.findViewById<View>(R.id.imgClose) as ImageView
        // An empty product name shows the fallback image with blank texts and no congratulations
        // line. A null name takes the first branch.
        if(giftList?.get(position)?.productName != "")
        {
            Glide.with(requireActivity()).load(giftList?.get(position)?.productImagePath).into(giftImage)
            nameText.text = giftList?.get(position)?.productName
        }
        else
        {
            giftImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_better))
            wonText.text = ""
            nameText.text = ""
            congratsText.visibility  = View.GONE
        }
        closeImage.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    private fun getDmsSlabs()
    {
        if (isNetworkConnected(requireActivity()))
        {
            showLoader(requireActivity())
            val mobileNo = AppPreferences.getString("mobile_no", "")!!
            // Queries a fixed rule code, independent of the ruleCode argument.
            viewModel.getDMSGiftSlab(mobileNo, "RUL0094").observe(viewLifecycleOwner, { response ->
                stopLoader()
                if (response != null)
                {
                    if (response.responseCode == "000")
                    {
                        if(response.responseData.size > 0)
                        {
                            // The list holds boundaries: the first row's fromAmount, then each
                            // row's toAmount, which is one more entry than there are rows. Rows
                            // 0-1000 and 1000-5000 give ["0","1000","5000"].
                            val giftSlabsList = java.util.ArrayList<String>()

                            giftSlabsList.add(response.responseData[0].fromAmount.toString())

                            for(i in response.responseData.indices)
                            {
                                giftSlabsList.add(response.responseData[i].toAmount.toString())

                            }

                            checkProgressValue(giftSlabsList)
                        }




                        // The gift list is loaded whenever the code is "000", even with no slabs;
                        // any other code shows nothing.
                        getGifts()
                    }

                }
                else
                {
                    activity?.window?.decorView?.showSnackBar(getString(R.string.error_api))
                }
            })
        }
        else
        {
            activity?.window?.decorView?.showSnackBar(getString(R.string.error_internet_connection))
        }
    }

    private fun checkProgressValue(giftSlabsList:ArrayList<String>)
    {
        // Example with boundaries [0, 1000, 5000, 10000]. Points of 2500 find 5000 at index 2 and
        // do not equal 1000, so type is 0 and progressNo is 2. Points of 1000 also find index 2
        // but equal the boundary before it, so type is 1 and progressNo is 1. Points at or above
        // 10000 give type 1 and progressNo 4, the list size.
        if(progressValue.toDouble() > 0)
        {
            if (progressValue.toDouble() < giftSlabsList[giftSlabsList.size-1].toDouble())
            {
                for(i in giftSlabsList.indices)
                {
                    // The enclosing check guarantees the last boundary is above the points, so
                    // this loop always finds an index.
                    if (progressValue.toDouble() < giftSlabsList[i].toDouble())
                    {
                        lessThanListValueIndex = i
                        break
                    }
                }

                // Type 1 marks points that sit exactly on a boundary, with progressNo set to that
                // boundary's index. Type 0 marks points between boundaries, with progressNo set to
                // the next boundary's index.
                if(lessThanListValueIndex > 0 && progressValue.toDouble() == giftSlabsList[lessThanListValueIndex-1].toDouble())
                {
                    progressType = 1
                    progressNo = lessThanListValueIndex-1
                }
                else
                {
                    progressType = 0
                    progressNo = lessThanListValueIndex
                }

            }
            else
            {
                progressType = 1
                progressNo = giftSlabsList.size
            }

        }

        listwithSuffixSlabs = ArrayList()
        for(i in giftSlabsList.indices)
        {
            // Labels go through withSuffix, so 10000 becomes "10.0 k".
            listwithSuffixSlabs.add(withSuffix(giftSlabsList[i].toLong()))
        }

        // The view gets the labels together with the marker index and type. It is added to
        // lnrSeekbar each time this method runs.
        val myView = DrawView(requireActivity(), listwithSuffixSlabs, progressNo, progressType)
        myView.setBackgroundColor(Color.GREEN)



        binding.lnrSeekbar.addView(myView)

    }


    // Formats a count with a metric suffix, e.g. 1500 -> "1.5 k"
    private fun withSuffix(count: Long): String
    {
        if (count < 1000) return "" + count
        // exp counts the powers of a thousand. For 2,500,000 the log ratio is about 2.12, so exp
        // is 2, the value is 2.5 and the suffix is "M", giving "2.5 M".
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
        return String.format("%.1f %c", count / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
    }

    private fun getGifts()
    {
        if (isNetworkConnected(requireActivity()))
        {
            showLoader(requireActivity())
            val mobileNo = AppPreferences.getString("mobile_no", "")!!
            viewModel.getDMSGifts(mobileNo, "RUL0094").observe(viewLifecycleOwner, { response ->
                stopLoader()
                if (response != null)
                {
                    if (response.responseCode == "000")
                    {

                        // "inactive" changes the note text and, through schemeMode, stops claims.
                        if(response.responseData.mode == "inactive")
                        {
                            binding.giftNoteText.text = getString(R.string.you_can_win)
                        }
                        else
                        {
                            binding.giftNoteText.text = getString(R.string.choose_your_gift)
                        }

                        giftList  = response.responseData.productCoupoun
                        schemeMode = response.responseData.mode


                        // The adapter gets the mode and the list object itself. Building it here
                        // replaces any earlier adapter on the RecyclerView.
                        giftAdapter  = activity?.let { DMSGiftAdapter(it, response.responseData.mode, giftList!!) }!!
                        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
                        binding.recyclerView.layoutManager = layoutManager
                        binding.recyclerView.setHasFixedSize(true)
                        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
                        binding.recyclerView.adapter = giftAdapter



                    }

                }
                else
                {
                    activity?.window?.decorView?.showSnackBar(getString(R.string.error_api))
                }
            })
        }
        else
        {
            activity?.window?.decorView?.showSnackBar(getString(R.string.error_internet_connection))
        }
    }


}
