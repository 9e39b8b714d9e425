/*
 * Shows a paged list of EntityMessage rows in a RecyclerView. The DiffUtil callback given to
 * PagingDataAdapter in the constructor matches old and new items by id, then compares them with
 * equals. onCreateViewHolder inflates list_item_message, and the view holder looks up its child
 * views and attaches click listeners once. onBindViewHolder then fills the row and uses the
 * message type to pick which optional parts to show. At bind time the user id, book id and book
 * name are stored as tags on the profile image and the book block, the same views that get the
 * click listeners.
 */
package app.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.MessageItemBinding;
import app.glide.CoverRoundedCorners;
import app.glide.MessageTextFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.RequestManager;
import com.dortabex.novel.R;
import com.dortabex.novel.api.entity.EntityMessage;

import app.ui.listener.BookClickListener;
import app.listener.MessageItemClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MessagePagingAdapter
extends PagingDataAdapter<EntityMessage, RecyclerView.ViewHolder> {
    /**
     * One formatter serves all rows and is built in the constructor; its output fills both message
     * views for the "3,4,5,6" type group.
     */
    public final MessageTextFormatter textFormatter;
    public final MessageItemClickListener profileClickListener;
    public final BookClickListener bookClickListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // onCreateViewHolder only creates MessageViewHolder, so this check passes for every holder
        // the adapter makes.
        if (viewHolder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder)viewHolder;
            // getItem also tells Paging which position was read, which can start loading more
            // pages. It returns null for a placeholder, and then only the hiding below runs.
            EntityMessage entityMessage = this.getItem(position);
            // Holders are recycled, so every optional part is hidden and only the
            // matching group below shows it again.
            messageViewHolder.binding.message.setVisibility(View.GONE);
            messageViewHolder.binding.originalMessage.setVisibility(View.GONE);
            messageViewHolder.binding.originalBookBlock.setVisibility(View.GONE);
            if (entityMessage != null) {
                String optUserId = entityMessage.getOptUserId();
                // Tags are set on every bind, a null one too, so a recycled row never keeps the
                // previous message's user or book.
                messageViewHolder.binding.userProfile.setTag(optUserId);
                String bookId = entityMessage.getBookId();
                // The keyed form of setTag needs an id declared in the app's resources, which is
                // why string resource ids serve as the keys for the book id and name.
                messageViewHolder.binding.originalBookBlock.setTag(R.string.tag1, bookId);
                String bookName = entityMessage.getBookName();
                messageViewHolder.binding.originalBookBlock.setTag(R.string.tag2, bookName);
                RequestManager requestManager = Glide.with(messageViewHolder.binding.userProfile);
                StringBuilder builder = new StringBuilder();
                String headPic = entityMessage.getHeadPic();
                // The avatar URL is headPic followed by "?t=" and pic_time; for example, headPic
                // "h.png" and pic_time 42 give "h.png?t=42". A new pic_time gives a new URL, so
                // Glide does not serve the cached image of the old one. The image is first cropped
                // to fill the view, then cut to a circle.
                requestManager.load(builder.append(headPic != null ? headPic + "?t=" : null)
                        .append(entityMessage.getPic_time()).toString())
                        .transform(new CenterCrop(), new CircleCrop())
                        .into(messageViewHolder.binding.userProfile);
                messageViewHolder.binding.username.setText(entityMessage.getUser_name());
                // The date line joins addTime and text with a single space.
                messageViewHolder.binding.date.setText(entityMessage.getAddTime() + " " + entityMessage.getText());
                // split turns "3,4,5,6" into the strings "3", "4", "5" and "6", and contains
                // compares by equals, so only a type equal to one of those exact strings matches.
                // The three type groups share no value, so at most one of these blocks runs, and a
                // type in none of them shows only avatar, name and date.
                if (StringsKt.split("3,4,5,6", new String[]{","}, false, 0).contains(entityMessage.getType())) {
                    messageViewHolder.binding.message.setVisibility(View.VISIBLE);
                    TextView messageView = messageViewHolder.binding.message;
                    MessageTextFormatter formatter = this.textFormatter;
                    Context context = messageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "messageView.message.context");
                    messageView.setText(formatter.format(context, entityMessage.getMessage()));
                    // LinkMovementMethod makes the formatter's clickable spans respond to taps;
                    // without it the links would show but do nothing. The same holds for the
                    // original message below.
                    messageViewHolder.binding.message.setMovementMethod(LinkMovementMethod.getInstance());
                    messageViewHolder.binding.originalMessage.setVisibility(View.VISIBLE);
                    TextView originalMessageView = messageViewHolder.binding.originalMessage;
                    MessageTextFormatter originalFormatter = this.textFormatter;
                    Context originalContext = originalMessageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(originalContext, "messageView.originalMessage.context");
                    originalMessageView.setText(originalFormatter.format(originalContext, entityMessage.getContent()));
                    messageViewHolder.binding.originalMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    messageViewHolder.binding.originalBookBlock.setVisibility(View.VISIBLE);
                    // The book cover is cropped to fill its view and then passed through
                    // CoverRoundedCorners.
                    Glide.with(messageViewHolder.binding.bookCover).load(entityMessage.getBookCover())
                            .transform(new CenterCrop(), new CoverRoundedCorners())
                            .into(messageViewHolder.binding.bookCover);
                    messageViewHolder.binding.bookName.setText(entityMessage.getBookName());
                }
                // For "2", "7" and "8" the original content is set as plain text without the
                // formatter, together with the book block, while the message view stays hidden.
                if (StringsKt.split("2,7,8", new String[]{","}, false, 0).contains(entityMessage.getType())) {
                    messageViewHolder.binding.originalMessage.setVisibility(View.VISIBLE);
                    messageViewHolder.binding.originalMessage.setText(entityMessage.getContent());
                    messageViewHolder.binding.originalBookBlock.setVisibility(View.VISIBLE);
                    Glide.with(messageViewHolder.binding.bookCover).load(entityMessage.getBookCover())
                            .transform(new CenterCrop(), new CoverRoundedCorners())
                            .into(messageViewHolder.binding.bookCover);
                    messageViewHolder.binding.bookName.setText(entityMessage.getBookName());
                }
                // Splitting "1" gives only ["1"], so this group matches type "1" alone: both texts
                // are set unformatted and the book block stays hidden.
                if (StringsKt.split("1", new String[]{","}, false, 0).contains(entityMessage.getType())) {
                    messageViewHolder.binding.message.setVisibility(View.VISIBLE);
                    messageViewHolder.binding.message.setText(entityMessage.getMessage());
                    messageViewHolder.binding.originalMessage.setVisibility(View.VISIBLE);
                    messageViewHolder.binding.originalMessage.setText(entityMessage.getContent());
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with the parent and false takes layout params from the RecyclerView without
        // attaching the view, because RecyclerView attaches rows itself.
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_message, parent, false));
    }

    /**
     * Rows are matched by getId with a null-safe comparison, so two null ids count as the same
     * item; matching items are then compared whole with EntityMessage's equals. For example, old
     * and new messages with id "7" but different text are one item with changed content, so the
     * row is rebound in place instead of removed and inserted.
     */
    public MessagePagingAdapter(MessageItemClickListener messageItemClickListener, BookClickListener bookClickListener) {
        super((DiffUtil.ItemCallback)new DiffUtil.ItemCallback(){

            @Override
            public final boolean areItemsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(((EntityMessage)oldItem).getId(), ((EntityMessage)newItem).getId());
            }

            @Override
            public final boolean areContentsTheSame(Object oldItem, Object newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
        this.profileClickListener = messageItemClickListener;
        this.bookClickListener = bookClickListener;
        this.textFormatter = new MessageTextFormatter();
    }

    public final class MessageViewHolder
    extends RecyclerView.ViewHolder {
        public final MessageItemBinding binding;

        public MessageViewHolder(View view) {
            super(view);
            // Looks up every child view by hand; a missing one fails with its resource name.
            int missingId = R.id.bookCover;
            ImageFilterView bookCover = (ImageFilterView)ViewBindings.findChildViewById(view, R.id.bookCover);
            if (bookCover != null) {
                missingId = R.id.bookName;
                TextView bookName = (TextView)ViewBindings.findChildViewById(view, R.id.bookName);
                if (bookName != null) {
                    missingId = R.id.date;
                    TextView date = (TextView)ViewBindings.findChildViewById(view, R.id.date);
                    if (date != null) {
                        missingId = R.id.message;
                        TextView message = (TextView)ViewBindings.findChildViewById(view, R.id.message);
                        if (message != null) {
                            missingId = R.id.originalBookBlock;
                            ConstraintLayout originalBookBlock = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.originalBookBlock);
                            if (originalBookBlock != null) {
                                missingId = R.id.originalMessage;
                                TextView originalMessage = (TextView)ViewBindings.findChildViewById(view, R.id.originalMessage);
                                if (originalMessage != null) {
                                    missingId = R.id.userProfile;
                                    ImageFilterView userProfile = (ImageFilterView)ViewBindings.findChildViewById(view, R.id.userProfile);
                                    if (userProfile != null) {
                                        missingId = R.id.username;
                                        TextView username = (TextView)ViewBindings.findChildViewById(view, R.id.username);
                                        if (username != null) {
                                            // The root of list_item_message must itself be a
                                            // ConstraintLayout, because view is cast to one here.
                                            ConstraintLayout root = (ConstraintLayout)view;
                                            // The binding is built only once all eight child views
                                            // are found; any null lookup falls through to the
                                            // throw below.
                                            this.binding = new MessageItemBinding(root, bookCover, bookName, date, message, originalBookBlock, originalMessage, userProfile, username);
                                            // Setting a listener makes the root clickable, so a
                                            // tap on an empty part of the row is consumed there
                                            // and does nothing.
                                            root.setOnClickListener(NoopClickListener.INSTANCE);
                                            // These listeners are attached once per holder, not
                                            // per bind, and receive the adapter itself; the tags
                                            // set in onBindViewHolder are what change from row to
                                            // row on these two views.
                                            userProfile.setOnClickListener(new ActionClickListener(MessagePagingAdapter.this, 1));
                                            originalBookBlock.setOnClickListener(new ClickListener(MessagePagingAdapter.this, 3));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId still holds the id last looked up, so the message names the first missing view.
            String errorMessage = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(errorMessage);
        }
    }
}
