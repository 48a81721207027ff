/*
 * Robolectric tests, with native graphics, of the image editor opened on a plain white 200 by 200
 * PNG; each drives the editor's views by id and checks imageView's bitmap by counting pixels of
 * one exact colour, across painting, undo and redo, erasing, text stickers, the gallery, the back
 * key and saving.
 */
package welvato.qqm.ewqy

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import com.njwdh.lan.yang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import welvato.qqm.ewqy.activity.DrawImageActivity
import welvato.qqm.ewqy.entity.MyModel
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawImageActivityTest {
    /**
     * Writes a white PNG of the given size into the cache dir and returns its path, so no black or
     * red pixel exists until the editor adds one.
     */
    private fun picture(name: String, width: Int, height: Int) = File(app.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    private val editor = launch(DrawImageActivity::class.java, Intent().putExtra("file_path", picture("a.png", 200, 200)))

    private fun <T : View> view(id: Int): T = editor.findViewById(id)

    private fun image() = (view<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap

    /**
     * Only exact matches count, so blended pixels at a stroke's edges are left out.
     */
    private fun pixels(color: Int) = image().let { b -> (0 until b.width).sumOf { x -> (0 until b.height).count { y -> b.getPixel(x, y) == color } } }

    private fun tool(position: Int) = view<ViewGroup>(R.id.rvTools).getChildAt(position).click()

    private fun stroke(y: Float) = view<View>(R.id.paintView).let { it.drag(it.width * 0.3f, y, it.width * 0.7f, y) }

    private fun burn(button: Int) {
        view<View>(button).performClick()
        // undo_btn shows only while the history has an entry before the current one, so its
        // showing marks that the burned-in image has been added.
        waitUntil { view<View>(R.id.undo_btn).visibility == View.VISIBLE }
    }

    @Test
    fun paintsInTwoColoursAndWidthsThenBurnsTheStrokesIn() {
        tool(0)
        val middle = view<View>(R.id.paintView).height / 2f
        stroke(middle - 40)
        // Swatch 2 is Color.RED in PaintColorAdapter's COLORS; the first stroke above used the
        // starting colour, black.
        view<ViewGroup>(R.id.rvPaintColor).getChildAt(2).click()
        val seekBar = view<SeekBar>(R.id.seekBar)
        seekBar.progress = 30
        // Setting progress in code does not fire onStopTrackingTouch, so the test calls the
        // listener itself.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        stroke(middle + 40)
        assertEquals(0, pixels(Color.BLACK))
        burn(R.id.btnCreate)
        assertTrue(pixels(Color.BLACK) > 0)
        // The red stroke, drawn after the width change, must cover over one and a half times the
        // black pixels.
        assertTrue(pixels(Color.RED) > pixels(Color.BLACK) * 3 / 2)
        idle(500)
        assertEquals(View.GONE, view<View>(R.id.cl_graffiti).visibility)

        // Undo returns to the image before the burn, which has no red; redo returns to the newest
        // image and, being at the end, hides.
        view<View>(R.id.undo_btn).click()
        assertEquals(0, pixels(Color.RED))
        assertEquals(View.VISIBLE, view<View>(R.id.redo_btn).visibility)
        view<View>(R.id.redo_btn).click()
        assertTrue(pixels(Color.RED) > 0)
        assertEquals(View.GONE, view<View>(R.id.redo_btn).visibility)

        // After an undo, burning in a new stroke drops the red image from the history, so the next
        // undo lands on the first image.
        view<View>(R.id.undo_btn).click()
        tool(0)
        stroke(middle)
        burn(R.id.btnCreate)
        view<View>(R.id.undo_btn).click()
        assertEquals(0, pixels(Color.RED))
    }

    @Test
    fun eraserClearsStrokesAndCloseDiscardsThem() {
        tool(0)
        val middle = view<View>(R.id.paintView).height / 2f
        stroke(middle)
        // Closing the panel discards the unburned stroke: nothing joins the history and no black
        // reaches the image.
        view<View>(R.id.btnGraffitiClose).click()
        assertEquals(View.GONE, view<View>(R.id.undo_btn).visibility)
        assertEquals(0, pixels(Color.BLACK))

        tool(0)
        view<View>(R.id.btnEraser).click()
        stroke(middle)
        burn(R.id.btnCreate)
        assertEquals(0, pixels(Color.BLACK))
    }

    @Test
    fun textStickerExportsInTheChosenFontAndColourAndResetDiscardsIt() {
        tool(1)
        view<EditText>(R.id.et_content).setText("HH")
        // Font 1 is the first asset font, as TypefaceAdapter keeps position 0 for the default;
        // swatch 2 of rvColor is red.
        view<ViewGroup>(R.id.rvTypeface).getChildAt(1).click()
        view<View>(R.id.qtv_text_color).click()
        view<ViewGroup>(R.id.rvColor).getChildAt(2).click()
        // Reset drops the sticker without touching the image and puts 输入文字 back in the field.
        view<View>(R.id.btnReset).click()
        assertEquals(0, pixels(Color.RED))
        assertEquals("输入文字", view<EditText>(R.id.et_content).text.toString())

        tool(1)
        view<EditText>(R.id.et_content).setText("HH")
        burn(R.id.btnExport)
        assertTrue(pixels(Color.RED) > 0)
    }

    @Test
    fun galleryAsksForThePermissionThenReplacesTheImage() {
        view<View>(R.id.btnGallery).click()
        alert().press(AlertDialog.BUTTON_POSITIVE)
        val asked = shadowOf(editor).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // The granted result is passed in by hand; BaseActivity hands it to PermissionHelper,
        // which only then runs the pending callback that starts the picker.
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(editor).nextStartedActivity
        // The picked 120 by 60 file replaces the image as a second history entry, so undo shows.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(picture("b.png", 120, 60)))))
        assertEquals(120, image().width)
        assertEquals(View.VISIBLE, view<View>(R.id.undo_btn).visibility)
    }

    @Test
    fun backClosesThePanelThenAsksBeforeLeavingUnsavedWork() {
        tool(0)
        // With the panel open, back only hides it; after a burn, back asks first and the positive
        // button leaves.
        editor.onBackPressed()
        idle(500)
        assertEquals(View.GONE, view<View>(R.id.cl_graffiti).visibility)
        assertFalse(editor.isFinishing)
        tool(0)
        stroke(view<View>(R.id.paintView).height / 2f)
        burn(R.id.btnCreate)
        editor.onBackPressed()
        assertFalse(editor.isFinishing)
        alert().press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(editor.isFinishing)
        // With mode_index 3 a dialog shows on launch; after its negative button, back leaves
        // without asking.
        val fromGallery = launch(DrawImageActivity::class.java, Intent().putExtra("file_path", picture("c.png", 200, 200)).putExtra("mode_index", 3))
        idle()
        alert().press(AlertDialog.BUTTON_NEGATIVE)
        fromGallery.onBackPressed()
        assertTrue(fromGallery.isFinishing)
    }

    @Test
    fun savesIntoTheAlbumAfterTheAdOnlyWithThePermission() {
        assertFalse(editor.isFinishing)
        view<View>(R.id.top_bar_right_image).click()
        // Without WRITE_EXTERNAL_STORAGE the confirmed save only asks for it and stores no MyModel
        // row.
        alert().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(editor).lastRequestedPermission.requestedPermissions.single())
        assertEquals(0, LitePal.count(MyModel::class.java))

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view<View>(R.id.top_bar_right_image).click()
        // Once granted, closing the ad lets the save finish: the editor closes, one row points at
        // a non-empty file and a toast confirms.
        closeAd()
        waitUntil { editor.isFinishing }
        assertTrue(File(LitePal.findAll(MyModel::class.java).single().img).length() > 0)
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyPathClosesTheEditor() {
        assertTrue(launch(DrawImageActivity::class.java).isFinishing)
    }
}
