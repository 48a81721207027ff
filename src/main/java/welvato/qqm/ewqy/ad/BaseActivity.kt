/*
 * Base of the app's pages. onCreate sets the layout from getLayoutId() (by default
 * getLayoutResId()) and runs initData() then initViews(). The back key goes through
 * doOnBackPressed(), whose base form leaves the page. showAd() shows the interstitial ad stand-in
 * and calls onPostInit() once it is closed.
 */
package welvato.qqm.ewqy.ad

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.njwdh.lan.yang.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import drawing.app.main.ad.AdStandIn
import welvato.qqm.ewqy.e.PermissionHelper

abstract class BaseActivity : FragmentActivity() {
    protected val mActivity get() = this
    private var loading: Dialog? = null

    open fun getLayoutId() = getLayoutResId()

    open fun getLayoutResId() = 0

    open fun initData() {}

    open fun initViews() {}

    /** Called when the interstitial ad shown by showAd() is closed. */
    open fun onPostInit() {}

    open fun onExit() {}

    open fun doOnBackPressed() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initData()
        initViews()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = doOnBackPressed()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onResult(grantResults)
    }

    fun showLoading(text: String) {
        loading = ProgressDialog.show(this, null, text)
    }

    fun hideLoading() {
        loading?.dismiss()
    }

    fun showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    fun showAd() = AdStandIn.showInterstitial(this, ::onPostInit)

    /** The top bar (id topBar) with the title and a back arrow that leaves the page. */
    protected fun setTopBar(title: String) = findViewById<QMUITopBarLayout>(R.id.topBar).run {
        setTitle(title)
        addLeftBackImageButton().setOnClickListener { finish() }
    }

    /** Fills the list (id list) with the items; a tap passes the tapped position on. */
    protected fun setList(items: List<String>, onClick: (Int) -> Unit): ListView = findViewById<ListView>(R.id.list).apply {
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        setOnItemClickListener { _, _, position, _ -> onClick(position) }
    }
}
