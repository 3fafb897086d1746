/*
 * Shows a student's profile. Page init wires the share button and starts one load that fetches
 * user info for userId off the main thread, then writes each field into the s_info views. Sharing
 * builds a link from userId, so it does nothing until userId is set. The load only touches the
 * views when the network status is NORMAL; otherwise the screen keeps its previous text.
 */
package com.selvabex.jjg_crm.view.student_info

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selvabex.business.entity.req.UserInfoReq
import com.selvabex.business.getUserInfoUrl
import com.selvabex.business.manager.ApiManager
import com.selvabex.business.orEmpty
import com.selvabex.business.dialog.shareDialog
import com.selvabex.jjg_crm.R
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.interf.NetStatus
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.extension.toResString
import com.alvotec.core.extension.toolbarSetting
import kotlinx.android.synthetic.main.s_info.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudentInformationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Sent in the info request and used to build the share link; while it is null, share clicks
     * are ignored.
     */
    var userId: Int? = null
    /**
     * Formatted score lines from the latest successful load; it is replaced with a fresh list on
     * each load, so reloading does not add to the old entries.
     */
    var stuList: MutableList<String>? = null

    override fun getModuleName(): String {
        return "APP"
    }

    override fun initViewConfig() {
        getMViewConfig().layoutId = R.layout.s_info
        getMViewConfig().needImmersion = true
        getMViewConfig().pageName = R.string.student_info.toResString()
        getMViewConfig().useDarkStatusTextColor = true
    }

    /**
     * Calls super first so the base page setup runs before the toolbar styling and click wiring,
     * and only then starts the load.
     */
    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        toolbarSetting(titleColor = R.color.white)
        share_info.setOnClickListener(this)
        initData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.share_info
            -> {
                // The null check guards the !! below, because getUserInfoUrl needs a concrete id.
                if (userId != null) {
                    shareDialog(
                        R.string.stu_info.toResString(),
                        R.string.order_share_desc.toResString(),
                        getUserInfoUrl(userId!!), null
                    ).show()
                }
            }

        }
    }

    /**
     * 获取数据
     */
    fun initData() {
        // Runs on Main so every view write below happens on the UI thread; only the request itself
        // is switched to IO.
        lifecycleScope.launch(Dispatchers.Main) {
            val mResult = getNetResultWithStatus(Dispatchers.IO) {
                ApiManager.studentInfoApi.userInfo(
                    UserInfoReq(
                        userId
                    )
                )
            }
            // Any status other than NORMAL skips every field, leaving the views unchanged.
            if (mResult.netStatus == NetStatus.NORMAL) {
                stu_name.text = mResult.data?.real_name ?: ""
                // Gender 1 shows male and 2 shows female; any other value leaves the previous text
                // in place.
                if (mResult.data?.gender == 1) {
                    stu_gender.text = R.string.male.toResString()
                } else if (mResult.data?.gender == 2) {
                    stu_gender.text = R.string.female.toResString()
                }
                stu_grade.text = mResult.data?.grade_mark_name ?: ""
                stu_birthday.text = mResult.data?.birth_day ?: ""
                // A grade of 0 clears the graduation field instead of formatting the grade into
                // the stu_grade string.
                if (mResult.data?.grade != 0) {
                    stu_graduation.text =
                        R.string.stu_grade.toResString(mResult.data?.grade.orEmpty())
                } else {
                    stu_graduation.text = ""
                }
                stu_division_situation.text = mResult.data?.section_name ?: ""
                stu_city.text = mResult.data?.area_name ?: ""

                // join_other 1 shows yes and 2 shows no; any other value leaves the field
                // unchanged.
                if (mResult.data?.join_other == 1) {
                    stu_mechanism.text = R.string.yes.toResString()
                } else if (mResult.data?.join_other == 2) {
                    stu_mechanism.text = R.string.no.toResString()
                }
                stuList = arrayListOf()
                // When score_obj is null or empty, the score field keeps its previous text.
                if (!mResult.data?.score_obj.isNullOrEmpty()) {
                    mResult.data?.score_obj?.let {
                        for (i in it) {
                            // Each score becomes one line from the score_situation string, filled
                            // with name, point and score; missing values become empty strings.
                            stuList?.add(
                                R.string.score_situation.toResString(
                                    i.name ?: "",
                                    i.point ?: "",
                                    i.score ?: ""
                                )
                            )
                        }
                    }


                    val sb = StringBuffer()
                    // The last string is appended without a separator, so scores A and B become
                    // "A;\nB".
                    val last = stuList?.last()
                    stuList?.forEach { charSequence ->
                        if (last == charSequence) {
                            sb.append(charSequence)

                        } else {
                            sb.append(charSequence).append(";\n")

                        }

                    }
                    stu_score.text = sb
                }

                stu_day_reading.text = mResult.data?.way ?: ""
                stu_parent_name.text = mResult.data?.parent_name ?: ""
                stu_parent_phone.text = mResult.data?.parent_phone ?: ""
                // The receiving contact fields come from the nested address object; a missing
                // address blanks all four.
                stu_receiving_name.text = mResult.data?.address?.name ?: ""
                stu_receiving_phone.text = mResult.data?.address?.phone ?: ""
                stu_receiving_area.text = mResult.data?.address?.address ?: ""
                stu_receiving_detailed_address.text =
                    mResult.data?.address?.detail_address ?: ""
            }
        }
    }
}
