/*
 * Pages comments into a RecyclerView. Each row shows the author's avatar, name and VIP mark, an
 * optional star rating, the content with clickable links, an optional image thumbnail, the date,
 * and the like and reply counts. When replies exist it also previews the first one. Listeners are
 * created once per holder from the adapter and a small action number, and each bind tags the
 * clickable views with the comment they now show. Rows are matched across page loads by comment
 * id.
 */
package app.ui.adapter;

import android.view.LayoutInflater;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CommentItemBinding;
import app.glide.MessageTextFormatter;
import app.listener.CommentActionListener;
import app.listener.ImagePreviewLauncher;
import app.listener.MessageItemClickListener;
import com.bumptech.glide.Glide;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntityComment;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommentAdapter extends PagingDataAdapter<EntityComment, RecyclerView.ViewHolder> {

    public final MessageItemClickListener userClickListener;

    public final CommentActionListener commentClickListener;

    public final ImagePreviewLauncher imagePreviewLauncher;

    /**
     * One formatter instance is shared by every row, for both the comment text and the reply
     * preview.
     */
    public final MessageTextFormatter textFormatter;

    public CommentAdapter(MessageItemClickListener userClickListener, CommentActionListener commentClickListener, ImagePreviewLauncher imagePreviewLauncher) {
        // Rows are matched by comment id. The contents check compares identity, so a reload
        // rebinds every row and its views are tagged with the item of the current snapshot.
        super(new DiffUtil.ItemCallback<EntityComment>() {
            @Override
            public boolean areItemsTheSame(EntityComment oldItem, EntityComment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getCmtId(), newItem.getCmtId());
            }

            @Override
            public boolean areContentsTheSame(EntityComment oldItem, EntityComment newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return oldItem == newItem;
            }

        });
        // Only this listener is null-checked; userClickListener and imagePreviewLauncher are
        // stored even when null.
        Intrinsics.checkNotNullParameter(commentClickListener, "commentClickListener");
        this.userClickListener = userClickListener;
        this.commentClickListener = commentClickListener;
        this.imagePreviewLauncher = imagePreviewLauncher;
        this.textFormatter = new MessageTextFormatter();
    }

    public final class CommentViewHolder extends RecyclerView.ViewHolder {

        public final CommentItemBinding binding;

        public CommentViewHolder(View view) {
            super(view);
            binding = CommentItemBinding.bind(view);
            // Some listener classes are reused on several views with different action numbers, so
            // the number picks the behavior for each view.
            itemView.getRootView().setOnClickListener(new CommentMenuListener(CommentAdapter.this, 0));
            binding.userProfile.setOnClickListener(new CommentLikeListener(CommentAdapter.this, 0));
            binding.comment.setOnClickListener(new CommentReplyClickListener(CommentAdapter.this, 0));
            binding.commentImg.setOnClickListener(new CommentMenuListener(CommentAdapter.this, 1));
            binding.commentLike.setOnClickListener(new CommentLikeListener(CommentAdapter.this, 1));
            binding.commentNum.setOnClickListener(new CommentReplyClickListener(CommentAdapter.this, 1));
            binding.commentMore.setOnClickListener(new CommentMenuListener(CommentAdapter.this, 2));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof CommentViewHolder) {
            // Paging can return null for a placeholder that has not loaded yet. The holder is then
            // left exactly as it was.
            EntityComment item = getItem(position);
            if (item != null) {
                CommentViewHolder viewHolder = (CommentViewHolder) holder;
                viewHolder.itemView.setTag(item);
                viewHolder.binding.userProfile.setTag(item);

                // The picture time is appended so a changed avatar is not served from cache.
                Glide.with(viewHolder.binding.userProfile).load(((item.getUser() == null ? null : item.getUser().getHeadPic()) + "?t=") + (item.getUser() == null ? null : item.getUser().getPicTime())).circleCrop().into(viewHolder.binding.userProfile);
                viewHolder.binding.username.setText(item.getUser() == null ? null : item.getUser().getUserName());
                // The mark appears only when isVip equals 1. A null user or any other value gives
                // INVISIBLE, which keeps the layout space reserved.
                viewHolder.binding.vipIcon.setVisibility((item.getUser() == null ? null : item.getUser().getIsVip()) != null && (item.getUser() != null ? item.getUser().getIsVip() : null) == 1 ? View.VISIBLE : View.INVISIBLE);
                // A null, blank or "0" star string hides the bar. Any other string is parsed, so
                // "4.5" shows four and a half stars, and a non-numeric value makes
                // Float.parseFloat throw.
                if (!((item.getStars() == null || StringsKt.isBlank(item.getStars())) )){
                    if (!Intrinsics.areEqual("0", item.getStars())) {
                        viewHolder.binding.commentRateStar.setVisibility(View.VISIBLE);
                        viewHolder.binding.commentRateStar.setRating((item.getStars() == null || StringsKt.isBlank(item.getStars()) ) ? 0 : Float.parseFloat(item.getStars() ));
                    } else {
                        viewHolder.binding.commentRateStar.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.binding.commentRateStar.setVisibility(View.GONE);
                }
                viewHolder.binding.comment.setTag(item);
                viewHolder.binding.comment.setText(this.textFormatter.format(viewHolder.binding.comment.getContext(), item.getContent()));
                // LinkMovementMethod makes the link spans produced by the formatter respond to
                // taps.
                viewHolder.binding.comment.setMovementMethod(LinkMovementMethod.getInstance());

                // With no file info the thumbnail is hidden and keeps its earlier tag. The tag is
                // set only when the image is shown, and then it is the current comment.
                if (item.getFileInfo() == null) {
                    viewHolder.binding.commentImg.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.commentImg.setVisibility(View.VISIBLE);
                    viewHolder.binding.commentImg.setTag(item);
                    Glide.with(viewHolder.binding.commentImg).load(item.getFileInfo().getThumb_url()).centerCrop().into(viewHolder.binding.commentImg);
                }
                viewHolder.binding.commentDate.setText(item.getAddTime());
                viewHolder.binding.commentMore.setTag(item);
                viewHolder.binding.commentNum.setTag(item);
                viewHolder.binding.commentNum.setText(item.getSubNum());

                viewHolder.binding.commentLike.setTag(item);
                // Comparing against true treats a null like state as not liked.
                if (Intrinsics.areEqual(item.getIsLiked(), true)) {
                    viewHolder.binding.commentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_liked, 0, 0, 0);
                } else {
                    viewHolder.binding.commentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                }
                viewHolder.binding.commentLike.setText(item.getLikeNum());
                // Without replies all three preview views are hidden, and returning here skips the
                // reply binding below.
                if(item.getSub() == null || item.getSub().isEmpty()) {
                    viewHolder.binding.commentReplyBg.setVisibility(View.GONE);
                    viewHolder.binding.commentReplyOne.setVisibility(View.GONE);
                    viewHolder.binding.commentReplyNum.setVisibility(View.GONE);
                    return;
                }
                // Preview the first reply and the total reply count.
                viewHolder.binding.commentReplyBg.setVisibility(View.VISIBLE);
                viewHolder.binding.commentReplyOne.setVisibility(View.VISIBLE);
                viewHolder.binding.commentReplyNum.setVisibility(View.VISIBLE);
                // Only the first reply is previewed. The count text comes from subNum, not from
                // the list size, so a single loaded reply can sit beside a count such as "12".
                EntityComment subItem = item.getSub().get(0);

                viewHolder.binding.commentReplyOne.setText(this.textFormatter.format(viewHolder.binding.commentReplyOne.getContext(), subItem.getContent()));
                viewHolder.binding.commentReplyOne.setMovementMethod(LinkMovementMethod.getInstance());

                TextView textView = viewHolder.binding.commentReplyNum;
                // The count is passed as the format argument of the comment_reply_num string
                // resource.
                textView.setText(textView.getResources().getString(R.string.comment_reply_num, item.getSubNum()));
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_comment, parent, false));
    }

}
