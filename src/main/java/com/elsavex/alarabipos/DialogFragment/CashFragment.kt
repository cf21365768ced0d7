/*
 * Shows a dialog with the PosFragmentCashBinding layout and provides an adapter that lists
 * CurObject rows by their CurName. A tap on a row asks SQLiteDB.CurT for the categories of that
 * row's CurID. newInstance stores its index under "anIntToSend" in the fragment's arguments
 * Bundle, which Android keeps when it recreates the fragment.
 */
@file:JvmName("CashFragmentKt")

package com.elsavex.alarabipos.DialogFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.fragment.app.DialogFragment

import com.elsavex.account.POS.MainActivity
import com.elsavex.account.POS.Objects.CurObject
import com.elsavex.account.POS.SQLiteDB
import com.elsavex.account.databinding.PosFragmentCashBinding
import com.elsavex.account.databinding.PosItemTempInvBinding

class CashFragment : DialogFragment() {
     /**
      * Count and item positions come straight from data, so they always match the size of that
      * list. getItemId returns 0 for every row, so rows can only be told apart by position.
      */
     class CashCurListViewAdapter(val data: List<CurObject>, var context: Context, val parentView: MainActivity): BaseAdapter() {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Any {
           return data[position]
        }

        override fun getItemId(position: Int): Long {
             return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Inflates a new row on every call and does not reuse convertView. attachToParent is
            // false, so the ListView attaches the row itself.
            val binding =PosItemTempInvBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.text.setText(data[position].CurName)
            binding.root.setOnClickListener {
                // The lookup runs on every tap, using the CurID of this row's position.
                val items=SQLiteDB.CurT.getCurCategorysList(data[position].CurID)
                for(item in items){

                }
            }
            return binding.root
        }
    }
    fun newInstance(myIndex: Int): CashFragment {
        val myFragment = CashFragment()
        val args = Bundle()
        args.putInt("anIntToSend", myIndex)
        myFragment.setArguments(args)
        return myFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding= PosFragmentCashBinding.inflate(inflater,container,false)
        return binding.root
    }
}

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
