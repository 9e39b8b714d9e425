package ui

import android.app.Application

/** The application's base class. */
open class ApplicationBase : Application()
