/*
 * Asks for permissions and runs the callback once all are granted: at once when they already are,
 * else when BaseActivity passes on the answer.
 */
package welvato.qqm.ewqy.e

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.hjq.permissions.XXPermissions

object PermissionHelper {
    private var pending: (() -> Unit)? = null

    fun requestPermission(context: Context, callback: () -> Unit, vararg permissions: String) {
        if (XXPermissions.isGranted(context, *permissions)) return callback()
        pending = callback
        (context as Activity).requestPermissions(arrayOf(*permissions), 1)
    }

    fun onResult(grantResults: IntArray) {
        val callback = pending ?: return
        pending = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) callback()
    }
}
