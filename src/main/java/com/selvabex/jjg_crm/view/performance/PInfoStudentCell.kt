/*
 * Fills a student-detail cell with label and value rows taken from the user_info of a
 * PerformanceEntity. Each DetailSingleInfoView row gets its label from a string resource and its
 * content from one user_info field, or from its nested address_info. When user_info is null, the
 * labels are still set and most contents become null, which a TextView shows as empty. The gender,
 * join-other and grade rows always produce a string.
 */
package com.selvabex.jjg_crm.view.performance

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.selvabex.business.orEmpty
import com.selvabex.business.entity.raw.PerformanceEntity
import com.selvabex.business.widget.detail.DetailSingleInfoView
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.toResString

class PInfoStudentCell(entity: PerformanceEntity) : BaseRecyclerCell(entity) {

    companion object {
        /**
         * View type that getType reports for this cell; PInfoSplitCell reports 2.
         */
        const val CELL_TYPE = 5
    }
    private val type = CELL_TYPE

    /**
     * Inflates the layout that holds every DetailSingleInfoView looked up in onBindViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        return BaseRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.c_info_student, parent, false)
        )
    }

    override fun getType(): Int {
        return type
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? PerformanceEntity)?.let { data ->
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_name).tvLabel.text =
                toResString(R.string.student_name_1)
            // Passing a nullable value straight to the text shows an empty row when the name is
            // missing.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_name).tvContent.text =
                data.user_info?.real_name

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_gender).tvLabel.text =
                toResString(R.string.gender)
            // Only gender 2 maps to female; any other value, including null or 0, shows male.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_gender).tvContent.text =
                toResString(if (data.user_info?.gender == 2) {
                    R.string.female
                } else {
                    R.string.male
                })

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_xueduan).tvLabel.text =
                toResString(R.string.learn_phase)
            // Shows grade_mark_name as given, with no formatting.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_xueduan).tvContent.text =
                data.user_info?.grade_mark_name

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_birthday).tvLabel.text =
                toResString(R.string.birthday)
            // The birthday string is shown as received, without date parsing.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_birthday).tvContent.text =
                data.user_info?.birthday

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_grade).tvLabel.text =
                toResString(R.string.grade_hint)
            // The grade is wrapped in the x_class format string; a missing grade passes an empty
            // string, so only the surrounding text is shown.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_grade).tvContent.text =
                toResString(R.string.x_class, data.user_info?.grade.orEmpty())

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_fenke).tvLabel.text =
                toResString(R.string.choose_subject_situation)
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_fenke).tvContent.text =
                data.user_info?.section_name

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_city).tvLabel.text =
                toResString(R.string.in_city)
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_city).tvContent.text =
                data.user_info?.city

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_join_other).tvLabel.text =
                toResString(R.string.has_join_others)
            // Only join_other 1 shows yes; null or any other code shows no.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_join_other).tvContent.text =
                toResString(if (data.user_info?.join_other == 1) R.string.yes else R.string.no)

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_cur_score).tvLabel.text =
                toResString(R.string.current_score)
            // Writes each score entry's toString on its own line. An empty list gives an empty
            // string, and a null list leaves the text null.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_cur_score).tvContent.text =
                data.user_info?.score_condition?.joinToString("\n") { it.toString() }

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_is_zoudu).tvLabel.text =
                toResString(R.string.home_or_school)
            // Shows zhudu_way as given under the home-or-school label.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_student_is_zoudu).tvContent.text =
                data.user_info?.zhudu_way

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_parent_name).tvLabel.text =
                toResString(R.string.parent_name)
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_parent_name).tvContent.text =
                data.user_info?.parent_name

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_parent_phone).tvLabel.text =
                toResString(R.string.parent_phone_number)
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_parent_phone).tvContent.text =
                data.user_info?.parent_phone

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_receive_name).tvLabel.text =
                toResString(R.string.receive_name)
            // The three receiver rows read from the nested address_info, so they all show empty
            // when it is absent.
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_receive_name).tvContent.text =
                data.user_info?.address_info?.name

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_receive_phone).tvLabel.text =
                toResString(R.string.receive_phone_number)
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_receive_phone).tvContent.text =
                data.user_info?.address_info?.phone

            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_receive_adress).tvLabel.text =
                toResString(R.string.receive_address)
            viewHolder.getView<DetailSingleInfoView>(R.id.dsiv_receive_adress).tvContent.text =
                data.user_info?.address_info?.detail_address

        }
    }
}
