/*
 * Declares the HTTP contract the app uses with its novel backend: Retrofit turns each suspend
 * method into a POST whose body is the single @Body argument, sent to the annotated path under the
 * base URL of whichever Retrofit instance builds the implementation. Callers await each method
 * inside a coroutine and receive an ApiResult wrapping the typed payload, so how failures show up
 * depends on the call adapter registered for ApiResult. Many request classes serve several
 * endpoints, and endpoints that only confirm an action declare ErrorResponse as their payload. The
 * upload methods pass a ready-built MultipartBody rather than an object for the converter.
 */
package app.api

import com.dortabex.novel.api.entity.request.EntityAccountRequest
import com.dortabex.novel.api.entity.request.EntityBookInfoRequest
import com.dortabex.novel.api.entity.request.EntityBookSubscribe
import com.dortabex.novel.api.entity.request.EntityBookshelfListRequest
import com.dortabex.novel.api.entity.request.EntityChangePasswordRequest
import com.dortabex.novel.api.entity.request.EntityChapterInfoRequest
import com.dortabex.novel.api.entity.request.EntityChapterListRequest
import com.dortabex.novel.api.entity.request.EntityCheckEmailRequest
import com.dortabex.novel.api.entity.request.EntityCheckUsernameRequest
import com.dortabex.novel.api.entity.request.EntityCommentListRequest
import com.dortabex.novel.api.entity.request.EntityCreateCommentRequest
import com.dortabex.novel.api.entity.request.EntityDeleteCommentRequest
import com.dortabex.novel.api.entity.request.EntityDeleteHistoryRequest
import com.dortabex.novel.api.entity.request.EntityEditUsernameRequest
import com.dortabex.novel.api.entity.request.EntityFeedbackRequest
import com.dortabex.novel.api.entity.request.EntityForgotPasswordRequest
import com.dortabex.novel.api.entity.request.EntityGenreBookListRequest
import com.dortabex.novel.api.entity.request.EntityLikeRequest
import com.dortabex.novel.api.entity.request.EntityMessageRequest
import com.dortabex.novel.api.entity.request.EntityPushTokenRequest
import com.dortabex.novel.api.entity.request.EntityRecommendForYouRequest
import com.dortabex.novel.api.entity.request.EntitySearchRequest
import com.dortabex.novel.api.entity.request.EntityServerConfigRequest
import com.dortabex.novel.api.entity.request.EntitySignInWithEmailRequest
import com.dortabex.novel.api.entity.request.EntitySignUpWithEmailRequest
import com.dortabex.novel.api.entity.request.EntityStickerRequest
import com.dortabex.novel.api.entity.request.EntityUserCommentRequest
import com.dortabex.novel.api.entity.request.EntityUserSubscribeRequest
import com.dortabex.novel.api.entity.response.EntityAccountResponse
import com.dortabex.novel.api.entity.response.EntityBookCategoryResponse
import com.dortabex.novel.api.entity.response.EntityBookInfoResponse
import com.dortabex.novel.api.entity.response.EntityBookListResponse
import com.dortabex.novel.api.entity.response.EntityBookshelfListResponse
import com.dortabex.novel.api.entity.response.EntityChangePasswordResponse
import com.dortabex.novel.api.entity.response.EntityChapterInfoResponse
import com.dortabex.novel.api.entity.response.EntityChapterListResponse
import com.dortabex.novel.api.entity.response.EntityCommentListResponse
import com.dortabex.novel.api.entity.response.EntityConfigResponse
import com.dortabex.novel.api.entity.response.EntityEditUserProfileResponse
import com.dortabex.novel.api.entity.response.EntityHomeDataResponse
import com.dortabex.novel.api.entity.response.EntityMessageListResponse
import com.dortabex.novel.api.entity.response.EntityPublicResponse
import com.dortabex.novel.api.entity.response.EntitySearchResponse
import com.dortabex.novel.api.entity.response.EntityStickerResponse
import com.dortabex.novel.api.entity.response.EntityUploadFileResponse
import com.dortabex.novel.api.entity.response.EntityUserCommentResponse
import app.query.BookListQuery
import app.session.ClientInfo
import app.session.ErrorResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit 接口。
 *
 * 所有接口均使用 POST，路径为相对路径；
 * 文件上传接口使用 [MultipartBody]。
 */
interface NovelApiService {

    // ─────────────────────────── 项目配置与客户端配置 ───────────────────────────

    @POST("project/config/")
    suspend fun getServerConfig(
        @Body request: EntityServerConfigRequest
    ): ApiResult<EntityConfigResponse>

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * replacing that path; with a leading slash, any path segments in the base URL would be
     * dropped.
     */
    @POST("public/config/")
    suspend fun getPublicConfig(
        @Body request: ClientInfo
    ): ApiResult<EntityPublicResponse>

    /**
     * The body is the bare ClientInfo, so this request carries no paging or filter fields of its
     * own.
     */
    @POST("book/category/")
    suspend fun getBookCategories(
        @Body request: ClientInfo
    ): ApiResult<EntityBookCategoryResponse>

    // ─────────────────────────── 推荐与基础列表 ───────────────────────────

    @POST("elite/multi/")
    suspend fun getHomeData(
        @Body request: ClientInfo
    ): ApiResult<EntityHomeDataResponse>

    /**
     * BookListQuery is shared by the hot, latest, new-book and history endpoints, so the path
     * alone decides which list comes back and one query object can be sent to any of them.
     */
    @POST("elite/hot/")
    suspend fun getHotBooks(
        @Body request: BookListQuery
    ): ApiResult<EntityBookListResponse>

    @POST("elite/latest/")
    suspend fun getLatestBooks(
        @Body request: BookListQuery
    ): ApiResult<EntityBookListResponse>

    /**
     * Returns the same EntityBookListResponse as the hot and latest lists, so one piece of
     * list-handling code can consume all three.
     */
    @POST("elite/new_book/")
    suspend fun getNewBooks(
        @Body request: BookListQuery
    ): ApiResult<EntityBookListResponse>

    /**
     * Takes its own request type yet still returns EntityBookListResponse, matching the curated
     * lists above.
     */
    @POST("book/category_books/")
    suspend fun getCategoryBooks(
        @Body request: EntityGenreBookListRequest
    ): ApiResult<EntityBookListResponse>

    @POST("elite/love_books/")
    suspend fun getRecommendedBooks(
        @Body request: EntityRecommendForYouRequest
    ): ApiResult<EntityBookListResponse>

    /**
     * Search has its own response type, so its results cannot be handled as an
     * EntityBookListResponse.
     */
    @POST("book/search/")
    suspend fun searchBooks(
        @Body request: EntitySearchRequest
    ): ApiResult<EntitySearchResponse>

    /**
     * Reading history reuses BookListQuery and the shared list response, while deleting history
     * goes through history/destroy with its own request type.
     */
    @POST("history/show/")
    suspend fun getHistory(
        @Body request: BookListQuery
    ): ApiResult<EntityBookListResponse>

    // ─────────────────────────── 书本与章节内容 ───────────────────────────

    @POST("book/info/")
    suspend fun getBookInfo(
        @Body request: EntityBookInfoRequest
    ): ApiResult<EntityBookInfoResponse>

    @POST("chapter/book_list/")
    suspend fun getChapterList(
        @Body request: EntityChapterListRequest
    ): ApiResult<EntityChapterListResponse>

    /**
     * Chapter content is fetched one request at a time, apart from the chapter list that
     * getChapterList returns.
     */
    @POST("chapter/info/")
    suspend fun getChapterInfo(
        @Body request: EntityChapterInfoRequest
    ): ApiResult<EntityChapterInfoResponse>

    // ─────────────────────────── 账户与登录注册 ───────────────────────────

    @POST("register/check_user_name/")
    suspend fun checkUsernameAvailable(
        @Body request: EntityCheckUsernameRequest
    ): ApiResult<ErrorResponse>

    /**
     * Like the username check, the availability answer arrives only as an ErrorResponse, so
     * callers must read the outcome from that object.
     */
    @POST("register/check_email/")
    suspend fun checkEmailAvailable(
        @Body request: EntityCheckEmailRequest
    ): ApiResult<ErrorResponse>

    /**
     * Sign-up, email sign-in and getAccount all return EntityAccountResponse, so one handler can
     * process the account from any of them.
     */
    @POST("register/")
    suspend fun signUp(
        @Body request: EntitySignUpWithEmailRequest
    ): ApiResult<EntityAccountResponse>

    @POST("oauth/login/")
    suspend fun signInWithEmail(
        @Body request: EntitySignInWithEmailRequest
    ): ApiResult<EntityAccountResponse>

    /**
     * Returns only an ErrorResponse; no account data comes back from a password reset request.
     */
    @POST("register/forgotten/")
    suspend fun forgotPassword(
        @Body request: EntityForgotPasswordRequest
    ): ApiResult<ErrorResponse>

    /**
     * Unlike most account updates, this one has its own response type rather than ErrorResponse.
     */
    @POST("users/update_password/")
    suspend fun changePassword(
        @Body request: EntityChangePasswordRequest
    ): ApiResult<EntityChangePasswordResponse>

    @POST("fcm_token/refresh/")
    suspend fun refreshPushToken(
        @Body request: EntityPushTokenRequest
    ): ApiResult<ErrorResponse>

    @POST("users/show/")
    suspend fun getAccount(
        @Body request: EntityAccountRequest
    ): ApiResult<EntityAccountResponse>

    /**
     * Renaming returns only an ErrorResponse, while the avatar and cover uploads return
     * EntityEditUserProfileResponse.
     */
    @POST("users/update_name/")
    suspend fun updateUsername(
        @Body request: EntityEditUsernameRequest
    ): ApiResult<ErrorResponse>

    /**
     * The body is just ClientInfo; no account-specific request type is passed to this endpoint.
     */
    @POST("users/delete_account/")
    suspend fun deleteAccount(
        @Body request: ClientInfo
    ): ApiResult<ErrorResponse>

    // ─────────────────────────── 历史记录与书架 ───────────────────────────

    @POST("history/destroy/")
    suspend fun deleteHistory(
        @Body request: EntityDeleteHistoryRequest
    ): ApiResult<ErrorResponse>

    /**
     * Returns EntityBookshelfListResponse, the same type getSubscribedBooks returns for
     * follow/open.
     */
    @POST("follow/show/")
    suspend fun getBookshelf(
        @Body request: EntityBookshelfListRequest
    ): ApiResult<EntityBookshelfListResponse>

    /**
     * The same EntityBookSubscribe is posted to follow/create here and follow/destroy below, so
     * only the path decides whether the book is added or removed.
     */
    @POST("follow/create/")
    suspend fun subscribeBook(
        @Body request: EntityBookSubscribe
    ): ApiResult<ErrorResponse>

    @POST("follow/destroy/")
    suspend fun unsubscribeBook(
        @Body request: EntityBookSubscribe
    ): ApiResult<ErrorResponse>

    /**
     * Shares the bookshelf response type with getBookshelf but takes a user-subscribe request.
     */
    @POST("follow/open/")
    suspend fun getSubscribedBooks(
        @Body request: EntityUserSubscribeRequest
    ): ApiResult<EntityBookshelfListResponse>

    // ─────────────────────────── 文件上传 ───────────────────────────

    @POST("users/upload_head/")
    suspend fun uploadAvatar(
        @Body file: MultipartBody
    ): ApiResult<EntityEditUserProfileResponse>

    @POST("users/upload_bg_cover/")
    suspend fun uploadBackgroundCover(
        @Body file: MultipartBody
    ): ApiResult<EntityEditUserProfileResponse>

    /**
     * Returns EntityUploadFileResponse rather than the profile response, and the upload is
     * separate from the feedback text sent by submitFeedback.
     */
    @POST("user_report/upload_pic/")
    suspend fun uploadFeedbackPicture(
        @Body file: MultipartBody
    ): ApiResult<EntityUploadFileResponse>

    // ─────────────────────────── 用户评论 ───────────────────────────

    @POST("comments/user/")
    suspend fun getUserComments(
        @Body request: EntityUserCommentRequest
    ): ApiResult<EntityUserCommentResponse>

    /**
     * Creating and deleting a comment both return only an ErrorResponse, so neither call hands
     * back the comment itself.
     */
    @POST("comments/create/")
    suspend fun createComment(
        @Body request: EntityCreateCommentRequest
    ): ApiResult<ErrorResponse>

    @POST("comments/destroy/")
    suspend fun deleteComment(
        @Body request: EntityDeleteCommentRequest
    ): ApiResult<ErrorResponse>

    /**
     * The four comment-list endpoints share EntityCommentListRequest and
     * EntityCommentListResponse. The path chooses book or chapter comments and top-level comments
     * or replies.
     */
    @POST("comments/first_show/")
    suspend fun getFirstComments(
        @Body request: EntityCommentListRequest
    ): ApiResult<EntityCommentListResponse>

    @POST("comments/sub_show/")
    suspend fun getCommentReplies(
        @Body request: EntityCommentListRequest
    ): ApiResult<EntityCommentListResponse>

    /**
     * Chapter comments use the comment_chapter paths but the same request and response types as
     * the book comment lists.
     */
    @POST("comment_chapter/first_show/")
    suspend fun getChapterFirstComments(
        @Body request: EntityCommentListRequest
    ): ApiResult<EntityCommentListResponse>

    @POST("comment_chapter/sub_show/")
    suspend fun getChapterReplies(
        @Body request: EntityCommentListRequest
    ): ApiResult<EntityCommentListResponse>

    /**
     * Like and unlike post the same EntityLikeRequest; create versus destroy in the path sets the
     * direction.
     */
    @POST("comment_like/create/")
    suspend fun likeComment(
        @Body request: EntityLikeRequest
    ): ApiResult<ErrorResponse>

    @POST("comment_like/destroy/")
    suspend fun unlikeComment(
        @Body request: EntityLikeRequest
    ): ApiResult<ErrorResponse>

    // ─────────────────────────── 反馈 ───────────────────────────

    @POST("user_report/create/")
    suspend fun submitFeedback(
        @Body request: EntityFeedbackRequest
    ): ApiResult<ErrorResponse>

    // ─────────────────────────── 通知与贴纸 ───────────────────────────

    @POST("notice/my_list/")
    suspend fun getMessages(
        @Body request: EntityMessageRequest
    ): ApiResult<EntityMessageListResponse>

    /**
     * Stickers come from the project path, beside getServerConfig, rather than from the comment
     * endpoints.
     */
    @POST("project/sticker/")
    suspend fun getStickers(
        @Body request: EntityStickerRequest
    ): ApiResult<EntityStickerResponse>
}
