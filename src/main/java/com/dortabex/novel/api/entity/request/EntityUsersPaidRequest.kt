/*
 * Bundles one purchase for a request: order mark, expiry time and purchase content, on top of
 * ClientInfo's fields.
 */
package com.dortabex.novel.api.entity.request

import app.session.ClientInfo
import com.google.gson.annotations.SerializedName

data class EntityUsersPaidRequest(

    @SerializedName("paid_mark")
    val orderId: String? = "",

    @SerializedName("exp_time")
    val expirationDate: Long? = 0L,

    @SerializedName("content")
    val inAppPurchaseData: String? = ""
): ClientInfo()
