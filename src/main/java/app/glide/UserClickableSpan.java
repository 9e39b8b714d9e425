/*
 * Makes a span of text that opens ActivityUser for a given user id when tapped, passing the id in
 * a Bundle under arg_0.
 */
package app.glide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dortabex.novel.view.activity.ActivityUser;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserClickableSpan extends ClickableSpan {
	/**
	 * The constructor checks it is non-null; a blank value makes a click do nothing.
	 */
	public final String userId;

	@Override
	public final void onClick(View widget) {
		Intrinsics.checkNotNullParameter(widget, "widget");

		Context context = widget.getContext();

		// Nothing opens for a null id or a blank one.
		boolean blank = userId == null || StringsKt.isBlank(userId);
		if (!blank) {
			Bundle bundle = new Bundle();
			bundle.putString("arg_0", userId);
			Intent intent = new Intent(context, ActivityUser.class);
			intent.putExtras(bundle);
			// A view with no context starts nothing, and the click is dropped.
			if (context != null) {
				context.startActivity(intent);
			}
		}
	}

	public UserClickableSpan(String userId) {
		Intrinsics.checkNotNullParameter(userId, "userId");
		this.userId = userId;
	}
}
