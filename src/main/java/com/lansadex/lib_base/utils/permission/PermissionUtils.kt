package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionUtils {

    /**
     * Runs block once writing to shared storage is allowed. From Android 10 saving through
     * MediaStore needs no permission; before it, WRITE_EXTERNAL_STORAGE is asked for and block runs
     * only if it is granted.
     */
    fun doOnHasStoragePermission(activity: FragmentActivity, block: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            block()
            return
        }
        // Registered through the registry, not registerForActivityResult, so it may be asked for
        // after the activity has started; it is unregistered once the answer arrives.
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "storage_permission",
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            if (granted) block()
        }
        launcher.launch(permission)
    }
}
