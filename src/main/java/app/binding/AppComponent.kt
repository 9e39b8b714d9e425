/*
 * Serves as the injector for every screen that asks its generated component for injection. The
 * four screens with adapters get fresh instances on each call: BookAdapter or BookPagingAdapter
 * over a new CommentRepository, and for the home novel list also a new BookRepository. The other
 * injectors have empty bodies that exist only so the context listeners' casts succeed.
 */
package app.binding

import app.repository.BookRepository
import app.ui.adapter.BookAdapter
import app.ui.adapter.BookPagingAdapter
import app.ui.adapter.HomeBookAdapter
import com.dortabex.novel.view.activity.ActivityBookInfo
import com.dortabex.novel.view.activity.ActivityGenre
import com.dortabex.novel.view.activity.ActivitySearch
import com.dortabex.novel.view.fragment.FragmentHomeNovel
import app.repository.CommentRepository

/**
 * The component that every Hilt_ActivityX hands to its context listener: it sets the @Inject
 * fields by hand. Book rows open the book through CommentRepository, the app's BookClickListener.
 * Screens without @Inject fields have nothing to set.
 */
object AppComponent : BookInfoInjector, ReadComicInjector, DeleteAccountInjector, CommentDetailInjector, EditUserinfoInjector,
    FeedbackInjector, ForgotPasswordInjector, GenreInjector, LauncherInjector, CommentListInjector, MainInjector,
    MessageInjector, ReadNovelInjector, ChangePasswordInjector, RankingInjector, SearchInjector, SignInInjector,
    SignUpInjector, UserInjector {

    override fun injectBookInfo(activityBookInfo: ActivityBookInfo) {
        // Each screen gets its own new CommentRepository, so none is shared between screens.
        activityBookInfo.adapterRecommendForYou = BookAdapter(CommentRepository())
    }

    override fun injectGenre(activityGenre: ActivityGenre) {
        activityGenre.adapterBookList = BookPagingAdapter(CommentRepository())
    }

    override fun injectSearch(activitySearch: ActivitySearch) {
        activitySearch.adapterBookList = BookPagingAdapter(CommentRepository())
    }

    /**
     * This is not part of any injector interface, so it must be called on AppComponent directly.
     */
    fun injectHomeNovel(fragmentHomeNovel: FragmentHomeNovel) {
        fragmentHomeNovel.adapterHomeNovel = HomeBookAdapter(BookRepository(), CommentRepository())
    }

    /**
     * The empty overrides still matter: without these interfaces, the listeners' casts of the
     * component would throw ClassCastException.
     */
    override fun injectReadComic() {}

    override fun injectDeleteAccount() {}

    override fun injectCommentDetail() {}

    override fun injectEditUserinfo() {}

    override fun injectFeedback() {}

    override fun injectForgotPassword() {}

    override fun injectLauncher() {}

    override fun injectCommentList() {}

    override fun injectMain() {}

    override fun injectMessage() {}

    override fun injectReadNovel() {}

    override fun injectChangePassword() {}

    override fun injectRanking() {}

    override fun injectSignIn() {}

    override fun injectSignUp() {}

    override fun injectUser() {}
}
