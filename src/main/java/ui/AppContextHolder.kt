package ui

import android.content.Context

/** Holds the context an activity is attached to. */
class AppContextHolder(val context: Context)
