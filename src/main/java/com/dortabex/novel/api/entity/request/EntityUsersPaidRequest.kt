package com.dortabex.novel.api.entity.request

import app.session.ClientInfo
import json.JsonField

/**
 * Omitted arguments default to "" or 0L, yet null is still accepted.
 */
data class EntityUsersPaidRequest(

    @JsonField("paid_mark")
    val orderId: String? = "",

    @JsonField("exp_time")
    val expirationDate: Long? = 0L,

    @JsonField("content")
    val inAppPurchaseData: String? = ""
): ClientInfo()
