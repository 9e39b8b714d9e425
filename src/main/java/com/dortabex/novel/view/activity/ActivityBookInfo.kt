/*
 * Shows one book's detail screen. The book id and title come from the launch extras, and the
 * detail layout and a separate chapter-list layout are bound by hand into two bindings. Requests
 * for book info, comments and chapters start from setListeners, and LiveData observers registered
 * in initViews receive their results. Clicks are routed through onClick, which toggles the
 * subscription, expands the intro, opens the comment list for a result, shows chapters in a bottom
 * sheet or opens a reader. On every resume, the saved chapter id becomes an index into the
 * adapter's chapters and the tag of the read button, which the read click later passes to
 * openReader.
 */
package com.dortabex.novel.view.activity

import util.ViewUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityComment
import com.dortabex.novel.viewmodel.VMBook
import com.dortabex.novel.viewmodel.VMComment
import dagger.hilt.android.AndroidEntryPoint
import app.listener.ChapterClickListener
import app.databinding.ChapterListBinding
import app.databinding.CommentItemBinding
import app.databinding.NovelDetailBinding
import app.databinding.ViewWaitingBinding
import share.AdPlayCallback
import app.util.AppUtil
import app.glide.MessageTextFormatter
import javax.inject.Inject
import decoration.GridSpacingItemDecoration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.binding.ActivityResultDispatcher
import app.binding.BookInfoClickListener
import app.binding.BookInfoDataObserver
import app.binding.BookInfoObserver
import app.binding.BookInfoStateObserver
import app.binding.ChapterOrderClickListener
import app.binding.CommentLikeClickListener
import app.binding.CommentMenuClickListener
import app.reading.ReadingProgress
import account.coroutines.fetchBookInfo
import account.coroutines.fetchChapterList
import app.ui.adapter.BookAdapter
import app.ui.adapter.BookItemClickListener
import app.ui.adapter.ChapterListAdapter
import app.ui.adapter.ChapterListClickListener
import app.ui.adapter.ClickListener

/**
 * Hilt injects the recommendation adapter through the generated base class, and openReader fulfils
 * the ChapterClickListener contract, so chapter rows and the read button share one way of starting
 * a reader.
 */
@AndroidEntryPoint
class ActivityBookInfo :
    Hilt_ActivityBookInfo(),
    ChapterClickListener {
    /**
     * Stays empty until handleExtras sets it, and an empty id is still sent to the comment and
     * chapter requests.
     */
    @JvmField var bookId = ""
    @JvmField var bookTitle = ""
    /**
     * Nullable backing field for vb; it is null until createContentView assigns the binding.
     */
    @JvmField var binding: NovelDetailBinding? = null
    /**
     * Non-null view of binding: the !! throws NullPointerException if any member reads vb before
     * createContentView has run.
     */
    var vb: NovelDetailBinding
        get() = binding!!
        set(value) { binding = value }
    /**
     * viewModels delegates are lazy, so each view model is created or fetched on first access and
     * survives configuration changes.
     */
    val bookViewModel by viewModels<VMBook>()
    val commentViewModel by viewModels<VMComment> ()
    /**
     * Filled by injection, so reading it before the activity is injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adapterRecommendForYou: BookAdapter
    /**
     * Built with this activity as its listener at construction time, before any view exists; its
     * chapters are read by restoreReadProgress.
     */
    @JvmField val chapterAdapter = ChapterListAdapter(this)
    /**
     * Assigned only inside createContentView's inner binding block, so using it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chapterListView: ChapterListBinding
    /**
     * Created on the first chapter-list click and reused afterwards; onPause dismisses it but
     * keeps the object.
     */
    @JvmField var chapterListDialog: BottomSheetDialog? = null
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires; results go to ActivityResultDispatcher with index 0.
     */
    @JvmField val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultDispatcher(this, 0)
    )

    val imagePreview = ViewUtils()
    @JvmField val dataHelper = AppUtil
    @JvmField val readProgressStore = ReadingProgress
    val commentTextFormatter = MessageTextFormatter()
    /**
     * Only "asc" and "desc" are checked when the chapter sheet opens; any other value leaves both
     * label colors unchanged.
     */
    @JvmField var chapterSortOrder = "desc"

    /**
     * Binds both layouts by hand. Before each lookup, missingId is set to the id about to be
     * looked up, so when a lookup returns null the break leaves it naming that absent view, and
     * the thrown exception reports its resource name.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_book_info, null, false)
        // Starts at actionBar because the first lookup does not reassign it; views looked up
        // without keeping the result must still be present.
        var missingId = R.id.actionBar
        // A do-while(false) serves as a breakable block: any null lookup jumps past the return to
        // the throw at the end.
        bind@ do {
            ViewBindings.findChildViewById<View>(view, R.id.actionBar) ?: break@bind
            missingId = R.id.author
            val author = ViewBindings.findChildViewById<TextView>(view, R.id.author) ?: break@bind
            missingId = R.id.back
            val back = ViewBindings.findChildViewById<ImageButton>(view, R.id.back) ?: break@bind
            missingId = R.id.background
            val background = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.background) ?: break@bind
            missingId = R.id.bookCover
            val bookCover = ViewBindings.findChildViewById<ImageView>(view, R.id.bookCover) ?: break@bind
            missingId = R.id.bookIntro
            val bookIntro = ViewBindings.findChildViewById<TextView>(view, R.id.bookIntro) ?: break@bind
            missingId = R.id.bookIntroTitle
            val bookIntroTitle = ViewBindings.findChildViewById<TextView>(view, R.id.bookIntroTitle) ?: break@bind
            missingId = R.id.bookName
            val bookName = ViewBindings.findChildViewById<TextView>(view, R.id.bookName) ?: break@bind
            missingId = R.id.bottomBar
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomBar) ?: break@bind
            missingId = R.id.commentList
            val commentList = ViewBindings.findChildViewById<TextView>(view, R.id.commentList) ?: break@bind
            missingId = R.id.commentOne
            val commentOneView = ViewBindings.findChildViewById<View>(view, R.id.commentOne) ?: break@bind
            val commentOne = CommentItemBinding.bind(commentOneView)
            missingId = R.id.commentTitle
            ViewBindings.findChildViewById<TextView>(view, R.id.commentTitle) ?: break@bind
            missingId = R.id.commentTwo
            val commentTwoView = ViewBindings.findChildViewById<View>(view, R.id.commentTwo) ?: break@bind
            val commentTwo = CommentItemBinding.bind(commentTwoView)
            missingId = R.id.genreLabel
            val genreLabel = ViewBindings.findChildViewById<TextView>(view, R.id.genreLabel) ?: break@bind
            missingId = R.id.guideline50
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline50) ?: break@bind
            missingId = R.id.invite_friends
            val inviteFriends = ViewBindings.findChildViewById<ImageButton>(view, R.id.invite_friends) ?: break@bind
            missingId = R.id.rateNum
            val rateNum = ViewBindings.findChildViewById<TextView>(view, R.id.rateNum) ?: break@bind
            missingId = R.id.rateStar
            val rateStar = ViewBindings.findChildViewById<TextView>(view, R.id.rateStar) ?: break@bind
            missingId = R.id.ratingBar
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, R.id.ratingBar) ?: break@bind
            missingId = R.id.readBook
            val readBook = ViewBindings.findChildViewById<Button>(view, R.id.readBook) ?: break@bind
            missingId = R.id.recommendForYou
            val recommendForYou = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recommendForYou) ?: break@bind
            missingId = R.id.recommendForYouTitle
            ViewBindings.findChildViewById<TextView>(view, R.id.recommendForYouTitle) ?: break@bind
            missingId = R.id.showChapterList
            val showChapterList = ViewBindings.findChildViewById<Button>(view, R.id.showChapterList) ?: break@bind
            missingId = R.id.status
            val status = ViewBindings.findChildViewById<TextView>(view, R.id.status) ?: break@bind
            missingId = R.id.subscribe
            val subscribe = ViewBindings.findChildViewById<TextView>(view, R.id.subscribe) ?: break@bind
            missingId = R.id.subscribeImg
            ViewBindings.findChildViewById<ImageView>(view, R.id.subscribeImg) ?: break@bind
            missingId = R.id.subscribeNum
            val subscribeNum = ViewBindings.findChildViewById<TextView>(view, R.id.subscribeNum) ?: break@bind
            missingId = R.id.toCommentList
            val toCommentList = ViewBindings.findChildViewById<ImageView>(view, R.id.toCommentList) ?: break@bind
            missingId = R.id.viewWaiting
            val waitingView = ViewBindings.findChildViewById<View>(view, R.id.viewWaiting) ?: break@bind
            // Throws ClassCastException if the waiting view's root is not a ConstraintLayout.
            val viewWaiting = ViewWaitingBinding(waitingView as ConstraintLayout)
            missingId = R.id.viewsImg
            ViewBindings.findChildViewById<ImageView>(view, R.id.viewsImg) ?: break@bind
            missingId = R.id.viewsNum
            val viewsNum = ViewBindings.findChildViewById<TextView>(view, R.id.viewsNum) ?: break@bind
            // vb is assigned before the chapter layout is checked, so a failure in the inner block
            // still leaves binding set.
            vb = NovelDetailBinding(
                view as ConstraintLayout, author, back, background, bookCover, bookIntro,
                bookIntroTitle, bookName, commentList, commentOne, commentTwo, genreLabel,
                inviteFriends, rateNum, rateStar, ratingBar, readBook, recommendForYou,
                showChapterList, status, subscribe, subscribeNum, toCommentList, viewWaiting,
                viewsNum
            )

            // Chapter list shown in the bottom sheet
            val chapterView = layoutInflater.inflate(R.layout.view_chapter_list, null, false)
            // Starts at allChapters because the first inner lookup does not reassign it.
            var chapterMissingId = R.id.allChapters
            chapter@ do {
                val allChapters = ViewBindings.findChildViewById<TextView>(chapterView, R.id.allChapters) ?: break@chapter
                chapterMissingId = R.id.asc
                val asc = ViewBindings.findChildViewById<TextView>(chapterView, R.id.asc) ?: break@chapter
                chapterMissingId = R.id.chapterList
                val chapterList = ViewBindings.findChildViewById<RecyclerView>(chapterView, R.id.chapterList) ?: break@chapter
                chapterMissingId = R.id.close
                val close = ViewBindings.findChildViewById<ImageFilterView>(chapterView, R.id.close) ?: break@chapter
                chapterMissingId = R.id.desc
                val desc = ViewBindings.findChildViewById<TextView>(chapterView, R.id.desc) ?: break@chapter
                chapterMissingId = R.id.title
                ViewBindings.findChildViewById<TextView>(chapterView, R.id.title) ?: break@chapter
                chapterMissingId = R.id.upDown
                val upDown = ViewBindings.findChildViewById<ImageFilterView>(chapterView, R.id.upDown) ?: break@chapter
                chapterListView = ChapterListBinding(
                    chapterView as ConstraintLayout, allChapters, asc, chapterList, close, desc, upDown
                )
                // The only successful exit; both failure paths end in a throw.
                return vb.root
            } while (false)
            // Reports the id that failed within the chapter layout, looked up through that
            // layout's resources.
            throw NullPointerException(
                "Missing required view with ID: " + chapterView.resources.getResourceName(chapterMissingId)
            )
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * A null bundle and a missing key both leave an empty string, never null.
     */
    override fun handleExtras(extras: Bundle?) {
        bookId = extras?.getString("arg_0") ?: ""
        bookTitle = extras?.getString("arg_1") ?: ""
    }

    override fun setListeners() {
        // Fetch book info, comments and the chapter list
        // A blank id skips the book-info request, but comments and chapters below are still
        // requested with the same id.
        if (bookId.isNotBlank()) {
            // Launched in the view model's scope rather than the activity's, so the request is
            // cancelled only when the view model is cleared.
            bookViewModel.viewModelScope.launch {
                bookViewModel.fetchBookInfo(bookId)
            }
        }
        // Called directly rather than launched here; the call takes bookId as it stands.
        commentViewModel.getCommentListForBookInfo(bookId)
        bookViewModel.viewModelScope.launch {
            bookViewModel.fetchChapterList(bookId)
        }
    }

    override fun initViews() {
        // Each observer is tied to this activity's lifecycle and only receives values while the
        // activity is at least started. The integer argument picks which handler of the shared
        // observer class serves that source.
        bookViewModel.errorLiveData.observe(this, BookInfoStateObserver(this, 0))
        bookViewModel.bookInfoLiveData.observe(this, BookInfoDataObserver(this, 0))
        commentViewModel.pageCountLiveData.observe(this, BookInfoObserver(this, 0))
        commentViewModel.commentsLiveData.observe(this, BookInfoStateObserver(this, 1))
        bookViewModel.bookListLiveData.observe(this, BookInfoDataObserver(this, 1))
        bookViewModel.chapterListLiveData.observe(this, BookInfoObserver(this, 1))
        bookViewModel.loadingLiveData.observe(this, BookInfoStateObserver(this, 2))
    }

    override fun initData() {
        ViewUtils.setOnClickListeners(this, arrayOf<View>(vb.back), this)
        // Starts with a count of 0 in the show-more text.
        vb.commentList.text =
            getString(R.string.show_more_comment, 0)
        // Recommendations are laid out in a three-column grid with spacing supplied by the item
        // decoration.
        vb.recommendForYou.setLayoutManager(GridLayoutManager(this, 3))
        vb.recommendForYou.setAdapter(adapterRecommendForYou)
        vb.recommendForYou.addItemDecoration(GridSpacingItemDecoration())
    }

    /**
     * Fills one comment row from an EntityComment and wires its click targets. Each listener is
     * built with this activity, and with the comment where it needs one, so handlers can act on
     * that comment.
     */
    fun bindCommentView(commentView: CommentItemBinding, comment: EntityComment) {
        commentView.root.visibility = View.VISIBLE
        commentView.root.setOnClickListener(ChapterOrderClickListener(this,1))
        commentView.userProfile.setOnClickListener(CommentMenuClickListener(this,comment,0))
        // The picTime value is appended as query parameter t, so a new picture time gives a new
        // URL and Glide does not reuse an image cached under the old one.
        Glide.with(this)
            .load("${comment.user?.headPic}?t=${comment.user?.picTime}")
            .circleCrop()
            .into(commentView.userProfile)
        commentView.username.text = comment.user?.userName
        // The icon shows only when isVip equals 1; INVISIBLE rather than GONE keeps its space in
        // the row.
        commentView.vipIcon.visibility = if (comment.user != null && comment.user!!.isVip != null && comment.user!!.isVip == 1)
            View.VISIBLE
        else
                View.INVISIBLE
        // A null or blank stars value gives a rating of 0; a non-numeric value makes toFloat throw
        // NumberFormatException.
        commentView.commentRateStar.rating = comment.stars?.takeIf { it.isNotBlank() }?.toFloat() ?: 0f
        commentView.comment.text = commentTextFormatter.format(
            commentView.comment.context, comment.content
        )
        // Needed for link spans in the formatted text to respond to taps.
        commentView.comment.movementMethod = LinkMovementMethod.getInstance()
        commentView.comment.setOnClickListener(BookInfoClickListener(this,1))

        if (comment.fileInfo == null) {
            // GONE removes the image's space entirely when the comment has no attached file.
            commentView.commentImg.visibility = View.GONE
        } else {
            commentView.commentImg.visibility = View.VISIBLE
            commentView.commentImg.setOnClickListener(BookItemClickListener(this, comment,4))
            Glide.with(this).load(comment.fileInfo!!.thumb_url).centerCrop().into(commentView.commentImg)
        }

        commentView.commentDate.text = comment.addTime
        commentView.commentMore.setOnClickListener(CommentMenuClickListener(this,comment,1))
        commentView.commentNum.text = comment.subNum
        commentView.commentLike.setOnClickListener(CommentLikeClickListener(comment,this,commentView))

        // The comparison with true treats a null isLiked as not liked.
        if (comment.isLiked == true) {
            commentView.commentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_liked, 0, 0, 0)
        } else {
            commentView.commentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0)
        }
        commentView.commentLike.text = comment.likeNum

        // Only the first reply is shown inline; the total reply count comes from subNum, not from
        // the size of sub.
        if (comment.sub != null && comment.sub!!.isNotEmpty()) {
            commentView.commentReplyBg.visibility = View.VISIBLE
            commentView.commentReplyOne.visibility = View.VISIBLE
            commentView.commentReplyNum.visibility = View.VISIBLE
            val sub = comment.sub!!.get(0)
            commentView.commentReplyOne.text = commentTextFormatter.format(
                commentView.commentReplyOne.context, sub.content
            )
            commentView.commentReplyOne.movementMethod = LinkMovementMethod.getInstance()
            commentView.commentReplyNum.text = getString(R.string.comment_reply_num, comment.subNum)
        }
    }

    /**
     * Restore the last-read chapter position from MMKV and update the "Continue Read" button.
     */
    fun restoreReadProgress() {
        // When no chapter id is saved, nothing changes and the read button keeps its layout text
        // and tag.
        val lastChapterId = readProgressStore.getChapterId(bookId)
        if (lastChapterId.isNotBlank()) {
            // Index of the last chapter whose id matches the saved one
            var chapterIndex = 0
            chapterAdapter.chapters.forEachIndexed { index, chapter ->
                if (lastChapterId == chapter.id) {
                    chapterIndex = index
                }
            }
            // The computed index is stored for the book even when it is only the default 0.
            readProgressStore.saveChapterIndex(bookId, chapterIndex)
            // The read button's click handler reads this tag to choose the chapter to open.
            vb.readBook.tag = lastChapterId
            vb.readBook.setText(R.string.continue_read)
        }
    }

    /**
     * Open reader activity (novel or comic) with the given bookId and chapterId.
     */
    override fun openReader(context: Context?, bookId: String?, chapterId: String?) {
        // A type of "0" opens the novel reader; any other value, including null when book info has
        // not loaded yet, opens the comic reader.
        val type = bookViewModel.bookInfo?.type
        val bundle = Bundle().apply {
            // Uses the same arg_0 and arg_1 keys that handleExtras reads on this screen.
            putString("arg_0", bookId)
            putString("arg_1", chapterId)
        }
        val intent = if ("0" == type) {
            Intent(context, ActivityReadNovel::class.java)
        } else {
            Intent(context, ActivityReadComic::class.java)
        }
        intent.putExtras(bundle)
        // With a null context the intent is built but no activity starts.
        if (context != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Calls super first, then compares the clicked view with each bound view by reference; a view
     * matching no branch does nothing further here.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        if (view == vb.back) {
            finish()
        } else if (view == vb.inviteFriends) {
            //分享
            val bookInfo = bookViewModel.bookInfo
            // Sharing is skipped entirely until book info has loaded.
            if(bookInfo!=null){
                val callback = AdPlayCallback()
                // Each share field falls back first to the app-wide value stored in default MMKV,
                // then to an empty string, so share always receives non-null text.
                var title = bookInfo.shareTitle
                if(title==null){
                    title = MMKV.defaultMMKV().decodeString("key_app_share_title")
                    if(title==null){
                        title = ""
                    }
                }
                var intro = bookInfo.shareIntro
                if(intro==null){
                    intro = MMKV.defaultMMKV().decodeString("key_app_share_intro")
                    if(intro==null){
                        intro = ""
                    }
                }
                var url = bookInfo.shareUrl
                if(url==null){
                    url = MMKV.defaultMMKV().decodeString("key_app_share_url")
                }
                if (url == null) {
                    url = ""
                }
                callback.share(this, title, intro, url)
            }
        } else if(view==vb.subscribe){
            //订阅
            if(bookViewModel.bookInfo?.subscribed==true){
                bookViewModel.subscribeBook(false,bookId)
            }
            if(bookViewModel.bookInfo?.subscribed==false){
                bookViewModel.subscribeBook(true,bookId)
            }
            // The OK result is set after every subscribe click, whether or not a request was sent.
            this@ActivityBookInfo.setResult(RESULT_OK)
        }else if(view==vb.bookIntro||view==vb.bookIntroTitle){
            //扩展简介
            if(vb.bookIntro.maxLines == Integer.MAX_VALUE){
                vb.bookIntro.maxLines = 5
            }else{
                vb.bookIntro.maxLines = Integer.MAX_VALUE
            }
        }else if(view==vb.toCommentList||view==vb.commentList){
            //查看所有评论
            val bundle = Bundle()
            bundle.putString("arg_0", bookId)
            // The comment list is opened with an empty second argument and the book title as the
            // third.
            bundle.putString("arg_1", "")
            // Keys arg_0 to arg_2 carry the book id, an empty string and the book title.
            bundle.putString("arg_2", bookTitle)
            val intent = Intent(this, ActivityCommentList::class.java)
            intent.putExtras(bundle)
            // Launched through the registered launcher so the comment screen's result reaches
            // ActivityResultDispatcher.
            activityResultLauncher.launch(intent)
        }else if(view==vb.showChapterList){
            //查看部分 章节列表
            val show = Ref.BooleanRef()
            show.element = true
            chapterListView.close.setOnClickListener(
                    BookInfoClickListener(this,0)
            )
            // The count comes from the view model's chapter list, not from the adapter.
            chapterListView.allChapters.text =
                    getString(R.string.all_chapters, bookViewModel.chapterList.size)
            // 设置正序倒序默认显示
            if (chapterSortOrder == "asc") {
                chapterListView.asc.setTextColor(this@ActivityBookInfo.resources.getColor(R.color.common_red1_color, null))
                chapterListView.desc.setTextColor(this@ActivityBookInfo.resources.getColor(R.color.common_font1_color, null))
            }
            if (chapterSortOrder == "desc") {
                chapterListView.asc.setTextColor(this@ActivityBookInfo.resources.getColor(R.color.common_font1_color, null))
                chapterListView.desc.setTextColor(this@ActivityBookInfo.resources.getColor(R.color.common_red1_color, null))
            }

            chapterListView.asc.setOnClickListener(ChapterOrderClickListener(this,0))
            // desc uses a different listener class than asc, with index 4.
            chapterListView.desc.setOnClickListener(ClickListener(this,4))
            chapterListView.chapterList.layoutManager = LinearLayoutManager(this)
            chapterListView.chapterList.adapter = chapterAdapter
            val lastChapterId = readProgressStore.getChapterId(bookId)
            // Gives the adapter the saved chapter id so rows can compare against it when rebound.
            chapterAdapter.currentChapterId = lastChapterId
            chapterListView.upDown.setOnClickListener(ChapterListClickListener(show,this,1))

            val customView = chapterListView.root
            // The dialog is created once; later opens set the same root view on it again before
            // showing.
            if (chapterListDialog == null) chapterListDialog = BottomSheetDialog(this)
            chapterListDialog?.setContentView(customView)
            chapterListDialog?.create()
            chapterListDialog?.show()

            // Reads the saved index directly from default MMKV with a default of 0, so a book with
            // no saved index scrolls to the first row.
            chapterListView.chapterList.scrollToPosition(
                MMKV.defaultMMKV().decodeInt("reading_chapter_index_" + bookId, 0)
            )
            // Rebinds every row so each one is drawn against the currentChapterId just set.
            chapterAdapter.notifyItemRangeChanged(0, chapterAdapter.getItemCount())
        }else if(view==vb.readBook){
            //继续阅读
            val tag = vb.readBook.getTag()
            // The tag is set only by restoreReadProgress, so a book with no saved chapter does
            // nothing here.
            if (tag != null) {
                val chapterId = tag as String
                // A blank id is logged rather than opened.
                if (chapterId.isNotBlank()) {
                    openReader(this, bookId, chapterId)
                } else {
                    Log.e("Novel Cool Exception", "onClick: first_chapter_id 字段为空")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (chapterListDialog != null) {
            // Dismissed but not cleared; the same dialog object is shown again on the next
            // chapter-list click.
            chapterListDialog!!.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a chapter id saved while the activity was in the background
        // updates the read button on return.
        restoreReadProgress()
    }
}
