/*
 * One LitePal row per saved picture, read back through its img path.
 */
package welvato.qqm.ewqy.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 保存的作品：img 为图片文件路径
 */
public class MyModel extends LitePalSupport {
    public String img;
}
