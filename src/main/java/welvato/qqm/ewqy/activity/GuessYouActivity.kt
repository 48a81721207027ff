/*
 * Shows a horizontally swiping list of ZhutiContent items read from LitePal for one category, and
 * runs a per-second countdown once the start button is pressed. initViews reads the category and
 * the starting seconds from the intent, loads the items and wires up the list. onStartClicked runs
 * countdownTask on a new thread, which posts tick and time-up messages to a main-thread handler
 * that redraws the ProgressTimeView. The thread and the handler share remainingTime, currentCount
 * and stopped: a scroll that stops short of the last item resets the time, and reaching the last
 * item asks whether to close.
 */
package welvato.qqm.ewqy.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.njwdh.lan.yang.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.skin.QMUISkinManager
import welvato.qqm.ewqy.ad.BaseActivity
import welvato.qqm.ewqy.adapter.ContentAdapter
import welvato.qqm.ewqy.entity.ZhutiContent
import welvato.qqm.ewqy.view.ProgressTimeView
import org.litepal.LitePal
import kotlin.random.Random

class GuessYouActivity : BaseActivity() {

    private var contents: ArrayList<ZhutiContent> = arrayListOf()
    /**
     * Loop flag for countdownTask; it is set when time runs out or on exit so that the loop stops
     * at its next check.
     */
    private var stopped = false
    /**
     * Always one less than remainingTime when written by the countdown thread, and read by the
     * handler to draw progress.
     */
    private var currentCount = 0
    /** 对话框的主题 */
    private val themeResId = R.style.QMUI_Dialog

    override fun getLayoutResId() = R.layout.activity_guess_you

    override fun initViews() {
        val category = intent.getStringExtra("title")
        // A missing "time" extra falls back to 30 seconds, and remainingTime starts from the same
        // value.
        defaultTime = intent.getIntExtra("time", 30)
        remainingTime = defaultTime
        // A null title becomes an empty string, which takes the title-match query branch.
        loadContents(category ?: "")

        findViewById<QMUITopBarLayout>(R.id.topBar)
                .addLeftBackImageButton()
                .setOnClickListener(this::onBackClicked)
        findViewById<QMUIAlphaImageButton>(R.id.iv_start)
                .setOnClickListener(this::onStartClicked)

        // 横向布局, 能够左右滑动
        val layoutManager = LinearLayoutManager(
            mActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // 中间列表
        val center = findViewById<RecyclerView>(R.id.rcy_img)

        center.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(center)
        center.adapter = adapter
        adapter.setNewInstance(contents)
        // 监听滚动, 滑到最后一个时弹出提示, 否则重置倒计时
        center.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Index of the last visible item; with 10 items, position 9 gives size == position
                // + 1 and opens the close prompt.
                val position = layoutManager.findLastVisibleItemPosition()

                // 最后一张图
                if (contents.size == position + 1) {
                    QMUIDialog.MessageDialogBuilder(mActivity)
                            .setTitle("关闭")
                            .setMessage("已经是最后一个了？")
                            .setSkinManager(QMUISkinManager.defaultInstance(mActivity))
                            .addAction("取消") { dialog, _ -> dialog.dismiss() }
                            .addAction(0, "关闭", 2) { dialog, _ ->
                                onExit()
                                dialog.dismiss()
                            }
                            .create(themeResId)
                            .show()
                } else { // 重置倒计时
                    // Any scroll-state change that does not reach the last item restarts the count
                    // from defaultTime.
                    setRemainingTime(defaultTime)
                    handler?.apply {
                        removeCallbacks(countdownTask)
                    } ?: let {
                        stopped = true
                        val thread = Thread(countdownTask)
                        thread.start()
                    }
                }
            }
        })

        findViewById<TextView>(R.id.iv_time).text = "${remainingTime}秒"
        resetProgress()
    }

    private fun loadContents(categoryTitle: String) {
        // "随机" takes 10 rows from a random offset in [0, count - 10), so with 25 rows the offset
        // is 0 to 14; nextInt needs a positive bound, so more than 10 rows are required.
        val query = if (TextUtils.equals("随机", categoryTitle)) {
            val count = LitePal.count(ZhutiContent::class.java)
            LitePal.limit(10).offset(Random.nextInt(count - 10))
        } else {
            // Otherwise it returns every row whose title column equals the category.
            LitePal.where("title = ?", categoryTitle)
        }
        // The cast requires find to return an ArrayList; the adapter is then given the new list.
        contents = query.find(ZhutiContent::class.java) as ArrayList<ZhutiContent>
        adapter.setNewInstance(contents)
    }

    private fun onBackClicked(v: View) = onExit()

    /** 重置进度条, 100 最大值, 然后设置上剩余时间 */
    private fun resetProgress() {
        // The maximum is fixed at 100 while the count is in seconds, so 30 seconds fills 30 of
        // 100.
        findViewById<ProgressTimeView>(R.id.ptv_alarm).setMaxCount(100f)
        findViewById<ProgressTimeView>(R.id.ptv_alarm)
                .setCurrentCount(remainingTime.toFloat())
    }

    /** 开始倒计时 */
    private fun onStartClicked(v: View) {
        // Hides the start button and tip, shows the list, then starts a fresh countdown thread.
        findViewById<QMUIAlphaImageButton>(R.id.iv_start).visibility = View.GONE
        findViewById<TextView>(R.id.tv_click_tip).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rcy_img).visibility = View.VISIBLE
        resetProgress()
        val thread = Thread(countdownTask)
        thread.start()
    }

    /** 倒计时执行的任务 */
    val countdownTask = Runnable {
        // Each pass computes currentCount, posts a tick, sleeps one second and decrements
        // remainingTime; starting at 3, the ticks carry 2, 1 and 0.
        while (!stopped) {
            if (remainingTime < 0) break
            try {
                currentCount = remainingTime - 1
                Log.e("TAG", ": $currentCount")
                Log.i("stopThread", "$stopped ----$remainingTime")
                if (remainingTime != 0) {
                    val msg1 = Message()
                    msg1.what = tickWhat
                    handler.sendMessage(msg1)
                    Thread.sleep(1000L)
                    Log.d("89757", ": " + --remainingTime)
                    runOnUiThread { findViewById<TextView>(R.id.iv_time).text =
                            "$remainingTime" + "秒" }
                } else {
                    val msg1 = Message()
                    msg1.what = timeUpWhat
                    handler.sendMessage(msg1)
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception such as an interrupted sleep skips the rest of this pass, and the
                // loop checks stopped again.
                continue
            }
        }
    }

    /**
     * Message codes: tickWhat is sent every second, and timeUpWhat when remainingTime is zero at
     * the top of a pass.
     */
    val timeUpWhat = 65536
    val tickWhat = 65537

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                timeUpWhat -> {
                    // 结束,时间到了
                    Thread.currentThread().interrupt()
                    stopped = true
                    findViewById<ProgressTimeView>(R.id.ptv_alarm)
                            .setCurrentCount(currentCount.toFloat())
                    showTimeUpDialog()
                }
                tickWhat -> {
                    // 时间一直在走
                    findViewById<ProgressTimeView>(R.id.ptv_alarm)
                            .setCurrentCount(currentCount.toFloat())
                    if (Thread.currentThread().isInterrupted) return
                    findViewById<ProgressTimeView>(R.id.ptv_alarm)
                            .setCurrentCount(currentCount.toFloat())
                    // Reached on the tick posted while remainingTime is 1, which ends the run and
                    // shows the time-up dialog.
                    if (currentCount <= 0) {
                        // 0 才结束
                        stopped = true
                        findViewById<ProgressTimeView>(R.id.ptv_alarm)
                                .setCurrentCount(0f)
                        showTimeUpDialog()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 时间到, 弹出提示框, 确认后返回
     */
    private fun showTimeUpDialog() {
        // Non-cancelable, so the back button cannot close the dialog and the only way out is its
        // button.
        AlertDialog.Builder(this)
                .setTitle("时间到")
                .setMessage("闯关失败")
                .setNegativeButton("返回", this@GuessYouActivity::onDialogBackClicked)
                .setCancelable(false)
                .show()
    }

    /** 确认结束 */
    private fun onDialogBackClicked(di: DialogInterface, which: Int) {
        findViewById<TextView>(R.id.iv_time).text = "${which}秒"
        finish()
    }

    /**
     * Setting stopped ends the countdown loop on its next check, and removeCallbacks drops any
     * posted countdownTask.
     */
    override fun onExit() {
        super.onExit()
        finish()
        stopped = true
        handler.removeCallbacks(countdownTask)
    }

    /**
     * Returns the same list the adapter was given, not a copy.
     */
    fun getContents(): ArrayList<ZhutiContent> {
        return contents
    }

    private val adapter = ContentAdapter()

    /**
     * The setter is private; initViews overwrites this from the intent, and scroll resets return
     * to it.
     */
    var defaultTime: Int = 30 // 默认时间
        private set

    /** 重置时间 */
    fun setRemainingTime(time: Int) {
        // Only assigns the value; the label and progress bar change on the next countdown pass.
        this.remainingTime = time
    }

    /** 剩余时间 */
    private var remainingTime = 30
}
