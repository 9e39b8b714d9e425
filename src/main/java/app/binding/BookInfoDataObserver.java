/*
 * Pushes LiveData emissions into the book detail screen of an ActivityBookInfo, and the kind field
 * picks the branch. Kind 0 takes an EntityBookInfo and works through a fixed order: blurred
 * background, cover, text fields, rating, status, follow button and read button target. It then
 * starts a recommendation fetch on the book view model and ends by registering click listeners on
 * eight views. Every other kind takes a List and hands it to the activity's recommendation
 * adapter. The binding is read again before each step, and a null read throws
 * UninitializedPropertyAccessException naming "vb", which keeps the earlier steps and skips the
 * later ones.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.databinding.NovelDetailBinding;
import app.ui.adapter.ReplaceableListAdapter;
import account.coroutines.RecommendForYouFetch;
import jp.wasabeef.glide.transformations.BlurTransformation;
import util.ViewUtils;
import kotlin.text.StringsKt;
import app.glide.CoverRoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntityBookInfo;
import com.dortabex.novel.view.activity.ActivityBookInfo;
import com.dortabex.novel.viewmodel.VMBook;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

/**
 * The branch is fixed when the instance is built. Nothing is cached between calls, so each
 * emission reruns the whole branch against the activity's current binding, readProgressStore,
 * bookId and adapterRecommendForYou.
 */
public final class BookInfoDataObserver implements Observer {
    /**
     * The activity whose views and fields every branch reads and writes. The observer holds a
     * strong reference to it for as long as the observer itself is reachable.
     */
    public final ActivityBookInfo activity;
    /**
     * 0 selects the book detail branch, which expects EntityBookInfo values. Any other number
     * selects the list branch, which expects a List. A value of the wrong type fails its cast with
     * ClassCastException before any view changes.
     */
    public final int kind;

    /**
     * Stores both arguments without checks. A null activity is caught only on the first onChanged
     * call, by checkNotNullParameter.
     */
    public BookInfoDataObserver(ActivityBookInfo activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each case either returns after its last step or ends in a thrown exception, so case 0 never
     * falls through into the default branch.
     */
    @Override
    public final void onChanged(Object value) {
        // Declared before the switch but assigned only in case 0, at the rating bar step.
        String ratingText;
        switch (this.kind) {
            case 0:
                EntityBookInfo entityBookInfo = (EntityBookInfo) value;
                // Both checks run before any view is touched, so a null activity or a null entity
                // fails without a partial screen update.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(entityBookInfo, "entityBookInfo");
                // This is the first read of the binding. If it is null here, nothing on screen has
                // changed yet, and control drops to the throw at the very end of the case.
                NovelDetailBinding backgroundSourceBinding = activity.binding;
                // Starts as null and is set only at the rating count step. It is not read after
                // that step.
                String ratingCountText = null;
                if (backgroundSourceBinding != null) {
                    // Glide.with(view) ties the load to that view's lifecycle. The same getCover()
                    // value is loaded twice, here for the blurred background and again below for
                    // the cover, as two separate requests.
                    RequestBuilder<Drawable> backgroundLoad = Glide.with(backgroundSourceBinding.background).load(entityBookInfo.getCover());
                    // Blur radius 25 with sampling 9, so the image is scaled down by a factor of 9
                    // before it is blurred.
                    BlurTransformation blurTransformation = new BlurTransformation(25, 9);
                    // bitmapTransform puts the blur into its own RequestOptions that applies only
                    // to this background request. The cover request below does not get the blur.
                    RequestBuilder<Drawable> backgroundRequest = backgroundLoad.apply(RequestOptions.bitmapTransform(blurTransformation));
                    NovelDetailBinding backgroundBinding = activity.binding;
                    if (backgroundBinding != null) {
                        // into() starts the load asynchronously, so the text steps that follow run
                        // before either image has arrived.
                        backgroundRequest.into(backgroundBinding.background);
                        NovelDetailBinding coverSourceBinding = activity.binding;
                        if (coverSourceBinding != null) {
                            // The transformations run in the order given. CenterCrop first fits
                            // the image to the cover view, and then CoverRoundedCorners runs on
                            // the cropped result rather than on the full source image.
                            RequestBuilder<Drawable> coverRequest = Glide.with(coverSourceBinding.bookCover).load(entityBookInfo.getCover()).transform(new CenterCrop(), new CoverRoundedCorners());
                            NovelDetailBinding coverBinding = activity.binding;
                            if (coverBinding != null) {
                                coverRequest.into(coverBinding.bookCover);
                                NovelDetailBinding nameBinding = activity.binding;
                                if (nameBinding != null) {
                                    // Name and author are copied straight from the entity with no
                                    // fallback, unlike the count and rating fields below.
                                    nameBinding.bookName.setText(entityBookInfo.getName());
                                    NovelDetailBinding authorBinding = activity.binding;
                                    if (authorBinding != null) {
                                        authorBinding.author.setText(entityBookInfo.getAuthor());
                                        NovelDetailBinding ratingBarBinding = activity.binding;
                                        if (ratingBarBinding != null) {
                                            RatingBar ratingBar = ratingBarBinding.ratingBar;
                                            String rating = entityBookInfo.getRating();
                                            // Starts true and is cleared only when the follower
                                            // count holds non-blank text, at the follower step
                                            // further down.
                                            boolean followerCountBlank = true;
                                            // A null or blank rating becomes "0.0" so that
                                            // parseFloat always gets text to parse. For example,
                                            // "4.5" gives a 4.5 rating, while "" or "  " gives
                                            // 0.0. Any other non-numeric text makes parseFloat
                                            // throw NumberFormatException, which stops the branch
                                            // before the score text and every later step.
                                            if (rating == null || StringsKt.isBlank(rating)) {
                                                ratingText = "0.0";
                                            } else {
                                                ratingText = entityBookInfo.getRating();
                                            }
                                            // The parsed float is used only by the bar. The score
                                            // text below reads the rating string again instead of
                                            // formatting this number.
                                            ratingBar.setRating(Float.parseFloat(ratingText));
                                            NovelDetailBinding ratingScoreBinding = activity.binding;
                                            if (ratingScoreBinding != null) {
                                                TextView ratingScoreView = ratingScoreBinding.ratingScore;
                                                String score = entityBookInfo.getRating();
                                                // The score text shows the rating string unchanged
                                                // and falls back to "0", not the "0.0" used for the
                                                // bar. A rating of "4.5" appears as 4.5 in both
                                                // places.
                                                if (score == null || StringsKt.isBlank(score)) {
                                                    score = "0";
                                                } else {
                                                    score = entityBookInfo.getRating();
                                                }
                                                ratingScoreView.setText(score);
                                                NovelDetailBinding ratingCountBinding = activity.binding;
                                                if (ratingCountBinding != null) {
                                                    TextView ratingCountView = ratingCountBinding.ratingCount;
                                                    String count = entityBookInfo.getRatingCount();
                                                    // The count is wrapped in parentheses: "1200" shows
                                                    // as (1200), and a null or blank count shows as (0).
                                                    if (count == null || StringsKt.isBlank(count)) {
                                                        ratingCountText = "(0)";
                                                    } else {
                                                        ratingCountText = "(" + entityBookInfo.getRatingCount() + ')';
                                                    }
                                                    ratingCountView.setText(ratingCountText);
                                                    NovelDetailBinding statusBinding = activity.binding;
                                                    if (statusBinding != null) {
                                                        // Only the exact string "YES" counts as completed.
                                                        // "yes", null or any other value shows the ongoing
                                                        // label.
                                                        statusBinding.status.setText(activity.getString(Intrinsics.areEqual("YES", entityBookInfo.getCompleted()) ? R.string.completed : R.string.ongoing));
                                                        NovelDetailBinding readCountBinding = activity.binding;
                                                        if (readCountBinding != null) {
                                                            TextView readCountView = readCountBinding.readCount;
                                                            String readCountText = entityBookInfo.getReadCount();
                                                            // Read count and follower count both show their raw
                                                            // text, or "0" when that text is null or blank.
                                                            if (readCountText == null || StringsKt.isBlank(readCountText)) {
                                                                readCountText = "0";
                                                            } else {
                                                                readCountText = entityBookInfo.getReadCount();
                                                            }
                                                            readCountView.setText(readCountText);
                                                            NovelDetailBinding followerCountBinding = activity.binding;
                                                            if (followerCountBinding != null) {
                                                                TextView followerCountView = followerCountBinding.followerCount;
                                                                String followers = entityBookInfo.getFollowerCount();
                                                                if (followers != null && !StringsKt.isBlank(followers)) {
                                                                    followerCountBlank = false;
                                                                }
                                                                followerCountView.setText(followerCountBlank ? "0" : entityBookInfo.getFollowerCount());
                                                                // Both branches set all three follow-button
                                                                // properties (text, background and left drawable),
                                                                // so each emission overwrites the button's whole
                                                                // look. Only Boolean.TRUE means following; null and
                                                                // false both show the follow state.
                                                                if (Intrinsics.areEqual(entityBookInfo.getSubscribed(), Boolean.TRUE)) {
                                                                    NovelDetailBinding followingTextBinding = activity.binding;
                                                                    if (followingTextBinding != null) {
                                                                        followingTextBinding.subscribe.setText(R.string.following);
                                                                        NovelDetailBinding followingBackgroundBinding = activity.binding;
                                                                        if (followingBackgroundBinding != null) {
                                                                            followingBackgroundBinding.subscribe.setBackgroundResource(R.drawable.bg_subscribed);
                                                                            NovelDetailBinding followingIconBinding = activity.binding;
                                                                            if (followingIconBinding != null) {
                                                                                // The arguments are the left, top, right and bottom
                                                                                // drawables, and 0 leaves a side empty, so only the
                                                                                // left icon appears.
                                                                                followingIconBinding.subscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_added, 0, 0, 0);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    NovelDetailBinding followTextBinding = activity.binding;
                                                                    if (followTextBinding != null) {
                                                                        followTextBinding.subscribe.setText(R.string.follow);
                                                                        NovelDetailBinding followBackgroundBinding = activity.binding;
                                                                        if (followBackgroundBinding != null) {
                                                                            followBackgroundBinding.subscribe.setBackgroundResource(R.drawable.bg_subscribe);
                                                                            NovelDetailBinding followIconBinding = activity.binding;
                                                                            if (followIconBinding != null) {
                                                                                followIconBinding.subscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_add, 0, 0, 0);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                }
                                                                NovelDetailBinding genreBinding = activity.binding;
                                                                if (genreBinding != null) {
                                                                    genreBinding.genre.setText(entityBookInfo.getGenre());
                                                                    NovelDetailBinding introBinding = activity.binding;
                                                                    if (introBinding != null) {
                                                                        introBinding.bookIntro.setText(entityBookInfo.getIntro());
                                                                        // The store's chapter id for this book decides the
                                                                        // read button's target. An empty string counts as no
                                                                        // saved progress. The result must not be null,
                                                                        // because length() is called on it directly.
                                                                        String progress = activity.readProgressStore.getChapterId(activity.bookId);
                                                                        // With no saved progress, the tag becomes the book's
                                                                        // first chapter id. The button's label is not set in
                                                                        // this branch.
                                                                        if (progress.length() == 0) {
                                                                            NovelDetailBinding firstChapterBinding = activity.binding;
                                                                            if (firstChapterBinding != null) {
                                                                                View readButton = firstChapterBinding.readBook;
                                                                                String firstChapterId = entityBookInfo.getFirstChapterId();
                                                                                // A missing first chapter id is stored as an empty
                                                                                // tag instead of null.
                                                                                if (firstChapterId == null) {
                                                                                    firstChapterId = "";
                                                                                }
                                                                                readButton.setTag(firstChapterId);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            // With saved progress, the saved chapter id goes
                                                                            // into the tag and the button switches to the
                                                                            // continue-reading label.
                                                                            NovelDetailBinding progressBinding = activity.binding;
                                                                            if (progressBinding != null) {
                                                                                progressBinding.readBook.setTag(progress);
                                                                                NovelDetailBinding continueReadBinding = activity.binding;
                                                                                if (continueReadBinding != null) {
                                                                                    continueReadBinding.readBook.setText(R.string.continue_read);
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                        // The recommendation fetch starts only after every
                                                                        // view above has been filled, which means only when
                                                                        // all earlier binding reads succeeded.
                                                                        VMBook bookViewModel = activity.getBookViewModel();
                                                                        String bookId = activity.bookId;
                                                                        // Only the type "0" maps to "novel". Every other
                                                                        // value, null included, maps to "manga".
                                                                        String bookType = Intrinsics.areEqual(entityBookInfo.getType(), "0") ? "novel" : "manga";
                                                                        // A null view model throws NullPointerException
                                                                        // here, before the coroutine is launched and before
                                                                        // any click listener is set.
                                                                        Objects.requireNonNull(bookViewModel);
                                                                        Intrinsics.checkNotNullParameter(bookId, "bookId");
                                                                        // Launched in the view model's scope with the
                                                                        // default start. The fetch runs asynchronously and
                                                                        // is cancelled when the view model is cleared, and
                                                                        // this method neither waits for it nor sees its
                                                                        // result. Each kind 0 emission launches another
                                                                        // fetch.
                                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(bookViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RecommendForYouFetch(bookViewModel, bookId, bookType).fetch(continuation));
                                                                        // Eight click targets fill slots 0 to 7 in the order
                                                                        // below. Registration waits until every slot holds a
                                                                        // view, so a failed binding read partway through
                                                                        // leaves none of them wired by this call.
                                                                        View[] clickViews = new View[8];
                                                                        NovelDetailBinding inviteFriendsBinding = activity.binding;
                                                                        if (inviteFriendsBinding != null) {
                                                                            ImageButton inviteFriendsView = inviteFriendsBinding.inviteFriends;
                                                                            Intrinsics.checkNotNullExpressionValue(inviteFriendsView, "vb.inviteFriends");
                                                                            clickViews[0] = inviteFriendsView;
                                                                            NovelDetailBinding subscribeBinding = activity.binding;
                                                                            if (subscribeBinding != null) {
                                                                                TextView subscribeView = subscribeBinding.subscribe;
                                                                                Intrinsics.checkNotNullExpressionValue(subscribeView, "vb.subscribe");
                                                                                clickViews[1] = subscribeView;
                                                                                NovelDetailBinding bookIntroBinding = activity.binding;
                                                                                if (bookIntroBinding != null) {
                                                                                    TextView bookIntroView = bookIntroBinding.bookIntro;
                                                                                    Intrinsics.checkNotNullExpressionValue(bookIntroView, "vb.bookIntro");
                                                                                    clickViews[2] = bookIntroView;
                                                                                    NovelDetailBinding bookIntroTitleBinding = activity.binding;
                                                                                    if (bookIntroTitleBinding != null) {
                                                                                        TextView bookIntroTitleView = bookIntroTitleBinding.bookIntroTitle;
                                                                                        Intrinsics.checkNotNullExpressionValue(bookIntroTitleView, "vb.bookIntroTitle");
                                                                                        clickViews[3] = bookIntroTitleView;
                                                                                        NovelDetailBinding toCommentListBinding = activity.binding;
                                                                                        if (toCommentListBinding != null) {
                                                                                            ImageView toCommentListView = toCommentListBinding.toCommentList;
                                                                                            Intrinsics.checkNotNullExpressionValue(toCommentListView, "vb.toCommentList");
                                                                                            clickViews[4] = toCommentListView;
                                                                                            NovelDetailBinding commentListBinding = activity.binding;
                                                                                            if (commentListBinding != null) {
                                                                                                TextView commentListView = commentListBinding.commentList;
                                                                                                Intrinsics.checkNotNullExpressionValue(commentListView, "vb.commentList");
                                                                                                clickViews[5] = commentListView;
                                                                                                NovelDetailBinding showChapterListBinding = activity.binding;
                                                                                                if (showChapterListBinding != null) {
                                                                                                    Button showChapterListView = showChapterListBinding.showChapterList;
                                                                                                    Intrinsics.checkNotNullExpressionValue(showChapterListView, "vb.showChapterList");
                                                                                                    clickViews[6] = showChapterListView;
                                                                                                    NovelDetailBinding readBookBinding = activity.binding;
                                                                                                    if (readBookBinding != null) {
                                                                                                        Button readBookView = readBookBinding.readBook;
                                                                                                        Intrinsics.checkNotNullExpressionValue(readBookView, "vb.readBook");
                                                                                                        clickViews[7] = readBookView;
                                                                                                        // The activity is passed both as the first argument
                                                                                                        // and as the listener. This runs on every kind 0
                                                                                                        // emission, so the same eight views are registered
                                                                                                        // again each time.
                                                                                                        ViewUtils.setOnClickListeners(activity, clickViews, activity);
                                                                                                        return;
                                                                                                    }
                                                                                                    // throwUninitializedPropertyAccessException always
                                                                                                    // throws. The throw null after it never runs and
                                                                                                    // only ends the branch for Java's reachability
                                                                                                    // rules. The same pair closes each null-binding case
                                                                                                    // below, from the innermost read outward.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("vb");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                // Reached when the very first binding read found null.
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            // Covers every kind other than 0.
            default:
                // A raw List, passed on without checking the element type.
                List list = (List) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The adapter must already be set on the activity. Otherwise this throws
                // UninitializedPropertyAccessException naming adapterRecommendForYou, and the list
                // is dropped.
                ReplaceableListAdapter recommendAdapter = activity.adapterRecommendForYou;
                if (recommendAdapter != null) {
                    // A null emission fails here, before the adapter is touched.
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // The whole emitted list goes to the adapter in one call, and an empty list is
                    // passed on unchanged.
                    recommendAdapter.setItems(list);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterRecommendForYou");
                throw null;
        }
    }
}
