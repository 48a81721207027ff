/*
 * Defines a LitePal-backed quiz question with a prompt, four option strings, a correct-answer
 * letter, an image field and a numeric type, plus two static factories that build fixed in-memory
 * question banks. Callers get a fresh list from getData or getData1 on every call; nothing here
 * reads or writes the database. The three predicates classify a question: one from its third and
 * fourth options, two from the Type code.
 */
package welvato.qqm.ewqy.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * As a LitePalSupport subclass, its fields are what LitePal maps when instances are saved or
 * queried.
 */
public class Question extends LitePalSupport {

    /**
     * Both factories set this from a literal, and nothing in this class checks that it is unique.
     */
    public int ID;
    public String Question;
    /**
     * An1 to An4 hold the option texts in display order; every entry built here fills all four
     * with non-empty strings.
     */
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    /**
     * Every entry here stores a single letter from A to D, and nothing in this class compares it
     * with the options.
     */
    public String AnswerTrue;//正确答案

    /**
     * Both factories pass an empty string here.
     */
    public String img;  //图片

    /**
     * The constructor never assigns this, so questions built by it keep the int default 0 and are
     * neither single nor multi.
     */
    public int Type;//类型

    /**
     * The parameter tss becomes the question text; img is assigned before the text even though it
     * is the second argument.
     */
    public Question(int ID, String img, String tss, String an1, String an2, String an3, String an4, String answerTrue) {
        this.ID = ID;
        this.img = img;
        this.Question = tss;
        this.An1 = an1;
        this.An2 = an2;
        this.An3 = an3;
        this.An4 = an4;
        this.AnswerTrue = answerTrue;
    }
    /**
     * Builds a new mutable list of game-trivia questions on each call, so callers may change their
     * copy without touching later results. IDs run from 1 to 31 in insertion order.
     */
    public static List<Question> getData() {
        List<Question> questionList = new ArrayList<>();

        // Example: answer C paired with the third option, 妲己, as the stored answer letter for the
        // first question.
        questionList.add(new Question(1, "", "在《王者荣耀》中，以下哪位英雄定位是法师？",
          "韩信","李白", "妲己","赵云","C"));
        questionList.add(new Question(2, "", "在《和平精英》中，哪种武器是狙击步枪？",
          "AKM ","Kar98k", "Uzi", "SCAR-L", "B"));
        questionList.add(new Question(3, "", "在《原神》中，哪个元素反应可以产生爆炸效果？",
          "火与草", "雷与冰", "水与火", "风与土", "A"));
        questionList.add(new Question(4, "", "在《阴阳师》中，以下哪个式神属于SSR级别？",
          "青蛙瓷器 ", "山兔", "玉藻前", "萤草", "C"));
        questionList.add(new Question(5, "", "在《王者荣耀》中，以下哪位英雄定位为辅助？",
                "孙悟空", "韩信", "扁鹊", "赵云", "C"));
        questionList.add(new Question(6, "", "在《和平精英》中，哪个地图以城市战斗和高楼狙击为特色？",
                "雨林", "雪地", "沙漠", "都市", "D"));
        questionList.add(new Question(7, "", "在《原神》中，以下哪项不是角色的元素属性？",
                "火", "水", "风", "光", "D"));
        questionList.add(new Question(8, "", "在《阴阳师》中，哪个式神是以治疗和控制为主要能力的？",
                "青行灯", "茨木童子" , "桃花妖", "大天狗", "C"));
        questionList.add(new Question(9, "", "在《和平精英》中，哪个配件可以增加武器的瞄准镜放大倍数？",
                "红点镜", "四倍镜", "消音器", "扩容弹夹", "B"));
        questionList.add(new Question(10, "", "在《原神》中，以下哪个元素反应可以引发爆炸效果？",
                "火 + 水", "火 + 雷", "风 + 水", "冰 + 火", "B"));
        questionList.add(new Question(11, "", "在《英雄联盟》中，哪个英雄以高爆发和位移技能著称？",
                "瑞兹", "凯特琳", "艾瑞莉娅", "劫", "D"));
        questionList.add(new Question(12, "", "在《王者荣耀》中，哪个装备可以提供高额的物理防御？",
                "破甲弓 ", "红玛瑙", "不祥征兆", "破魔刀", "C"));
        questionList.add(new Question(13, "", "在《和平精英》中，哪个地图以山地和丛林为主要地形？",
                "沙漠地图", "雪地地图", "雨林地图", "都市地图", "C"));
        questionList.add(new Question(14, "", "在《欢乐斗地主》中，以下哪种牌型是最大的？",
                "单牌", "对子", "炸弹", "顺子", "C"));
        questionList.add(new Question(15, "", "在《英雄联盟》中，哪个英雄的定位是辅助？",
                "劫", "厄运小姐", "娜美", "瑞兹", "C"));
        questionList.add(new Question(16, "", "在《我的世界》中，以下哪个物品是用来采集木材的？",
                " 铁镐", "石斧", "木斧", "钓鱼竿", "C"));
        questionList.add(new Question(17, "", "在《开心消消乐》中，以下哪种动物消除后会产生横向特效？",
                "小熊", "小青蛙", "小狐狸", "小黄鸡", "B"));
        questionList.add(new Question(18, "", "在解谜游戏《纪念碑谷》中，主角需要通过哪种方式克服障碍？",
                "跳跃 ", "战斗", "旋转建筑", "召唤神兽", "C"));
        questionList.add(new Question(19, "", "在动作冒险游戏《刺客信条》中，主角通常使用什么工具进行攀爬？",
                "钩子", "梯子", "滑翔翼", "绳索", "D"));
        questionList.add(new Question(20, "", "在角色扮演游戏《巫师3：狂猎》中，哪种生物是主角杰洛特经常面对的敌人？",
                "龙", "吸血鬼", "狼人", "精灵", "C"));
        questionList.add(new Question(21, "", "在策略游戏《三国杀》中，以下哪个角色是辅助型角色，擅长提供增益效果？",
                "赵云 ", "诸葛亮", "曹操", "吕布", "B"));
        questionList.add(new Question(22, "", "在休闲益智游戏《开心消消乐》中，玩家主要通过什么方式得分？",
                "消除相同颜色的方块", "建造建筑物", "捕捉小动物", "击败敌人", "A"));
        questionList.add(new Question(23, "", "在《刺客信条》系列中，主角通常使用什么作为主要的近战武器？",
                "剑", "枪", "匕首", "弓", "C"));
        questionList.add(new Question(24, "", "在《巫师3：狂猎》中，主角杰洛特是哪个学派的猎魔人？",
                "猫学派", "熊学派", "狼学派", "狮鹫学派", "C"));
        questionList.add(new Question(25, "", "在《纪念碑谷》中，玩家主要通过什么方式进行游戏？",
                "战斗", "解谜", "建造", "赛跑", "B"));
        questionList.add(new Question(26, "", "在《守望先锋》中，以下哪个角色是支援型英雄？",
                "源氏", "半藏", "天使", "麦克雷", "C"));
        questionList.add(new Question(27, "", "在《和平精英》中，哪个模式是以生存和搜集装备为主要目标？",
                "经典模式", "团队竞技", "娱乐模式", "极限追猎", "A"));
        questionList.add(new Question(28, "", "在《英雄联盟》中，哪个位置主要负责控制和保护队友？",
                "上单", "打野", "中单", "辅助", "D"));
        questionList.add(new Question(29, "", "在《绝地求生》游戏中，以下哪项是玩家在游戏开始时通常会寻找的物品？",
                "弹药", "载具", "装备", "安全区", "A"));
        questionList.add(new Question(30, "", "《暗黑破坏神》系列中，哪个职业擅长远程魔法攻击？",
                "战士", "法师", "刺客", "德鲁伊", "B"));
        questionList.add(new Question(31, "", "在策略游戏《三国杀》中，以下哪个角色是辅助型角色，擅长提供增益效果？",
                "赵云 ", "诸葛亮", "曹操", "吕布", "B"));

        // The returned list is a plain ArrayList with no persistence; saving it would be up to the
        // caller.
        return questionList;
    }

    /**
     * Builds a new list of character and word riddles on each call, independently of getData. Its
     * IDs are literals in the calls below, so list position and ID are not guaranteed to line up.
     */
    public static List<Question> getData1() {
        List<Question> questionList = new ArrayList<>();

        questionList.add(new Question(1, "", "什么字越洗越脏？", "净","水", "泥","尘","B"));
        questionList.add(new Question(2, "", "什么字最爱提问？", "问","疑", "怎","啥","D"));
        questionList.add(new Question(3, "", "什么字每天都要走，却从来不出国？", "步","行", "途","脚","D"));
        questionList.add(new Question(4, "", "什么字明明是错的，但大家都说对？",
                "错","对", "误","错别字", "D"));
        questionList.add(new Question(5, "", "什么字有头、有尾、有四肢，却没法走路？",
                "龟","鱼", "蛇","蚂蚁", "A"));
        questionList.add(new Question(6, "", "一口咬定，猜两个字。",
                "交代","肯定", "交加", "咬定", "A"));
        questionList.add(new Question(7, "", "十个太阳，猜两个字。",
                "早晨","旭日", "曦和", "朝阳", "A"));
        questionList.add(new Question(8, "", "千里姻缘一线牵，猜两个字。",
                "重婚","连线", "缘线", "重远", "B"));
        questionList.add(new Question(9, "", "上不在上，下不在下，不可在上，且宜在下，猜两个字。",
                "一二","卡片", "上下", "卡住", "A"));
        questionList.add(new Question(10, "", "十个豆豆入口，猜一个字？",
                "喜","斗", "吞", "豆", "A"));
        questionList.add(new Question(10, "", "一边是水，一边是山，猜一个字。",
                "汕","汩", "涧", "涯", "A"));
        questionList.add(new Question(11, "", "七人头上长了草，猜一个字。",
                "花","芽", "苗", "茁", "A"));
        questionList.add(new Question(12, "", "一口咬掉牛尾巴，猜一个字。",
                "告 ","生", "午", "吏", "A"));
        questionList.add(new Question(13, "", "一加一，猜一个字。",
                "二","十", "王", "丰", "B"));
        questionList.add(new Question(14, "", "八十八，猜一个字。",
                "米","森", "淼", "焱", "A"));
        questionList.add(new Question(15, "", "一月七日，猜两个字。",
                "脂肪","腊月", "脂膏", "脂膘", "B"));
        questionList.add(new Question(16, "", "四面都是山，山山都相连。", " 山峰",
                "山谷", "田野", "群山", "C"));
        questionList.add(new Question(17, "", "一点一横长，两点一横长，你若猜不出，站着想一想。",
                "立","童", "章", "音", "A"));
        questionList.add(new Question(18, "", "一边是红，一边是绿，一边怕风，一边怕雨。\n",
                "秋天 ","树叶", "彩虹", "火焰", "B"));
        questionList.add(new Question(19, "", "一口咬定，打一字。",
                "交","咬", "吞", "日", "A"));
        questionList.add(new Question(20, "", "十个哥哥，打一字。",
                "克 ","兄", "歌", "克", "A"));
        questionList.add(new Question(21, "", "四面都是山，山山都相连，打一字。",
                "恩","田", "囡", "茁", "B"));
        questionList.add(new Question(22, "", "上边常在水里，下边常在天上，上边滋味很鲜，下边光芒万丈，打一字。？",
                "鲁 ","鲜", "鱼", "昊", "A"));
        questionList.add(new Question(23, "", "一点一横长，一撇到南洋，南洋有个人，只有一寸长，打一字。",
                "府","腐", "符", "府", "A"));

        // Returned in insertion order, with no shuffling or filtering.
        return questionList;
    }

    /**
     * Returns the same value as the public AnswerTrue field, which callers may also read directly.
     */
    public String getAnswerTrue() {
        return AnswerTrue;
    }

    /**
     * Overwrites the public field directly with no check on the letter's format.
     */
    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }

    //是否判断题
    public boolean isJudge() {
        // TextUtils.isEmpty is true for both null and the empty string, so a question counts as
        // two-option when its third and fourth options are each missing or blank. Every entry from
        // either factory fills all four options, so this returns false for all of them.
        return TextUtils.isEmpty(An3) && TextUtils.isEmpty(An4);
    }

    //是否单选
    public boolean isSingle() {
        // Depends only on Type and ignores the options; Type 2 is the only value that makes this
        // true.
        return 2 == Type;
    }

    //是否多选
    public boolean isMulti() {
        // Like isSingle, this ignores the options entirely; with the constructor leaving Type at
        // 0, it stays false unless Type is set to 3 afterwards.
        return 3 == Type;
    }
}
