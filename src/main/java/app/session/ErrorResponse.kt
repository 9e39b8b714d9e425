/*
 * Gson fills both fields from error_code and error_msg, and either stays null when the body lacks
 * it.
 */
package app.session

import com.google.gson.annotations.SerializedName

/** Base of every response: errorCode "success" means the call worked, errorMsg says why it did not. */
open class ErrorResponse {
    @SerializedName("error_code") var errorCode: String? = null
    @SerializedName("error_msg") var errorMsg: String? = null
}
