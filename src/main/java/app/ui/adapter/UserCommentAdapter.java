/*
 * Pages a user's comments into a RecyclerView. Each item wraps an inner comment, read through
 * getCmt, and an optional book. Rows show the rating, formatted text, image thumbnail, date, reply
 * and like counts, and a book card with cover and name. The "more" button is shown only when the
 * comment's user id matches the one stored in MMKV under "key_user_id". Listeners are set once per
 * holder, and each bind tags views with the whole wrapper item.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.UserCommentItemBinding;
import app.glide.CoverRoundedCorners;
import app.glide.MessageTextFormatter;
import app.ui.listener.BookClickListener;
import app.listener.CommentActionListener;
import app.listener.ImagePreviewLauncher;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tencent.mmkv.MMKV;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntityUserComment;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserCommentAdapter extends PagingDataAdapter<EntityUserComment, RecyclerView.ViewHolder> {

    public final BookClickListener bookClickListener;

    public final CommentActionListener commentClickListener;

    public final ImagePreviewLauncher imagePreviewLauncher;

    /**
     * One formatter instance is shared by every row.
     */
    public final MessageTextFormatter textFormatter;

    public UserCommentAdapter(BookClickListener bookClickListener, CommentActionListener commentClickListener, ImagePreviewLauncher imagePreviewLauncher) {
        // Rows are matched by comment id. The contents check compares identity, so a reload
        // rebinds every row and its views are tagged with the item of the current snapshot.
        super(new DiffUtil.ItemCallback<EntityUserComment>() {
            @Override
            public boolean areItemsTheSame(EntityUserComment oldItem, EntityUserComment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getCmtId(), newItem.getCmtId());
            }

            @Override
            public boolean areContentsTheSame(EntityUserComment oldItem, EntityUserComment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem == newItem;
            }

        });
        // Only commentClickListener is null-checked; the book listener and the image launcher may
        // be stored as null.
        Intrinsics.checkNotNullParameter(commentClickListener, "commentClickListener");
        this.bookClickListener = bookClickListener;
        this.commentClickListener = commentClickListener;
        this.imagePreviewLauncher = imagePreviewLauncher;
        this.textFormatter = new MessageTextFormatter();
    }

    public final class UserCommentViewHolder extends RecyclerView.ViewHolder {

        public final static int VIEW_TYPE = 0;

        public final UserCommentItemBinding binding;

        public UserCommentViewHolder(View view) {
            super(view);
            // Look up each child view; a missing one fails with its resource name.
            int id = R.id.bookCover;
            ImageFilterView bookCover = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.bookCover);
            if (bookCover != null) {
                id = R.id.bookName;
                TextView bookName = (TextView) ViewBindings.findChildViewById(view, R.id.bookName);
                if (bookName != null) {
                    id = R.id.comment;
                    TextView comment = (TextView) ViewBindings.findChildViewById(view, R.id.comment);
                    if (comment != null) {
                        id = R.id.commentBookBg;
                        View commentBookBg = ViewBindings.findChildViewById(view, R.id.commentBookBg);
                        if (commentBookBg != null) {
                            id = R.id.commentDate;
                            TextView commentDate = (TextView) ViewBindings.findChildViewById(view, R.id.commentDate);
                            if (commentDate != null) {
                                id = R.id.commentImg;
                                ImageView commentImg = (ImageView) ViewBindings.findChildViewById(view, R.id.commentImg);
                                if (commentImg != null) {
                                    id = R.id.commentLike;
                                    TextView commentLike = (TextView) ViewBindings.findChildViewById(view, R.id.commentLike);
                                    if (commentLike != null) {
                                        id = R.id.commentMore;
                                        ImageView commentMore = (ImageView) ViewBindings.findChildViewById(view, R.id.commentMore);
                                        if (commentMore != null) {
                                            id = R.id.commentNum;
                                            TextView commentNum = (TextView) ViewBindings.findChildViewById(view, R.id.commentNum);
                                            if (commentNum != null) {
                                                id = R.id.commentRateStar;
                                                RatingBar commentRateStar = (RatingBar) ViewBindings.findChildViewById(view, R.id.commentRateStar);
                                                if (commentRateStar != null) {
                                                    // The inflated layout's root must be a
                                                    // ConstraintLayout, or this cast throws.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new UserCommentItemBinding(root, bookCover, bookName, comment, commentBookBg, commentDate, commentImg, commentLike, commentMore, commentNum, commentRateStar);
                                                    // These listeners are set once for the holder's
                                                    // lifetime. The item each view acts on comes from
                                                    // the tag that onBindViewHolder sets.
                                                    root.setOnClickListener(new UserCommentClickListener(UserCommentAdapter.this, 0));
                                                    commentImg.setOnClickListener(new ActionClickListener(UserCommentAdapter.this, 6));
                                                    commentBookBg.setOnClickListener(new ActionClickListener(UserCommentAdapter.this, 3));
                                                    commentLike.setOnClickListener(new UserCommentClickListener(UserCommentAdapter.this, 2));
                                                    commentMore.setOnClickListener(new UserCommentClickListener(UserCommentAdapter.this, 1));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // id still holds the last ID that was looked up, so the message names the first
            // missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof UserCommentViewHolder) {
            // A null placeholder from paging leaves the holder's earlier content untouched.
            EntityUserComment item = getItem(position);
            if (item != null) {
                UserCommentViewHolder viewHolder = (UserCommentViewHolder) holder;
                viewHolder.binding.root.setTag(item);
                // The inner comment may be null and is checked before every access. A null, blank
                // or "0" star string hides the bar, and "3" shows three stars. A non-numeric value
                // makes Float.parseFloat throw.
                if (!((item.getCmt() == null ? null : item.getCmt().getStars()) == null || StringsKt.isBlank(item.getCmt().getStars()))) {
                    if (!Intrinsics.areEqual("0", (item.getCmt() == null ? null : item.getCmt().getStars()))) {
                        viewHolder.binding.commentRateStar.setVisibility(View.VISIBLE);
                        viewHolder.binding.commentRateStar.setRating(((item.getCmt() == null ? null : item.getCmt().getStars()) == null || StringsKt.isBlank(item.getCmt().getStars())) ? 0 : Float.parseFloat(item.getCmt() == null ? null : item.getCmt().getStars()));
                    } else {
                        viewHolder.binding.commentRateStar.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.binding.commentRateStar.setVisibility(View.GONE);
                }
                // When the inner comment is null, null content is passed to the formatter.
                viewHolder.binding.comment.setText(this.textFormatter.format(viewHolder.binding.comment.getContext(), (item.getCmt() == null ? null : item.getCmt().getContent())));

                // The thumbnail needs both the inner comment and its file info. Otherwise it is
                // hidden, and its tag is not refreshed.
                if (item.getCmt()== null||item.getCmt().getFileInfo() == null) {
                    viewHolder.binding.commentImg.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.commentImg.setVisibility(View.VISIBLE);
                    viewHolder.binding.commentImg.setTag(item);
                    Glide.with(viewHolder.binding.commentImg).load(item.getCmt().getFileInfo().getThumb_url()).centerCrop().into(viewHolder.binding.commentImg);
                }
                viewHolder.binding.commentDate.setText(item.getCmt()== null ? null:item.getCmt().getAddTime());
                // The "more" menu is only offered on the signed-in user's own comments.
                if (Intrinsics.areEqual((item.getCmt() == null ? null : item.getCmt().getUserId()), MMKV.defaultMMKV().getString("key_user_id", ""))) {
                    viewHolder.binding.commentMore.setVisibility(View.VISIBLE);
                    viewHolder.binding.commentMore.setTag(item);
                } else {
                    viewHolder.binding.commentMore.setVisibility(View.INVISIBLE);
                    // The tag is cleared so that a recycled row does not keep another item on a
                    // button it now hides.
                    viewHolder.binding.commentMore.setTag(null);
                }
                viewHolder.binding.commentNum.setTag(item);
                viewHolder.binding.commentNum.setText(item.getCmt() == null ? null : item.getCmt().getSubNum());

                viewHolder.binding.commentLike.setTag(item);
                // A null inner comment or a null like state both count as not liked.
                if ((item.getCmt() == null ? false : Intrinsics.areEqual(item.getCmt().getIsLiked(), true))) {
                    viewHolder.binding.commentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_liked, 0, 0, 0);
                } else {
                    viewHolder.binding.commentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                }
                viewHolder.binding.commentLike.setText(item.getCmt() == null ? null : item.getCmt().getLikeNum());

                // Without a book, the card background, cover and name are all hidden together.
                if (item.getBook() == null) {
                    viewHolder.binding.commentBookBg.setVisibility(View.GONE);
                    viewHolder.binding.bookCover.setVisibility(View.GONE);
                    viewHolder.binding.bookName.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.commentBookBg.setVisibility(View.VISIBLE);
                    viewHolder.binding.bookCover.setVisibility(View.VISIBLE);
                    viewHolder.binding.bookName.setVisibility(View.VISIBLE);
                    viewHolder.binding.commentBookBg.setTag(item);
                    // Glide applies the transforms in order, so the cover is center-cropped first
                    // and the rounded corners are cut from the cropped image.
                    Glide.with(viewHolder.binding.bookCover).load(item.getBook().getCover()).transform(new CenterCrop(), new CoverRoundedCorners()).into(viewHolder.binding.bookCover);
                    viewHolder.binding.bookName.setText(item.getBook().getName());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new UserCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_user_comment, parent, false));
    }

}
