package com.dortabex.novel.api.entity

import androidx.annotation.Keep
import o3.b_2

@Keep
data class EntityUpdate (
    /**
     * 应用下载地址
     */
    @b_2("downloadPath")
    val downloadPath: String? = null,

    /**
     * 应用更新提示
     */
    @b_2("info")
    val info: String? = null,

    /**
     * 应用新版本号
     */
    @b_2("versionCode")
    val versionCode: Int? = null
)
