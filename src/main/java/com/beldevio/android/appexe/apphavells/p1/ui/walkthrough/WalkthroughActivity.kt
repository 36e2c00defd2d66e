/*
 * Shows a paged walkthrough built from the list passed in the launching intent, then opens the
 * login screen. onCreate wires the pager, its indicator and the title and message texts. The
 * page-change listener keeps those texts and the Next/Done button in step with the selected page.
 * The Next button on the last page and the Skip text both record the first-run flag and replace
 * this screen with LoginActivity.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.walkthrough

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityWaalkthroughBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences

class WalkthroughActivity : BaseActivity() {
    private var imageList = ArrayList<DataModel.WalkThroughModel>()
    private lateinit var binding: ActivityWaalkthroughBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWaalkthroughBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The intent must carry a non-empty list under this key, because page 0 is read just
        // below.
        imageList = intent.getSerializableExtra("walkthrough_list") as ArrayList<DataModel.WalkThroughModel>
        val adapter = WalkthroughAdapter(this, imageList)
        binding.viewpager.adapter = adapter
        binding.indicator.setViewPager(binding.viewpager)
        // Registering the indicator's observer lets it redraw its dots when the adapter's data set
        // changes.
        adapter.registerDataSetObserver(binding.indicator.dataSetObserver)
        binding.titleText.text = imageList[0].title
        binding.messageText.text = imageList[0].description
        // onPageSelected does not fire for the page shown at start, so page 0's button label and
        // Skip visibility are set here by the same rule: a single page starts on Done.
        if (imageList.size == 1) {
            binding.nextButton.text = getString(R.string.done)
            binding.skipText.visibility = View.GONE
        } else {
            binding.nextButton.text = getString(R.string.next)
            binding.skipText.visibility = View.VISIBLE
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.titleText.text = imageList[position].title
                binding.messageText.text = imageList[position].description
                // On the last page, Next becomes Done and Skip is hidden; with three pages,
                // position 2 gives Done.
                if (position == imageList.size - 1) {
                    binding.nextButton.text = getString(R.string.done)
                    binding.skipText.visibility = View.GONE
                } else {
                    binding.nextButton.text = getString(R.string.next)
                    binding.skipText.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.nextButton.setOnClickListener { handleNextClick(it) }
        binding.skipText.setOnClickListener { handleSkipClick(it) }
    }

    private fun getItem(i: Int): Int {
        return binding.viewpager.currentItem + i
    }

    private fun handleNextClick(view: View?) {
        // This is the index of the following page: from page 1 of three it is 2, and from page 2
        // it is 3, which fails the bound check and ends the walkthrough.
        val current = getItem(+1)
        if (current < imageList.size) {
            binding.viewpager.currentItem = current
        } else {
            (AppPreferences.putBoolean("is_first", true))
            startActivity(
                Intent(
                    applicationContext,
                    LoginActivity::class.java
                )
            )
            // Finishing removes this screen from the back stack, so Back from login does not
            // return here.
            finish()
        }
    }

    private fun handleSkipClick(view: View?) {
        (AppPreferences.putBoolean("is_first", true))
        startActivity(
            Intent(
                applicationContext,
                LoginActivity::class.java
            )
        )
        finish()
    }

    companion object {
        // The click handlers by name, for WalkthroughClickListener
        @JvmStatic fun handleNextClick(a: WalkthroughActivity, v: View?) = a.handleNextClick(v)
        @JvmStatic fun handleSkipClick(a: WalkthroughActivity, v: View?) = a.handleSkipClick(v)
    }
}
