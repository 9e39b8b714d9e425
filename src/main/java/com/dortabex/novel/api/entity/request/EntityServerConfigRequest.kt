/*
 * Server config payload whose project field defaults to a fixed string literal.
 */
package com.dortabex.novel.api.entity.request

import app.session.ClientInfo

data class EntityServerConfigRequest(
    private val project: String = "ReaderApp-Android",
) : ClientInfo()
