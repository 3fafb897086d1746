/*
 * Binds one seller team into the g_item card: the needed head count, a status banner, action
 * buttons and a three-column grid of members. The team's status picks the banner style and decides
 * whether the add-robot and share buttons appear. Those buttons and the detail link share one
 * caller-supplied click listener, and each carries a GroupListTag naming its action plus the team
 * entity. Members are drawn by a new GroupAdapter built on every bind, and the cell reports view
 * type 1.
 */
package com.selvabex.jjg_crm.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.business.entity.raw.SellerTeamListEntity
import com.selvabex.business.orEmpty
import com.selvabex.jjg_crm.R
import com.alvotec.core.easy.BaseRecyclerCell
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.extension.getToColor
import com.alvotec.core.extension.getToDrawable
import com.alvotec.core.extension.toResString

class GroupListCell(
    private val context: Context?,
    private val clickListener: View.OnClickListener,
    entity: SellerTeamListEntity
) : BaseRecyclerCell(entity) {

    /**
     * Fixed at 1, which keeps these cards apart from CustomerBindingCell rows, which report 0.
     */
    private val type: Int = 1

    override fun createViewHolder(parent: ViewGroup): BaseRecyclerViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.g_item, parent, false)
            .let { return BaseRecyclerViewHolder(it) }

    }

    /**
     * If mData is not a SellerTeamListEntity, all binding is skipped.
     */
    override fun onBindViewHolder(viewHolder: BaseRecyclerViewHolder) {
        (mData as? SellerTeamListEntity)?.also { entity ->

            //几人团
            viewHolder.getView<TextView>(R.id.tv_number_of_people).text = toResString(R.string.few_people_group, orEmpty(entity.need_join_num))

            //团详情
            viewHolder.getView<TextView>(R.id.tv_group_details).also {
                it.setOnClickListener(clickListener)
                // The detail link is tagged on every bind whatever the status, so it stays
                // tappable for finished teams too.
                it.tag = GroupListTag(type = GroupListTag.TAG_TEAM_DETAIL, data = entity)
            }

            // A null status skips this whole block, so the banner and buttons keep whatever the
            // view last showed.
            entity.status?.also {
                // Status 1 is the in-progress state: a light banner, an orange label, and both
                // action buttons made visible and tagged.
                if(it == 1){
                    //拼团中
                    viewHolder.getView<LinearLayout>(R.id.ll_status).background = getToDrawable(R.drawable.corner_fff4f0)
                    viewHolder.getView<ImageView>(R.id.iv_status).background = getToDrawable(R.mipmap.ic_g_doing)
                    viewHolder.getView<TextView>(R.id.tv_status).also {tv_status ->
                        tv_status.text = toResString(R.string.group_doing)
                        tv_status.setTextColor(getToColor(R.color.text_color_ff8400))
                    }
                    viewHolder.getView<TextView>(R.id.tv_add).also { tv_add ->
                        tv_add.visibility = View.VISIBLE
                        tv_add.setOnClickListener(clickListener)
                        tv_add.tag = GroupListTag(type = GroupListTag.TAG_ADD_ROBOT, data = entity)
                    }
                    viewHolder.getView<TextView>(R.id.tv_share_wechat).also { tv_share_wechat ->
                        tv_share_wechat.visibility = View.VISIBLE
                        tv_share_wechat.setOnClickListener(clickListener)
                        tv_share_wechat.tag = GroupListTag(type = GroupListTag.TAG_SHARE, data = entity)

                    }
                }else {
                    // Any status other than 1, 2, -2 or -1 falls into the empty else arm, so no
                    // status view is changed.
                    when {
                        //成功
                        it == 2 || entity.status == -2 -> {
                            viewHolder.getView<LinearLayout>(R.id.ll_status).background = getToDrawable(R.drawable.corner_fff4f0)
                            viewHolder.getView<ImageView>(R.id.iv_status).background = getToDrawable(R.mipmap.ic_g_success)
                            viewHolder.getView<TextView>(R.id.tv_status).also {tv_status ->
                                tv_status.text = toResString(R.string.group_success)
                                tv_status.setTextColor(getToColor(R.color.colorAccent))
                            }
                            viewHolder.getView<TextView>(R.id.tv_add).also { tv_add ->
                                tv_add.visibility = View.GONE
                            }
                            viewHolder.getView<TextView>(R.id.tv_share_wechat).also { tv_share_wechat ->
                                tv_share_wechat.visibility = View.GONE
                            }
                        }
                        //失败
                        it == -1 -> {
                            // Status -1 gets the ff4800 banner and a grey label, with both buttons
                            // hidden as in the success arm.
                            viewHolder.getView<LinearLayout>(R.id.ll_status).background = getToDrawable(R.drawable.corner_ff4800)
                            viewHolder.getView<ImageView>(R.id.iv_status).background = getToDrawable(R.mipmap.ic_g_fail)
                            viewHolder.getView<TextView>(R.id.tv_status).apply {
                                text = toResString(R.string.group_fail)
                                setTextColor(getToColor(R.color.text_color_383738))
                            }

                            viewHolder.getView<TextView>(R.id.tv_add).also { tv_add ->
                                tv_add.visibility = View.GONE
                            }
                            viewHolder.getView<TextView>(R.id.tv_share_wechat).also { tv_share_wechat ->
                                tv_share_wechat.visibility = View.GONE
                            }
                        }
                        else -> {
                        }
                    }
                }
            }


            // 人员列表
            viewHolder.getView<RecyclerView>(R.id.rv_team).also {
                // A new GridLayoutManager and GroupAdapter are created on every bind. With 3
                // spans, 7 members lay out as rows of 3, 3 and 1.
                it.layoutManager = GridLayoutManager(it.context, 3)
                // GroupAdapter is built here without a click callback.
                it.adapter = GroupAdapter(entity.team_member)
            }

        }
    }


    override fun getType(): Int = type
}
