/*
 * Carries an app update notice with a download path, message text and new version code, and @Keep
 * protects it from code shrinking.
 */
package com.dortabex.novel.api.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EntityUpdate (
    /**
     * 应用下载地址
     */
    @SerializedName("downloadPath")
    val downloadPath: String? = null,

    /**
     * 应用更新提示
     */
    @SerializedName("info")
    val info: String? = null,

    /**
     * 应用新版本号
     */
    @SerializedName("versionCode")
    val versionCode: Int? = null
)
