/*
 * Robolectric tests of the quiz on bank 2, driven by list taps with the header, verdict toasts and
 * final score checked, and of the news page's article dialog.
 */
package welvato.qqm.ewqy

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.njwdh.lan.yang.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import welvato.qqm.ewqy.activity.AskActivity
import welvato.qqm.ewqy.activity.ZhixunActivity
import welvato.qqm.ewqy.entity.Question

@RunWith(RobolectricTestRunner::class)
class AskZhixunTest {
    @Test
    fun quizJudgesEachAnswerAndEndsWithTheScore() {
        val ask = launch(AskActivity::class.java, Intent().putExtra("type", 2))
        val list = ask.findViewById<ListView>(R.id.list)
        // The question is a header view at position 0, so options A to D sit at positions 1 to 4;
        // position 2 picks B.
        val header = list.adapter.getView(0, null, list) as TextView
        assertEquals("1/24  什么字越洗越脏？", header.text)
        list.performItemClick(null, 2, 0)
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast())
        list.performItemClick(null, 1, 0)
        assertEquals("回答错误，正确答案是 D", ShadowToast.getTextOfLatestToast())
        // Twenty more A answers move from question 3 to question 23.
        repeat(20) { list.performItemClick(null, 1, 0) }
        assertEquals("23/24  上边常在水里，下边常在天上，上边滋味很鲜，下边光芒万丈，打一字。？", header.text)
        list.performItemClick(null, 1, 0)
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast())
        list.performItemClick(null, 1, 0)
        // The expected score is question 1 plus each of questions 3 to 24, all answered A, whose
        // key is A; question 2 was wrong.
        val right = 1 + Question.getData1().drop(2).count { it.AnswerTrue == "A" }
        assertEquals("答题结束：答对 $right 题，共 24 题", header.text)
        // With the options cleared only the header is left, so the list counts 1.
        assertEquals(1, list.count)
    }

    @Test
    fun anArticleShowsItsText() {
        val news = launch(ZhixunActivity::class.java)
        // This list has no header, so position 1 is the second article.
        news.findViewById<ListView>(R.id.list).performItemClick(null, 1, 0)
        val texts = app.resources.getStringArray(R.array.zhixun_texts)
        assertEquals(texts[1], alert().findViewById<TextView>(android.R.id.message).text)
    }
}
