package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import json.JsonField

/**
 * Only sourceLanguage and country may be null. showAds is an Int, while showComic, tagged
 * "show_manga", is a Boolean.
 */
data class EntityPublicResponse(
    @JsonField("android_version")
    var androidVersion: String,

    @JsonField("android_version_apk")
    var androidVersionApk: String,

    @JsonField("show_ads")
    var showAds: Int,

    @JsonField("source_lang")
    var sourceLanguage: List<String>?,

    @JsonField("show_manga")
    var showComic: Boolean,

    @JsonField("app_share_title")
    var appShareTitle: String,

    @JsonField("app_share_intro")
    var appShareIntro: String,

    @JsonField("app_share_url")
    var appShareUrl: String,

    var country: String?
): ErrorResponse()
