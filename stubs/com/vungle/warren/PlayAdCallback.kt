// Stand-in for Vungle's ad play callback (the app passes none).
package com.vungle.warren

interface PlayAdCallback
