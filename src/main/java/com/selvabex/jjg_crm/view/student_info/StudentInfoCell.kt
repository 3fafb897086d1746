/*
 * A recycler cell with view type 1 that inflates the o_paid_top layout into a plain view holder
 * and binds no data to it.
 */
package com.selvabex.jjg_crm.view.student_info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder

class StudentInfoCell(private val clickListener: View.OnClickListener) :
    BaseRecyclerCell() {

    override fun getType(): Int = 1

    override fun createViewHolder(
        parent: ViewGroup
    ): BaseRecyclerViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // parent still supplies the layout params.
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.o_paid_top, parent, false)
        )
    }

    override fun onBindViewHolder(
        viewHolder: BaseRecyclerViewHolder
    ) {

    }
}
