/*
 * Request carrying a uid alongside the fields inherited from ClientInfo.
 */
package com.dortabex.novel.api.entity.request

import app.session.ClientInfo

data class EntityAccountRequest(
    private val uid: String? = ""
) : ClientInfo()
