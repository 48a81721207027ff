package welvato.qqm.ewqy.entity;

/**
 * 刷新作品界面数据事件
 */
public final class RefreshWorkEvent {
}
