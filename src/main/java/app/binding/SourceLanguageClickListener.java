/*
 * Handles a pick in the source-language dialog. If the picked entry differs from the activity's
 * current sourceLanguage, it updates that field, saves it in MMKV under key_request_language,
 * refreshes the shown label and starts the main screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package app.binding;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import com.dortabex.novel.view.activity.ActivityMain;
import com.dortabex.novel.view.activity.ActivitySettings;

public final class SourceLanguageClickListener implements DialogInterface.OnClickListener {
    public final ActivitySettings activity;
    /**
     * Holds the entries shown in the dialog, and which must be a valid index into this array.
     */
    public final String[] sourceLanguageList;
    
    public SourceLanguageClickListener(ActivitySettings activity, java.lang.String[] sourceLanguageList) {
        super();
        this.activity = activity;
        this.sourceLanguageList = sourceLanguageList;
    }
    
    @java.lang.Override()
    public final void onClick(DialogInterface dialog, int which) {
        String[] languages = this.sourceLanguageList;
        // Nothing is saved or restarted when Intrinsics.areEqual returns true for the current and picked
        // value.
        if (!Intrinsics.areEqual(activity.sourceLanguage, languages[which])) {
            activity.sourceLanguage = languages[which];
            // The value is saved before the main screen is started, so it is already stored when
            // the restart begins.
            MMKV.defaultMMKV().encode("key_request_language", activity.sourceLanguage);
            TextView currentSourceLanguage = activity.vb.currentSourceLanguage;
            // The label is redrawn from the field just assigned, not from the array entry.
            activity.showLanguage(currentSourceLanguage, activity.sourceLanguage);
            // restart the main screen so it reloads with the new language
            activity.startActivity(new Intent(activity, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
