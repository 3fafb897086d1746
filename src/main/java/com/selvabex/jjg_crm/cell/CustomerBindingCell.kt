/*
 * Binds one customer–employee relation entity into the c_binding_info row layout and sends its
 * dial tap to a click listener owned by the caller. onBindViewHolder reads the entity from mData
 * and fills each text row through a formatted string resource. It then tags the dial view with a
 * CustomerBindingCellTag, so the shared listener can tell which action was tapped and recover the
 * entity. The cell reports view type 0 through getType, the same value as CELL_TYPE.
 */
package com.selvabex.jjg_crm.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvabex.business.entity.raw.EmployeeUserSubjectRelationListEntity
import com.selvabex.business.third_api.phoneHide
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toResString
import com.alvotec.core.ui.MultiTag

class CustomerBindingCell(
    entity: EmployeeUserSubjectRelationListEntity,
    private val clickListener: View.OnClickListener,
    private val performanceType: Int = CustomerBindingCellTag.TYPE_PERFORMANCE
) : BaseRecyclerCell(entity) {

    /**
     * 0 业绩分配
     * 1 公海
     */
    private val type: Int = 0

    /**
     * Always returns 0, since type is a val fixed at 0 and never reassigned.
     */
    override fun getType(): Int = type

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.c_binding_info, parent, false)
            .let { return BaseRecyclerViewHolder(it) }
    }

    /**
     * If mData is not an EmployeeUserSubjectRelationListEntity, the as? cast yields null and
     * nothing in the holder is touched.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? EmployeeUserSubjectRelationListEntity)?.also { entity ->
            viewHolder.getView<ImageView>(R.id.select_bind).visibility = View.GONE

            // Each nullable field goes through orEmpty, so a missing value shows as the label with
            // an empty placeholder instead of the text null.
            viewHolder.getView<TextView>(R.id.user_wechat_number).text = toResString(
                R.string.wechat_number_with_x,
                entity.user_wechat.orEmpty()
            )
            viewHolder.getView<TextView>(R.id.user_wechat_name).text = toResString(
                R.string.wechat_remark_with_x,
                entity.user_wechat_remark.orEmpty()
            )
            viewHolder.getView<TextView>(R.id.add_time).text = toResString(
                R.string.add_time_with_x,
               entity.user_register_time.orEmpty()
            )
            viewHolder.getView<TextView>(R.id.sales_wechat).text = toResString(
                R.string.saler_wechat_number_with_x,
                entity.employee_wechat_num.orEmpty()
            )
            viewHolder.getView<TextView>(R.id.wechat_course).text = toResString(
                R.string.wechat_number_subject_with_x,
                entity.subject_ip_name.orEmpty()
            )
            // This string takes two arguments, filled in order: the employee name, then the job
            // number.
            viewHolder.getView<TextView>(R.id.owner).text = toResString(
                R.string.belong_people_with_x,
                entity.employee_name.orEmpty(),entity.employee_job_number.orEmpty()
            )
            // The phone number is shown only after phoneHide, while the entity placed on the dial
            // tag below still holds the value as received.
            viewHolder.getView<TextView>(R.id.binding_phone_number).text = toResString(
                R.string.bind_phone,
                phoneHide(entity.user_phone.orEmpty())
            )

            viewHolder.getView<TextView>(R.id.dial).also {
                it.setOnClickListener(clickListener)
                // The tag is replaced on every bind, so a reused view always carries the entity of
                // the row it now shows. The listener reads TYPE_DIAL_PHONE (4) to know a dial was
                // requested.
                it.tag = CustomerBindingCellTag(CustomerBindingCellTag.TYPE_DIAL_PHONE, data = entity)
            }
        }


    }

    companion object {
        const val CELL_TYPE: Int = 0
    }

    /**
     * Passes type, childType and data straight to MultiTag. This cell sets only type and data,
     * with TYPE_DIAL_PHONE and the row entity on the dial view.
     */
    class CustomerBindingCellTag(
        type: Int? = null,
        childType: Int? = null,
        data: Any? = null
    ) : MultiTag(type, childType, data) {
        companion object {
            /**业绩分配**/
            const val TYPE_PERFORMANCE = 0

            /**公海**/
            const val TYPE_SEA = 1

            /**拨打电话**/
            const val TYPE_DIAL_PHONE = 4


            /**总的cell处理**/
            const val CTP_TOTAL = 1

            /**查看原因**/
            const val CTP_WATCH_REASON = 2

            /**分配-子转员**/
            const val CTP_SPLIT_ORDER = 3

            /**总的cell处理**/
            const val CTS_TOTAL = 1

            /**分配**/
            const val CTS_BIND = 2
        }
    }

}
