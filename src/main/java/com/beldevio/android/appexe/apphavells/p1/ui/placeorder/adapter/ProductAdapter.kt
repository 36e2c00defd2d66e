/*
 * Lists products, each with an editable quantity, and keeps each row's total price in step with
 * what is typed. lists is the full catalogue and list holds the rows now shown. The filter
 * replaces list and refreshes, matching either sub-category codes or name and code depending on
 * PlaceOrderActivity.isSubCategory. Each view holder owns one CustomEditTextListener, which writes
 * qty and totalPrice straight into the bound model. Filtered rows are the same model objects as in
 * lists, so quantities entered while filtered are kept when the filter is cleared.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutProductItemBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.PlaceOrderActivity
import java.math.BigDecimal
import java.util.Locale
class ProductAdapter(
    val context: Context,
    var lists: ArrayList<DataModel.ProductModel>
) : RecyclerView.Adapter<ProductAdapter.MyViewHolder>(), Filterable {

    /**
     * Starts as the same object as lists, so every product shows until a filter runs.
     */
    private var list: ArrayList<DataModel.ProductModel> = lists


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                // A null query keeps the shown rows, and an empty one restores the full catalogue.
                var result = list
                charSequence?.let { tempc ->
                    if (tempc.isEmpty()) {
                        result = lists
                    } else {
                        val tempList: ArrayList<DataModel.ProductModel> = arrayListOf()
                        for (data in lists) {
                            // This flag is read on every filter run, so the mode in force at that
                            // moment decides which fields are matched.
                            if (PlaceOrderActivity.isSubCategory){
                                if (data.subCategoryCode.lowercase(Locale.ROOT).contains(
                                        tempc.toString().lowercase(Locale.ROOT))){
                                    tempList.add(data)
                                }
                            } else{
                                // Outside sub-category mode, a product matches when its name or
                                // its code contains the text in any letter case, so "ab" keeps a
                                // product whose code is "XAB12".
                                if (data.names.lowercase(Locale.ROOT).contains(
                                        tempc.toString().lowercase(Locale.ROOT)) || data.codes.lowercase(Locale.ROOT).contains(
                                        tempc.toString().lowercase(Locale.ROOT))) {
                                    tempList.add(data)
                                }
                            }

                        }
                        result = tempList
                    }
                }

                return Filter.FilterResults().apply {
                    values = result
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: Filter.FilterResults?
            ) {
                filterResults?.let { tempp ->
                    list = tempp.values as ArrayList<DataModel.ProductModel>
                    notifyDataSetChanged()
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        // With discount "5", name "Fan", code "F1" and unit "Pcs", the row reads "Fan-F1-5-(Pcs)".
        // Without a discount it reads "Fan-F1-(Pcs)".
        if (list[i].discount.isNotEmpty()) {
            holder.binding.productNameText.setText(list[i].names + "-" + list[i].codes + "-" + list[i].discount + "-(${list[i].unit})")
        } else {
            holder.binding.productNameText.setText(list[i].names + "-" + list[i].codes + "-" + "(${list[i].unit})")
        }
        if (list[i].isAdded) {
            holder.binding.qtyText.setBackgroundColor(context.getColor(R.color.view_cart_button))
        } else {
            holder.binding.qtyText.setBackgroundColor(context.getColor(R.color.white))
        }
        // The listener must point at this row's model and price view before the quantity text is
        // set below, because setting that text fires it.
        holder.textListener.updatePosition(list[i], holder.binding.priceText)
        holder.binding.qtyText.addTextChangedListener(holder.textListener)

        // Setting the text fires onTextChanged, which recomputes totalPrice from qty and price.
        // Zero shows as an empty box, which the listener also reads as zero.
        if (list[i].qty > 0) {
            holder.binding.qtyText.setText(list[i].qty.toString())
        } else {
            holder.binding.qtyText.setText("")
        }
        // Ceiling rounding to two places goes toward positive infinity, so a total of 10.001 shows
        // as "10.01".
        holder.binding.priceText.setText(
            BigDecimal.valueOf(list[i].totalPrice).setScale(2, BigDecimal.ROUND_CEILING).toString()
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val binding: LayoutProductItemBinding = LayoutProductItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // One listener per view holder, reused for every position that holder is bound to.
        val listener = CustomEditTextListener()
        return MyViewHolder(binding, listener)
    }

    inner class MyViewHolder(
        val binding: LayoutProductItemBinding,
        val textListener: CustomEditTextListener
    ) : RecyclerView.ViewHolder(binding.root) {

    }

    class CustomEditTextListener : TextWatcher {
        /**
         * Both are set only through updatePosition. Text arriving before that call throws, because
         * they are still uninitialised.
         */
        private lateinit var model: DataModel.ProductModel
        private lateinit var priceText: TextView

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            charSequence?.let {
                // Empty text or "0" means quantity zero. Any other text goes through toIntOrNull,
                // and non-digit or out-of-range input also gives quantity zero.
                if (charSequence.isEmpty() || charSequence == "0") {
                    model.qty = 0
                } else {
                    model.qty = charSequence.toString().toIntOrNull() ?: 0
                }
                // For example, qty 3 at price 12.5 gives a totalPrice of 37.5, shown as "37.50".
                // Multiplied as decimals, so qty 3 at 99.9 gives 299.7, not 299.70000000000005,
                // which the ceiling rounding below would show as "299.71".
                model.totalPrice = BigDecimal.valueOf(model.qty.toLong()).multiply(BigDecimal.valueOf(model.price)).toDouble()
                priceText.setText(
                    BigDecimal.valueOf(model.totalPrice).setScale(2, BigDecimal.ROUND_CEILING)
                        .toString()
                )
            }

        }

        override fun beforeTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {

        }

        /**
         * Rebinds the listener to a new row, so later typing in this holder's box updates that
         * row's model and not the previous one.
         */
        fun updatePosition(model: DataModel.ProductModel, priceText: TextView) {
            this.model = model
            this.priceText = priceText
        }
    }


}
