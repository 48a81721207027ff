/*
 * A LitePal record holding one titled text item, its ztSysId link and an int islocat flag; the
 * main constructor and the setters hand content and title to
 * Intrinsics.checkNotNullParameter before storing them.
 */
package welvato.qqm.ewqy.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport{
	private long ztSysId;

	private String content;
	private String title;
	private int islocat;

	public ZhutiContent() {
		// Mask 15 sets bits 1, 2, 4 and 8, so every field takes its default: ztSysId 0, content
		// "", title "" and islocat 0.
		this(0L, null, null, 0, 15, null);
	}

	public ZhutiContent(long ztSysId, String content, String title, int islocat) {
		Intrinsics.checkNotNullParameter(content, "content");
		Intrinsics.checkNotNullParameter(title, "title");
		this.ztSysId = ztSysId;
		this.content = content;
		this.title = title;
		this.islocat = islocat;
	}

	// 按掩码位使用默认值
	public ZhutiContent(long ztSysId, String content, String title, int islocat, int mask, DefaultConstructorMarker marker) {
		// Each set bit swaps one argument for its default; for example, mask 6 keeps ztSysId and
		// islocat but uses "" for both content and title.
		this((mask & 1) != 0 ? 0L : ztSysId, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? 0 : islocat);
	}

	public final String getContent() {
		return this.content;
	}

	public final int getIslocat() {
		return this.islocat;
	}

	public final String getTitle() {
		return this.title;
	}

	public final long getZtSysId() {
		return this.ztSysId;
	}

	public final void setContent(String content) {
		Intrinsics.checkNotNullParameter(content, "<set-?>");
		this.content = content;
	}

	public final void setIslocat(int islocat) {
		this.islocat = islocat;
	}

	public final void setTitle(String title) {
		Intrinsics.checkNotNullParameter(title, "<set-?>");
		this.title = title;
	}

	public final void setZtSysId(long ztSysId) {
		this.ztSysId = ztSysId;
	}
}
