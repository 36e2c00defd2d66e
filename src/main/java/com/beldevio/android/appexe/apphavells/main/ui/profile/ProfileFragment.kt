/*
 * Builds a two-page pager whose tab strip and pages follow each other both ways. Swiping moves the
 * selected tab through TabLayoutOnPageChangeListener, and picking a tab moves the pager and saves
 * its index. The saved index is read once, when the view is created.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentProfileBinding
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter.ProfileTabAdapter
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences

/**
 * The Profile tab of HomeActivity: MyProfileFragment and RDDMFragment as two tabs. The tab shown
 * first is the one saved in sub_index, and a picked tab is saved there.
 */
class ProfileFragment : BaseFragment() {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                AppPreferences.putInt("sub_index", tab.position)
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val subIndex = AppPreferences.getInt("sub_index", 0)
        for (title in listOf(getString(R.string.my_profile), getString(R.string.my_dealers))) {
            // tabCount is the position the new tab will take, so only the tab at sub_index is
            // added as selected. With sub_index 1, the first tab goes in unselected at count 0 and
            // the second goes in selected at count 1, which fires onTabSelected.
            binding.tabs.addTab(binding.tabs.newTab().setText(title), binding.tabs.tabCount == subIndex)
        }
        binding.viewPager.adapter = ProfileTabAdapter(childFragmentManager, binding.tabs.tabCount)
        // The pager cannot move to a page before it has an adapter, so the selected tab is applied
        // again once the adapter is set.
        binding.viewPager.currentItem = binding.tabs.selectedTabPosition
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not kept while the fragment itself lives
        // on.
        _binding = null
    }
}
