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
 * Observer for two streams on the book info screen. Kind 0 takes an EntityBookInfo and fills the
 * whole detail view. Any other kind takes the List of recommended books.
 */
public final class BookInfoDataObserver implements Observer {
    public final ActivityBookInfo activity;
    public final int kind;

    public BookInfoDataObserver(ActivityBookInfo activityBookInfo, int i) {
        this.kind = i;
        this.activity = activityBookInfo;
    }

    @Override
    public final void onChanged(Object obj) {
        String ratingText;
        // Kind 0 runs every view step in a fixed order. If the binding is unset at any step, an
        // exception ends the method, and the steps already applied remain on screen.
        switch (this.kind) {
            case 0:
                ActivityBookInfo activityBookInfo = this.activity;
                EntityBookInfo entityBookInfo = (EntityBookInfo) obj;
                int i = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityBookInfo, "this$0");
                Intrinsics.checkNotNullExpressionValue(entityBookInfo, "entityBookInfo");
                // The binding is read again before each view access, not held across steps.
                NovelDetailBinding novelDetailBinding = activityBookInfo.binding;
                String ratingCountText = null;
                if (novelDetailBinding != null) {
                    // The cover URL is loaded twice: once blurred into the background, and once
                    // cropped and shaped into the book cover.
                    RequestBuilder<Drawable> backgroundLoad = Glide.with(novelDetailBinding.background).load(entityBookInfo.getCover());
                    BlurTransformation blurTransformation = new BlurTransformation(25, 9);
                    RequestBuilder<Drawable> backgroundRequest = backgroundLoad.apply(RequestOptions.bitmapTransform(blurTransformation));
                    NovelDetailBinding novelDetailBinding2 = activityBookInfo.binding;
                    if (novelDetailBinding2 != null) {
                        backgroundRequest.into(novelDetailBinding2.background);
                        NovelDetailBinding novelDetailBinding3 = activityBookInfo.binding;
                        if (novelDetailBinding3 != null) {
                            RequestBuilder<Drawable> coverRequest = (RequestBuilder) Glide.with(novelDetailBinding3.bookCover).load(entityBookInfo.getCover()).transform(new CenterCrop(), new CoverRoundedCorners());
                            NovelDetailBinding coverBinding = activityBookInfo.binding;
                            if (coverBinding != null) {
                                coverRequest.into(coverBinding.bookCover);
                                NovelDetailBinding novelDetailBinding4 = activityBookInfo.binding;
                                if (novelDetailBinding4 != null) {
                                    novelDetailBinding4.bookName.setText(entityBookInfo.getName());
                                    NovelDetailBinding novelDetailBinding5 = activityBookInfo.binding;
                                    if (novelDetailBinding5 != null) {
                                        novelDetailBinding5.author.setText(entityBookInfo.getAuthor());
                                        NovelDetailBinding novelDetailBinding6 = activityBookInfo.binding;
                                        if (novelDetailBinding6 != null) {
                                            RatingBar ratingBar = novelDetailBinding6.ratingBar;
                                            String rating = entityBookInfo.getRating();
                                            boolean followerCountBlank = true;
                                            // A null or blank rating becomes "0.0" so that
                                            // parseFloat always gets a number for the bar.
                                            if (rating == null || StringsKt.isBlank(rating)) {
                                                ratingText = "0.0";
                                            } else {
                                                ratingText = entityBookInfo.getRating();
                                            }
                                            // A rating that is not numeric throws
                                            // NumberFormatException here. In that case the score,
                                            // counts, status, subscribe state, intro, read button,
                                            // recommendation fetch and click bindings are all left
                                            // unset.
                                            ratingBar.setRating(Float.parseFloat(ratingText));
                                            NovelDetailBinding novelDetailBinding7 = activityBookInfo.binding;
                                            if (novelDetailBinding7 != null) {
                                                TextView textView = novelDetailBinding7.ratingScore;
                                                String score = entityBookInfo.getRating();
                                                // The text fallback is "0", while the bar uses
                                                // "0.0". A rating of "4.5" shows 4.5 in both places.
                                                if (score == null || StringsKt.isBlank(score)) {
                                                    score = "0";
                                                } else {
                                                    score = entityBookInfo.getRating();
                                                }
                                                textView.setText(score);
                                                NovelDetailBinding novelDetailBinding8 = activityBookInfo.binding;
                                                if (novelDetailBinding8 != null) {
                                                    TextView textView2 = novelDetailBinding8.ratingCount;
                                                    String count = entityBookInfo.getRatingCount();
                                                    // The count is shown in parentheses: "12" becomes
                                                    // "(12)", and null or blank becomes "(0)".
                                                    if (count == null || StringsKt.isBlank(count)) {
                                                        ratingCountText = "(0)";
                                                    } else {
                                                        ratingCountText = "(" + entityBookInfo.getRatingCount() + ')';
                                                    }
                                                    textView2.setText(ratingCountText);
                                                    NovelDetailBinding novelDetailBinding9 = activityBookInfo.binding;
                                                    if (novelDetailBinding9 != null) {
                                                        // Only the exact, case-sensitive string "YES" counts
                                                        // as completed. Null and any other value show
                                                        // ongoing.
                                                        novelDetailBinding9.status.setText(activityBookInfo.getString(Intrinsics.areEqual("YES", entityBookInfo.getCompleted()) ? R.string.completed : R.string.ongoing));
                                                        NovelDetailBinding novelDetailBinding10 = activityBookInfo.binding;
                                                        if (novelDetailBinding10 != null) {
                                                            TextView textView3 = novelDetailBinding10.readCount;
                                                            String readCountText = entityBookInfo.getReadCount();
                                                            // A null or blank read count shows "0". Any other
                                                            // value is shown unchanged.
                                                            if (readCountText == null || StringsKt.isBlank(readCountText)) {
                                                                readCountText = "0";
                                                            } else {
                                                                readCountText = entityBookInfo.getReadCount();
                                                            }
                                                            textView3.setText(readCountText);
                                                            NovelDetailBinding novelDetailBinding11 = activityBookInfo.binding;
                                                            if (novelDetailBinding11 != null) {
                                                                TextView textView4 = novelDetailBinding11.followerCount;
                                                                String followers = entityBookInfo.getFollowerCount();
                                                                // followerCountBlank starts true and is cleared only
                                                                // for a non-blank value, so null and blank both show
                                                                // "0".
                                                                if (followers != null && !StringsKt.isBlank(followers)) {
                                                                    followerCountBlank = false;
                                                                }
                                                                textView4.setText(followerCountBlank ? "0" : entityBookInfo.getFollowerCount());
                                                                // Only Boolean.TRUE gives the following state. Null
                                                                // or false gives the follow text, background and
                                                                // icon. All three are set together on each branch.
                                                                if (Intrinsics.areEqual(entityBookInfo.getSubscribed(), Boolean.TRUE)) {
                                                                    NovelDetailBinding novelDetailBinding12 = activityBookInfo.binding;
                                                                    if (novelDetailBinding12 != null) {
                                                                        novelDetailBinding12.subscribe.setText(R.string.following);
                                                                        NovelDetailBinding novelDetailBinding13 = activityBookInfo.binding;
                                                                        if (novelDetailBinding13 != null) {
                                                                            novelDetailBinding13.subscribe.setBackgroundResource(R.drawable.bg_subscribed);
                                                                            NovelDetailBinding novelDetailBinding14 = activityBookInfo.binding;
                                                                            if (novelDetailBinding14 != null) {
                                                                                novelDetailBinding14.subscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_added, 0, 0, 0);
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
                                                                    NovelDetailBinding novelDetailBinding15 = activityBookInfo.binding;
                                                                    if (novelDetailBinding15 != null) {
                                                                        novelDetailBinding15.subscribe.setText(R.string.follow);
                                                                        NovelDetailBinding novelDetailBinding16 = activityBookInfo.binding;
                                                                        if (novelDetailBinding16 != null) {
                                                                            novelDetailBinding16.subscribe.setBackgroundResource(R.drawable.bg_subscribe);
                                                                            NovelDetailBinding novelDetailBinding17 = activityBookInfo.binding;
                                                                            if (novelDetailBinding17 != null) {
                                                                                novelDetailBinding17.subscribe.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_add, 0, 0, 0);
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
                                                                NovelDetailBinding novelDetailBinding18 = activityBookInfo.binding;
                                                                if (novelDetailBinding18 != null) {
                                                                    novelDetailBinding18.genre.setText(entityBookInfo.getGenre());
                                                                    NovelDetailBinding novelDetailBinding19 = activityBookInfo.binding;
                                                                    if (novelDetailBinding19 != null) {
                                                                        novelDetailBinding19.bookIntro.setText(entityBookInfo.getIntro());
                                                                        // Reading progress for this bookId decides what the
                                                                        // read button opens. The result is used with
                                                                        // length(), so getProgress must not return null.
                                                                        String progress = activityBookInfo.readProgressStore.getChapterId(activityBookInfo.bookId);
                                                                        if (progress.length() == 0) {
                                                                            NovelDetailBinding novelDetailBinding20 = activityBookInfo.binding;
                                                                            if (novelDetailBinding20 != null) {
                                                                                View view = novelDetailBinding20.readBook;
                                                                                String firstChapterId = entityBookInfo.getFirstChapterId();
                                                                                // With no saved progress, the tag is the first
                                                                                // chapter id, or "" when the book has none. The
                                                                                // button text is left unchanged on this path.
                                                                                if (firstChapterId == null) {
                                                                                    firstChapterId = "";
                                                                                }
                                                                                view.setTag(firstChapterId);
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            NovelDetailBinding novelDetailBinding21 = activityBookInfo.binding;
                                                                            if (novelDetailBinding21 != null) {
                                                                                // With saved progress, the tag holds that progress,
                                                                                // and the label switches to continue_read.
                                                                                novelDetailBinding21.readBook.setTag(progress);
                                                                                NovelDetailBinding novelDetailBinding22 = activityBookInfo.binding;
                                                                                if (novelDetailBinding22 != null) {
                                                                                    novelDetailBinding22.readBook.setText(R.string.continue_read);
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vb");
                                                                                throw null;
                                                                            }
                                                                        }
                                                                        VMBook bookViewModel = activityBookInfo.getBookViewModel();
                                                                        String bookId = activityBookInfo.bookId;
                                                                        // Type "0" is requested as "novel". Every other
                                                                        // value, including null, is requested as "manga".
                                                                        String bookType = Intrinsics.areEqual(entityBookInfo.getType(), "0") ? "novel" : "manga";
                                                                        Objects.requireNonNull(bookViewModel);
                                                                        Intrinsics.checkNotNullParameter(bookId, "bookId");
                                                                        // A recommendation fetch is launched in the view
                                                                        // model scope on every book info emission. Its
                                                                        // results come back through the other kind of this
                                                                        // observer.
                                                                        BuildersKt.launch(ViewModelKt.getViewModelScope(bookViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RecommendForYouFetch(bookViewModel, bookId, bookType).fetch(continuation));
                                                                        // The eight views are collected in this order and
                                                                        // bound with the activity as handler. Because this
                                                                        // runs after the data fields are set, clicks are
                                                                        // wired only after a successful fill. It also runs
                                                                        // again on each emission.
                                                                        View[] viewArr = new View[8];
                                                                        NovelDetailBinding novelDetailBinding23 = activityBookInfo.binding;
                                                                        if (novelDetailBinding23 != null) {
                                                                            ImageButton imageButton = novelDetailBinding23.inviteFriends;
                                                                            Intrinsics.checkNotNullExpressionValue(imageButton, "vb.inviteFriends");
                                                                            viewArr[0] = imageButton;
                                                                            NovelDetailBinding novelDetailBinding24 = activityBookInfo.binding;
                                                                            if (novelDetailBinding24 != null) {
                                                                                TextView textView5 = novelDetailBinding24.subscribe;
                                                                                Intrinsics.checkNotNullExpressionValue(textView5, "vb.subscribe");
                                                                                viewArr[1] = textView5;
                                                                                NovelDetailBinding novelDetailBinding25 = activityBookInfo.binding;
                                                                                if (novelDetailBinding25 != null) {
                                                                                    TextView textView6 = novelDetailBinding25.bookIntro;
                                                                                    Intrinsics.checkNotNullExpressionValue(textView6, "vb.bookIntro");
                                                                                    viewArr[2] = textView6;
                                                                                    NovelDetailBinding novelDetailBinding26 = activityBookInfo.binding;
                                                                                    if (novelDetailBinding26 != null) {
                                                                                        TextView textView7 = novelDetailBinding26.bookIntroTitle;
                                                                                        Intrinsics.checkNotNullExpressionValue(textView7, "vb.bookIntroTitle");
                                                                                        viewArr[3] = textView7;
                                                                                        NovelDetailBinding novelDetailBinding27 = activityBookInfo.binding;
                                                                                        if (novelDetailBinding27 != null) {
                                                                                            ImageView imageView = novelDetailBinding27.toCommentList;
                                                                                            Intrinsics.checkNotNullExpressionValue(imageView, "vb.toCommentList");
                                                                                            viewArr[4] = imageView;
                                                                                            NovelDetailBinding novelDetailBinding28 = activityBookInfo.binding;
                                                                                            if (novelDetailBinding28 != null) {
                                                                                                TextView textView8 = novelDetailBinding28.commentList;
                                                                                                Intrinsics.checkNotNullExpressionValue(textView8, "vb.commentList");
                                                                                                viewArr[5] = textView8;
                                                                                                NovelDetailBinding novelDetailBinding29 = activityBookInfo.binding;
                                                                                                if (novelDetailBinding29 != null) {
                                                                                                    Button button = novelDetailBinding29.showChapterList;
                                                                                                    Intrinsics.checkNotNullExpressionValue(button, "vb.showChapterList");
                                                                                                    viewArr[6] = button;
                                                                                                    NovelDetailBinding novelDetailBinding30 = activityBookInfo.binding;
                                                                                                    if (novelDetailBinding30 != null) {
                                                                                                        Button button2 = novelDetailBinding30.readBook;
                                                                                                        Intrinsics.checkNotNullExpressionValue(button2, "vb.readBook");
                                                                                                        viewArr[7] = button2;
                                                                                                        ViewUtils.setOnClickListeners(activityBookInfo, viewArr, activityBookInfo);
                                                                                                        return;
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
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            default:
                ActivityBookInfo activityBookInfo2 = this.activity;
                List list = (List) obj;
                int i3 = ActivityBookInfo.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activityBookInfo2, "this$0");
                // recommendAdapter must be set before the first recommendation list arrives.
                // Otherwise this path throws.
                ReplaceableListAdapter replaceableListAdapter = activityBookInfo2.adapterRecommendForYou;
                if (replaceableListAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    replaceableListAdapter.setItems(list);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapterRecommendForYou");
                throw null;
        }
    }
}
