/* Writes a bitmap as a PNG file into the device's pictures album and returns the file's path. */
package welvato.qqm.ewqy.e

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File

object ImageSaver {
    fun saveBitmap(context: Context, bitmap: Bitmap): String {
        val album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        album.mkdirs()
        val file = File(album, "draw_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
        return file.path
    }
}
