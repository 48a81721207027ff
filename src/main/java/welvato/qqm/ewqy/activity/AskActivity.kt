/*
 * The quiz over one of Question's banks: getData() for type 1, getData1() otherwise. A tapped
 * option is right when its text, spaces trimmed, matches the option that AnswerTrue (A to D)
 * names; the verdict is shown and the next question follows; after the last one the page shows
 * how many were right.
 */
package welvato.qqm.ewqy.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.njwdh.lan.yang.R
import welvato.qqm.ewqy.ad.BaseActivity
import welvato.qqm.ewqy.entity.Question

class AskActivity : BaseActivity() {
    private lateinit var questions: List<Question>
    private lateinit var header: TextView
    private var index = 0
    private var right = 0

    override fun getLayoutId() = R.layout.activity_list

    override fun initViews() {
        setTopBar("答题")
        questions = if (intent.getIntExtra("type", 1) == 1) Question.getData() else Question.getData1()
        header = TextView(this).apply {
            textSize = 18f
            setPadding(40, 40, 40, 40)
        }
        showQuestion().addHeaderView(header, null, false)
    }

    private fun showQuestion() = if (index < questions.size) {
        val question = questions[index]
        header.text = "${index + 1}/${questions.size}  ${question.Question}"
        setList(listOf("A. ${question.An1}", "B. ${question.An2}", "C. ${question.An3}", "D. ${question.An4}")) {
            answer(it - 1)
        }
    } else {
        header.text = "答题结束：答对 $right 题，共 ${questions.size} 题"
        setList(emptyList()) {}
    }

    private fun answer(option: Int) {
        val correct = questions[index].AnswerTrue
        val options = questions[index].run { listOf(An1, An2, An3, An4) }
        if (options[option].trim() == options["ABCD".indexOf(correct)].trim()) {
            right++
            showToast("回答正确")
        } else {
            showToast("回答错误，正确答案是 $correct")
        }
        index++
        showQuestion()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) =
            context.startActivity(Intent(context, AskActivity::class.java).putExtra("type", type))
    }
}
