/*
 * Change-password response carrying one token string, with ErrorResponse as its base class.
 */
package com.dortabex.novel.api.entity.response

import app.session.ErrorResponse

data class EntityChangePasswordResponse(
    var token: String
) : ErrorResponse()
