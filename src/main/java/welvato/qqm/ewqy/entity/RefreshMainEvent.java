package welvato.qqm.ewqy.entity;

/**
 * 刷新主页数据事件
 */
public final class RefreshMainEvent {
}
