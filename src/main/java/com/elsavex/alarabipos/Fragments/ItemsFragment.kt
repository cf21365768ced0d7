@file:JvmName("ItemsFragmentKt")

package com.elsavex.alarabipos.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.elsavex.account.databinding.PosFragmentItemsBinding

/**
 * Items panel of the POS screen, shown in MainActivity's frame by item_panel; its layout is an
 * empty frame.
 */
class ItemsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching: the fragment manager places the returned view into
        // container, and attaching here too would add it twice.
        val binding = PosFragmentItemsBinding.inflate(inflater, container, false)
        return binding.root
    }
}

/**
 * Private to this file, so the same names in sibling files do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
