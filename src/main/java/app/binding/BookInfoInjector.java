/*
 * Contract for injecting dependencies into a given ActivityBookInfo instance.
 */
package app.binding;

import com.dortabex.novel.view.activity.ActivityBookInfo;

public interface BookInfoInjector {
    void injectBookInfo(ActivityBookInfo activityBookInfo);
}
