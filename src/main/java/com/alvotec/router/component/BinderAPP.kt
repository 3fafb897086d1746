/*
 * Copies navigation parameters into page objects. load registers this instance in the shared
 * binder map under "APP". bind matches a page's concrete type and assigns selected fields from the
 * Activity intent extras or the Fragment arguments, but only for keys that are present with a
 * non-null value. Values go through as? casts, so a value stored with a different type sets the
 * field to null instead of throwing. Several pages only have their extras or arguments checked for
 * null, with no field assigned.
 */
package com.alvotec.router.component

import com.selvabex.business.entity.req.OrderAddNewReq
import com.selvabex.jjg_crm.view.MainActivity
import com.selvabex.jjg_crm.view.order_manager.new_orderr.OrderNewAddFragment
import com.selvabex.jjg_crm.view.customer_binding.CustomerBindingFragment
import com.selvabex.jjg_crm.view.customer_binding.NewCustomerBindingFragment
import com.selvabex.jjg_crm.view.group.GenerateJoinGroupFragment
import com.selvabex.jjg_crm.view.group.GroupDetailFragment
import com.selvabex.jjg_crm.view.group.GroupHomeFragment
import com.selvabex.jjg_crm.view.login.LoginActivity
import com.selvabex.jjg_crm.view.order_manager.OrderManagerActivity
import com.selvabex.jjg_crm.view.order_manager.OrderPreviewActivity
import com.selvabex.jjg_crm.view.order_manager.new_orderr.OrderAddNewFragment
import com.selvabex.jjg_crm.view.performance.OtherOrderReportFragment
import com.selvabex.jjg_crm.view.performance.PerformanceDataFragment
import com.selvabex.jjg_crm.view.performance.PerformanceDetailFragment
import com.selvabex.jjg_crm.view.performance.SplitOrderFragment
import com.selvabex.jjg_crm.view.performance.sea.PerformanceSeaFragment
import com.selvabex.jjg_crm.view.performance.sea.SeaBindFragment
import com.selvabex.jjg_crm.view.student_info.StudentInformationActivity
import com.selvabex.jjg_crm.view.web.WebActivity
import com.alvotec.router_link.router.Binder
import java.math.BigDecimal

class BinderAPP : Binder {
    /**
     * Adds this binder under the key "APP"; registering again under the same key replaces the
     * earlier entry, as with any MutableMap.
     */
    override fun load(map: MutableMap<String, Binder>) {
        map["APP"] = this
    }

    /**
     * when takes the first branch whose type matches, so a page that is an instance of several
     * listed classes gets only that branch; any other object reaches the empty else branch and is
     * left untouched.
     */
    override fun bind(page: Any) {
        when (page) {
            is GroupDetailFragment -> {
                // For this page only the arguments are tested for null; no field is set.
                val fragment = page as GroupDetailFragment
                if(fragment.arguments != null){

                }
            }
            is GenerateJoinGroupFragment -> {
                val fragment = page as GenerateJoinGroupFragment
                if(fragment.arguments != null){

                }
            }
            is GroupHomeFragment -> {
                val fragment = page as GroupHomeFragment
                if(fragment.arguments != null){

                }
            }
            is WebActivity -> {
                val activity = page as WebActivity
                // Both the intent and its extras must be non-null before any key is read; each of
                // the five keys is copied on its own, so an absent key keeps the field's current
                // value.
                if(activity.intent != null && activity.intent.extras != null){
                    if(activity.intent.extras!!.get("web_url") != null){
                        // web_url must be stored as a String; a value of another type makes as?
                        // yield null, so mUrl becomes null.
                        activity.mUrl = activity.intent.extras!!.get("web_url") as? String
                    }

                    if(activity.intent.extras!!.get("web_show_title") != null){
                        // web_show_title, web_can_refresh, web_need_immersion and
                        // use_dark_status_text are read as Boolean; a stored String "true" would
                        // set the matching field to null.
                        activity.mShowTitle = activity.intent.extras!!.get("web_show_title") as? Boolean
                    }

                    if(activity.intent.extras!!.get("web_can_refresh") != null){
                        activity.mCanRefresh = activity.intent.extras!!.get("web_can_refresh") as? Boolean
                    }

                    if(activity.intent.extras!!.get("web_need_immersion") != null){
                        activity.mNeedImmersion = activity.intent.extras!!.get("web_need_immersion") as? Boolean
                    }

                    if(activity.intent.extras!!.get("use_dark_status_text") != null){
                        activity.mUseDarkStatusText = activity.intent.extras!!.get("use_dark_status_text") as? Boolean
                    }

                }
            }
            is StudentInformationActivity -> {
                val activity = page as StudentInformationActivity
                if(activity.intent != null && activity.intent.extras != null){
                    if(activity.intent.extras!!.get("arg_user_id") != null){
                        // arg_user_id must be an Int; a Long such as 42L fails the as? Int cast
                        // and sets userId to null.
                        activity.userId = activity.intent.extras!!.get("arg_user_id") as? Int
                    }

                }
            }
            is MainActivity -> {
                val activity = page as MainActivity
                // MainActivity's extras are only checked for null; nothing is copied.
                if(activity.intent != null && activity.intent.extras != null){

                }
            }
            is OrderNewAddFragment -> {
                val fragment = page as OrderNewAddFragment
                if(fragment.arguments != null){

                }
            }
            is NewCustomerBindingFragment -> {
                val fragment = page as NewCustomerBindingFragment
                if(fragment.arguments != null){

                }
            }
            is CustomerBindingFragment -> {
                val fragment = page as CustomerBindingFragment
                if(fragment.arguments != null){
                    if(fragment.arguments?.get("arg_phone") != null){
                        // Fragments read from arguments rather than intent extras; arg_phone goes
                        // into mPhone only when present and non-null.
                        fragment.mPhone = fragment.arguments?.get("arg_phone") as? String
                    }

                }
            }
            is OrderPreviewActivity -> {
                val activity = page as OrderPreviewActivity
                if(activity.intent != null && activity.intent.extras != null){
                    if(activity.intent.extras!!.get("arg_preview_order_entity") != null){
                        // arg_preview_order_entity must hold an OrderAddNewReq; any other type
                        // sets mPreviewOrderEntity to null.
                        activity.mPreviewOrderEntity = activity.intent.extras!!.get("arg_preview_order_entity") as? OrderAddNewReq
                    }

                }
            }
            is OrderManagerActivity -> {
                val activity = page as OrderManagerActivity
                if(activity.intent != null && activity.intent.extras != null){

                }
            }
            is OrderAddNewFragment -> {
                val fragment = page as OrderAddNewFragment
                if(fragment.arguments != null){

                }
            }
            is PerformanceDataFragment -> {
                val fragment = page as PerformanceDataFragment
                if(fragment.arguments != null){

                }
            }
            is SplitOrderFragment -> {
                val fragment = page as SplitOrderFragment
                // Five keys feed this fragment, each copied only when present, so missing keys
                // leave the matching field as it was.
                if(fragment.arguments != null){
                    if(fragment.arguments?.get("arg_keywords") != null){
                        fragment.mKeywords = fragment.arguments?.get("arg_keywords") as? String
                    }

                    if(fragment.arguments?.get("arg_wechat_id") != null){
                        fragment.mClientWechat = fragment.arguments?.get("arg_wechat_id") as? String
                    }

                    if(fragment.arguments?.get("arg_course_name") != null){
                        fragment.mCourseName = fragment.arguments?.get("arg_course_name") as? String
                    }

                    if(fragment.arguments?.get("arg_performance_amount") != null){
                        // arg_performance_amount is kept only when stored as a BigDecimal; a
                        // Double such as 99.5 would fail the cast and set mTotalAmount to null.
                        fragment.mTotalAmount = fragment.arguments?.get("arg_performance_amount") as? BigDecimal
                    }

                    if(fragment.arguments?.get("arg_performance_id") != null){
                        // arg_performance_id is read as Int here and likewise in
                        // PerformanceDetailFragment, SeaBindFragment and OtherOrderReportFragment.
                        fragment.mPerformanceId = fragment.arguments?.get("arg_performance_id") as? Int
                    }

                }
            }
            is PerformanceDetailFragment -> {
                val fragment = page as PerformanceDetailFragment
                if(fragment.arguments != null){
                    if(fragment.arguments?.get("arg_performance_id") != null){
                        fragment.mPerformanceId = fragment.arguments?.get("arg_performance_id") as? Int
                    }

                }
            }
            is PerformanceSeaFragment -> {
                val fragment = page as PerformanceSeaFragment
                if(fragment.arguments != null){
                    if(fragment.arguments?.get("arg_phone") != null){
                        // Uses the same arg_phone key as CustomerBindingFragment, read the same
                        // way into mPhone.
                        fragment.mPhone = fragment.arguments?.get("arg_phone") as? String
                    }

                }
            }
            is SeaBindFragment -> {
                val fragment = page as SeaBindFragment
                if(fragment.arguments != null){
                    if(fragment.arguments?.get("arg_wechat_id") != null){
                        fragment.mWechatId = fragment.arguments?.get("arg_wechat_id") as? String
                    }

                    if(fragment.arguments?.get("arg_performance_id") != null){
                        fragment.mPerformanceId = fragment.arguments?.get("arg_performance_id") as? Int
                    }

                    if(fragment.arguments?.get("arg_is_choose_wechat") != null){
                        // arg_is_choose_wechat is cast to Boolean, so mIsChooseWechat becomes null
                        // when the stored value has another type.
                        fragment.mIsChooseWechat = fragment.arguments?.get("arg_is_choose_wechat") as? Boolean
                    }

                }
            }
            is OtherOrderReportFragment -> {
                val fragment = page as OtherOrderReportFragment
                if(fragment.arguments != null){
                    if(fragment.arguments?.get("arg_performance_id") != null){
                        fragment.mPerformanceId = fragment.arguments?.get("arg_performance_id") as? Int
                    }

                    if(fragment.arguments?.get("arg_is_modify") != null){
                        // mIsModify is set from arg_is_modify whenever that key holds a non-null
                        // value, so a stored false is still copied.
                        fragment.mIsModify = fragment.arguments?.get("arg_is_modify") as? Boolean
                    }

                }
            }
            is LoginActivity -> {
                val activity = page as LoginActivity
                // LoginActivity's extras are only checked for null; no field is set.
                if(activity.intent != null && activity.intent.extras != null){

                }
            }
            else -> {

            }
        }
    }
}
