/*
 * Main screen with bottom navigation over a NavHostFragment. createContentView assigns vb, which
 * initData needs to inflate the menu and wire it to the chosen navigation graph. setListeners
 * starts novel loading and ad initialisation, and shows an update prompt read from a stored JSON
 * record. Exiting takes a second back press within one second, and options menu items are routed
 * to navigation destinations.
 */
package com.dortabex.novel.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBindings
import ads.AdManager
import app.binding.NightModeObserver
import app.binding.UpdateDialogClickListener
import app.databinding.BottomNavBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.dortabex.novel.R
import com.dortabex.novel.api.entity.EntityUpdate
import com.dortabex.novel.base.ActivityBase
import com.dortabex.novel.viewmodel.VMAccount
import com.dortabex.novel.viewmodel.VMBook
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogCancelListener
import account.coroutines.loadNovels
import java.util.Calendar

@AndroidEntryPoint
class ActivityMain : Hilt_ActivityMain() {
    private val bookViewModel: VMBook by viewModels()
    private val accountViewModel: VMAccount by viewModels()
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // id tracks the view being checked, so the exception names the first missing one. The
        // fragment container is only checked, not stored in the binding.
        var id = R.id.bottom_navigation
        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, R.id.bottom_navigation)
        if (bottomNavigation != null) {
            id = R.id.fragment_container_view
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container_view) != null) {
                val root = view as ConstraintLayout
                vb = BottomNavBinding(root, bottomNavigation)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun handleExtras(bundle: Bundle?) {

    }
    lateinit var vb: BottomNavBinding

    // 记录上次点击返回键的时间
    private var lastBackPressTime: Long = 0

    override fun setListeners() {
        bookViewModel.loadNovels()
        AdManager.initAds(application)

        // update_info holds a JSON EntityUpdate. A null, blank or unparsable value leaves update
        // null, and no dialog appears.
        val updateInfo = MMKV.defaultMMKV().decodeString("update_info")
        var update: EntityUpdate? = null
        try {
            if (updateInfo != null) {
                if (!updateInfo.isBlank()) {
                    update = Gson().fromJson(updateInfo, EntityUpdate::class.java)
                }
            }
        } catch (ignored: Exception) {
        }
        if (update != null) {
            // A missing versionCode counts as 0, so the dialog is shown only when the stored code
            // is above 23.
            if ((update.versionCode ?: 0) > 23) {

                AlertDialog.Builder(this).setTitle(R.string.new_update)
                    .setMessage(update.info)
                    .setPositiveButton(R.string.update,
                        UpdateDialogClickListener(
                            this@ActivityMain,
                            update
                        )
                    )
                    .setNegativeButton(R.string.cancel, DialogCancelListener)
                    .create().show()
            }
        }
    }


    override fun initViews() {

        // The shared NightModeObserver.instance is registered with this activity as lifecycle
        // owner, so it stops receiving darkMode changes once the activity is destroyed.
        accountViewModel.darkMode.observe(this,
            NightModeObserver.instance
        )
    }

    override fun initData() {
        // Each graph is paired with its own menu. Shown comics with a supported request language
        // use nav_graph, shown comics with an unsupported language use nav_graph3, and hidden
        // comics use nav_graph2. Menu item ids must match destination ids in the paired graph for
        // the bottom bar to navigate.
        if (isComicShown) {
            if(isRequestLanguageSupported()){
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
                val navController = navHostFragment.navController
                navController.setGraph(R.navigation.nav_graph)
                vb.bottomNavigation.inflateMenu(R.menu.menu_bottom_navigation)
            }else {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
                val navController = navHostFragment.navController
                navController.setGraph(R.navigation.nav_graph3)
                vb.bottomNavigation.inflateMenu(R.menu.menu_bottom_navigation_3)
            }

        } else {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
            val navController = navHostFragment.navController
            navController.setGraph(R.navigation.nav_graph2)
            vb.bottomNavigation.inflateMenu(R.menu.menu_bottom_navigation_2)
        }



        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        // This runs after the menu is inflated, so every item exists when the bar is bound to the
        // controller.
        vb.bottomNavigation.setupWithNavController(navHostFragment.navController)

    }

    /**
     * 重写onBackPressed
     */
    override fun onBackPressed() {
        // 获取当前时间
        val currentTime = Calendar.getInstance().timeInMillis

        // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
        // press at 5000 ms records 5000. A press at 5600 ms then gives 600, which is under 1000,
        // so the activity finishes. A press at 6200 ms instead gives 1200, so the toast shows
        // again and 6200 is recorded.
        if (currentTime - lastBackPressTime < 1000) {
            // 如果两次点击之间间隔小于1秒，关闭应用
            finish()
        } else {
            // 第一次点击或者间隔大于1秒，更新记录时间并给出提示
            lastBackPressTime = currentTime
            Toast.makeText(this, R.string.exit, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = findNavController(R.id.fragment_container_view)
        // Items whose id matches a destination navigate there; all others fall back to default
        // handling.
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }
}
