/*
 * Loads an image from the "file_path" extra into a zoomable view and lets the user lay a freehand
 * paint layer or a text sticker over it, then burns that layer into a new bitmap. Each burned
 * result replaces mBitmap through setBitmapIfChanged and is handed to RedoUndoController as a
 * history entry, as is each freshly loaded image. modeIndex tracks which panel is open: the tool
 * grid, the intent extra and the gallery button drive switchMode, showLayer returns to normal
 * mode, and the back override reads modeIndex to close an open panel first. Compositing runs on a
 * worker thread and posts results back with runOnUiThread; saveAndExit writes mBitmap through
 * ImageSaver and stores the result in a MyModel record.
 */
package welvato.qqm.ewqy.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.njwdh.lan.yang.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.PickMediaContract
import com.quexin.pickmedialib.PickerConfig
import com.quexin.pickmedialib.PickerResult
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3
import com.xinlan.imageeditlibrary.editimage.view.PaintView
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase

import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper

import welvato.qqm.ewqy.ad.BaseActivity
import welvato.qqm.ewqy.c.PaintColorAdapter
import welvato.qqm.ewqy.c.TextColorAdapter
import welvato.qqm.ewqy.c.ToolIconAdapter
import welvato.qqm.ewqy.c.TypefaceAdapter
import welvato.qqm.ewqy.e.ImageSaver
import welvato.qqm.ewqy.e.PermissionHelper
import welvato.qqm.ewqy.e.RedoUndoController
import welvato.qqm.ewqy.entity.MyModel

import kotlin.concurrent.thread

/**
 * 图片绘制/编辑页面
 */
@SuppressLint("InflateParams")
class DrawImageActivity : BaseActivity() {
    
    /**
     * The current base image; it is assigned only in setBitmap, so it stays uninitialized until
     * the first Glide load succeeds, and every composite starts from a copy of it.
     */
    private lateinit var mBitmap: Bitmap
    /**
     * Created in initView before the image load starts, because the Glide callback adds the first
     * bitmap to it.
     */
    private lateinit var mRedoUndoController: RedoUndoController
    
    /**
     * Path handed to Glide; replaced by the first picked item in onPickResult.
     */
    private var imagePath = ""
    private var modeIndex = MODE_NORMAL // 模式索引：0-正常, 1-涂鸦, 2-文字, 3-图库
    /**
     * Null until initData registers it, which happens after setupTools; callers go through ?.run,
     * so a launch attempted before registration does nothing.
     */
    private var pickMediaLauncher: ActivityResultLauncher<PickerConfig>? = null
    /**
     * Last bitmap produced by createWork or exportImage, written on the worker thread and read in
     * the runOnUiThread block that follows.
     */
    private var savedBitmap: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.activity_draw_image

    /**
     * Finishes at once when the extra is null or empty. Order matters: initView creates the
     * undo/redo controller before the load begins, and setupTools only posts restoreMode, so the
     * picker launcher registered at the end exists by the time a restored gallery mode runs.
     */
    override fun initData() {
        // 从 Intent 获取图片路径
        val filePath = intent.getStringExtra("file_path")
        if (filePath.isNullOrEmpty()) {
            finish()
            return
        }
        imagePath = filePath
        
        initTopBar()
        initView()
        setupTools()

        pickMediaLauncher = registerForActivityResult(PickMediaContract()) { result ->
            onPickResult(result)
        }
    }

    override fun onPostInit() {
        super.onPostInit()
        findViewById<QMUITopBarLayout>(R.id.top_bar).post {
            saveAndExit()
        }
    }

    private fun initView() {
        mRedoUndoController = RedoUndoController(this, findViewById<LinearLayout>(R.id.layoutContainer))
        loadImageFromPath()
    }

    /**
     * The slider holds width minus 10, so brush and eraser share one slider with a floor of 10:
     * progress 0 gives width 10, and a paint width of 25 shows as progress 15. The width is
     * applied only when tracking stops, to the eraser when isEraser() on the paint view is true and
     * to the brush otherwise.
     */
    private fun initPaintControls() {
        val seekBar = findViewById<SeekBar>(R.id.seekBar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (findViewById<PaintView>(R.id.paintView).isEraser()) {
                    findViewById<PaintView>(R.id.paintView).setEraserWidth(findViewById<SeekBar>(R.id.seekBar).progress + 10f)
                } else {
                    findViewById<PaintView>(R.id.paintView).setPaintWidth(findViewById<SeekBar>(R.id.seekBar).progress + 10f)
                }
            }
        })

        val paintColorAdapter = PaintColorAdapter()
        // A colour tap reaches the paint view only when selectItem returns true for that position;
        // the item is passed to setColor.
        paintColorAdapter.setOnItemClickListener { _, _, position ->
            if (paintColorAdapter.selectItem(position)) {
                findViewById<PaintView>(R.id.paintView).setColor(
                    paintColorAdapter.getItem(position)
                )
            }
        }
        val colorRecyclerView = findViewById<RecyclerView>(R.id.rvPaintColor)
        colorRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorRecyclerView.adapter = paintColorAdapter
        (colorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The brush button starts selected. Switching tools swaps the selected flags and icons on
        // both buttons, calls setEraser, then moves the slider to the new tool's width minus 10,
        // so an eraser width of 40 puts the slider at 30.
        findViewById<QMUIAlphaImageButton>(R.id.btnGraffiti).run {
            isSelected = true
            setOnClickListener {
                if (!isSelected) {
                    isSelected = true
                    setImageResource(R.mipmap.draw_graffiti_p_s)
                    this@DrawImageActivity.findViewById<QMUIAlphaImageButton>(R.id.btnEraser).run {
                        isSelected = false
                        setImageResource(R.mipmap.draw_graffiti_e)
                    }
                    this@DrawImageActivity.findViewById<PaintView>(R.id.paintView).run {
                        setEraser(false)
                        this@DrawImageActivity.findViewById<SeekBar>(R.id.seekBar).progress = getPaintWidth().toInt() - 10
                    }
                }
            }
        }
        findViewById<QMUIAlphaImageButton>(R.id.btnEraser).setOnClickListener {
            if (!it.isSelected) {
                findViewById<QMUIAlphaImageButton>(R.id.btnGraffiti).run {
                    isSelected = false
                    setImageResource(R.mipmap.draw_graffiti_p)
                }
                (it as QMUIAlphaImageButton).run {
                    isSelected = true
                    setImageResource(R.mipmap.draw_graffiti_e_s)
                    this@DrawImageActivity.findViewById<PaintView>(R.id.paintView).run {
                        setEraser(true)
                        this@DrawImageActivity.findViewById<SeekBar>(R.id.seekBar).progress = getEraserWidth().toInt() - 10
                    }
                }
            }
        }
        // Hides the paint view and calls showLayer, which sets modeIndex back to normal;
        // createWork is not called, so the strokes are not drawn into the image.
        findViewById<QMUIAlphaImageButton>(R.id.btnGraffitiClose).setOnClickListener {
            findViewById<PaintView>(R.id.paintView).visibility = View.GONE
            showLayer(findViewById<ConstraintLayout>(R.id.cl_graffiti))
        }
        // createWork draws the strokes into a new bitmap and then closes the panel in the same
        // way.
        findViewById<QMUIAlphaImageButton>(R.id.btnCreate).setOnClickListener {
            createWork()
        }
    }

    private fun initTypefaceList() {
        // The first entry is a label for the default font, and each file under assets/typeface
        // follows as "typeface/<name>"; when assets.list returns null, only the default entry is
        // listed.
        val typePathList = mutableListOf("默认字体")
        assets.list("typeface")?.forEach { typePathList.add("typeface/$it") }
        val typefaceAdapter = TypefaceAdapter(typePathList)
        typefaceAdapter.setOnItemClickListener { _, _, position ->
            if (typefaceAdapter.selectItem(position)) {
                findViewById<TextStickerView>(R.id.textSticker).setTypeface(typefaceAdapter.getTypeface(position))
            }
        }
        val typefaceRecyclerView = findViewById<RecyclerView>(R.id.rvTypeface)
        typefaceRecyclerView.layoutManager = LinearLayoutManager(this)
        typefaceRecyclerView.adapter = typefaceAdapter
        (typefaceRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val textColorAdapter = TextColorAdapter()
        textColorAdapter.setOnItemClickListener { _, _, position ->
            if (textColorAdapter.selectItem(position)) {
                findViewById<TextStickerView>(R.id.textSticker).setTextColor(
                    textColorAdapter.getItem(position)
                )
            }
        }
        val colorRecyclerView = findViewById<RecyclerView>(R.id.rvColor)
        // Eight colour swatches per row.
        colorRecyclerView.layoutManager = GridLayoutManager(this, 8)
        colorRecyclerView.adapter = textColorAdapter
        (colorRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The two tab labels work as a pair: the typeface tab starts selected, and a tap on the
        // unselected tab flips both flags, restyles both through updateTabStyle and shows its
        // list, while the other list becomes INVISIBLE and keeps its layout space.
        findViewById<QMUIAlphaTextView>(R.id.qtv_text_typeface).run {
            isSelected = true
            updateTabStyle(this)
            setOnClickListener {
                if (!it.isSelected) {
                    it.isSelected = true
                    this@DrawImageActivity.findViewById<QMUIAlphaTextView>(R.id.qtv_text_color).isSelected = false
                    updateTabStyle(this)
                    updateTabStyle(this@DrawImageActivity.findViewById(R.id.qtv_text_color))
                    this@DrawImageActivity.findViewById<RecyclerView>(R.id.rvTypeface).visibility = View.VISIBLE
                    this@DrawImageActivity.findViewById<RecyclerView>(R.id.rvColor).visibility = View.INVISIBLE
                }
            }
        }
        findViewById<QMUIAlphaTextView>(R.id.qtv_text_color).run {
            setOnClickListener {
                if (!it.isSelected) {
                    this@DrawImageActivity.findViewById<QMUIAlphaTextView>(R.id.qtv_text_typeface).isSelected = false
                    it.isSelected = true
                    updateTabStyle(this@DrawImageActivity.findViewById(R.id.qtv_text_typeface))
                    updateTabStyle(this)
                    this@DrawImageActivity.findViewById<RecyclerView>(R.id.rvTypeface).visibility = View.INVISIBLE
                    this@DrawImageActivity.findViewById<RecyclerView>(R.id.rvColor).visibility = View.VISIBLE
                }
            }
        }

        // Discards the sticker, returns to normal mode through resetTextLayer and shows mBitmap
        // again.
        findViewById<QMUIAlphaImageButton>(R.id.btnReset).setOnClickListener {
            resetTextLayer()
            findViewById<ImageViewTouch>(R.id.imageView).setImageBitmap(mBitmap)
        }
        // exportImage draws the sticker into a new bitmap before the same reset.
        findViewById<QMUIAlphaImageButton>(R.id.btnExport).setOnClickListener {
            exportImage()
        }

        // Every edit pushes the whole field text into the sticker; the sticker is also given the
        // field itself through setEditText below.
        findViewById<EditText>(R.id.et_content).run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    this@DrawImageActivity.findViewById<TextStickerView>(R.id.textSticker).setText(
                        this@DrawImageActivity.findViewById<EditText>(
                            R.id.et_content
                        ).text.toString()
                    )
                }

            })
        }
        findViewById<TextStickerView>(R.id.textSticker).run {
            // Placeholder text; resetTextLayer writes the same string back into the field, and the
            // watcher forwards it to the sticker.
            setText("输入文字")
            setEditText(this@DrawImageActivity.findViewById(R.id.et_content))
        }
    }

    /**
     * The back arrow from addLeftBackImageButton() calls onBackPressed. The image view returned by
     * addRightImageButton() is the complete action: when XXPermissions.isGranted returns true for
     * WRITE_EXTERNAL_STORAGE it calls showAd, otherwise it builds a QMUI message dialog with the
     * storage explanation whose second button passes that permission to
     * XXPermissions.startPermissionActivity.
     */
    private fun initTopBar() {
        findViewById<QMUITopBarLayout>(R.id.top_bar).run {
            setTitle("绘画")
            addLeftBackImageButton().setOnClickListener {
                onBackPressed()
            }
            addRightImageButton(R.mipmap.draw_complete, R.id.top_bar_right_image).run {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener {
                    if (XXPermissions.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showAd()
                    } else {
                        QMUIDialog.MessageDialogBuilder(mActivity).run {
                            setTitle("使用该功能需要以下权限：")
                            setMessage("存储权限/照片权限说明:用于在保存绘画作品场景中读取和写入相册和文件内容")
                            addAction("取消") { dialog, _ -> dialog.dismiss() }
                            addAction(0, "授权", 2) { dialog, _ ->
                                XXPermissions.startPermissionActivity(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                dialog.dismiss()
                            }
                            show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on a worker thread. The paint layer is placed with the matrix from renderComposite:
     * indices 2 and 5 are the translation, truncated to whole pixels, and 0 and 4 are the scale,
     * so values 12.7, 30.2, 0.5 and 0.5 draw at offset (12, 30) at half size. When getPaintBit()
     * is null, the result is just the copy of mBitmap.
     */
    private fun createWork() {
        showLoading("正在创作...")
        thread {
            renderComposite { canvas, fillMatrix, resultBitmap ->
                val matrixValue = FloatArray(9)
                fillMatrix.getValues(matrixValue)
                val transX = matrixValue[2].toInt()
                val transY = matrixValue[5].toInt()
                val scaleX = matrixValue[0]
                val scaleY = matrixValue[4]
                // save and restore keep this translate and scale from affecting anything drawn on
                // the canvas afterwards.
                canvas.save()    //图层同步
                canvas.translate(transX.toFloat(), transY.toFloat())
                canvas.scale(scaleX, scaleY)
                if (findViewById<PaintView>(R.id.paintView).getPaintBit() != null) {
                    canvas.drawBitmap(
                        findViewById<PaintView>(R.id.paintView).getPaintBit(),
                        0f,
                        0f,
                        null
                    )
                }
                canvas.restore()
                // The view changes go through runOnUiThread; the new bitmap enters history before
                // the panel closes.
                savedBitmap = resultBitmap
                runOnUiThread {
                    hideLoading()
                    setBitmapIfChanged(savedBitmap, true)
                    findViewById<PaintView>(R.id.paintView).visibility = View.GONE
                    showLayer(findViewById<ConstraintLayout>(R.id.cl_graffiti))
                }
            }
        }
    }

    /**
     * Shared by createWork and exportImage. The composite starts as a mutable ARGB_8888 copy of
     * mBitmap, since a Canvas needs a mutable bitmap. The image view's current matrix is read into
     * nine floats and passed through Matrix3(...).inverseMatrix(), and the values from getValues()
     * build the matrix handed to the block together with the canvas and the bitmap.
     */
    private fun renderComposite(block: (Canvas, Matrix, Bitmap) -> Unit) {
        val fillMatrix = findViewById<ImageViewTouch>(R.id.imageView).imageViewMatrix
        val resultBitmap = Bitmap.createBitmap(mBitmap).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(resultBitmap)
        val matrixValue = FloatArray(9)
        fillMatrix.getValues(matrixValue)
        val out = Matrix3(matrixValue)
            .inverseMatrix()
        val transMatrix = Matrix()
        transMatrix.setValues(out.getValues())
        block.invoke(canvas, transMatrix, resultBitmap)
    }

    /**
     * Same placement as createWork, but the text sticker's drawText(...) draws onto the canvas
     * using its layout_x, layout_y, mScale and mRotateAngle fields, and the loading text is empty.
     * On the UI thread, resetTextLayer runs before the result is applied and recorded.
     */
    private fun exportImage() {
        showLoading("")
        thread {
            renderComposite { canvas, fillMatrix, resultBitmap ->
                val matrixValue = FloatArray(9)
                fillMatrix.getValues(matrixValue)
                val transX = matrixValue[2].toInt()
                val transY = matrixValue[5].toInt()
                val scaleX = matrixValue[0]
                val scaleY = matrixValue[4]
                canvas.save()    //图层同步
                canvas.translate(transX.toFloat(), transY.toFloat())
                canvas.scale(scaleX, scaleY)
                findViewById<TextStickerView>(R.id.textSticker).drawText(
                    canvas,
                    findViewById<TextStickerView>(R.id.textSticker).layout_x,
                    findViewById<TextStickerView>(R.id.textSticker).layout_y,
                    findViewById<TextStickerView>(R.id.textSticker).mScale,
                    findViewById<TextStickerView>(R.id.textSticker).mRotateAngle
                )
                canvas.restore()
                savedBitmap = resultBitmap
                runOnUiThread {
                    hideLoading()
                    resetTextLayer()
                    setBitmapIfChanged(savedBitmap, true)
                }
            }
        }
    }

    /**
     * Loads imagePath as a Bitmap through Glide. Each successful load replaces mBitmap and adds it
     * to history, so an image picked from the gallery also becomes a history entry; nothing is
     * done when the target is cleared.
     */
    private fun loadImageFromPath() {
        Glide.with(this)
            .asBitmap()
            .load(imagePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setBitmap(resource)
                    mRedoUndoController.addBitmap(mBitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * Returns to normal mode: sets modeIndex to MODE_NORMAL, turns zoom back on, shows the
     * undo/redo controls and hands the panel to slideOut with 200 and TOP_TO_BOTTOM. showModeLayer
     * does the reverse.
     */
    private fun showLayer(view: View) {
        modeIndex = MODE_NORMAL
        findViewById<ImageViewTouch>(R.id.imageView).visibility = View.VISIBLE
        findViewById<ImageViewTouch>(R.id.imageView).setScaleEnabled(true)
        mRedoUndoController.setVisible(true)
        QMUIViewHelper.slideOut(
            view,
            200,
            null,
            true,
            QMUIDirection.TOP_TO_BOTTOM
        )
    }

    /**
     * Calls resetView() and clearTextContent() on the sticker, resets the field to the placeholder,
     * which the watcher passes on to the sticker, and hides the sticker until switchMode shows it
     * again.
     */
    private fun resetTextLayer() {
        showLayer(findViewById(R.id.cl_text))
        findViewById<TextStickerView>(R.id.textSticker).run {
            resetView()
            clearTextContent()
        }
        findViewById<EditText>(R.id.et_content).setText("输入文字")
        findViewById<TextStickerView>(R.id.textSticker).visibility = View.GONE
    }

    /**
     * The tool grid shows two icons in two columns; adding one maps position 0 to MODE_PAINT (1)
     * and position 1 to MODE_TEXT (2). The starting mode comes from the EXTRA_MODE extra, with
     * normal as the default, and is applied through a post on the image view, so it runs after
     * initData has returned.
     */
    private fun setupTools() {
        val toolAdapter = ToolIconAdapter(listOf(
            R.mipmap.draw_edit_image_graffiti,
            R.mipmap.draw_edit_image_text))
        toolAdapter.setOnItemClickListener { _, _, position ->
            modeIndex = position + 1
            switchMode(modeIndex)
        }
        findViewById<RecyclerView>(R.id.rvTools).apply {
            layoutManager = GridLayoutManager(this@DrawImageActivity, 2)
            adapter = toolAdapter
        }
        initControls()

        modeIndex = intent.getIntExtra(EXTRA_MODE, MODE_NORMAL)
        findViewById<ImageViewTouch>(R.id.imageView).post { restoreMode() }

        findViewById<QMUIAlphaImageButton>(R.id.btnGallery).setOnClickListener {
            switchMode(MODE_GALLERY)
        }
    }

    private fun initControls() {
        initPaintControls()
        initTypefaceList()
    }

    /**
     * The image view shows the new bitmap with the FIT_TO_SCREEN display type.
     */
    private fun setBitmap(bitmap: Bitmap) {
        mBitmap = Bitmap.createBitmap(bitmap)
        findViewById<ImageViewTouch>(R.id.imageView).setImageBitmap(mBitmap)
        findViewById<ImageViewTouch>(R.id.imageView)
            .setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
    }

    /**
     * Acts only when isSuccess is true and requestCode equals 1; the first entry's path replaces imagePath and
     * is loaded again.
     */
    private fun onPickResult(result: PickerResult) {
        if (result.isSuccess && result.requestCode == 1) {
            imagePath = result.mediaList[0].path
            loadImageFromPath()
        }
    }

    /**
     * A null bitmap, or the one already held, is ignored. With recordHistory true, the bitmap is
     * added to history before it becomes mBitmap; both composite paths pass true.
     */
    fun setBitmapIfChanged(bitmap: Bitmap?, recordHistory: Boolean) {
        if (bitmap == null) {
            return
        }
        if (mBitmap != bitmap) {
            if (recordHistory) {
                mRedoUndoController.addBitmap(bitmap)
            }
            setBitmap(bitmap)
        }
    }

    /**
     * Any other index, including MODE_NORMAL, does nothing. For the gallery, if isGranted holds for
     * MANAGE_EXTERNAL_STORAGE or WRITE_EXTERNAL_STORAGE, the picker launches at once with
     * PickerConfig set up by imageOnly() and setRequestCode(1). Otherwise the explanation dialog's
     * second button asks PermissionHelper for MANAGE_EXTERNAL_STORAGE, with launchPicker as the
     * callback. Paint and text show their view
     * before showModeLayer opens the panel. modeIndex is not changed here; the tool grid and
     * setupTools set it beforehand.
     */
    private fun switchMode(targetIndex: Int) {
        when (targetIndex) {
            MODE_GALLERY -> {
                if (XXPermissions.isGranted(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE) ||
                    XXPermissions.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    pickMediaLauncher?.run {
                        launch(PickerConfig().apply {
                            imageOnly()
                            setRequestCode(1)
                        })
                    }
                } else {
                    QMUIDialog.MessageDialogBuilder(mActivity).run {
                        setTitle("使用该功能需要以下权限：")
                        setMessage("存储权限/照片权限说明:用于在选取本地图片作画场景中读取和写入相册和文件内容")
                        addAction("取消") { dialog, _ -> dialog.dismiss() }
                        addAction(0, "授权", 2) { dialog, _ ->
                            PermissionHelper.requestPermission(
                                mActivity,
                                { launchPicker() },
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE
                            )
                            dialog.dismiss()
                        }
                        show()
                    }
                }
            }

            MODE_PAINT -> {
                findViewById<PaintView>(R.id.paintView).visibility = View.VISIBLE
                showModeLayer(findViewById(R.id.cl_graffiti))
            }

            MODE_TEXT -> {
                findViewById<TextStickerView>(R.id.textSticker).visibility = View.VISIBLE
                showModeLayer(findViewById(R.id.cl_text))
            }

            else -> {}
        }
    }

    /**
     * Applies the modeIndex read from the intent. The gallery opens no panel, so modeIndex then
     * goes back to normal.
     */
    private fun restoreMode() {
        switchMode(modeIndex)
        if (modeIndex == MODE_GALLERY) modeIndex = MODE_NORMAL
    }

    /**
     * Enters an editing mode: the view shows mBitmap, zoom is turned off and the undo/redo
     * controls are hidden, while slideIn receives the panel with 200 and BOTTOM_TO_TOP.
     */
    private fun showModeLayer(view: View) {
        findViewById<ImageViewTouch>(R.id.imageView).setImageBitmap(mBitmap)
        findViewById<ImageViewTouch>(R.id.imageView).setScaleEnabled(false)
        mRedoUndoController.setVisible(false)
        QMUIViewHelper.slideIn(
            view,
            200,
            null,
            true,
            QMUIDirection.BOTTOM_TO_TOP
        )
    }

    /**
     * ImageSaver.saveBitmap runs on a worker thread with mBitmap. Its result is stored as img on a
     * new MyModel and saved, and the activity finishes after the toast.
     */
    private fun saveAndExit() {
        showLoading("正在保存...")
        thread {
            // 保存绘制的位图到相册
            val resultBitMap = ImageSaver.saveBitmap(this, mBitmap)
            runOnUiThread {
                hideLoading()
                val mo = MyModel().apply {
                    img = resultBitMap
                }
                mo.save()
                showToast("保存成功！可在系统相册查看~")
                finish()
            }
        }
    }

    /**
     * In paint or text mode, this override closes the open panel by clicking its close or reset
     * button and stays on the page. In normal mode, a visible undo or redo button counts as
     * unsaved work, and the dialog calls super.doOnBackPressed() only from its confirm action; with
     * both hidden, super.doOnBackPressed() runs at once. Any other index returns without calling
     * super.doOnBackPressed().
     */
    override fun doOnBackPressed() {
        when (modeIndex) {
            MODE_PAINT -> findViewById<QMUIAlphaImageButton>(R.id.btnGraffitiClose).performClick()
            MODE_TEXT -> findViewById<QMUIAlphaImageButton>(R.id.btnReset).performClick()
            MODE_NORMAL -> {
                if (findViewById<QMUIAlphaImageButton>(R.id.undo_btn).visibility == View.VISIBLE ||
                    findViewById<QMUIAlphaImageButton>(R.id.redo_btn).visibility == View.VISIBLE
                ) {
                    QMUIDialog.MessageDialogBuilder(this).run {
                        setMessage("绘画作品还未保存,确认退出吗？")
                        addAction("取消") { dialog, _ -> dialog.dismiss() }
                        addAction("确定") { dialog, _ ->
                            dialog.dismiss()
                            super.doOnBackPressed()
                        }
                        show()
                    }
                    return
                }
                super.doOnBackPressed()
            }
            else -> return
        }
    }

    override fun onDestroy() {
        // 未加载图片就退出时控制器尚未创建
        if (::mRedoUndoController.isInitialized) {
            mRedoUndoController.release()
        }
        super.onDestroy()
    }

    /**
     * A selected tab gets a vertical gradient across the view's height between two fixed colours;
     * an unselected tab gets a white-to-white gradient, which is plain white. A shader on the
     * paint takes the place of the text colour when the text is drawn.
     */
    private fun updateTabStyle(textView: TextView){
        val shader = if (textView.isSelected) {
            LinearGradient(
                0f, 0f, 0f, textView.height.toFloat(),
                intArrayOf(
                    Color.parseColor("#6330EA"),
                    Color.parseColor("#DA44B9")
                ), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                0f, 0f, 0f, textView.height.toFloat(),
                intArrayOf(Color.WHITE, Color.WHITE), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
            )
        }
        textView.paint.shader = shader
    }

    /**
     * Same launch as the gallery branch of switchMode; used as PermissionHelper's callback.
     */
    private fun launchPicker() {
        pickMediaLauncher?.run {
            launch(PickerConfig().apply {
                imageOnly()
                setRequestCode(1)
            })
        }
    }

    /**
     * MODE_PAINT and MODE_TEXT equal the tool grid positions plus one; MODE_GALLERY is reached
     * only through the gallery button or the intent extra.
     */
    companion object {
        private const val EXTRA_MODE = "mode_index"
        private const val MODE_NORMAL = 0
        private const val MODE_PAINT = 1
        private const val MODE_TEXT = 2
        private const val MODE_GALLERY = 3
    }
}
