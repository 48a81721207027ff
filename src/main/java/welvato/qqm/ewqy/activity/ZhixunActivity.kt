/* The news page: short articles on drawing from string arrays; a tap on a title shows its text. */
package welvato.qqm.ewqy.activity

import android.app.AlertDialog
import com.njwdh.lan.yang.R
import welvato.qqm.ewqy.ad.BaseActivity

class ZhixunActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_list

    override fun initViews() {
        setTopBar("资讯")
        val titles = resources.getStringArray(R.array.zhixun_titles)
        val texts = resources.getStringArray(R.array.zhixun_texts)
        setList(titles.asList()) {
            AlertDialog.Builder(this).setTitle(titles[it]).setMessage(texts[it]).setPositiveButton("关闭", null).show()
        }
    }
}
