/*
 * Request holding one mutable email; data-class equality ignores members inherited from
 * ClientInfo.
 */
package com.dortabex.novel.api.entity.request

import app.session.ClientInfo

data class EntityCheckEmailRequest(
    var email: String
) : ClientInfo()
