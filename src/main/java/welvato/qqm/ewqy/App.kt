/*
 * The application: opens LitePal's database, gives AdSettings its stored value and, on the first
 * start, loads the guessing game's categories and words from assets/words.txt, one category a
 * line as "title:word,word,...".
 */
package welvato.qqm.ewqy

import android.app.Application
import drawing.app.main.ad.AdSettings
import org.litepal.LitePal
import welvato.qqm.ewqy.entity.ZhutiContent
import welvato.qqm.ewqy.entity.ZhutiEntity

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        AdSettings.init(this)
        if (LitePal.count(ZhutiEntity::class.java) == 0) {
            loadWords()
        }
    }

    private fun loadWords() {
        assets.open("words.txt").bufferedReader().readLines().forEachIndexed { index, line ->
            val (title, words) = line.split(":")
            ZhutiEntity(0, title, 0, index.toLong(), ArrayList()).save()
            words.split(",").forEach { ZhutiContent(index.toLong(), it, title, 0).save() }
        }
    }
}
