/* Lists the guessing game's categories and 随机; a tap starts GuessYouActivity with that "title". */
package welvato.qqm.ewqy.activity

import android.content.Intent
import com.njwdh.lan.yang.R
import org.litepal.LitePal
import welvato.qqm.ewqy.ad.BaseActivity
import welvato.qqm.ewqy.entity.ZhutiEntity

class GuessYouLevelActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_list

    override fun initViews() {
        setTopBar("猜词")
        val titles = LitePal.findAll(ZhutiEntity::class.java).map { it.title } + "随机"
        setList(titles) {
            startActivity(Intent(this, GuessYouActivity::class.java).putExtra("title", titles[it]))
        }
    }
}
