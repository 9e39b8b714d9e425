/*
 * Contract for injecting an ActivityGenre's dependencies into the given instance.
 */
package app.binding;

import com.dortabex.novel.view.activity.ActivityGenre;

public interface GenreInjector {
    void injectGenre(ActivityGenre activityGenre);
}
