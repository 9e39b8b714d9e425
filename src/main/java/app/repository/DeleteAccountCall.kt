/*
 * The delete-account body is only the shared client info, with no account fields.
 */
package app.repository

import app.session.ClientInfo

class DeleteAccountCall(
    private val repAccount: AccountRepository,
    private val request: ClientInfo
) {

    /**
     * Each invoke sends a delete-account request with the same client info.
     */
    suspend operator fun invoke() =
        repAccount.api.deleteAccount(request)
}
