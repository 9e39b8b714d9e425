/*
 * Holds app-wide settings a response supplies: version strings, ad and manga flags, source
 * languages, share text and country.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * showAds comes as an Int while show_manga maps to the Boolean showComic; sourceLanguage and
 * country are the only nullable fields.
 */
data class EntityPublicResponse(
    @SerializedName("android_version")
    var androidVersion: String,

    @SerializedName("android_version_apk")
    var androidVersionApk: String,

    @SerializedName("show_ads")
    var showAds: Int,

    @SerializedName("source_lang")
    var sourceLanguage: List<String>?,

    @SerializedName("show_manga")
    var showComic: Boolean,

    @SerializedName("app_share_title")
    var appShareTitle: String,

    @SerializedName("app_share_intro")
    var appShareIntro: String,

    @SerializedName("app_share_url")
    var appShareUrl: String,

    var country: String?
): ErrorResponse()
