// Stand-in for Vungle's banner view: shows nothing.
package com.vungle.warren

import android.content.Context
import android.widget.FrameLayout

class VungleBanner(context: Context) : FrameLayout(context)
