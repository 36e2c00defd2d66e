/*
 * Feeds dealer suggestions to an autocomplete field, matched by name. lists holds every dealer and
 * list holds the ones now shown. getCount, getItem and getView all read list, and the filter swaps
 * list for the matches of the typed text and then refreshes. The full list is only read, so
 * clearing the text brings every dealer back.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import java.util.Locale
class DealerAutoTextAdapter (context: Context,
                             private val layoutResource: Int,
                             private val lists: ArrayList<DataModel.DealerModel>
) :
    ArrayAdapter<DataModel.DealerModel>(context, layoutResource, lists) {
    /**
     * Starts as the same list object as lists, so every dealer is shown before any filtering.
     */
    private var list: ArrayList<DataModel.DealerModel> = lists

    override fun getCount(): Int {
        return list.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                // A null query keeps the currently shown list unchanged.
                var result = list
                charSequence?.let {tempc->
                    var tempList: ArrayList<DataModel.DealerModel> = arrayListOf()
                    if (tempc.isEmpty()) {
                        tempList = lists
                    } else {
                        // The match is a case-insensitive substring test on fullName, so typing
                        // "star" keeps a dealer named "North Star Traders".
                        for (data in lists) {
                            if (data.fullName.lowercase(Locale.getDefault()).contains(
                                    tempc.toString().lowercase(Locale.getDefault()))) {
                                tempList.add(data)
                            }
                        }
                    }
                    // performFiltering runs off the main thread, so only publishResults assigns
                    // list, on the main thread.
                    result = tempList
                }

                return Filter.FilterResults().apply {
                    this.values = result
                }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
                filterResults?.let { tempp->
                    list = tempp.values as ArrayList<DataModel.DealerModel>
                    notifyDataSetChanged()
                }

            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView // re-use an existing view, if one is supplied
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutResource, parent, false);
        }
        // The layout passed as layoutResource must hold a TextView with id textView, or this
        // lookup returns null and the call throws.
        view!!.findViewById<TextView>(R.id.textView).setText(list[position].fullName)

        return view!!
    }

    override fun getItem(position: Int): DataModel.DealerModel {
        return list[position]
    }
}
