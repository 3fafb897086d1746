/*
 * Holds the privacy policy and user agreement page addresses as compile-time constants.
 */
package com.selvabex.jjg_crm.view.web

object WebUrls {

    const val PRIVACY_AGREEMENT_URL = "https://api.agreements.example/h5share/agreement.html?appid=YOUR_APP_ID&key=privacy_policy"
    const val USER_AGREEMENT_URL = "https://api.agreements.example/h5share/agreement.html?appid=YOUR_APP_ID&key=user_agreement"

}
