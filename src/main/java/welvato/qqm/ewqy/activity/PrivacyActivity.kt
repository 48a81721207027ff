/* Shows the privacy policy (index 0) or the user agreement (index 1) under a top bar with a back arrow. */
package welvato.qqm.ewqy.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.njwdh.lan.yang.R
import welvato.qqm.ewqy.ad.BaseActivity

class PrivacyActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_privacy

    override fun initViews() {
        val policy = intent.getIntExtra("index", 0) == 0
        setTopBar(if (policy) "隐私政策" else "用户协议")
        findViewById<TextView>(R.id.tv_text).setText(if (policy) R.string.privacy_policy else R.string.user_agreement)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, index: Int) =
            activity.startActivity(Intent(activity, PrivacyActivity::class.java).putExtra("index", index))
    }
}
