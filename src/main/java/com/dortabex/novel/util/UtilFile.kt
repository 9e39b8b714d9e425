package com.dortabex.novel.util

import java.io.File

/**
 * File helper held by clearComicImageFragmentCache's block (app.glide.ClearComicCacheContinuation).
 */
class UtilFile {
    /** Deletes [dir] with everything under it. */
    fun deleteDir(dir: File) = dir.deleteRecursively()
}
