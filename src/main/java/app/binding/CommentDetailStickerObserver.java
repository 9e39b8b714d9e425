/*
 * Observes LiveData for the comment detail screen, and type picks what the value means. Type 0
 * shows a chosen sticker in the comment input, and any other type shows the value as a short
 * toast. Each instance watches one LiveData, and the cast in its branch must match what that
 * LiveData emits.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dortabex.novel.api.entity.EntitySticker;
import com.dortabex.novel.view.activity.ActivityCommentDetail;

public final class CommentDetailStickerObserver implements Observer {
    public final int type;
    public final ActivityCommentDetail activity;

    public CommentDetailStickerObserver(ActivityCommentDetail activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                EntitySticker sticker = (EntitySticker) value;
                // The delete control and the sticker image are shown together here;
                // CommentDetailObserver hides both again after a successful post.
                activity.vb.viewComment.delSticker.setVisibility(View.VISIBLE);
                activity.vb.viewComment.sticker.setVisibility(View.VISIBLE);
                RequestBuilder<Drawable> request = Glide.with(activity.vb.viewComment.sticker)
                        .load(sticker.getStickerUrl()).centerCrop();
                request.into(activity.vb.viewComment.sticker);
                return;
            }
            default: {
                String message = (String) value;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
